/*
 * Platform contract for sign-in state, leaderboard and achievement screens, fetching and
 * submitting scores, and native alert dialogs. The implementation interprets the integer type
 * arguments.
 */
package com.cyberix.sirdemon.game.util;

public interface GoogleInterface {
	public boolean getSignedIn();
	public void LogOut();
	public void Login();
	public void getLeaderboards();
	public void getAchievements();
	public void getScores();
	public void getScores(int type);
	public void getScoresData();
	public void unlockAchievement(int type);
	public void submitScore(int score, int type);
	public void showAlert(String pTitle, String pMessage);
	public void showAlert(String pMessage);  
}
