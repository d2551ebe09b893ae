package com.cyberix.sirdemon.game.util;

/**
 * Requests sent from core to activity
 */


public interface IActivityRequestHandler {

	/**
	 * The boolean's meaning is left to the implementing activity.
	 */
	public void showAds(boolean show);

	public void displayInterstitial(boolean show);

	public void share();

	public void fbShare();
}
