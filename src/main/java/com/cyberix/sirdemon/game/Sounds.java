/*
 * Loads the game's sound effects in the background through a libGDX AssetManager and exposes them
 * as public fields. The constructor only queues the fifteen files. A caller must then poll
 * checkAssetLoader until it returns true, and only after that are the fields filled. Playback goes
 * through playSound, which checks the global Core.muted flag.
 */
package com.cyberix.sirdemon.game;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

public class Sounds {
	public Sound beat; 
	public Sound lead; 
	public Sound fail;
	public Sound gameover;
	public Sound collect;
	public Sound close;
	public Sound open;
	public Sound newcoin1;
	public Sound newcoin2;
	public Sound newcoin3;
	public Sound newcoin4;
	public Sound bigcoin;
	public Sound powerup;
	public Sound powerupend;
	public Sound crash;
	
	/**
	 * Stays false, and every Sound field stays null, until loadAssetsFinalize has run.
	 */
	private boolean assetsReady = false;

	private AssetManager assets = new AssetManager();


	/**
	 * Queuing reads no data yet; the files load only as checkAssetLoader drives
	 * AssetManager.update.
	 */
	public Sounds () {

		assets.load("data/sounds/kick.ogg", Sound.class);
		assets.load("data/sounds/lead.ogg", Sound.class);
		assets.load("data/sounds/fail.ogg", Sound.class);
		assets.load("data/sounds/gameover.ogg", Sound.class);
		assets.load("data/sounds/coin2.ogg", Sound.class);
		assets.load("data/sounds/open.ogg", Sound.class);
		assets.load("data/sounds/close.ogg", Sound.class);
		assets.load("data/sounds/powerup.ogg", Sound.class);
		assets.load("data/sounds/powerupend.ogg", Sound.class);
		assets.load("data/sounds/crash.ogg", Sound.class);
		assets.load("data/sounds/bigcoin.ogg", Sound.class);
		assets.load("data/sounds/newcoin_1.ogg", Sound.class);
		assets.load("data/sounds/newcoin_2.ogg", Sound.class);
		assets.load("data/sounds/newcoin_3.ogg", Sound.class);
		assets.load("data/sounds/newcoin_4.ogg", Sound.class);

	}
	
	/**
	 * Each call advances loading by one update step. Once update reports everything loaded, the
	 * Sound fields are filled, and later calls fill them again with the same sounds.
	 */
	public boolean checkAssetLoader(){

		if (assets.update()){
			loadAssetsFinalize();
		}
		
		return assetsReady;

	}

	/**
	 * AssetManager.get throws for assets that are not finished, so this must run only after update
	 * has returned true.
	 */
	public void loadAssetsFinalize() {

		beat = assets.get("data/sounds/kick.ogg", Sound.class);
		lead = assets.get("data/sounds/lead.ogg", Sound.class);
		fail = assets.get("data/sounds/fail.ogg", Sound.class);
		gameover = assets.get("data/sounds/gameover.ogg", Sound.class);
		collect = assets.get("data/sounds/coin2.ogg", Sound.class);
		close = assets.get("data/sounds/close.ogg", Sound.class);
		open = assets.get("data/sounds/open.ogg", Sound.class);
		newcoin1 = assets.get("data/sounds/newcoin_1.ogg", Sound.class);
		newcoin2 = assets.get("data/sounds/newcoin_2.ogg", Sound.class);
		newcoin3 = assets.get("data/sounds/newcoin_3.ogg", Sound.class);
		newcoin4 = assets.get("data/sounds/newcoin_4.ogg", Sound.class);
		bigcoin = assets.get("data/sounds/bigcoin.ogg", Sound.class);
		powerup = assets.get("data/sounds/powerup.ogg", Sound.class);
		powerupend = assets.get("data/sounds/powerupend.ogg", Sound.class);
		crash = assets.get("data/sounds/crash.ogg", Sound.class);
		
		assetsReady = true;
	}
	
	/**
	 * The sound passed in must already be loaded, so sounds cannot be played before loading
	 * completes.
	 */
	public void playSound(Sound s) {
		if (!Core.muted) {
			s.play();
		}
	}
	
	public void playSound(Sound s, float pitch) {
		if (!Core.muted) {
			// Pitch is clamped to 2.0, so a requested 2.5 plays at 2.0; volume is full and pan is
			// centred.
			if (pitch > 2.0) { // crop values
				pitch = 2.0f;
			}
			s.play(1.0f,pitch,0.0f);
		}
	}

}
