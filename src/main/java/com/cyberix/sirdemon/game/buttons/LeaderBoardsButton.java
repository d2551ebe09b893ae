package com.cyberix.sirdemon.game.buttons;

import com.cyberix.sirdemon.game.Core;

public class LeaderBoardsButton extends Button {

	public LeaderBoardsButton(String text, int x, int y, int w, int h) {
		super(text, x, y, w, h);
	}

	/**
	 * Shows all leaderboards when signed in; otherwise starts sign-in.
	 */
	public void onPress() {
		Core.game.google.getLeaderboards();
	}

}
