/*
 * Three-stage level, saved under "invert", that swaps in harder pattern sets and block sprites as
 * the score climbs. init() loads the first stage's gold patterns on every reset. tick() switches
 * to the blue set above 30 and to the black skull set above 70, each at most once per run.
 */
package com.cyberix.sirdemon.game.levels;

import com.cyberix.sirdemon.game.Core;

public class Level0 extends Level{
	public boolean phase0 = true;
	public boolean phase1 = false;
	public boolean phase2 = false;

	public Level0() {    
		name = "invert";
	}
	@Override
	public void init() {
		initialSpeed = 200f;
		initialLaunchInterval = 0.3;
		// Cleared so the stage switches fire again on a replay.
		phase1 = false;
		phase2 = false;
		nextBlockSprite = Core.r.sprites.createSprite("blockGold");
		nextBlockSpriteUnder = Core.r.sprites.createSprite("blockGoldUnder");
		resetPatterns();
		addPattern("10001#00000#X101X#11011#10001");
		addPattern("10001#00000#101XX#10111#10001");
		addPattern("10001#00000#XX101#11101#10001");
		addPattern("01110#00000#X101X#11011#10001");
		addPattern("11110#11000#1101X#11011#10001");
		addPattern("01111#00011#X1011#11011#10001");
		addPattern("10001#00000#01X11#01111");
		addPattern("10001#00000#11X10#11110");
		addPattern("01110#00000#11X10#11110");
		addPattern("01110#00000#01X11#01111");
		addPattern("10001#00000#01X10#01110");
		addPattern("11110#00000#01110#00000#11011#00000#01110");
		addPattern("01111#00000#01110#00000#11011#00000#01110");
		// Points at the first pattern so the next switch chains from its last entry.
		currentPattern = patterns.get(0);
	}
	@Override
	public void checkUnlocks(){
		
	}
	@Override
	public void tick() {
		if(combo.x > 30 && !phase1) {
			// The new sprites are only staged; blocks change look at the next pattern switch.
			nextBlockSprite = Core.r.sprites.createSprite("blockBlue");
			nextBlockSpriteUnder = Core.r.sprites.createSprite("blockBlueUnder");
			resetPatterns();
			addPattern("10111#100XX#10111#100XX#10111");
			addPattern("11101#XX001#11101#XX001#11101#10001#10111");
			addPattern("10111#100XX#10111#100XX#10111#10001#11101");
			addPattern("11101#XX001#11101#XX001#11101");
			addPattern("10111#1X101#1X101#1X101#11101");
			addPattern("11101#101X1#101X1#101X1#10111");
			// The pattern list is replaced at once, so the following switch chooses among the new
			// patterns only.
			currentPattern = patterns.get(0);
			phase1 = true;
		}
		// If the score jumps from below 31 to above 70 in one update, both stages run in the same
		// tick and this second set wins.
		if(combo.x > 70 && !phase2) {
			nextBlockSprite = Core.r.sprites.createSprite("blockBlackSkull");
			nextBlockSpriteUnder = Core.r.sprites.createSprite("blockBlackUnder");
			resetPatterns();
			// The last stage mixes the first stage's patterns with variants of the second's.
			addPattern("10001#00000#X101X#11011#10001");
			addPattern("10001#00000#101XX#10111#10001");
			addPattern("10001#00000#XX101#11101#10001");
			addPattern("01110#00000#X101X#11011#10001");
			addPattern("11110#11000#1101X#11011#10001");
			addPattern("01111#00011#X1011#11011#10001");
			addPattern("10001#00000#01X11#01111");
			addPattern("10001#00000#11X10#11110");
			addPattern("01110#00000#11X10#11110");
			addPattern("01110#00000#01X11#01111");
			addPattern("10001#00000#01X10#01110");
			addPattern("11110#00000#01110#00000#11011#00000#01110");
			addPattern("01111#00000#01110#00000#11011#00000#01110");
			addPattern("10111#000XX#00111#000XX#01111");
			addPattern("11101#XX001#11101#XX001#11101#00001#01111");
			addPattern("10111#100XX#10111#100XX#10111#1000X#11110");
			addPattern("11101#XX000#11100#XX000#11110");
			addPattern("10111#1X101#1X101#1X101#11101");
			addPattern("11101#101X1#101X1#101X1#10111");
			addPattern("11101#101X1#101X1#101X1#10111");
			currentPattern = patterns.get(0);
			phase2 = true;
		}
	}
}
