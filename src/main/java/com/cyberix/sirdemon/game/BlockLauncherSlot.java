package com.cyberix.sirdemon.game;

/**
 * A launch position: blocks start at the slot's x and y.
 */
public class BlockLauncherSlot {
	private int x, y;

	public BlockLauncherSlot(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
