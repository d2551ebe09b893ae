/*
 * Toggles the global mute flag and saves it to preferences so it survives restarts.
 */
package com.cyberix.sirdemon.game.buttons;

import com.cyberix.sirdemon.game.Core;

public class SoundButton extends Button {

	public SoundButton(String text, int x, int y, int w, int h) {
		super(text, x, y, w, h);
		
		// Only turns mute on from the saved value; a false or unsaved key leaves Core.muted
		// unchanged.
		if(Core.prefs.getBoolean("muted")) {
			Core.muted = true;
		}
	}
	
	public void onPress() {
		if(Core.muted) {
			Core.muted = false;
			Core.prefs.putBoolean("muted", false);
			Core.prefs.flush();
		}
		else {
			Core.muted = true;
			Core.prefs.putBoolean("muted", true);
			Core.prefs.flush();
		}
	}

}
