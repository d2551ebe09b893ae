package com.cyberix.sirdemon.game.buttons;

import com.cyberix.sirdemon.game.Core;

public class BackButton extends Button {

	public BackButton(String text, int x, int y, int w, int h) {
		super(text, x, y, w, h);
	}

	/**
	 * Leaves the score screen or the pause for the main menu.
	 */
	public void onPress() {
		Core.goToMainMenu();
	}

}
