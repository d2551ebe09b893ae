package com.cyberix.sirdemon.game.buttons;

import com.cyberix.sirdemon.game.Core;

public class AchievementsButton extends Button {

	public AchievementsButton(String text, int x, int y, int w, int h) {
		super(text, x, y, w, h);
	}

	/**
	 * Shows the achievements when signed in; otherwise starts sign-in.
	 */
	public void onPress() {
		Core.game.google.getAchievements();
	}

}
