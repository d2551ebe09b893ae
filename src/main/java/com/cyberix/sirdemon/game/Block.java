/*
 * Moves one block down each frame, speeds it up and keeps its hit rectangle c in step before
 * testing it against Core.bullet. A plain block that touches the bullet ends the game, unless
 * BlockLauncher.prideMode is on, in which case it shatters into debris. A collectible block
 * touched by the bullet, or by the bullet's lust or envy areas while those modes are on, adds its
 * value to the level combo and leaves a fading ghost and a score text. Removal happens through the
 * delete flag.
 */
package com.cyberix.sirdemon.game;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

public class Block extends GameObject {
	public int 
		dim = 78, 
		originX, 
		originY, 
		STATE = 0,
		FRAME = 0,
		value = 1;
	public final int
		STATE_NORMAL = 0,
		STATE_COLLISION = 1;
		
	public float TIME = 0f;
	public float speed = 200, speedMultiplier = 1.5f;
	public boolean collectible;
	public Rectangle c;
	public int x, y;
	public Sprite sprite, underSprite;
	
	/**
	 * Centres the block on the slot x by shifting it left by half its width, so startX 200 gives x
	 * 161, and puts y at startY - 78 + 130, so a slot at y 0 starts at 52.
	 */
	public Block(int startX, int startY, float speed, float speedMultiplier, Sprite spr, Sprite sprunder) {
			this.collectible = false;
			c = new Rectangle(x, y, dim, dim);
			x = startX - dim/2;
			y = startY - dim + 130;
			this.speed = speed;
			this.speedMultiplier = speedMultiplier;
			sprite = spr;
			underSprite = sprunder;
			Gdx.app.log("BLOCK", "creating new block");
	}
	
	@Override
	public void update(float delta) {
		
		// Movement is rounded to whole units per frame: at speed 200 and delta 0.016 the block
		// moves round(3.2) = 3.
		y += Math.round(speed * delta);
		originY = y - dim/2;
		originX = x - dim/2;
		
		// Speed grows by a factor of 1 + speedMultiplier * delta each frame, so 200 with
		// multiplier 1.5 and delta 0.016 becomes 204.8.
		speed *= speedMultiplier * (delta) + 1;
		c.set(originX, originY, dim, dim);
		// The game-over check is skipped once Core.STATE is already game over, so later
		// overlapping blocks do not trigger it again.
		if (Intersector.overlaps(Core.bullet.c, c) && !collectible && Core.STATE != Core.STATE_GAMEOVER) {
			if (!BlockLauncher.prideMode) {
			Core.face.startSuper();
			BlockLauncher.superMode = true;
			Core.getTweenManager().killTarget(Core.bullet);

		   Core.soundManager.playSound(Core.soundManager.gameover);
		   Core.STATE = Core.STATE_GAMEOVER;
		   BlockLauncher.currentLevel.end();
		   Core.timeReset();
		   if (Gdx.app.getType() == Application.ApplicationType.Android)
				   Gdx.input.vibrate(100);
		   STATE = STATE_COLLISION;
			} else {
				Core.soundManager.playSound(Core.soundManager.crash);
				this.delete = true;
				if (Gdx.app.getType() == Application.ApplicationType.Android)
					   Gdx.input.vibrate(30);
					Core.spawnDebris(originX, originY, 9, this.sprite, 3, 3);
					// Only the first hit under the shield calls hurtPride, which starts the pride
					// countdown in BlockLauncher.update.
					if (!BlockLauncher.prideHurt)
					BlockLauncher.hurtPride();
			}
			
			
		} else if ((Intersector.overlaps(Core.bullet.c, c) && collectible) || 
		  (Intersector.overlaps(Core.bullet.lust, c) && collectible && BlockLauncher.lustMode) || 
		  (Intersector.overlaps(Core.bullet.envy, c) && collectible && BlockLauncher.envyMode)) {
			/* Block collect animation */
			if (Gdx.app.getType() == Application.ApplicationType.Android)
				Gdx.input.vibrate(new long[]{10l, 10l}, -1);
			
			Core.getTweenManager().killTarget(BlockLauncher.currentLevel.combo);
			BlockLauncher.currentLevel.combo.y = 2;
			Tween.from(BlockLauncher.currentLevel.combo, 2, .5f).target(10).start(Core.getTweenManager());
			BlockLauncher.currentLevel.addCombo(this.value);
			BlockLauncher.spawnText(x, y, "+" + Integer.toString(value));
			
			GameObject ghost = new GameObject();
			ghost.setXY(this.x, this.y);
			ghost.scale = 1;
			Tween.to(ghost, 4, .5f).target(0).start(Core.getTweenManager());
			BlockLauncher.flashes.add(ghost);
			
			delete = true;
		}
		
		if (y - dim > DEMON.VIRTUAL_HEIGHT) {
			this.delete = true;
			Gdx.app.log("BLOCK", "marking block to delete");
			// A collectible that falls off the bottom uncollected ends the current combo.
			if (this.collectible)
				BlockLauncher.currentLevel.endCombo();
		}
		
	}
}
