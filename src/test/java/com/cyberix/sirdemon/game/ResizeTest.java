/*
 * Each case builds a fresh DEMON, resizes it, and checks the letterboxed viewport and the static
 * input scales. A 1200x800 window keeps scale 1 and centres the 480-wide view at x 360. A
 * 1080x1920 window scales by 2.25 to 1080x1800, leaving 60 above and below. A 960x1600 window is
 * exactly double.
 */
package com.cyberix.sirdemon.game;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;

/** The 480x800 screen fitted into windows of other shapes, and touches scaled back. */
public class ResizeTest {

    private static void fits(int width, int height, Rectangle viewport, float inputScale) {
        DEMON game = new DEMON();
        game.resize(width, height);
        assertEquals(viewport.x, game.viewport.x, 0.01);
        assertEquals(viewport.y, game.viewport.y, 0.01);
        assertEquals(viewport.width, game.viewport.width, 0.01);
        assertEquals(viewport.height, game.viewport.height, 0.01);
        // The scales are static, so each check reads what the latest resize left.
        assertEquals(inputScale, DEMON.INPUT_SCALEX, 1e-6);
        assertEquals(inputScale, DEMON.INPUT_SCALEY, 1e-6);
    }

    @Test
    public void wideTallAndExactWindows() {
        fits(1200, 800, new Rectangle(360, 0, 480, 800), 1f);
        fits(1080, 1920, new Rectangle(0, 60, 1080, 1800), 1 / 2.25f);
        fits(960, 1600, new Rectangle(0, 0, 960, 1600), 0.5f);
    }
}
