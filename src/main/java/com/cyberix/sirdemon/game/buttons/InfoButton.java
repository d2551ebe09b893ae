package com.cyberix.sirdemon.game.buttons;

import com.cyberix.sirdemon.game.Core;

public class InfoButton extends Button {

	public InfoButton(String text, int x, int y, int w, int h) {
		super(text, x, y, w, h);
	}

	/**
	 * Opens the credits alert; a touch or back closes it.
	 */
	public void onPress() {
		Core.alert.show(true);
	}

}
