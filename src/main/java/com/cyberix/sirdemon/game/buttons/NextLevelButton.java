/*
 * Advances the global level selection by one, wrapping past the last level back to the first, and
 * prepares the newly chosen level.
 */
package com.cyberix.sirdemon.game.buttons;

import com.cyberix.sirdemon.game.BlockLauncher;
import com.cyberix.sirdemon.game.Core;

public class NextLevelButton extends Button {

	public NextLevelButton(String text, int x, int y, int w, int h) {
		super(text, x, y, w, h);
	}
	
	public void onPress() {
		int i = Core.selectedLevel;
		i++;
		if(i<0) {
			BlockLauncher.currentLevel = Core.levels.get(Core.levels.size()-1);
			Core.selectedLevel = Core.levels.size()-1;
		} else if (i > Core.levels.size()-1) {
			BlockLauncher.currentLevel = Core.levels.get(0);
			Core.selectedLevel = 0;
		} else {
			BlockLauncher.currentLevel = Core.levels.get(i);
			Core.selectedLevel = i;
		}
		
		BlockLauncher.currentLevel.reset(); // reset the level
		BlockLauncher.currentLevel.getStatus(); // update unlocked status
		Core.face.updateMoustache();
	}
}
