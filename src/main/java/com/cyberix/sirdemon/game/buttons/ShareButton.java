package com.cyberix.sirdemon.game.buttons;

import com.cyberix.sirdemon.game.Core;

public class ShareButton extends Button {

	public ShareButton(String text, int x, int y, int w, int h) {
		super(text, x, y, w, h);
	}

	/**
	 * Hands the game's text to the Android share chooser.
	 */
	public void onPress() {
		Core.game.share();
	}

}
