/*
 * Runs emerald redux, an endless form of the emerald level that starts faster and uses one sprite
 * throughout. On its first call, tick loads an opening pattern set. It then cycles every 30 combo
 * points between two sets: a two-pattern interlude, which adds 25 to nextSpeed and takes 0.025 off
 * nextLaunchInterval, and a main set announced as the next stage. init must run first to clear the
 * baseline, the stage number and the flags; comboTick and checkUnlocks do nothing here.
 */
package com.cyberix.sirdemon.game.levels;

import com.cyberix.sirdemon.game.BlockLauncher;
import com.cyberix.sirdemon.game.Core;

public class LevelOneNext extends Level {
	private boolean phase0 = false;
	
	/**
	 * Combo baseline of the running stage. The interlude triggers above stage+30 and the next
	 * stage above stage+35, so 30/35 first, then 60/65.
	 */
	private int stage = 0;
	private boolean phaseInterlude = false;
	/**
	 * Stage number shown in the message. It is incremented at each interlude, so the first repeat
	 * announces STAGE 2.
	 */
	private int number = 1;
	
	public LevelOneNext(){
		super();
		
		musicPath = "data/music/CHAOZFANTASY.ogg";
		
		name = "emerald redux";
		lockedMessage = "get 200+\nin EMERALD\nto unlock";
		leaderboardId = 5;
		setMenuSprite("emerald");
	}
	
	@Override
	public void init() {
		initialSpeed = 250f;
		initialLaunchInterval = 0.3;
		stage = 0;
		number = 1;
		phaseInterlude = false;
		
		phase0 = false;
		
		resetPatterns();
		
		nextBlockSprite = Core.r.sprites.createSprite("blockGreenInfinity");
		nextBlockSpriteUnder = Core.r.sprites.createSprite("blockGreenUnder");
	}
	
	@Override
	public void comboTick() {
		
	}
	
	@Override
	public void tick() {	
		if (!phase0){
			BlockLauncher.spawnMessage("STAGE 1");
			
			addPattern("10101#X010X#10101");
			
			addPattern("0X1X0#01X10#10001");
			
			addPattern("01010#01X10#1X1X1#10101#1X0X1#01010");
			addPattern("01010#X1010#1X1X1#10101#1X0X1#01010");
			addPattern("01010#0101X#1X1X1#10101#1X0X1#01010");
			
			addPattern("0X1X0#10X01#0X1X0");
			addPattern("10001#00X00#0X1X0");
			addPattern("01010#0X1X0#10X01#00100");
			addPattern("10101#0X0X0#11X11#00100");
			
			addPattern("01010#01X10#10101");
			addPattern("10101#00X00#01010");
			addPattern("10101#X0000#01010");
			addPattern("10101#0000X#01010");
			addPattern("10001#0010X#01010");
			addPattern("10001#00X00#01010");
			
			addPattern("10001#X0100#01010");
			addPattern("0X1X0#00100#01010");
			
			addPattern("10101#10X01#0X1X0");
			addPattern("01010#1XXX1#0X1X0");
			
			addPattern("01010#0000X#11X11#00100");
			addPattern("01010#X0000#11X11#00100");
			
			addPattern("10101#X0000#11X11#00100");
			addPattern("10101#0000X#11X11#00100");
			
			addPattern("01010#X1010#10101");
			addPattern("01010#0101X#10101");
			
			addPattern("10001#X1010#0X1X0");
			addPattern("10001#0101X#0X1X0");
									
			currentPattern = patterns.get(0);
			phase0 = true;
		}
		
		// regular +30 comboCounts
		if (combo.x > stage + 30 && !phaseInterlude){
			// If combo.x already exceeds stage+35 when this block runs, the next block also fires
			// in the same call, and the interlude patterns are replaced within that call.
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
			BlockLauncher.spawnMessage("STAGE " + Integer.toString(number));
				
			phaseInterlude = false;
			// Raising the baseline re-arms the interlude block for the next 30 points.
			stage = stage + 30;
			
			resetPatterns();
			
			// This repeating set differs in several rows from the opening set, so the opening list
			// is used for stage 1 only.
			addPattern("10101#X010X#10101");
			
			addPattern("0X1X0#01X10#10001");
			
			addPattern("01010#01X10#1X1X1#10101#1X1X1#01010");
			addPattern("01010#X1010#1X1X1#10101#1X1X1#01010");
			addPattern("01010#0101X#1X1X1#10101#1X1X1#01010");
			
			addPattern("0X1X0#11X11#0X1X0");
			addPattern("10001#01X10#0X1X0");
			addPattern("01010#0X1X0#11X11#00100");
			addPattern("10101#0X1X0#11X11#00100");
			
			addPattern("01010#01X10#10101");
			addPattern("10101#00X00#01010");
			addPattern("10101#X0000#01010");
			addPattern("10101#0000X#01010");
			addPattern("10001#0010X#01010");
			addPattern("10001#00X00#01010");
			
			addPattern("10001#X0100#01010");
			addPattern("0X1X0#00100#01010");
			
			addPattern("10101#10X01#0X1X0");
			addPattern("01010#1XXX1#0X1X0");
		
			addPattern("01010#0010X#11X11#00100");
			addPattern("01010#X0100#11X11#00100");
			
			addPattern("10101#X0100#11X11#00100");
			addPattern("10101#0010X#11X11#00100");
		
			addPattern("01010#X1010#10101");
			addPattern("01010#0101X#10101");
			
			addPattern("10001#X1010#0X1X0");
			addPattern("10001#0101X#0X1X0");
			
			
			currentPattern = patterns.get(0);
		}
	}

	@Override
	public void checkUnlocks() {

	}

}
