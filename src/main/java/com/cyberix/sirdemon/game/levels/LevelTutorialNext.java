/*
 * Defines the endless "gold redux" level. The first tick builds a full pattern set, and every time
 * combo.x passes stage + 30 a two-pattern interlude raises nextSpeed by 25 and lowers
 * nextLaunchInterval by 0.025. Five later the full set returns with the next stage number.
 * phaseInterlude, stage and number carry this cycle between tick calls, and init resets them and
 * phase0 so a run restarts at stage 1.
 */
package com.cyberix.sirdemon.game.levels;

import com.cyberix.sirdemon.game.BlockLauncher;
import com.cyberix.sirdemon.game.Core;

public class LevelTutorialNext extends Level {
	
	private boolean phase0 = false, phaseInterlude = false;	
	
	/**
	 * Base value of combo.x for the current cycle, advanced by 30 only when an interlude ends.
	 */
	private int stage = 0;
	private int number = 1; // stage number
	
	private float stageSpeed = 0.f;
	
	public LevelTutorialNext() {
		super();
		
		musicPath = "data/music/showdown.ogg";

		name = "gold redux";	
		
		lockedMessage = "get 200+\nin GOLD\nto unlock";
		
		leaderboardId = 4;
		
		setMenuSprite("golden");
	}	

	@Override
	public void init() {		
		// Starts at 250 and 0.3; after four interludes the relative changes in tick will have
		// added 100 to nextSpeed and taken 0.1 off nextLaunchInterval.
		initialSpeed = 250.f;
		stage = 0;
		number = 1;
		phaseInterlude = false;
		
		initialLaunchInterval = 0.3;

		
		phase0 = false;				
		
		this.resetPatterns();

		// Set once per run; no block in tick changes the sprite.
		nextBlockSprite = Core.r.sprites.createSprite("blockGoldInfinity");		
		nextBlockSpriteUnder = Core.r.sprites.createSprite("blockGoldUnder");		
	}
	
	@Override
	public void comboTick() {		
	}	

	@Override
	public void tick() {
		if (phase0 == false) {
			BlockLauncher.spawnMessage("STAGE 1");
			
			addPattern("10001#11X11#10001");
			addPattern("10001#1X111#10001");
			addPattern("10001#111X1#10001");
			
			addPattern("11101#11X01#10001");
			addPattern("10111#10X11#10001");			
			
			addPattern("11110#X0000#X1X11#X0111#10111");
			addPattern("00111#00X11#X1X11#00X11#10111");
			addPattern("11100#11X00#11X1X#11X00#11101");
			addPattern("01111#0000X#11X1X#1110X#11101");
			
			addPattern("01010#00X00#01010#0X0X0#01111");
			addPattern("01010#00X00#01010#0X0X0#11110");
			
			addPattern("10001#00100#X1X1X#00000#01010");
			addPattern("10001#111X1#00001#01111");
			addPattern("10001#1X111#10000#11110");
			
			addPattern("11100#10X00#00111");
			addPattern("00111#00X01#11100");

			addPattern("11110#X0X0X#01111");
			addPattern("01111#X0X0X#11110");
			
			addPattern("10001#0X1X0#01110");
			
			addPattern("00111#00000#0111X#01000#00X11#01111");			
			addPattern("11100#00000#X1110#00010#11X00#11110");			
	
			addPattern("10001#X101X#10001#X010X#10001#01010");
			addPattern("01010#X101X#10001#1110X#10001#01010");
			addPattern("01010#X101X#10001#X0111#10001#01010");
			addPattern("01010#X101X#10001#X101X#10001#01010");
			addPattern("10001#11101#110X1#00X11#10111#00011#1X111#00111");
			addPattern("10001#10111#1X001#11X00#11101#11000#111X1#11100");						

			currentPattern = patterns.get(0);
			phase0 = true;
		}				
		
		// every 30 points a short interlude starts and the blocks get faster
		if (combo.x > stage + 30 && phaseInterlude == false) {
			
			// number becomes 2 on the first interlude, so the message when it ends reads STAGE 2,
			// while the opening one shows STAGE 1.
			number++;
			phaseInterlude = true;
			
			nextSpeed += 25.f;
			nextLaunchInterval -= 0.025;

			resetPatterns();
			
			addPattern("11011#11X11#11011#10001#00000");
			addPattern("11011#01010#01X10#01010#11011");
			
			currentPattern = patterns.get(0);			
		}		
		
		// With stage at 0, combo.x 31 starts the interlude and 36 ends it and sets stage to 30,
		// after which the thresholds become 61 and 66; if both tests pass in one call, the
		// interlude set is replaced in the same tick.
		if (combo.x > stage + 35 && phaseInterlude == true) {
			
			BlockLauncher.spawnMessage("STAGE " + Integer.toString(number));
			
			phaseInterlude = false;
			stage += 30;

			resetPatterns();
			
			// The set rebuilt here repeats the one from the first tick, string for string.
			addPattern("10001#11X11#10001");
			addPattern("10001#1X111#10001");
			addPattern("10001#111X1#10001");
			
			addPattern("11101#11X01#10001");
			addPattern("10111#10X11#10001");			
			
			addPattern("11110#X0000#X1X11#X0111#10111");
			addPattern("00111#00X11#X1X11#00X11#10111");
			addPattern("11100#11X00#11X1X#11X00#11101");
			addPattern("01111#0000X#11X1X#1110X#11101");
			
			addPattern("01010#00X00#01010#0X0X0#01111");
			addPattern("01010#00X00#01010#0X0X0#11110");
			
			addPattern("10001#00100#X1X1X#00000#01010");
			addPattern("10001#111X1#00001#01111");
			addPattern("10001#1X111#10000#11110");
			
			addPattern("11100#10X00#00111");
			addPattern("00111#00X01#11100");

			addPattern("11110#X0X0X#01111");
			addPattern("01111#X0X0X#11110");
			
			addPattern("10001#0X1X0#01110");
			
			addPattern("00111#00000#0111X#01000#00X11#01111");			
			addPattern("11100#00000#X1110#00010#11X00#11110");			
	
			addPattern("10001#X101X#10001#X010X#10001#01010");
			addPattern("01010#X101X#10001#1110X#10001#01010");
			addPattern("01010#X101X#10001#X0111#10001#01010");
			addPattern("01010#X101X#10001#X101X#10001#01010");
			addPattern("10001#11101#110X1#00X11#10111#00011#1X111#00111");
			addPattern("10001#10111#1X001#11X00#11101#11000#111X1#11100");			
			
			currentPattern = patterns.get(0);			
		}		
	}

	@Override
	public void checkUnlocks() {		
	}	
}
