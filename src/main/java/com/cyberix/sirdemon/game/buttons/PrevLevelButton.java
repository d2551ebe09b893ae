/*
 * Moves the global level selection back by one, wrapping from the first level to the last, then
 * resets that level and refreshes its lock state and face.
 */
package com.cyberix.sirdemon.game.buttons;

import com.cyberix.sirdemon.game.BlockLauncher;
import com.cyberix.sirdemon.game.Core;

public class PrevLevelButton extends Button {

	public PrevLevelButton(String text, int x, int y, int w, int h) {
		super(text, x, y, w, h);
	}
	
	public void onPress() {
		int i = Core.selectedLevel;
		i--;
		// With index 0 selected, i becomes -1 and the last level is picked.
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
