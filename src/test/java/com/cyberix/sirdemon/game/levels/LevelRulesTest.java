/*
 * Checks Pattern's row order and stepping, how Level chains patterns and swaps block sprites, how
 * a replay resets stages, and how end keeps the best score and submits it to the games client from
 * GameTest's host.
 */
package com.cyberix.sirdemon.game.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cyberix.sirdemon.game.Core;
import com.cyberix.sirdemon.game.GameTest;

import org.junit.Test;

import java.util.Arrays;

/** The rules of patterns and levels that every run rests on. */
public class LevelRulesTest extends GameTest {

    /**
     * Only the position in the atlas is compared, so two sprites cut from the same spot count as
     * the same.
     */
    private static void assertShows(String region, Sprite sprite) {
        TextureRegion expected = Core.r.sprites.findRegion(region);
        assertEquals(expected.getRegionX(), sprite.getRegionX());
        assertEquals(expected.getRegionY(), sprite.getRegionY());
    }

    @Test
    public void aPatternIsReversedAndPlaysFromItsSecondRowToItsEnd() {
        // The rows are split on # and stored reversed. getLine starts at the second row and
        // returns "11111" once the pattern has ended, and reset goes back to the second row.
        Pattern p = new Pattern().add("a#b#c");
        assertEquals(Arrays.asList("c", "b", "a"), p.get());
        assertEquals("c", p.getFirst());
        assertEquals("a", p.getLast());
        assertFalse(p.hasEnded());
        assertEquals("b", p.getLine());
        assertFalse(p.hasEnded());
        assertEquals("a", p.getLine());
        assertTrue(p.hasEnded());
        assertEquals("11111", p.getLine());
        p.reset();
        assertEquals("b", p.getLine());

        // A second add reverses the whole list again: c, b, a plus d becomes d, a, b, c.
        assertEquals(Arrays.asList("d", "a", "b", "c"), p.add("d").get());
    }

    @Test
    public void switchPatternChainsOnTheSharedRowAndAppliesItsOwnBlocksForItsLengthOnly() {
        Level l = new Level();
        // Reversed, each pattern's last row matches the next pattern's first row: 11000 leads to
        // 11000, and 00100 leads to 00100. This is the shared row that switchPattern follows.
        l.addPattern("11000#00011");
        l.addPattern("00100#11000", "blockBlackSkull", "blockBlackUnder");
        l.addPattern("01010#00100");
        l.currentPattern = l.patterns.get(0);
        l.nextLaunchInterval = 0.001;
        l.switchPattern();
        assertSame(l.patterns.get(1), l.currentPattern);
        assertShows("blockBlackSkull", l.blockSprite);
        assertShows("blockBlackUnder", l.blockSpriteUnder);
        assertEquals(0.0025, l.launchInterval, 0);

        // The third pattern names no sprites, so the level's gold block comes back, and launching
        // starts at its second row, 01010.
        l.switchPattern();
        assertSame(l.patterns.get(2), l.currentPattern);
        assertShows("blockGold", l.blockSprite);
        assertEquals("01010", l.getLaunchString(0));
    }

    @Test
    public void aLevelsStagesSwitchAgainOnAReplay() {
        // After reset, a combo of 31 must switch the stage to blue again, so reset has to clear
        // the stage progress made by the first tick.
        Level0 level = new Level0();
        level.combo.x = 31;
        level.tick();
        level.reset();
        assertShows("blockGold", level.nextBlockSprite);
        level.combo.x = 31;
        level.tick();
        assertShows("blockBlue", level.nextBlockSprite);
    }

    @Test
    public void endKeepsABestOnlyWhenStrictlyGreater() {
        Level gold = Core.levels.get(0);
        // With a stored best of 5, a score of 5 only gives "game over!", 6 replaces the best, and
        // a later 3 leaves it at 6.
        Core.prefs.putInteger("gold", 5).flush();
        gold.combo.x = 5;
        gold.end();
        assertEquals("game over!", Core.message);
        gold.combo.x = 6;
        gold.end();
        assertEquals("new best!", Core.message);
        assertEquals(6, gold.getBestScore());
        gold.combo.x = 3;
        gold.end();
        assertEquals(6, gold.getBestScore());
    }

    @Test
    public void endSubmitsToTheLeaderboardOnlyForARunOverFiveSecondsWhileSignedIn() {
        Level gold = Core.levels.get(0);
        gold.time = 10;
        gold.reset();
        gold.combo.x = 7;
        gold.end();
        // Exactly 5 seconds is not enough, and 5.1 seconds while signed out submits nothing; only
        // 5.1 seconds after logging in submits the 7.
        gold.time = 5;
        gold.end();
        assertNull(host.games().bestScores.get("leaderboard_intro"));

        host.activity.LogOut();
        gold.time = 5.1;
        gold.end();
        assertNull(host.games().bestScores.get("leaderboard_intro"));

        host.activity.Login();
        gold.end();
        assertEquals(Long.valueOf(7), host.games().bestScores.get("leaderboard_intro"));

        // A bare Level has no leaderboard, so its end adds no entry beside the gold one.
        Level noBoard = new Level();
        noBoard.time = 6;
        noBoard.combo.x = 9;
        noBoard.end();
        assertEquals(1, host.games().bestScores.size());
    }
}
