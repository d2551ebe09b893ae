/*
 * Defines an endless "diamond redux" level that alternates between a full pattern set and a
 * two-pattern interlude. Each interlude begins when combo.x passes stage + 30 and ends once it
 * passes stage + 35. Starting an interlude raises nextSpeed by 25 and lowers nextLaunchInterval by
 * 0.025, and ending it shows the next stage number. stage, number and phaseInterlude carry this
 * cycle between tick calls, and init resets them so each run starts at stage 1.
 */
package com.cyberix.sirdemon.game.levels;

import com.cyberix.sirdemon.game.BlockLauncher;
import com.cyberix.sirdemon.game.Core;

public class LevelTWONext extends Level {		
	
	private boolean phaseInterlude;
	
	private boolean phase0 = false;
	
	/**
	 * stage holds the combo.x base of the current cycle and advances by 30 when an interlude ends;
	 * number is the label shown for the next stage.
	 */
	private int stage;
	private int number = 1; // stage number
	
	public LevelTWONext() {
		super();
		
		musicPath = "data/music/12_Fight_Theme.ogg";

		name = "diamond redux";	
		
		lockedMessage = "get 200+\nin DIAMOND\nto unlock";
		
		leaderboardId = 6;
				
		setMenuSprite("diamond");
	}
	
	@Override
	public void init() {
		initialSpeed = 300.f;
		initialLaunchInterval = 0.31;
		
		stage = 0;
		number = 1;
		phaseInterlude = false;
		
		phase0 = false;		
		
		this.resetPatterns();
		
		// Unlike the four-stage levels, the block sprite is set only here, and tick never changes
		// it.
		nextBlockSprite = Core.r.sprites.createSprite("blockDiamondInfinity");
		nextBlockSpriteUnder = Core.r.sprites.createSprite("blockDiamondUnder");
	}
	
	@Override
	public void comboTick() {
	}	

	@Override
	public void tick() {
		if (phase0 == false) {
			BlockLauncher.spawnMessage("STAGE 1");
			
			addPattern("01111#0001X#0000X#01111");
			addPattern("11110#X1000#X0000#11110");
			
			addPattern("11110#00X00#01111");
			addPattern("01111#00X00#11110");		

			addPattern("11110#00100#11X11#00000#11110");
			addPattern("01111#00100#11X11#00000#01111");
			
			addPattern("11110#00100#11X11#00000#01111");
			addPattern("01111#00100#11X11#00000#11110");			
			
			addPattern("01111#00001#X111X#10000#11110");
			addPattern("11110#10000#X111X#00001#01111");
						
			addPattern("01111#00001#1111X#00000#01111");
			addPattern("11110#10000#X1111#00000#11110");
			
			addPattern("01111#00010#111X1#00000#01111");
			addPattern("11110#00010#111X1#00000#11110");
			
			addPattern("11110#01000#1X111#00000#11110");
			addPattern("01111#01000#1X111#00000#01111");
			
			addPattern("01111#01001#1X1X1#10000#11110");
			addPattern("11110#10010#1X1X1#00001#01111");
			
			addPattern("11110#X100X#X000X#01111");
			addPattern("01111#X001X#X000X#11110");
			
			addPattern("11110#X0000#000X0#11110");
			addPattern("01111#0000X#0X000#01111");
			
			addPattern("01111#00X0X#0X0X0#01111");
			addPattern("11110#X0X00#0X0X0#11110");			
			
			currentPattern = patterns.get(0);			

			phase0 = true;
		}	
		
		// every 30 points a short interlude starts and the blocks get faster
		if (combo.x > stage + 30 && phaseInterlude == false) {
			
			// With stage at 0, combo.x 31 enters the interlude with number 2, and 36 ends it,
			// shows STAGE 2 and moves stage to 30; the next interlude then starts at 61 and STAGE
			// 3 appears at 66.
			number++;
			phaseInterlude = true;
			
			// These changes are relative, so they build up across cycles: after three interludes
			// nextSpeed is 75 higher and nextLaunchInterval 0.075 lower than where they began.
			nextSpeed += 25.f;
			nextLaunchInterval -= 0.025;

			resetPatterns();
			
			addPattern("11011#11X11#11011#10001#00000");
			addPattern("11011#01010#01X10#01010#11011");
			
			currentPattern = patterns.get(0);			
		}		
		
		// Requires phaseInterlude, so it only fires after the block above; both can run in the
		// same call if combo.x passes stage + 35 at once, which leaves the full set in place.
		if (combo.x > stage + 35 && phaseInterlude == true) {
			
			BlockLauncher.spawnMessage("STAGE " + Integer.toString(number));
			
			phaseInterlude = false;
			// Moving the base here rather than on entry keeps the entry test above false until
			// combo.x passes the new stage + 30.
			stage += 30;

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
		}				
	}

	@Override
	public void checkUnlocks() {		
	}
}
