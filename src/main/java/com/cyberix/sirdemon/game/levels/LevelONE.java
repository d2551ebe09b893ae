/*
 * Runs the emerald level as four one-shot stages keyed to the combo count. On its first call, tick
 * loads the opening pattern set. Above 30, 70 and 150 combo points it changes the block sprite and
 * pattern list, and stage 2 also sets nextSpeed to 200 and nextLaunchInterval to 0.3. Each stage
 * flag is cleared only in init, so each stage fires once per run, in ascending order; a combo that
 * jumps past several thresholds triggers them all in one tick, and the last one's sprite and
 * patterns remain. From the final stage on, comboTick raises nextSpeed, and checkUnlocks opens
 * level index 4 at 200 combo.
 */
package com.cyberix.sirdemon.game.levels;

import com.cyberix.sirdemon.game.BlockLauncher;
import com.cyberix.sirdemon.game.Core;

public class LevelONE extends Level {
	private boolean phase0 = false;
	private boolean phase1 = false;
	private boolean phase2 = false;
	private boolean phase3 = false;
	
	public LevelONE(){
		super();
		
		musicPath = "data/music/CHAOZFANTASY.ogg"; 
		
		name = "emerald";
		leaderboardId = 2;
		setMenuSprite("emerald_empty");
	}
	
	@Override
	public void init() {
		initialSpeed = 150f;
		initialLaunchInterval = 0.45;
		phase0 = false;
		phase1 = false;
		phase2 = false;
		phase3 = false;
		
		resetPatterns();
		
		nextBlockSprite = Core.r.sprites.createSprite("blockGreen1");
		nextBlockSpriteUnder = Core.r.sprites.createSprite("blockGreenUnder");
	}
	
	@Override
	public void comboTick() {
		// Before phase3 is set this does nothing. Afterwards every call adds 1 to nextSpeed, so
		// ten calls add 10.
		if (phase3){
			nextSpeed++;
		}
	}
	
	@Override
	public void tick() {	
		if (!phase0){
			BlockLauncher.spawnMessage("STAGE 1");
			
			// Pattern strings are rows of five characters joined by '#'. This first entry is far
			// longer than the rest, and it is the one selected by patterns.get(0) below.
			addPattern("10101#00100#0X1X0#10001#X010X#10001#00100#00X00#00100#00X00#00100#10X01#0X000#00X00#000X0#00X00#0X000#00X00#00000");
			
			addPattern("10001#X010X#10001");
			addPattern("0X0X0#00X00#10001");
			addPattern("01010#01X10#0X0X0#10101#1X0X1");
			addPattern("01010#X1010#0X0X0#10101#1X0X1");
			addPattern("01010#0101X#0X0X0#10101#1X0X1");
			
			addPattern("0X0X0#10X01#0X0X0");
			addPattern("1X0X1#00X00#0X0X0");
			addPattern("10001#0X1X0#00X00#01010");
			
			currentPattern = patterns.get(0);
			phase0 = true;
		}
				
		if (!phase1 && combo.x > 30){
			BlockLauncher.spawnMessage("STAGE 2");
			// Stages 2 to 4 replace only nextBlockSprite, so nextBlockSpriteUnder keeps
			// blockGreenUnder from init.
			nextBlockSprite = Core.r.sprites.createSprite("blockGreen2");
			nextSpeed = 200f;
			nextLaunchInterval = 0.3;
			
			// No resetPatterns runs before these lines, so the stage-2 patterns are appended to
			// the stage-1 list. patterns.get(0) below therefore still refers to the first stage-1
			// pattern.
			addPattern("10101#X010X#10101");
			
			addPattern("0X1X0#00X00#10001");
			
			addPattern("01010#01X10#0X0X0#10101#1X0X1#11011");
			addPattern("01010#X1010#0X0X0#10101#1X0X1#11011");
			addPattern("01010#0101X#0X0X0#10101#1X0X1#11011");
			
			addPattern("0X1X0#10X01#0X1X0");
			addPattern("10001#00X00#0X1X0");
			addPattern("11011#0X0X0#10X01#00100");
			addPattern("10001#0X0X0#10X01#00100");
			
			addPattern("11011#00X00#10101");
			addPattern("10001#00X00#01010");

			addPattern("10001#X0000#01010");
			addPattern("10001#0000X#01010");
			addPattern("10001#00X00#01010");
			
			addPattern("0X1X0#00000#01010");
			
			addPattern("10001#10X01#0X1X0");
			addPattern("11011#1XXX1#0X1X0");
			
			addPattern("0X1X0#X0000#10001");
			addPattern("0X1X0#0000X#10001");
			addPattern("10001#0000X#0X1X0");
			addPattern("10001#X0000#0X1X0");
			
			addPattern("11011#X0000#10101");
			addPattern("11011#0000X#10101");
			
			currentPattern = patterns.get(0);
			phase1 = true;
		}
		
		if (!phase2 && combo.x > 70){
			BlockLauncher.spawnMessage("STAGE 3");
			nextBlockSprite = Core.r.sprites.createSprite("blockGreen3");
						
			// From this stage on the list is cleared first, so only the patterns added here
			// remain.
			resetPatterns();
			
			addPattern("10101#X010X#10101");
			
			addPattern("0X1X0#00X00#10001");
			
			addPattern("01010#01X10#1X0X1#10101#1X0X1#01010");
			addPattern("01010#X1010#1X0X1#10101#1X0X1#01010");
			addPattern("01010#0101X#1X0X1#10101#1X0X1#01010");
			
			addPattern("0X1X0#10X01#0X1X0");
			addPattern("10001#00X00#0X1X0");
			addPattern("01010#0X0X0#10X01#00100");
			addPattern("10101#0X0X0#10X01#00100");
			
			addPattern("01010#00X00#10101");
			addPattern("10101#00X00#01010");
			
			addPattern("10101#X0000#01010");
			addPattern("10101#0000X#01010");
			addPattern("10001#0000X#01010");
			addPattern("10001#00X00#01010");
			
			addPattern("10001#X0000#01010");
			addPattern("0X1X0#00000#01010");
			
			addPattern("10101#10X01#0X1X0");
			addPattern("01010#1XXX1#0X1X0");
			
			addPattern("10001#X0000#0X1X0");
			addPattern("10001#0000X#0X1X0");
			
			addPattern("10101#0X000#01010");
			addPattern("10101#000X0#01010");
			
			
			addPattern("10101#X0000#10001#00100");
			addPattern("10101#0000X#10001#00100");
			addPattern("10101#00X00#10001#00100");
			
			currentPattern = patterns.get(0);
			phase2 = true;
		}
		
		
		if (!phase3 && combo.x > 150){
			BlockLauncher.spawnMessage("DEATH");
			nextBlockSprite = Core.r.sprites.createSprite("blockGreenDeath");
			
			resetPatterns();
			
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
			phase3 = true;
		}
	}

	@Override
	public void checkUnlocks() {	
		if (combo.x >= 200 && Core.levels.get(4).locked){
			Core.levels.get(4).unlock();
			// Guarded by the locked check, so the unlock, the achievement call and the message run
			// only once even if checkUnlocks runs repeatedly.
			Core.game.google.unlockAchievement(2);
			Core.gameOverMessage(Core.levels.get(4).name + "\nunlocked!");
		}
	}

}
