/*
 * Defines the "diamond" level as four escalating stages driven by combo.x. init sets the run's
 * starting values and clears the stage flags. tick then checks the thresholds in order, and when
 * one is crossed it swaps the block sprite, resets and refills the pattern set, and restarts at
 * its first entry. comboTick adds speed once the last stage is reached, and checkUnlocks acts at
 * 200. The four flags are the only state carried between tick calls, so init must run before tick
 * for a run to start at stage 1.
 */
package com.cyberix.sirdemon.game.levels;

import com.cyberix.sirdemon.game.BlockLauncher;
import com.cyberix.sirdemon.game.Core;

public class LevelTWO extends Level {
	
	/**
	 * One flag per stage block in tick; each turns true when its block runs, so every block runs
	 * at most once until init clears it.
	 */
	private boolean phase0 = false, phase1 = false, phase2 = false, phase3 = false;	
	
	/**
	 * Only fixed level details are set here; anything that must start fresh for each run belongs
	 * in init.
	 */
	public LevelTWO() {
		super();		
		
		musicPath = "data/music/12_Fight_Theme.ogg";
		
		name = "diamond";	
		
		leaderboardId = 3;
		
		setMenuSprite("diamond_empty");
	}	

	@Override
	public void init() {		
		// Stage 2 sets nextSpeed and nextLaunchInterval to these same 200 and 0.3, and stages 3
		// and DEATH leave them alone, so from then on only comboTick changes the speed.
		initialSpeed = 200.f;
		initialLaunchInterval = 0.3;
		
		// Clearing the flags makes the next tick rebuild stage 1; if they stayed true from an
		// earlier run, tick would skip every stage whose flag was still set.
		phase0 = false;
		phase1 = false;
		phase2 = false;
		phase3 = false;
		
		this.resetPatterns();
		
		nextBlockSprite = Core.r.sprites.createSprite("blockDiamond1");
		// The under sprite is chosen only here, so it stays the same through all four stages while
		// nextBlockSprite changes per stage.
		nextBlockSpriteUnder = Core.r.sprites.createSprite("blockDiamondUnder");
	}
	
	/**
	 * phase3 is cleared only by init, so the increase adds up over the final stage: 40 calls raise
	 * nextSpeed by 40.
	 */
	@Override
	public void comboTick() {
		// in the final stage every combo speeds the blocks up
		if (phase3)
			nextSpeed += 1.f;
	}


	@Override
	public void tick() {
		// Runs on the first tick after init and builds the stage 1 set; each pattern string is a
		// chain of five-character groups joined by '#', and several pairs are left-right mirror
		// images, such as the two added right after the first string.
		if (phase0 == false) {
			BlockLauncher.spawnMessage("STAGE 1");
			
			nextBlockSprite = Core.r.sprites.createSprite("blockDiamond1");
			
			addPattern("01111#X0000#0000X#X0000#0000X#X0000#00X00");

			addPattern("01111#000X0#000X0#01111");
			addPattern("11110#0X000#0X000#11110");

			addPattern("11110#00X00#01111");
			addPattern("01111#00X00#11110");

			
			addPattern("11110#00000#10X01#00000#11110");
			addPattern("01111#00000#10X01#00000#01111");
			
			addPattern("11110#00000#10X01#00000#01111");
			addPattern("01111#00000#10X01#00000#11110");
			
			
			addPattern("01111#00000#X010X#00000#11110");
			addPattern("11110#00000#X010X#00000#01111");
						
			addPattern("01111#00000#1110X#00000#01111");
			addPattern("11110#00000#X0111#00000#11110");
			
			addPattern("01111#00000#110X1#00000#01111");
			addPattern("11110#00000#110X1#00000#11110");
			
			addPattern("11110#00000#1X011#00000#11110");
			addPattern("01111#00000#1X011#00000#01111");
			
			addPattern("01111#00001#1X1X1#10000#11110");
			addPattern("11110#10000#1X1X1#00001#01111");
			
			addPattern("11110#X000X#X000X#01111");
			addPattern("01111#X000X#X000X#11110");

			addPattern("11110#0X000#000X0#11110");
			addPattern("01111#000X0#0X000#01111");

			addPattern("01111#00X0X#0X0X0#01111");
			addPattern("11110#X0X00#0X0X0#11110");			
			
			// Without this, currentPattern would keep referring to whatever it held before the new
			// set was built; here it is pointed at index 0 of patterns.
			currentPattern = patterns.get(0);			

			phase0 = true;
		}		
		
		// The thresholds are checked in order within one call, so if combo.x jumps from 25 to 80
		// between ticks, the stage 2 and stage 3 blocks both run in the same tick and stage 3's
		// sprite and patterns are the ones left in place.
		if (phase1 == false && combo.x > 30) {
			
			BlockLauncher.spawnMessage("STAGE 2");
			
			nextSpeed = 200.f;
			nextLaunchInterval = 0.3;
			
			nextBlockSprite = Core.r.sprites.createSprite("blockDiamond2");		

			resetPatterns();
			
			addPattern("01111#000X0#000X0#01111");
			addPattern("11110#0X000#0X000#11110");

			addPattern("11110#00X00#01111");
			addPattern("01111#00X00#11110");

			
			addPattern("11110#00000#11X11#00000#11110");
			addPattern("01111#00000#11X11#00000#01111");
			
			addPattern("11110#00000#11X11#00000#01111");
			addPattern("01111#00000#11X11#00000#11110");
			
			
			addPattern("01111#00000#X111X#00000#11110");
			addPattern("11110#00000#X111X#00000#01111");
						
			addPattern("01111#00000#1111X#00000#01111");
			addPattern("11110#00000#X1111#00000#11110");
			
			addPattern("01111#00000#111X1#00000#01111");
			addPattern("11110#00000#111X1#00000#11110");
			
			addPattern("11110#00000#1X111#00000#11110");
			addPattern("01111#00000#1X111#00000#01111");
			
			addPattern("01111#00001#1X1X1#10000#11110");
			addPattern("11110#10000#1X1X1#00001#01111");
			
			addPattern("11110#X000X#X000X#01111");
			addPattern("01111#X000X#X000X#11110");

			addPattern("11110#0X000#000X0#11110");
			addPattern("01111#000X0#0X000#01111");

			addPattern("01111#00X0X#0X0X0#01111");
			addPattern("11110#X0X00#0X0X0#11110");
			
			currentPattern = patterns.get(0);			

			phase1 = true;
		}
		
		if (phase2 == false && combo.x > 70) {
			
			BlockLauncher.spawnMessage("STAGE 3");
			
			nextBlockSprite = Core.r.sprites.createSprite("blockDiamond3");

			resetPatterns();
			
			addPattern("01111#0000X#0000X#01111");
			addPattern("11110#X0000#X0000#11110");

			addPattern("11110#00X00#01111");
			addPattern("01111#00X00#11110");

			
			addPattern("11110#00000#11X11#00100#11110");
			addPattern("01111#00000#11X11#00100#01111");
			
			addPattern("11110#00000#11X11#00100#01111");
			addPattern("01111#00000#11X11#00100#11110");
			
			
			addPattern("01111#00000#X111X#10000#11110");
			addPattern("11110#00000#X111X#00001#01111");
						
			addPattern("01111#00000#1111X#00001#01111");
			addPattern("11110#00000#X1111#10000#11110");
			
			addPattern("01111#00000#111X1#00010#01111");
			addPattern("11110#00000#111X1#00010#11110");
			
			addPattern("11110#00000#1X111#01000#11110");
			addPattern("01111#00000#1X111#01000#01111");
			
			addPattern("01111#00001#1X1X1#10000#11110");
			addPattern("11110#10000#1X1X1#00001#01111");
			
			addPattern("11110#X000X#X000X#01111");
			addPattern("01111#X000X#X000X#11110");

			addPattern("11110#X0000#000X0#11110");
			addPattern("01111#0000X#0X000#01111");

			addPattern("01111#00X0X#0X0X0#01111");
			addPattern("11110#X0X00#0X0X0#11110");
			
			currentPattern = patterns.get(0);			
			
			phase2 = true;			
		}		

		// The final stage is labelled DEATH; setting phase3 here also switches on the per-combo
		// speed increase in comboTick.
		if (phase3 == false && combo.x > 150) {
			
			BlockLauncher.spawnMessage("DEATH");
			
			nextBlockSprite = Core.r.sprites.createSprite("blockDiamondDeath");

			resetPatterns();
			
			addPattern("01111#0001X#0000X#01111");
			addPattern("11110#X1000#X0000#11110");
			
			addPattern("11110#00X00#01111");
			addPattern("01111#00X00#11110");	
			
			addPattern("11110#00100#11X11#00100#11110");
			addPattern("01111#00100#11X11#00100#01111");
			
			addPattern("11110#00100#11X11#00100#01111");
			addPattern("01111#00100#11X11#00100#11110");			
			
			addPattern("01111#00001#X111X#10000#11110");
			addPattern("11110#10000#X111X#00001#01111");
						
			addPattern("01111#00001#1111X#00001#01111");
			addPattern("11110#10000#X1111#10000#11110");
			
			addPattern("01111#00010#111X1#00010#01111");
			addPattern("11110#00010#111X1#00010#11110");
			
			addPattern("11110#01000#1X111#01000#11110");
			addPattern("01111#01000#1X111#01000#01111");
			
			addPattern("01111#01001#1X1X1#10000#11110");
			addPattern("11110#10010#1X1X1#00001#01111");
			
			addPattern("11110#X100X#X000X#01111");
			addPattern("01111#X001X#X000X#11110");

			addPattern("11110#X0000#000X0#11110");
			addPattern("01111#0000X#0X000#01111");

			addPattern("01111#00X0X#0X0X0#01111");
			addPattern("11110#X0X00#0X0X0#11110");
			
			currentPattern = patterns.get(0);			
			
			phase3 = true;			
		}				
	}


	@Override
	public void checkUnlocks() {		
		
		// Guarded by the locked flag of Core.levels entry 5, so the unlock, achievement 3 and
		// message all depend on that entry still being locked; because the test is >=, a value of
		// exactly 200 already counts.
		if (combo.x >= 200 && Core.levels.get(5).locked) {
			Core.levels.get(5).unlock();
			
			Core.game.google.unlockAchievement(3);
			
			Core.gameOverMessage(Core.levels.get(5).name + "\n" + "unlocked!");
		}
	}
}
