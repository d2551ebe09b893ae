/*
 * Drives block spawning and the timed sin effects through static state shared with Block,
 * BlockSpecial and Core. Each update drops finished flash, text and message objects, advances the
 * current level and counts down the active effects. Once more than the current interval has passed
 * since the last row, it asks the level for a row string and launches a block for each '1' and a
 * collectible for each 'X' into the five slots. superMode stays on while effects run, and
 * tryStopSpecialEffect clears it only when none of the modes it checks remains. setLevel must run
 * before update or reset, since both use currentLevel.
 */
package com.cyberix.sirdemon.game;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.cyberix.sirdemon.game.levels.Level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class BlockLauncher {

	/**
	 * Time of the last row on the clock that update advances; a row fires when the gap exceeds the
	 * interval.
	 */
	private static double lastLaunchTime = 0;
	
	public static Level currentLevel;
	public static float specialSpeed = 100;
	public static double specialInterval = 0.3;
		
	public static boolean superMode = false;
	private static double time = 0;
	public static int blockSlotWidth = 80;
	public static int lastScore = 0, rowsWithoutSpecial = 0;
	public static boolean firstSpecial = false, firstSpecialLaunched = false;
	
	public static boolean prideMode = false, prideHurt = false;
	public static float prideTimer = 0, prideTime = 3;
	
	public static boolean lustMode = false;
	public static float lustTimer = 0, lustTime = 5;
	
	public static boolean greedMode = false;
	public static int greedCounter = 0, greedLimit = 10;
	
	public static float originalSpeed = 0;
	public static double originalLaunchInterval = 0;
	
	public static boolean wrathMode = false;
	public static float wrathTimer = 0, wrathTime = 5;
	
	public static boolean slothMode = false;
	public static float slothTimer = 0, slothTime = 5;
	
	public static boolean envyMode = false;
	public static float envyTimer = 0, envyTime = 5;
	
	public static boolean gluttonyMode = false;
	public static int gluttonyCounter = 0, gluttonyLimit = 10;
	
	public static GameObject pulse = new GameObject();
	
	
	public static int blockSlotsWidth = blockSlotWidth * 5;
	/**
	 * Splits the width left over beyond the 400 units of five slots evenly on both sides.
	 */
	public static int blockSlotsOffset = Math.round((DEMON.VIRTUAL_WIDTH-blockSlotsWidth) / 2);
	
	public static ArrayList<GameObject> flashes = new ArrayList<GameObject>(),
		texts = new ArrayList<GameObject>(),
		messages = new ArrayList<GameObject>();
	
	/**
	 * Slot k, from 1 to 5, sits at k * 80 plus the offset, so SLOT_1 starts one slot width in from
	 * the offset.
	 */
	public final static BlockLauncherSlot SLOT_1 = new BlockLauncherSlot(blockSlotWidth * 1 + blockSlotsOffset, 0);
	public final static BlockLauncherSlot SLOT_2 = new BlockLauncherSlot(blockSlotWidth * 2 + blockSlotsOffset, 0);
	public final static BlockLauncherSlot SLOT_3 = new BlockLauncherSlot(blockSlotWidth * 3 + blockSlotsOffset, 0);
	public final static BlockLauncherSlot SLOT_4 = new BlockLauncherSlot(blockSlotWidth * 4 + blockSlotsOffset, 0);
	public final static BlockLauncherSlot SLOT_5 = new BlockLauncherSlot(blockSlotWidth * 5 + blockSlotsOffset, 0);
	public final static BlockLauncherSlot[] slots = {SLOT_1, SLOT_2, SLOT_3, SLOT_4, SLOT_5};
	
	/**
	 * Callers clear their own mode flag first; the end sound is skipped when muted.
	 */
	public static void tryStopSpecialEffect(boolean muted) {
		if (superMode && !greedMode && !slothMode && !gluttonyMode && !greedMode && !envyMode && !wrathMode && !lustMode) {
			Core.face.endSuper();
			if (!muted) Core.soundManager.playSound(Core.soundManager.powerupend);
			superMode = false;
		}
	}

	public static void tryStopSpecialEffect() {
		tryStopSpecialEffect(false);
	}
	
	/**
	 * From this point update advances prideTimer, so the shield lasts prideTime seconds after its
	 * first hit.
	 */
	public static void hurtPride() {
		prideHurt = true;
		Core.face.blinkShield();
	}
	
	/**
	 * superMode is set for every type, including PRIDE, whose case spawns the shield without
	 * calling startSuper.
	 */
	public static void setSpecial(int i) {
		superMode = true;
		switch(i) {
		case BlockSpecial.LUST:
			lustTimer = 0;
			lustMode = true;
			Core.face.extendPingas();
			Core.face.startSuper();
			
			break;
			
		case BlockSpecial.GLUTTONY:
			gluttonyMode = true;
			gluttonyCounter = 0;
			Core.face.startSuper();
			break;
			
		case BlockSpecial.GREED:
			greedMode = true;
			greedCounter = 0;
			Core.face.startSuper();
			break;
			
		case BlockSpecial.SLOTH:
			
			// We cannot combine SLOTH with WRATH - switch to sloth must stop effects of possible wrath before
			if (!wrathMode && !slothMode) {
				// The baseline is saved only when neither sloth nor wrath is on, so switching
				// between them keeps the speed from before the first one.
				originalSpeed = currentLevel.speed;
				originalLaunchInterval = currentLevel.launchInterval;	
			}
			
			slothMode = true;
			wrathMode = false;
			slothTimer = 0;
			// Sloth speed is 100 below the saved speed but never under 50: 300 gives 200, while
			// 120 gives 50.
			specialSpeed = originalSpeed - 100 > 50 ? originalSpeed - 100 : 50;
			// A level speed of 200 gives a row interval of 200 / 25 * 0.075 = 0.6 s.
			specialInterval = (currentLevel.speed / 25) * 0.075;
			Core.face.startSuper();
			break;
			
			
		case BlockSpecial.WRATH:
			
			if (!wrathMode && !slothMode) {
				originalSpeed = currentLevel.speed;
				originalLaunchInterval = currentLevel.launchInterval;	
			}
			
			wrathMode = true;
			slothMode = false;
			wrathTimer = 0;
			// Wrath runs 100 faster than the saved speed, uses the same interval formula as sloth
			// and cancels any sloth.
			specialSpeed = originalSpeed + 100;
			specialInterval = (currentLevel.speed / 25) * 0.075;
			Core.face.startSuper();
			break;
			
			
		case BlockSpecial.ENVY:
			envyTimer = 0;
			envyMode = true;
			Core.face.extendEnvy();
			Core.face.startSuper();
			break;
			
		case BlockSpecial.PRIDE:
			prideTimer = 0;
			prideHurt = false;
			prideMode = true;
			Core.face.spawnShield();
			break;
		}
	}
	
	/**
	 * Starts the label 30 units above the point; it rises 50 over 0.5 s while a second tween runs
	 * toward 0. update removes it from texts once its scale is 0 or below.
	 */
	public static void spawnText(int x, int y, String text) {
		GameObject t = new GameObject();
		t.setXY(x, y-30);
		Tween.to(t, 4, .5f).target(0).start(Core.getTweenManager());
		Tween.to(t, 2, .5f).target(t.y - 50).start(Core.getTweenManager());
		t.label = text;
		texts.add(t);
	}
	
	public static void spawnMessage(String text) {
		GameObject t = new GameObject();
		t.setY(0);
		
	 t.label = text;
	 // The sequence tweens to 400, holds for 1 s, then ends at VIRTUAL_HEIGHT, the value at which
	 // update removes messages.
	 Timeline.createSequence().push(Tween.to(t, 2, .5f).target(400)).pushPause(1).push(Tween.to(t, 2, .5f).target(DEMON.VIRTUAL_HEIGHT)).start(Core.getTweenManager());
	 messages.add(t);
	}
	
	public static void setLevel(Level l) {
		// The level is reset before it becomes current.
		l.reset();
		currentLevel = l;
	}
	
	public static void reset() {

		pulse.setX(100);
		firstSpecial = false;
		rowsWithoutSpecial = 0;
		wrathMode = false;
		slothMode = false;
		envyMode = false;
		greedMode = false;
		lustMode = false;
		prideMode = false;
		gluttonyMode = false;
		Core.face.removePingas();
		Core.face.removeEnvy();
		Core.face.destroyShield();
		currentLevel.reset();
		// Every mode flag is cleared first, so this muted call turns super mode off without the
		// end sound.
		tryStopSpecialEffect(true);
		// Setting this to the current time makes the first row wait a full interval.
		lastLaunchTime = time;
	}
	
	public static Block launch(BlockLauncherSlot slot) {
		return BlockLauncher.launch(slot, false);
	}

	/**
	 * The block uses the level speed and multiplier, or specialSpeed during sloth or wrath, and
	 * gluttony makes every launch collectible.
	 */
	public static Block launch(BlockLauncherSlot slot, boolean collectible) {
		double r = Math.random();
		float spd = currentLevel.speed;
		float mlt = currentLevel.speedMultiplier;
		
		if (slothMode || wrathMode) {
			spd = specialSpeed;
		}
		
		if (gluttonyMode) {
			collectible = true;
		}
		
		// The special chance per collectible launch is 2%, or 4% in super mode. It is 0 until 3
		// rows have passed without a special and 10% after more than 150. For example, with 10
		// rows, not in super mode, a roll of 0.015 yields a special.
		float chance = 0.02f;
		
		if (superMode) {
			chance = 0.04f;
		}
			
		
		
		if (rowsWithoutSpecial < 3) {
			chance = 0;
		}
			
		
		if (rowsWithoutSpecial > 150) {
			chance = 0.1f;
		}
		
		Block block;
		// A pending first special is forced whatever the roll or collectible flag; launching any
		// special restarts the row count.
		if ((r < chance && collectible) || (firstSpecial && !firstSpecialLaunched)) {
			firstSpecial = false;
			firstSpecialLaunched = true;
			rowsWithoutSpecial = 0;
			BlockSpecial special;
			block = special = new BlockSpecial(slot.getX(), slot.getY(), spd, mlt, currentLevel.blockSprite, currentLevel.blockSpriteUnder);
			special.value = 0;
			special.collectible = true;
			// nextInt(7) + 1 gives 1 to 7, so each of the seven types is equally likely.
			int blockr = (new Random()).nextInt(7) + 1;
			switch(blockr) {
			case 1:
				special.type = BlockSpecial.WRATH;
				break;
			case 2:
				special.type = BlockSpecial.SLOTH;
				break;
			case 3:
				special.type = BlockSpecial.PRIDE;
				break;
			case 4:
				special.type = BlockSpecial.LUST;
				break;
			case 5:
				special.type = BlockSpecial.ENVY;
				break;	
			case 6:
				special.type = BlockSpecial.GREED;
				break;
			case 7:
				special.type = BlockSpecial.GLUTTONY;
				break;
			}
			Core.blocks.add(block);
		} else {
			block = new Block(slot.getX(), slot.getY(), spd, mlt, currentLevel.blockSprite, currentLevel.blockSpriteUnder);
			block.collectible = collectible;
			// Collectibles are worth 3 with a 10% chance, or always while greed is on; otherwise
			// they keep the default of 1.
			if (collectible && (Math.random() < 0.1 || greedMode)) {
				block.value = 3;
			}
			
			Core.blocks.add(block);
		}
		
		return block;
	}
	
	public static void update(float delta) {
		GameObject e;
		
		// Flashes and texts are dropped once their scale is 0 or below; removing through the
		// iterator lets the loop change the list safely.
		Iterator<GameObject> itr = flashes.iterator();
		while (itr.hasNext()) {
			e = itr.next();
			if (e.scale <= 0)
				itr.remove();
		}
		
		itr = texts.iterator();
		while (itr.hasNext()) {
			e = itr.next();
			if (e.scale <= 0)
				itr.remove();
		}
		
		itr = messages.iterator();
		while (itr.hasNext()) {
			e = itr.next();
			if (e.y >= DEMON.VIRTUAL_HEIGHT)
				itr.remove();
		}
		
		currentLevel.update(delta);
		
		if (slothMode) {
			slothTimer += delta;
			if (slothTimer > slothTime) {
				slothMode = false;
				// When sloth ends, the level interval becomes twice nextLaunchInterval.
				currentLevel.launchInterval = currentLevel.nextLaunchInterval * 2;
				BlockLauncher.tryStopSpecialEffect();
			}
		}
		
		if (lustMode) {
			lustTimer += delta;
			if (lustTimer > lustTime) {
				lustMode = false;
				Core.face.removePingas();
				BlockLauncher.tryStopSpecialEffect();
			}
		}
		
		if (envyMode) {
			envyTimer += delta;
			if (envyTimer > envyTime) {
				envyMode = false;
				Core.face.removeEnvy();
				BlockLauncher.tryStopSpecialEffect();
			}
		}
		
		// Pride time runs only after the shield has been hit, so an unhit shield does not expire
		// here.
		if (prideMode && prideHurt)
			prideTimer += delta;
		
		if (prideTimer > prideTime && prideMode) {
			Core.face.destroyShield();
			Core.soundManager.playSound(Core.soundManager.powerupend);
			prideMode = false;
		}
		
		if (wrathMode) {
			wrathTimer += delta;
			if (wrathTimer > wrathTime) {
				wrathMode = false;
				// When wrath ends, the level speed and interval take their next values.
				currentLevel.speed = currentLevel.nextSpeed;
				currentLevel.launchInterval = currentLevel.nextLaunchInterval;
				BlockLauncher.tryStopSpecialEffect();
			}
		}
		
		time += delta;
		
		// Launch a line of blocks in a pattern
		double interval = currentLevel.launchInterval;
		// Sloth and wrath replace the level interval with specialInterval.
		if (slothMode || wrathMode)
			interval = specialInterval; 
		if (time - lastLaunchTime > interval) {
			
			// Gluttony and greed last a number of rows, not seconds. The counter starts at 0 and
			// the mode ends once it passes the limit, so with a limit of 10 the first 10 rows
			// after activation launch under it.
			if (gluttonyMode) {
				gluttonyCounter++;
				if (gluttonyCounter > gluttonyLimit) {
					gluttonyMode = false;
					tryStopSpecialEffect();
				}
			}
			
			if (BlockLauncher.greedMode) {
				greedCounter++;
				if (greedCounter > greedLimit) {
					greedMode = false;
					tryStopSpecialEffect();
				}
			}
			
			Gdx.app.log("BLOCKLAUNCHER", "launching line!");
			String currentstring = currentLevel.getLaunchString(time);

			// The count rises before the launches, so the two rows after the one holding a special
			// cannot launch another.
			rowsWithoutSpecial++;
			
			Tween.from(pulse, 1, .2f).target(120).start(Core.getTweenManager());
			// The row string needs at least five characters; index j maps to slots[j], and any
			// character other than '1' or 'X' leaves that slot empty.
			for (int j = 0; j <= 4; j++) {
				
				if (currentstring.charAt(j) == '1') {
					launch(slots[j]);
					Gdx.app.log("BLOCKLAUNCHER", "launching block at slot " + Integer.toString(j));
				} else if (currentstring.charAt(j) == 'X') {
					Gdx.app.log("BLOCKLAUNCHER", "launching coin at slot " + Integer.toString(j));
					launch(slots[j], true);
				} 
			}
			// The launch time is the current frame time, so any time beyond the interval is not
			// carried over.
			lastLaunchTime = time;
		}
		
	}
}
