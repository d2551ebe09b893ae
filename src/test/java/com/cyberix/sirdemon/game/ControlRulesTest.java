/*
 * Drives one Button, the shared Alert and Debris.spawnDebris directly, stepping them with chosen
 * frame times and Core's touch fields rather than drawn frames. It checks how long a press takes
 * to fire, how the alert fades and handles touches, and where debris starts and how it moves.
 */
package com.cyberix.sirdemon.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.cyberix.sirdemon.game.buttons.Button;

import org.junit.Test;

/** Buttons, the alert and debris, as the menus and a shielded hit use them. */
public class ControlRulesTest extends GameTest {
    /**
     * Counts the onPress calls of the button that counting() builds.
     */
    private int presses = 0;

    private Button counting() {
        return new Button("count", 100, 100, 40, 40) {
            @Override
            public void onPress() {
                presses++;
            }
        };
    }

    @Test
    public void aButtonFiresOnceItsPressHasLastedLongerThanItsTime() {
        Button b = counting();
        Core.touch = true;
        Core.x = 128;
        Core.y = 100;
        // x 128 counts as inside the button and x 131 below does not; the press alone never fires
        // onPress.
        b.update(0.15f);
        assertTrue("a touch within 10 px of the edge presses it", b.pressed);
        Core.touch = false;
        // After release, the first 0.15 s update still leaves presses at 0; the second fires once
        // and clears pressed.
        b.update(0.15f);
        assertEquals(0, presses);
        b.update(0.15f);
        assertEquals(1, presses);
        assertFalse(b.pressed);

        Core.touch = true;
        Core.x = 131;
        b.update(0.15f);
        assertFalse(b.pressed);
        Core.x = 100;
        // A deactivated button ignores a touch at its own x.
        b.deactivate();
        b.update(0.15f);
        assertFalse(b.pressed);
    }

    @Test
    public void theAlertFadesInIgnoresItsOpeningTouchAndClosesOnTheNext() {
        Core.alert.update(1f);
        // show's second argument sets size; the scale is half at 0.1 s and full by 0.3 s.
        Core.alert.show("hello", 2);
        assertEquals(2, Core.alert.size);
        Core.getTweenManager().update(0.1f);
        assertEquals(0.5f, Core.alert.scale, 0.01f);
        Core.getTweenManager().update(0.2f);
        assertEquals(1f, Core.alert.scale, 0f);

        Core.alert.show("again");
        assertEquals("a second show while fading in is ignored", "hello", Core.alert.message);
        Core.touch = true;
        Core.alert.update(0.3f);
        assertTrue("the touch that opened it does not close it", Core.alert.active);
        assertFalse("the alert takes the touch", Core.touch);
        // A frame with no touch passes before a new touch closes the alert.
        Core.alert.update(0.02f);
        Core.touch = true;
        Core.alert.update(0.02f);
        assertFalse(Core.alert.active);
        Core.getTweenManager().update(0.2f);
        assertEquals(0f, Core.alert.scale, 0f);
    }

    @Test
    public void debrisSpreadsEvenlyAroundTheHitAndFallsAway() {
        Sprite sprite = BlockLauncher.currentLevel.blockSprite;
        float[] headings = new float[4];
        // Four pieces get headings 75 apart, starting at -150.
        Debris[] four = Debris.spawnDebris(100, 100, 4, sprite);
        for (int i = 0; i < 4; i++) headings[i] = four[i].hAcc;
        assertEquals("[-150.0, -75.0, 0.0, 75.0]", java.util.Arrays.toString(headings));

        Debris[] grid = Debris.spawnDebris(100, 100, 9, sprite, 3, 3);
        for (int i = 0; i < 9; i++) {
            // With row r = i / 3 and column c = i % 3: hAcc is -100, 0 or 100 by column, speed is
            // -8(2+r), x is 26(c+1)+87 and y is 26(2+r)+87. So piece 0 starts at 113, 139 with
            // speed -16.
            assertEquals(-100 + 100 * (i % 3), grid[i].hAcc, 0);
            assertEquals(-8 * (2 + i / 3), grid[i].speed);
            assertEquals(26 * (i % 3 + 1) + 87, grid[i].x);
            assertEquals(26 * (2 + i / 3) + 87, grid[i].y);
        }

        Debris d = grid[0];
        // Within 300 frames of 0.02 s the piece leaves past the bottom or the left edge and is
        // marked for deletion.
        for (int i = 0; i < 300 && !d.delete; i++) d.update(0.02f);
        assertTrue(d.delete);
        assertTrue(d.y - sprite.getHeight() > 800 || d.x + sprite.getWidth() < 0);
    }
}
