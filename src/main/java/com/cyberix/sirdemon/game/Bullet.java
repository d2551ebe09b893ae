/*
 * Moves a marker that follows the touch point, snapping its x to the centre of a block slot and
 * clamping its y between the face's top and bottom limits, and leaves a fading trail behind it.
 * Each update moves the circle c and the rectangles lust and envy to the new position; x changes
 * through a short tween on the shared tween manager, not by direct assignment.
 */
package com.cyberix.sirdemon.game;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.Iterator;

public class Bullet extends GameObject {
	public int offset = 100;
	public int radius = 10;
	public Circle c;
	public Rectangle envy;
	public Rectangle lust;
	public int newX = 0;
	public int prevX = 0;
	public ArrayList<GameObject> trail;
	private float timer = 0;
	/**
	 * Trail pieces shrink to zero over trailDelay * trailQty, which is 0.005 * 30 = 0.15 s.
	 */
	private float trailDelay = 0.005f;
	private int trailQty = 30;

	public Bullet() {
		c = new Circle(x, y, radius);
		lust = new Rectangle(x - 3, y - 300, 6f, 600f);
		envy = new Rectangle(x, y - radius / 2, 800f, radius);
		trail = new ArrayList<GameObject>();
		x = 240;
		y = 400 - offset;
	}

	public void reset() {
		Core.getTweenManager().killTarget(Core.bullet);
		x = 240;
		y = 400 - offset;
	}

	public void addTrail() {
		GameObject go = new GameObject();
		go.setXY(x, y);
		go.scale = 0.5f;
		// Each piece's tween ends at 0, and update removes pieces once their scale reaches 0 or
		// below.
		Tween.to(go, 4, trailDelay * trailQty).target(0).start(Core.getTweenManager());
		trail.add(go);
	}

	public void update(float delta) {
		prevX = x;

		timer += delta;
		// The timer restarts at 0 instead of keeping the remainder, so at most one piece is added
		// per update, however long the frame.
		if (timer > trailDelay) {
			addTrail();
			timer = 0;
		}

		Iterator<GameObject> itr = trail.iterator();
		while (itr.hasNext()) {
			GameObject e = itr.next();
			if (e.scale <= 0) {
				itr.remove();
			}
		}

		newX = Core.x;

		// The touch x is clamped into the slot area before snapping, so the marker can never land
		// outside the first or last slot.
		if (newX < BlockLauncher.blockSlotsOffset) {
			newX = BlockLauncher.blockSlotsOffset;
		}

		if (newX > BlockLauncher.blockSlotsWidth + BlockLauncher.blockSlotsOffset - 1) {
			newX = BlockLauncher.blockSlotsWidth + BlockLauncher.blockSlotsOffset - 1;
		}

		// Worked example with an offset of 0 and a slot width of 80: a touch at 130 floors to slot
		// 1, giving 1 * 80 + 0 + 40 = 120, the slot centre.
		newX = (int) (Math.floor((newX - BlockLauncher.blockSlotsOffset) / BlockLauncher.blockSlotWidth)
				* BlockLauncher.blockSlotWidth)
				+ BlockLauncher.blockSlotsOffset
				+ Math.round((BlockLauncher.blockSlotWidth / 2));

		if (x != newX) {
			// The running tween is cancelled first, so a new target is never fought by an older
			// one.
			Core.getTweenManager().killTarget(Core.bullet);
			Tween.to(Core.bullet, 1, 0.04f).target(newX).start(Core.getTweenManager());
		}

		// The marker sits offset (100) above the finger; Core's hit tests add 100 back to find the
		// finger point.
		y = Core.y - offset;

		if (y < Core.face.topBaseOffset) {
			y = Core.face.topBaseOffset;
		}

		if (y > DEMON.VIRTUAL_HEIGHT - Core.face.bottomBaseOffset - 100) {
			y = DEMON.VIRTUAL_HEIGHT - Core.face.bottomBaseOffset - 100;
		}

		c.set(x, y, radius);

		lust.setX(x - BlockLauncher.blockSlotWidth / 2);
		lust.setY(y + 25 - 300);

		envy.setY(y - radius / 2);
	}
}
