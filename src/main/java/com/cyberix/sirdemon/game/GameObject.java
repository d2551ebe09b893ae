package com.cyberix.sirdemon.game;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Base of everything the game moves, draws or tweens. It is its own tween accessor, so every
 * Tween.to/from on it works without registering one: type 1 is x, 2 is y, 4 is scale, 5 is alpha.
 */
public class GameObject implements TweenAccessor<GameObject> {
	public int x, y;
	public float scale = 1, alpha = 1;
	public String label;
	public boolean delete = false;

	public void setXY(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void update(float delta) {

	}

	@Override
	public int getValues(GameObject target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case 1:
			returnValues[0] = target.x;
			return 1;
		case 2:
			returnValues[0] = target.y;
			return 1;
		case 4:
			returnValues[0] = target.scale;
			return 1;
		case 5:
			returnValues[0] = target.alpha;
			return 1;
		default:
			return -1;
		}
	}

	@Override
	public void setValues(GameObject target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case 1:
			target.x = Math.round(newValues[0]);
			break;
		case 2:
			target.y = Math.round(newValues[0]);
			break;
		case 4:
			target.scale = newValues[0];
			break;
		case 5:
			target.alpha = newValues[0];
			break;
		}
	}
}
