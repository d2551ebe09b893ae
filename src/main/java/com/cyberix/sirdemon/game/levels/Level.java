/*
 * Base level that drives a run: it holds the score, speed and block sprites, picks the next block
 * pattern, and stores best scores and unlock state in preferences keyed by the level name. reset()
 * stages defaults, lets init() override them, then applies them. During play, update() and
 * getLaunchString() are called repeatedly, and addCombo() and endCombo() score hits and misses.
 * end() saves results, and subclasses customise through the empty hooks.
 */
package com.cyberix.sirdemon.game.levels;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.cyberix.sirdemon.game.BlockLauncher;
import com.cyberix.sirdemon.game.Core;
import com.cyberix.sirdemon.game.GameObject;
import com.cyberix.sirdemon.game.MusicPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class Level {
	/**
	 * Doubles as the preferences key for the best score and as the prefix of the lock keys, so
	 * renaming a level loses its saved progress.
	 */
	public String name = "level";
	public String unlockedMessage = "unlocked";
	public String musicPath = "data/music/showdown.mp3";
	public boolean locked = true;
	public int bestScore;
	public boolean newBest = false;
	public String lockedMessage = "locked";
	public Sprite menuBlockSprite, blockSprite, blockSpriteUnder, nextBlockSprite, nextBlockSpriteUnder;
	private float timer = 0f;
	public Random randomGenerator = new Random();
	
	public int leaderboardId; // either 0 if the level doesn't have a leaderboard, or other number
	

	public double time = 0;
	
	public float speed, speedMultiplier;
	/**
	 * combo.x holds the run's score, shown as the moustache scale and saved by end().
	 */
	public GameObject combo = new GameObject();
	public GameObject comboSound = new GameObject(); // raises the pitch of the combo sound
	public int comboFailLimit = 3;
	public int comboFailCounter = 0;
	
	public float initialSpeed = 200f;
	public float initialSpeedMultiplier = 1.5f;
	public double initialLaunchInterval = 0.3;
	/**
	 * Staged values: they become active only when reset() or switchPattern() copies them over.
	 */
	public float nextSpeed = 200f, nextSpeedMultiplier = 1.5f;
	public double nextLaunchInterval = 0.3, launchInterval = 0.3;
	public ArrayList<Pattern> patterns = new ArrayList<Pattern>();
	public Pattern currentPattern;
	
	public Level() {         
		reset();
		this.setMenuSprite("golden_empty");
	}
	
	public void setMenuSprite(String spriteName) {
		menuBlockSprite = Core.r.sprites.createSprite(spriteName);
	}
	
	public void setSprite(String spriteName) {
		nextBlockSprite = Core.r.sprites.createSprite("block"+spriteName);
		nextBlockSpriteUnder = Core.r.sprites.createSprite("block"+spriteName+"Under");
	}
	
	public void setSprite(String topSpriteName, String bottomSpriteName) {
		nextBlockSprite = Core.r.sprites.createSprite(topSpriteName);
		nextBlockSpriteUnder = Core.r.sprites.createSprite(bottomSpriteName);
	}
	
	public void start() {
		MusicPlayer.load(musicPath);
		MusicPlayer.play();
		afterStart();
	}
	
	public void afterStart() {
		
	}
	
	public void pause() {
		MusicPlayer.pause();
		afterPause();
	}
	
	public void afterPause() {
		
	}
	
	public void resume() {
		MusicPlayer.play();
		afterResume();
	}
	
	public void afterResume() {
		
	}
	
	public void afterEnd() {
		MusicPlayer.pause();
	}
	
	public void getStatus() {
		// A missing key counts as locked, so on a fresh install the level reads as locked until
		// unlock() runs.
		locked = Core.prefs.getBoolean(name+"-lock", true);
		unlockedMessage = Core.prefs.getString(name+"-locktime", "");
		unlockedMessage = "unlocked " + unlockedMessage;
	}
	
	public int getBestScore() {
		bestScore = Core.prefs.getInteger(name, 0);
		return bestScore;
	}
	
	public void reset() {
		
		// Stage the defaults first so init() can overwrite any of them before they are copied into
		// the active fields below.
		nextSpeed = initialSpeed;
		nextSpeedMultiplier = initialSpeedMultiplier;
		nextLaunchInterval = initialLaunchInterval;
		combo.x = 0;
		comboSound.x = 0;
		combo.y = 2;
		comboSound.y = 2;
		newBest = false;
		time = 0;
		nextBlockSprite = Core.r.sprites.createSprite("blockGold");
		nextBlockSpriteUnder = Core.r.sprites.createSprite("blockGoldUnder");
		
		init();
		
		blockSprite = nextBlockSprite;
		blockSpriteUnder = nextBlockSpriteUnder;
		// A level whose patterns are only added in its constructor has none yet when the base
		// constructor runs this, so currentPattern is left for the subclass to set.
		if(patterns.size() > 0) {
			Gdx.app.log("LEVEL", "pattern set to 0");
			currentPattern = patterns.get(0);
			currentPattern.reset();
			if(currentPattern.customBlock) {
				
			}
		}
		speed = nextSpeed;
		speedMultiplier = nextSpeedMultiplier;
		launchInterval = nextLaunchInterval;
	}
	
	public void init() {
		
	}
	
	public void unlock() {
		// Only the first unlock records a timestamp; later calls leave the stored time unchanged.
		if(locked) {
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
			Core.prefs.putBoolean(name+"-lock", false);
			Core.prefs.putString(name+"-locktime", sdf.format(cal.getTime()));
			Core.prefs.flush();
			locked = false;
		}
	}
	
	public void checkUnlocks(){
		
	}
	
	public void end() {
		Gdx.app.log("LEVEL", "COMBO: " + Integer.toString(combo.x));
		bestScore = Core.prefs.getInteger(name);
		Gdx.app.log("LEVEL", "bestscore: " + Integer.toString(bestScore));
		BlockLauncher.lastScore = combo.x;
		Gdx.app.log("LEVEL", "this score: " + Integer.toString(BlockLauncher.lastScore));
		if(leaderboardId!=0) {
			// Scores go to the leaderboard only for levels with a nonzero id, only after more than
			// 5 of accumulated time, and only when signed in.
			if(time>5) {
				if(Core.game.google.getSignedIn()) {
					Core.game.google.submitScore(combo.x, leaderboardId);
				}
			}
		}
		// Strictly greater: tying the stored best shows game over and writes nothing.
		if(bestScore<combo.x) {
			Core.gameOverMessage("new best!");
			Core.prefs.putInteger(name, combo.x);
			Core.prefs.flush();
		} else {
			Core.gameOverMessage("game over!");
		}
		checkUnlocks();
		afterEnd();
	}
	
	public void addPattern(String patternconfig) {
		Pattern p = new Pattern();
		p.add(patternconfig);
		patterns.add(p);
	}
	
	public void addPattern(String patternconfig, String block, String blockUnder) {
		Pattern p = new Pattern();
		p.add(patternconfig, block, blockUnder);
		patterns.add(p);
	}
	
	public void resetPatterns() {
		patterns = new ArrayList<Pattern>();
	}
	
	public void update(double delta) {
		time += delta;
		timer += delta;
		// Flags the first special block once the score passes 14, unless one has already been
		// launched.
		if(combo.x > 14 && !BlockLauncher.firstSpecialLaunched) {
			BlockLauncher.firstSpecial = true;
		}
		tick();
	}
	public void tick() {
		
	}
	
	public void addCombo(int value) {
		Sound sound;
		if(value > 1) {
			sound = Core.soundManager.bigcoin;
		} else {
			sound = Core.soundManager.collect;
		}
		// Pitch rises one percent per consecutive hit, so after 20 hits the sound plays at 1.2.
		Core.soundManager.playSound(sound, 1+(float)comboSound.x/100 * 1F);
		combo.x += value;
		// Stop any running moustache tween so the new one starts from a fresh value.
		Core.getTweenManager().killTarget(Core.face.moustache);
		Core.face.moustache.scale = combo.x;
		// Animates from combo.x + 5 back down to the scale just set, over 0.1.
		Tween.from(Core.face.moustache, 4, 0.1f).target(combo.x+5).start(Core.getTweenManager());
		comboFailCounter = 0;
		comboSound.x++;
		// newBest is cleared by reset(), so the best-score flash happens at most once per run.
		if(combo.x>bestScore && !newBest) {
			newBest = true;
			Core.face.flashBest();
		}
		comboTick();
	}
	
	public void comboTick() {
		
	}
	
	public void endCombo() {
		comboFailCounter++;
		// A hit clears the counter in addCombo, so only comboFailLimit misses in a row drop the
		// pitch: miss, miss, hit, miss leaves the counter at 1.
		if(comboFailCounter>=comboFailLimit) {
			comboSound.x = 0;
			comboFailCounter = 0;
		}
	}
	
	public String getLaunchString(double time) {
		// Moves on to another pattern only after the current one reports it has ended, then hands
		// out its next line.
		if(currentPattern.hasEnded()) {
			switchPattern();
		}
		return currentPattern.getLine();
	}
	
	public void switchPattern() {
		blockSprite = nextBlockSprite;
		blockSpriteUnder = nextBlockSpriteUnder;
		speed = nextSpeed;
		speedMultiplier = nextSpeedMultiplier;
		launchInterval = nextLaunchInterval;
		// Keeps the interval at or above 0.0025 no matter how far a subclass lowers it.
		if(launchInterval<0.0025) {
			launchInterval = 0.0025;
		}
		ArrayList<Pattern> candidates = new ArrayList<Pattern>();
		for(Pattern p : patterns) {
			// Prefers patterns whose first entry matches the current one's last, so consecutive
			// patterns join up; if none match, any pattern is picked at random.
			if(p.getFirst().equals(currentPattern.getLast())) {
				candidates.add(p);
			}
		}
		if(candidates.size() > 0) {
			int index = randomGenerator.nextInt(candidates.size());
			currentPattern = candidates.get(index); 
			// Custom-sprite patterns override the staged sprites applied above, for this pattern
			// only.
			if(currentPattern.customBlock) {
				blockSprite = Core.r.sprites.createSprite(currentPattern.sprite);
				blockSpriteUnder = Core.r.sprites.createSprite(currentPattern.spriteUnder);
			}
			Gdx.app.log("LEVEL", "csize"+Integer.toString(candidates.size()));
			Gdx.app.log("LEVEL", "selected" + Integer.toString(index));
		} else if(patterns.size() > 0){
			int index = randomGenerator.nextInt(patterns.size());
			currentPattern = patterns.get(index);
			if(currentPattern.customBlock) {
				blockSprite = Core.r.sprites.createSprite(currentPattern.sprite);
				blockSpriteUnder = Core.r.sprites.createSprite(currentPattern.spriteUnder);
			}
			Gdx.app.log("LEVEL", "no matching pattern, selecting random...");
		} else {
			Gdx.app.log("LEVEL", "no patterns");
		}
		currentPattern.reset();

	}
}
