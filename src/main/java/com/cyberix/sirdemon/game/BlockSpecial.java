/*
 * Falls and speeds up like a plain block but reacts only to being collected, by the bullet or,
 * while lust or envy mode is on, by the bullet's lust or envy areas. Collection shows a "???" text
 * and a banner with the effect's name, and activates that effect through BlockLauncher.setSpecial.
 * It also leaves a fading ghost, plays the power-up sound and sets delete. Its update replaces
 * Block's, so it never ends the game or touches the combo, and one that falls off the bottom is
 * deleted without ending the combo.
 */
package com.cyberix.sirdemon.game;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Intersector;

public class BlockSpecial extends Block {
	/**
	 * Codes 1 to 7, matching the random pick in BlockLauncher.launch.
	 */
	public final static int 
		LUST = 1,
		GLUTTONY = 2,
		GREED = 3,
		SLOTH = 4,
		WRATH = 5,
		ENVY = 6,
		PRIDE = 7;
		
	public int type;
		
	public BlockSpecial(int startX, int startY, float speed, float speedMultiplier, Sprite spr, Sprite sprunder) {
		super(startX, startY, speed, speedMultiplier, spr, sprunder);
	}
	
	@Override
	public void update(float delta) {
		
		y += Math.round(speed * delta);
		originY = y - dim/2;
		originX = x - dim/2;
		
		speed *= speedMultiplier * (delta) + 1;
		c.set(originX, originY, dim, dim);
		
		if (Intersector.overlaps(Core.bullet.c, c) && collectible || 
				(Intersector.overlaps(Core.bullet.lust, c) && collectible && BlockLauncher.lustMode) || 
				(Intersector.overlaps(Core.bullet.envy, c) && collectible && BlockLauncher.envyMode)) {
			
			
			BlockLauncher.spawnText(this.x, this.y, "???");
			
			if (Gdx.app.getType() == Application.ApplicationType.Android)
				Gdx.input.vibrate(new long[]{10l, 10l}, -1);
			
			/* Skill activated, load */
			switch(type) {
			case BlockSpecial.GLUTTONY:
				BlockLauncher.spawnMessage("GLUTTONY");
				BlockLauncher.setSpecial(BlockSpecial.GLUTTONY);
				break;
				
			case BlockSpecial.LUST:
				BlockLauncher.spawnMessage("LUST");
				BlockLauncher.setSpecial(BlockSpecial.LUST);
				break;
				
			case BlockSpecial.GREED:
				BlockLauncher.spawnMessage("GREED");
				BlockLauncher.setSpecial(BlockSpecial.GREED);
				break;
				
			case BlockSpecial.SLOTH:
				BlockLauncher.spawnMessage("SLOTH");
				BlockLauncher.setSpecial(BlockSpecial.SLOTH);
				break;
				
			case BlockSpecial.WRATH:
				BlockLauncher.spawnMessage("WRATH");
				BlockLauncher.setSpecial(BlockSpecial.WRATH);
				break;
				
			case BlockSpecial.ENVY:
				BlockLauncher.spawnMessage("ENVY");
				BlockLauncher.setSpecial(BlockSpecial.ENVY);
				break;
				
			case BlockSpecial.PRIDE:
				BlockLauncher.spawnMessage("PRIDE");
				BlockLauncher.setSpecial(BlockSpecial.PRIDE);
				break;
			}

			/* Block collect animation */
			GameObject ghost = new GameObject();
			ghost.setXY(this.x, this.y);
			ghost.scale = 1;
			Tween.to(ghost, 4, .5f).target(0).start(Core.getTweenManager());
			BlockLauncher.flashes.add(ghost);

			Core.soundManager.playSound(Core.soundManager.powerup);
			
			
			delete = true;
		}
		
		if (y - dim > DEMON.VIRTUAL_HEIGHT) {
			this.delete = true;
			Gdx.app.log("BLOCK", "marking block to delete");
		}
		
	}
}
