/*
 * Runs a level with four one-shot stages tied to combo thresholds of 30, 70 and 150, none of which
 * shows a stage message. On its first call, tick loads an opening pattern set. Above 30 it
 * switches to a new set with nextSpeed 300 and nextLaunchInterval 0.2, above 70 it changes
 * patterns and sprite again, and above 150 it only restores the white sprites. Flags are cleared
 * in init, so each stage fires once per run in ascending order; from the last stage on, comboTick
 * adds one to nextSpeed per call, and checkUnlocks opens level index 2 at 200 combo.
 */
package com.cyberix.sirdemon.game.levels;

import com.cyberix.sirdemon.game.Core;

public class LevelTHREE extends Level {
	private boolean phase0 = false;
	private boolean phase1 = false;
	private boolean phase2 = false;
	private boolean phase3 = false;
	
	public LevelTHREE(){
		super();
		
		// No music path, menu sprite or locked message is set here, so those keep whatever the
		// Level constructor assigns.
		name = "THREE";
		leaderboardId = 4;
	}
	
	@Override
	public void init() {
		initialSpeed = 200f;
		initialLaunchInterval = 0.3;
		// Reset to 1 at the start of each run.
		initialSpeedMultiplier = 1f;
		phase0 = false;
		phase1 = false;
		phase2 = false;
		phase3 = false;
		
		resetPatterns();
		
		nextBlockSprite = Core.r.sprites.createSprite("blockWhite");
		nextBlockSpriteUnder = Core.r.sprites.createSprite("blockWhiteUnder");
	}
	
	@Override
	public void comboTick() {
		if (phase3){
			nextSpeed++;
		}
	}
	
	@Override
	public void tick() {
		if (!phase0){
			addPattern("01010#01010#01010#X0X0X#0X0X0#00X00#00X00#00X00");
			addPattern("01010#X1X1X#00000#01010");
			addPattern("01010#0X0X0#01010");
			addPattern("01010#0X000#01010");
			addPattern("01010#000X0#01010");
			addPattern("01010#X1X1X#01010");
			
			addPattern("10101#10X01#10101");
			addPattern("10101#00100#X000X#10101");
			addPattern("01010#X0X0X#10101");
			addPattern("10101#0X0X0#01010");
			
			addPattern("10101#1X001#100X1#10001#10101");
			addPattern("10101#100X1#1X001#10001#10101");		
			addPattern("10101#1X000#1100X#10000#10101");
			addPattern("10101#000X1#X0011#00001#10101");

			addPattern("01010#00000#110X1#00000#01010");	
			addPattern("01010#00000#1X011#00000#01010");
			addPattern("01010#00000#1X0X1#00000#01010");	
			addPattern("01010#00000#10X01#00000#01010");
			
			currentPattern = patterns.get(0);
			phase0 = true;
		}
		
		if (!phase1 && combo.x > 30){
			nextSpeed = 300f;
			nextLaunchInterval = 0.2;
			// Stages 2 and 3 replace only nextBlockSprite, so nextBlockSpriteUnder stays
			// blockWhiteUnder from init.
			nextBlockSprite = Core.r.sprites.createSprite("blockBlackBlue");
			
			resetPatterns();
			
			addPattern("01010#X1X1X#00000#01010");
			addPattern("01010#0X0X0#01010");
			addPattern("01010#0X000#01010");
			addPattern("01010#000X0#01010");
			addPattern("01010#X1X1X#01010");

			addPattern("10101#10X01#10101");
			addPattern("10101#00100#X000X#10101");
			addPattern("01010#X0X0X#10101");
			addPattern("10101#0X0X0#01010");	
				
			addPattern("10101#1X001#110X1#10001#10101");
			addPattern("10101#100X1#1X011#10001#10101");		
			addPattern("10101#1X000#1110X#10000#10101");
			addPattern("10101#000X1#X0111#00001#10101");
			
			addPattern("01010#01000#110X1#00000#01010");	
			addPattern("01010#00010#1X011#00000#01010");
			addPattern("01010#00000#1X0X1#00000#01010");	
			addPattern("01010#00000#10X01#00000#01010");
			
			currentPattern = patterns.get(0);
			phase1 = true;
		}
		
		if (!phase2 && combo.x > 70){
			nextBlockSprite = Core.r.sprites.createSprite("blockBlackGreen");
			
			resetPatterns();
			
			addPattern("01010#X1X1X#00000#01010");
			addPattern("01010#01000#0X1X0#01000#01010");
			addPattern("01010#00010#0X1X0#00010#01010");
			
			addPattern("01010#0X000#01010");
			addPattern("01010#000X0#01010");
			addPattern("01010#X1X1X#01010");

			addPattern("10101#10X01#10101");
			addPattern("10101#X010X#10101");
			addPattern("10101#1010X#10101");
			addPattern("10101#X0101#10101");
			addPattern("01010#X0X0X#10101");
			addPattern("10101#0X0X0#01010");
			
			addPattern("10101#X0000#10101");
			addPattern("10101#0000X#10101");
			
			addPattern("10101#1X001#111X1#10001#10101");
			addPattern("10101#100X1#1X111#10001#10101");		
			addPattern("10101#1X000#1111X#10000#10101");
			addPattern("10101#000X1#X1111#00001#10101");
			
			addPattern("01010#01000#111X1#00000#01010");	
			addPattern("01010#00010#1X111#00000#01010");
			addPattern("01010#00100#1X1X1#00000#01010");	
			addPattern("01010#00000#11X11#00000#01010");
			 			
			currentPattern = patterns.get(0);
			phase2 = true;
		}
		
		
		// This stage keeps the stage-3 pattern list and speed settings. It only swaps the sprites
		// back, and through phase3 it turns on the nextSpeed growth in comboTick.
		if (!phase3 && combo.x > 150){
			nextBlockSprite = Core.r.sprites.createSprite("blockWhite");
			nextBlockSpriteUnder = Core.r.sprites.createSprite("blockWhiteUnder");
			
			phase3 = true;
		}
	}

	@Override
	public void checkUnlocks() {	
		// The locked check limits the unlock and its message to one time.
		if (combo.x >= 200 && Core.levels.get(2).locked){
			Core.levels.get(2).unlock();
			Core.gameOverMessage(Core.levels.get(2).name + "\nunlocked!");
		}
	}

}
