/*
 * Runs the graveyard level in repeating cycles driven by the combo count. On its first call, tick
 * loads the main pattern set. Every 30 combo points after that, it swaps in a short two-pattern
 * interlude, raises nextSpeed and lowers nextLaunchInterval. Five points later it restores the
 * main set under the next stage number with a different skull sprite. init must run before tick,
 * because it clears the counters and the phase0 flag that make tick load the first set;
 * checkUnlocks unlocks level index 2 at 200 combo.
 */
package com.cyberix.sirdemon.game.levels;

import com.cyberix.sirdemon.game.BlockLauncher;
import com.cyberix.sirdemon.game.Core;

public class LevelFOUR extends Level {
	private boolean phase0 = false;
	
	/**
	 * Combo baseline of the current stage. It rises by 30 each time a stage starts, so the trigger
	 * points move from 30/35 to 60/65, then 90/95, and so on.
	 */
	private int stage = 0;
	/**
	 * True between the interlude trigger (stage+30) and the next stage start (stage+35). It keeps
	 * each of the two blocks in tick from firing twice per cycle.
	 */
	private boolean phaseInterlude = false;
	private int number = 1;
	
	public LevelFOUR(){
		super();
		
		musicPath = "data/music/RoccoW_-_Chips_Got_Kicks.ogg";
		
		lockedMessage = "share\nsir demon\nwith\nfb button\nto unlock";
		
		name = "graveyard";
		leaderboardId = 7;
		setMenuSprite("graveyard_colors");
	}
	
	@Override
	public void init() {
		initialSpeed = 200f;
		initialLaunchInterval = 0.25;
		phase0 = false;
		
		stage = 0;
		number = 1;
		phaseInterlude = false;
		
		resetPatterns();
		
		nextBlockSprite = Core.r.sprites.createSprite("skullGold");
		nextBlockSpriteUnder = Core.r.sprites.createSprite("skullGoldUnder");
	}

	@Override
	public void tick() {
		if (!phase0){
			BlockLauncher.spawnMessage("STAGE 1");
			
			addPattern("11011#11X11#11X11#10X01#10X01#0X0X0#0X0X0");
			addPattern("01111#00001#1X1X1#10000#11110");
			addPattern("11110#10000#1X1X1#00001#01111");
			
			addPattern("11011#1X0X1#11011");
			
			addPattern("01111#0X011#11011");
			addPattern("11110#110X0#11011");
			addPattern("01111#0X111#01111");
			addPattern("11110#111X0#11110");
			
			addPattern("01111#0000X#11X1X#1100X#11011");
			addPattern("11110#X0000#X1X11#X0011#11011");
			addPattern("11011#1100X#11X1X#0000X#01111");
			addPattern("11011#X0011#X1X11#X0000#11110");
			
			currentPattern = patterns.get(0);
			phaseInterlude = false;
			phase0 = true;
		}
		
		// regular +30 comboCounts
		if (combo.x > stage + 30 && !phaseInterlude){
			number++;
			phaseInterlude = true;
			
			nextSpeed = nextSpeed + 25f;
			nextLaunchInterval = nextLaunchInterval - 0.025;
		
			resetPatterns();
			
			addPattern("11011#11X11#11011#10001#00000");
			addPattern("11011#01010#01X10#01010#11011");
			
			currentPattern = patterns.get(0);
		}
		// init new pattern after count interlude
		if (combo.x > stage + 35 && phaseInterlude){
			// number was already incremented at the interlude. The first repeat (number 2) gets
			// green, then 3 diamond, 4 gold, 5 green again.
			switch (number % 3) {
				case 0:
					nextBlockSprite = Core.r.sprites.createSprite("skullDiamond");
					nextBlockSpriteUnder = Core.r.sprites.createSprite("skullDiamondUnder");
					break;
				case 1:
					nextBlockSprite = Core.r.sprites.createSprite("skullGold");
					nextBlockSpriteUnder = Core.r.sprites.createSprite("skullGoldUnder");
					break;
				case 2:
					nextBlockSprite = Core.r.sprites.createSprite("skullGreen");
					nextBlockSpriteUnder = Core.r.sprites.createSprite("skullGreenUnder");
					break;
			}
			
			BlockLauncher.spawnMessage("STAGE " + Integer.toString(number));
				
			phaseInterlude = false;
			stage = stage + 30;
			
			resetPatterns();
			
			addPattern("11011#11X11#11X11#10X01#10X01#0X0X0#0X0X0");
			addPattern("01111#00001#1X1X1#10000#11110");
			addPattern("11110#10000#1X1X1#00001#01111");
			
			addPattern("11011#1X0X1#11011");
			
			addPattern("01111#0X011#11011");
			addPattern("11110#110X0#11011");
			addPattern("01111#0X111#01111");
			addPattern("11110#111X0#11110");
			
			addPattern("01111#0000X#11X1X#1100X#11011");
			addPattern("11110#X0000#X1X11#X0011#11011");
			addPattern("11011#1100X#11X1X#0000X#01111");
			addPattern("11011#X0011#X1X11#X0000#11110");
			
			currentPattern = patterns.get(0);
		}
	}

	@Override
	public void checkUnlocks() {	
		// The locked check makes the unlock and its message happen only once.
		if (combo.x >= 200 && Core.levels.get(2).locked){
			Core.levels.get(2).unlock();
			Core.gameOverMessage(Core.levels.get(2).name + "\nunlocked!");
		}
	}

}
