/*
 * Defines the "gold" level as four stages driven by combo.x crossing 30, 100 and 150. Each
 * crossing changes nextSpeed, nextLaunchInterval or the block sprite and rebuilds the pattern set,
 * and comboTick adds speed in the last stage. The four flags are the only state kept between tick
 * calls; init clears them and sets the starting values, so it must run before tick. checkUnlocks
 * unlocks Core.levels entry 3 at 200.
 */
package com.cyberix.sirdemon.game.levels;

import com.cyberix.sirdemon.game.BlockLauncher;
import com.cyberix.sirdemon.game.Core;

public class LevelTutorial extends Level {
	
	private boolean phase0 = false, phase1 = false, phase2 = false, phase3 = false;
	
	/**
	 * Unlike the three other level classes here, this constructor sets no menu sprite and no
	 * lockedMessage.
	 */
	public LevelTutorial() {
		super();
		
		musicPath = "data/music/showdown.ogg";
		
		name = "gold";	
		
		leaderboardId = 1;
	}	

	@Override
	public void init() {		
		// Stages 1 to 3 step these up: speed 100, 150, 200 and launch interval 0.6, 0.45, 0.3;
		// DEATH keeps stage 3's values.
		initialSpeed = 100.f;
		initialLaunchInterval = 0.6;
		
		phase0 = false;
		phase1 = false;
		phase2 = false;
		phase3 = false;
		
		this.resetPatterns();

		nextBlockSprite = Core.r.sprites.createSprite("blockGold1");		
		nextBlockSpriteUnder = Core.r.sprites.createSprite("blockGoldUnder");		
	}
	
	/**
	 * Because phase3 stays true until init, the increase accumulates: 50 calls in DEATH lift
	 * nextSpeed by 50.
	 */
	@Override
	public void comboTick() {
		// in the final stage every combo speeds the blocks up
		if (phase3)
			nextSpeed += 1.f;
	}	

	@Override
	public void tick() {		
		if (phase0 == false) {
			BlockLauncher.spawnMessage("STAGE 1");
			
			// This first string is much longer than the rest, with 23 five-character groups; every
			// stage 1 pattern begins with a group of five zeros.
			addPattern("00000#10X01#00000#1110X#00000#10X01#00000#X0111#00000#10001#11X11#10001#00X00#000X0#0000X#000X0#00X00#0X000#X0000#0X000#00X00#00000#11X11");	
			addPattern("00000#1111X#00X00#X1111#00000");			
			addPattern("00000#X1111#00X00#1111X#00000");
			
			addPattern("00000#01X10#0X1X0#00X00#00000");
			
			addPattern("00000#01X11#01000#0111X#01000#01X11#00000");
			addPattern("00000#11X10#00010#X1110#00010#11X10#00000");
	
			addPattern("00000#X101X#10001#X010X#10001#01010#00000");
			addPattern("00000#X101X#10001#1110X#10001#01010#00000");
			addPattern("00000#X101X#10001#X0111#10001#01010#00000");
			addPattern("00000#X101X#10001#X101X#10001#01010#00000");	
			addPattern("00000#101X1#00X11#10111#00011#1X111#00000");
			addPattern("00000#1X101#11X00#11101#11000#111X1#00000");						

			currentPattern = patterns.get(0);
			phase0 = true;
		}	
		
		// Checked in the order 30, 100, 150 within one call, so a jump from 20 to 120 runs the
		// stage 2 and stage 3 blocks together, and stage 3's speed, interval, sprite and patterns
		// remain.
		if (combo.x > 30 && phase1 == false) {
			BlockLauncher.spawnMessage("STAGE 2");
			
			nextSpeed = 150.f;
			nextLaunchInterval = 0.45;

			nextBlockSprite = Core.r.sprites.createSprite("blockGold2");
			
			this.resetPatterns();
			
			addPattern("10001#11X11#10001");
			addPattern("10001#1X111#10001");
			addPattern("10001#111X1#10001");
			
			addPattern("11101#11X01#10001");
			addPattern("10111#10X11#10001");			
			
			addPattern("11000#X0000#X1X11#X0111#10111");
			addPattern("00100#00X10#X1X11#00X11#10111");
			addPattern("00100#01X00#11X1X#11X00#11101");
			addPattern("00011#0000X#11X1X#1110X#11101");

			currentPattern = patterns.get(0);
			phase1 = true;
		}
		
		if (combo.x > 100 && phase2 == false) {
			
			BlockLauncher.spawnMessage("STAGE 3");
			
			nextSpeed = 200.f;
			nextLaunchInterval = 0.3;

			nextBlockSprite = Core.r.sprites.createSprite("blockGold3");		
			
			this.resetPatterns();

			addPattern("11101#11X01#10001");
			addPattern("10111#10X11#10001");
			
			addPattern("11000#X0000#X1X11#X0111#10111");
			addPattern("00100#00X10#X1X11#00X11#10111");
			addPattern("00100#01X00#11X1X#11X00#11101");
			addPattern("00011#0000X#11X1X#1110X#11101");
			
			addPattern("00100#00X00#01010#0X0X0#10111");
			addPattern("00100#00X00#01010#0X0X0#11101");
			
			addPattern("10001#00100#X1X1X#00100");
			addPattern("10001#111X1#00001#00100");
			addPattern("10001#1X111#00001#00100");
			
			addPattern("00100#11X00#00011");
			addPattern("00100#00X11#11000");

			currentPattern = patterns.get(0);						
			phase2 = true;			
		}	

		// DEATH reuses all of stage 2's and stage 3's patterns plus stage 1's apart from its long
		// first string, and leaves speed and interval as stage 3 set them.
		if (combo.x > 150 && phase3 == false) {			
			
			BlockLauncher.spawnMessage("DEATH");			
			
			nextBlockSprite = Core.r.sprites.createSprite("blockGoldDeath");
			
			this.resetPatterns();			

			addPattern("10001#11X11#10001");
			addPattern("10001#1X111#10001");
			addPattern("10001#111X1#10001");
			
			addPattern("11101#11X01#10001");
			addPattern("10111#10X11#10001");			
			
			addPattern("11000#X0000#X1X11#X0111#10111");
			addPattern("00100#00X10#X1X11#00X11#10111");
			addPattern("00100#01X00#11X1X#11X00#11101");
			addPattern("00011#0000X#11X1X#1110X#11101");
			
			addPattern("00100#00X00#01010#0X0X0#10111");
			addPattern("00100#00X00#01010#0X0X0#11101");
			
			addPattern("10001#00100#X1X1X#00100");
			addPattern("10001#111X1#00001#00100");
			addPattern("10001#1X111#00001#00100");
			
			addPattern("00100#11X00#00011");
			addPattern("00100#00X11#11000");			
			
			addPattern("00000#1111X#00X00#X1111#00000");			
			addPattern("00000#X1111#00X00#1111X#00000");			
			
			addPattern("00000#01X10#0X1X0#00X00#00000");
	
			addPattern("00000#01X11#01000#0111X#01000#01X11#00000");
			addPattern("00000#11X10#00010#X1110#00010#11X10#00000");
	
			addPattern("00000#X101X#10001#X010X#10001#01010#00000");
			addPattern("00000#X101X#10001#1110X#10001#01010#00000");
			addPattern("00000#X101X#10001#X0111#10001#01010#00000");
			addPattern("00000#X101X#10001#X101X#10001#01010#00000");	
			addPattern("00000#101X1#00X11#10111#00011#1X111#00000");
			addPattern("00000#1X101#11X00#11101#11000#111X1#00000");	

			currentPattern = patterns.get(0);			
			
			phase3 = true;			
		}			
	}

	@Override
	public void checkUnlocks() {
		// Unlike LevelTWO, the achievement is requested before the unlock; both, and the message,
		// depend on entry 3 being locked at the time of the check, and a value of exactly 200
		// already qualifies.
		if (combo.x >= 200 && Core.levels.get(3).locked) {
			Core.game.google.unlockAchievement(1);
			
			Core.levels.get(3).unlock();
			
			Core.gameOverMessage(Core.levels.get(3).name + "\n" + "unlocked!");
		}		
	}	
}
