/*
 * Keeps one looping music track in static state for the whole game and swaps it only when a
 * different file is loaded. Playback, pause, stop and volume act on that track unless Core.muted
 * is set. load must run before play, pause, volume or dispose.
 */
package com.cyberix.sirdemon.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public class MusicPlayer {
    private static Music music;
    private static String currentFile;
    private static boolean playing; 
	
	public static void load(final String file) { 
		// Loading the same file again leaves the current track and its position as they are.
		if (!file.equals(currentFile)) {
		    // The previous track is let go, so it neither keeps playing nor holds its player.
		    if (music != null) music.dispose();
		    music = Gdx.audio.newMusic(Gdx.files.internal(file));
	    	music.setLooping(true);
	    	currentFile = file;
		} 
	}
	
	public static void play() {
		// playing is set only here and never cleared, so after the first play, pause and stop act
		// whenever sound is not muted.
		if (!Core.muted) 
			{ playing = true; music.play(); }	
	}

	public static void pause() {
		if (!Core.muted && playing) 
			music.pause();
	}
	
	public static void stop() {
		if (music != null && !Core.muted && playing && music.isPlaying()) 
			music.stop();
	}

	public static void dispose() {
		music.dispose();
	}

	public static void volume(float volume) {
		if (!Core.muted) 
			music.setVolume(volume);
	}

}
