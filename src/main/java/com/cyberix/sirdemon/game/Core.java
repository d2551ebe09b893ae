/*
 * Runs the whole game as static state. DEMON calls create once, then update and draw every frame.
 * Within update, a switch on STATE moves play between menu, hold-to-start, play, pause, game over
 * and score screens. In almost every state the player must keep the finger on the bullet's spot,
 * and timer records the time of the last frame without that hold, so time - timer is how long the
 * current press has lasted. Buttons, levels, bullet, face and blocks are shared fields that other
 * game classes read and write directly.
 */
package com.cyberix.sirdemon.game;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.cyberix.sirdemon.game.buttons.AchievementsButton;
import com.cyberix.sirdemon.game.buttons.BackButton;
import com.cyberix.sirdemon.game.buttons.Button;
import com.cyberix.sirdemon.game.buttons.InfoButton;
import com.cyberix.sirdemon.game.buttons.LeaderBoardsButton;
import com.cyberix.sirdemon.game.buttons.NextLevelButton;
import com.cyberix.sirdemon.game.buttons.PrevLevelButton;
import com.cyberix.sirdemon.game.buttons.ShareButton;
import com.cyberix.sirdemon.game.buttons.SoundButton;
import com.cyberix.sirdemon.game.levels.Level;
import com.cyberix.sirdemon.game.levels.LevelFOUR;
import com.cyberix.sirdemon.game.levels.LevelONE;
import com.cyberix.sirdemon.game.levels.LevelOneNext;
import com.cyberix.sirdemon.game.levels.LevelTWO;
import com.cyberix.sirdemon.game.levels.LevelTWONext;
import com.cyberix.sirdemon.game.levels.LevelTutorial;
import com.cyberix.sirdemon.game.levels.LevelTutorialNext;
import com.cyberix.sirdemon.game.util.Alert;

import java.util.ArrayList;
import java.util.Iterator;

public class Core {

	/**
	 * Touch position in the 480x800 virtual space, written by DEMON.render each frame.
	 */
	public static int x = 0;
	public static int y = 0;

	/**
	 * Running game clock in seconds; timer, timer2 and timerAd are compared against it or counted
	 * alongside it.
	 */
	public static double time = 0;
	private static double timer = 0;
	private static double timer2 = 0;
	/**
	 * Seconds since the last interstitial was shown; an ad load is requested only after 120 s.
	 */
	private static double timerAd = 0;
	public static boolean loadingAd = false;

	public static boolean touch = false;
	/**
	 * False while a back press that led to the menu is still held, so the menu does not also treat
	 * it as an exit request.
	 */
	public static boolean backWasReleased = true;

	public static Preferences prefs;
	public static Renderer r;
	public static DEMON game;

	// create objects
	public static ArrayList<Block> blocks = new ArrayList<Block>();
	public static ArrayList<Debris> debris = new ArrayList<Debris>();
	public static Bullet bullet = new Bullet();

	public static Face face = new Face();
	public static int selectedLevel = 0;
	public static ArrayList<Level> levels = new ArrayList<Level>();
	public static Alert alert = new Alert();

	public static Button backToMenu;
	public static Button prevLevel;
	public static Button nextLevel;
	public static Button showLeaderBoards;
	public static Button showAchievements;
	public static Button googleSignIn;
	public static Button info;
	public static Button share;
	public static Button fb;
	public static Button sound;

	private static TweenManager tweenManager;

	public static int STATE = 0;
	public final static int STATE_NEW = 0;
	public final static int STATE_STARTING = 1;
	public final static int STATE_GAME = 2;
	public final static int STATE_GAMEOVER = 3;
	public final static int STATE_RESTART = 4;
	public final static int STATE_PAUSED = 5;
	public final static int STATE_RESTARTING = 6;
	public final static int STATE_SCORE_RESTARTING = 7;
	public final static int STATE_SCORE = 8;

	/**
	 * TIME_LOCK is how long the score screen ignores presses; TIME_GAMEOVER is the delay before it
	 * appears; TIME_RESTART is how long a press must be held to start or resume play.
	 */
	public final static float TIME_LOCK = 1.5f;
	public final static float TIME_GAMEOVER = 2.0f;
	public final static float TIME_RESTART = 1f;

	public static String message = "";

	public static boolean signedIn = false;
	public static boolean muted = false;

	public static Sounds soundManager;

	public Core() {

	}

	/**
	 * Must run before init, since init and goToMainMenu use prefs, game and the tween manager.
	 */
	public static void create(DEMON g) {

		tweenManager = new TweenManager();

		// Lets a single tween drive up to four values at once.
		Tween.setCombinedAttributesLimit(4);

		game = g;
		prefs = Gdx.app.getPreferences("sirdemon_prefs");
		soundManager = new Sounds();

	}

	/**
	 * Only acts while STATE is STATE_NEW. The buttons are rebuilt on every call, but the level
	 * list is filled only when it is empty.
	 */
	public static void init() {
		if (STATE == STATE_NEW) {

			backToMenu = new BackButton("back to main menu", 50, 590, 100, 85);

			prevLevel = new PrevLevelButton("next", 50, 590, 100, 85);
			nextLevel = new NextLevelButton("prev", 430, 590, 100, 85);

			showLeaderBoards = new LeaderBoardsButton("next", 440, 755, 67, 72);
			showAchievements = new AchievementsButton("next", 370, 755, 67, 72);
			sound = new SoundButton("next", 90, 755, 50, 50);
			share = new ShareButton("next", 240, 755, 80, 80);
			info = new InfoButton("next", 30, 755, 50, 50);

			// create levels, set and reset; an Android resume or a relaunch in the same process
			// runs init again, and the list is kept
			if (levels.isEmpty()) {
			levels.add(new LevelTutorial());
			levels.add(new LevelONE());
			levels.add(new LevelTWO());
			levels.add(new LevelTutorialNext());
			levels.add(new LevelOneNext());
			levels.add(new LevelTWONext());
			levels.add(new LevelFOUR());

			// unlock the starting levels
			levels.get(0).unlock();
			levels.get(1).unlock();
			levels.get(2).unlock();
			// Indices 0, 1, 2 and 6 start unlocked; the rest stay locked until unlocked elsewhere.
			levels.get(6).unlock();
			}

			BlockLauncher.currentLevel = levels.get(0);
			BlockLauncher.currentLevel.reset();
			BlockLauncher.currentLevel.getStatus();

			// Signs in automatically unless the stored preference says the user signed out.
			if (!prefs.getBoolean("explictSignOut") && !game.google.getSignedIn()) {
				game.google.Login();
			}
			goToMainMenu();
		}

	}

	/**
	 * Appends every piece returned by Debris.spawnDebris; update removes each piece once its
	 * delete flag is set.
	 */
	public static void spawnDebris(int x, int y, int num, Sprite sprite, int xrows, int yrows) {
		Debris[] d = Debris.spawnDebris(x, y, num, sprite, xrows, yrows);
		for (int i = 0; i < d.length; i++) {
			debris.add(d[i]);
		}
	}

	public static void gameOverMessage(String s) {
		message = s;
	}

	/**
	 * Builds the renderer only when none exists. The menu's exit path sets r to null, so a later
	 * resume builds a fresh one.
	 */
	public static void restoreRenderer(Camera camera, Camera fontcamera) {
		if (r == null) {
			r = new Renderer();
			r.setCamera(camera);
			r.setFontCamera(fontcamera);
		}
	}

	public static TweenManager getTweenManager() {
		return tweenManager;
	}

	/**
	 * Both camera setters need restoreRenderer to have built r first.
	 */
	public static void setCamera(Camera camera) {
		r.setCamera(camera);
	}

	public static void setFontCamera(Camera camera) {
		r.setFontCamera(camera);
	}

	/**
	 * Restarts the press-length measure used by the TIME_RESTART checks.
	 */
	public static void timeReset() {
		timer = time;
	}

	/**
	 * Needs init's buttons to exist. Rebuilds the bullet and empties the block list, puts the face
	 * in menu mode and turns the menu buttons back on.
	 */
	public static void goToMainMenu() {
		BlockLauncher.reset();

		blocks = new ArrayList<Block>();
		bullet = new Bullet();

		// reset face
		face.unlock();
		face.bottomBubble.h = 120;
		// Opening and then at once closing the mouth puts the face back in its closed pose.
		face.openMouth();
		face.closeMouth();
		STATE = STATE_NEW;
		face.setMode(face.MAIN_MENU);
		face.updateMoustache();

		if (game.google.getSignedIn()) {
			signedIn = true;
		} else {
			signedIn = false;
		}

		MusicPlayer.stop();

		backToMenu.deactivate();

		// re-activate buttons
		prevLevel.activate();
		nextLevel.activate();
		showLeaderBoards.activate();
		showAchievements.activate();

		share.activate();
		sound.activate();
		info.activate();
	}

	public static void update(float delta) {
		// A frame longer than 0.1 s counts as zero, so timers and tweens do not jump after a stall
		// or a resume.
		if (delta > 0.1f) {
			delta = 0;
		}

		// Nothing advances until the renderer exists and its asset loader reports ready.
		if (r != null && r.checkAssetLoader()) {

			if (!Gdx.input.isKeyPressed(Keys.BACK)) {
				backWasReleased = true;
			}

			alert.update(delta);

			getTweenManager().update(delta);

			backToMenu.update(delta);
			prevLevel.update(delta);
			nextLevel.update(delta);
			showLeaderBoards.update(delta);
			showAchievements.update(delta);
			sound.update(delta);
			info.update(delta);
			share.update(delta);

			time += delta;
			timerAd += delta;

			// Debris keeps moving in every state, even while the game is paused.
			Iterator<Debris> i = debris.iterator();
			while (i.hasNext()) {
				Debris d = i.next();
				d.update(delta);
				if (d.delete) {
					i.remove();
				}
			}

			switch (STATE) {
			case STATE_NEW:

				if (Gdx.input.isKeyPressed(Keys.BACK) && backWasReleased) {
					r = null;
					alert.hide();
					Gdx.app.exit();
				}

				if (touch) {
					// Hit test: a 50 px circle at the finger against a 20 px circle at the bullet
					// shifted down 100, which is where the finger sits when the bullet tracks it.
					if (Intersector.overlaps(new Circle(x, y, 50), new Circle(bullet.x, bullet.y + 100, 20))) {
						if (BlockLauncher.currentLevel.locked) {
							alert.show(BlockLauncher.currentLevel.lockedMessage);
							// A locked level shows its message and returns early, so the state
							// does not change.
							return;
						}

						prevLevel.deactivate();
						nextLevel.deactivate();
						backToMenu.deactivate();

						showLeaderBoards.deactivate();
						showAchievements.deactivate();
						sound.deactivate();
						info.deactivate();
						share.deactivate();

						STATE = STATE_STARTING;
						face.openMouth();
						face.setMode(face.MAIN_MENU);
						timer = time;
					}
				}

				break;

			case STATE_STARTING:

				// Releasing before the 1 s hold ends puts the menu back and returns the bullet to
				// its start position.
				if (touch && Intersector.overlaps(new Circle(x, y, 50), new Circle(bullet.x, bullet.y + 100, 20))) {

					bullet.update(delta);

					if (time - timer > TIME_RESTART) {
						STATE = STATE_GAME;
						BlockLauncher.currentLevel.start();
						face.setMode(face.GAME);

						// check for message on ad loading if on mobile and
						// enough time has elapsed
						if (Gdx.app.getType() == Application.ApplicationType.Android && timerAd > 2 * 60) {
							loadingAd = true;
							game.displayInterstitial(true);
						}
					}

				} else {

					prevLevel.activate();
					nextLevel.activate();
					showLeaderBoards.activate();
					showAchievements.activate();
					sound.activate();
					info.activate();
					share.activate();

					face.closeMouth();
					face.updateMoustache();
					STATE = STATE_NEW;
					bullet.reset();

				}

				break;

			case STATE_GAME:

				// When the finger lifts, play pauses, but the rest of this case still runs for the
				// current frame.
				if (!touch) {
					timer = time;
					face.closeMouth(bullet.y);
					BlockLauncher.currentLevel.pause();
					STATE = STATE_PAUSED;
				}

				BlockLauncher.update(delta);
				bullet.update(delta);

				Iterator<Block> i2 = blocks.iterator();
				while (i2.hasNext()) {
					Block b = i2.next();
					b.update(delta);
					if (b.delete) {
						i2.remove();
					}
				}
				break;

			case STATE_GAMEOVER:

				// With timer holding the time of the game over, the score screen appears 2 s
				// later.
				if (time - timer > TIME_GAMEOVER) {
					STATE = STATE_SCORE;
					face.bottomBubble.h = 200;
					face.lock();

					// game over score screen even prog with ad
					if (Gdx.app.getType() == Application.ApplicationType.Android && loadingAd) {
						loadingAd = false;
						timerAd = 0;
						game.displayInterstitial(false);
					}

					face.closeMouth();
					backToMenu.activate();
					showLeaderBoards.activate();
					share.activate();
					showAchievements.activate();
					sound.activate();
					info.activate();
					face.setMode(face.GAME_OVER);
					bullet = new Bullet();
					// timer2 marks when the score screen opened, for the TIME_LOCK check.
					timer2 = time;
				}

				break;
			case STATE_PAUSED:

				// back key returns to the menu
				if (Gdx.input.isKeyPressed(Keys.BACK)) {
					// Clearing this flag stops the STATE_NEW case from reading the same held back
					// key as an exit.
					backWasReleased = false;
					goToMainMenu();
				}

				if (touch && Intersector.overlaps(new Circle(x, y, 50), new Circle(bullet.x, bullet.y + 100, 20))) {
					face.openMouth();
					STATE = STATE_RESTARTING;
				} else {
					// Keeps timer at the present time until a press begins, so the RESTARTING case
					// measures only the hold.
					timer = time;
				}

				break;

			case STATE_RESTARTING:

				if (touch && Intersector.overlaps(new Circle(x, y, 50), new Circle(bullet.x, bullet.y + 100, 20))) {

					// A hold of over 1 s resumes the paused level; an early release goes back to
					// paused.
					if (time - timer > TIME_RESTART) {
						STATE = STATE_GAME;
						BlockLauncher.currentLevel.resume();
						backToMenu.deactivate();

					}

				} else {
					face.closeMouth(bullet.y);
					STATE = STATE_PAUSED;
				}

				break;

			case STATE_SCORE_RESTARTING:

				if (touch && Intersector.overlaps(new Circle(x, y, 50), new Circle(bullet.x, bullet.y + 100, 20))) {

					bullet.update(delta);

					if (time - timer > TIME_RESTART) {
						face.setMode(face.GAME);
						BlockLauncher.currentLevel.start();
						STATE = STATE_GAME;
					}

				} else {
					bullet.reset();
					face.closeMouth();
					backToMenu.activate();
					share.activate();
					sound.activate();
					info.activate();
					showLeaderBoards.activate();
					showAchievements.activate();
					STATE = STATE_SCORE;
				}

				break;

			case STATE_SCORE:
				// After 1.5 s on the score screen, the face unlocks and a new press can start the
				// next run.
				if (time - timer2 > TIME_LOCK) {
					// past locking time, allow the face to be pressed again
					face.unlock();
				}

				// try pressing to play again
				if (touch && !face.locked
						&& Intersector.overlaps(new Circle(x, y, 50), new Circle(bullet.x, bullet.y + 100, 20))) {

					// A fresh block list and a BlockLauncher reset clear the last run before the
					// hold to restart begins.
					blocks = new ArrayList<Block>();

					// reset level
					BlockLauncher.reset();

					face.openMouth();
					STATE = STATE_SCORE_RESTARTING;

					backToMenu.deactivate();
					share.deactivate();
					info.deactivate();
					sound.deactivate();
					showLeaderBoards.deactivate();
					showAchievements.deactivate();

				} else {
					timer = time;
				}

				break;

			}

		}

	}

	/**
	 * Draws blocks first, then the bullet, then the face, so later items cover earlier ones. The
	 * alert is drawn last, and only while its scale is above 0.
	 */
	public static void draw() {
		if (r != null && r.checkAssetLoader()) {
			r.drawBg();

			r.draw(blocks);
			r.draw(bullet);
			r.draw(face);

			if (alert.scale > 0) {
				r.draw(alert);
			}

		}

	}
}
