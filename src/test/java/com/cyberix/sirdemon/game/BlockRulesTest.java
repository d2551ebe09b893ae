/*
 * Builds a block, coin or special at an offset from the bullet, updates it once, and checks what
 * the hit or miss did to Core's state, score and message and to BlockLauncher's modes. GameTest's
 * @Before runs first and starts the game. The @Before here then puts it straight into a run.
 */
package com.cyberix.sirdemon.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyberix.sirdemon.game.levels.Level;

import org.junit.Before;
import org.junit.Test;

/** How blocks, coins and specials meet the bullet, and how the bullet follows the finger. */
public class BlockRulesTest extends GameTest {
    private Level level;

    /** The bullet rests in the middle slot, as at the start of a run. */
    @Before
    public void bulletInTheMiddle() {
        // Setting STATE_GAME by hand skips holding the bullet on the menu; a finger at y 500 puts
        // the bullet at y 400.
        level = BlockLauncher.currentLevel;
        Core.STATE = Core.STATE_GAME;
        Core.x = 240;
        Core.y = 500;
        Core.bullet.x = 240;
        Core.bullet.update(0.02f);
    }

    @Test
    public void aBlockEndsTheRunUnlessPridesShieldTakesTheHit() {
        BlockLauncher.prideMode = true;
        // Under pride the hit breaks the block into nine debris pieces and marks the shield as hit
        // instead of ending the run.
        Block first = block(0, 0, false);
        first.update(0.02f);
        assertTrue(first.delete);
        assertEquals(Core.STATE_GAME, Core.STATE);
        assertEquals(9, Core.debris.size());
        assertTrue(BlockLauncher.prideHurt);

        BlockLauncher.prideMode = false;
        // combo.x is the run's score, which game over copies into lastScore.
        level.combo.x = 3;
        block(0, 0, false).update(0.02f);
        assertEquals(Core.STATE_GAMEOVER, Core.STATE);
        assertEquals(3, BlockLauncher.lastScore);

        Core.STATE = Core.STATE_GAME;
        block(100, 0, false).update(0.02f);
        assertEquals("a block in another slot passes", Core.STATE_GAME, Core.STATE);
    }

    @Test
    public void twoBlocksOnTheBulletInOneFrameEndTheRunOnce() {
        // A combo of 12 counts as a new best for this level, so the game-over message is set.
        level.combo.x = 12;
        block(0, 0, false).update(0.02f);
        block(0, 0, false).update(0.02f);
        assertEquals(Core.STATE_GAMEOVER, Core.STATE);
        assertEquals("new best!", Core.message);
    }

    @Test
    public void coinsAreCaughtByTheBulletAndByLustAndEnvyReachOnlyInTheirModes() {
        level.combo.x = 0;
        Block coin = block(0, 0, true);
        // A caught coin adds its value to combo.x and pushes a text showing that value.
        coin.value = 3;
        coin.update(0.02f);
        assertTrue(coin.delete);
        assertEquals(3, level.combo.x);
        assertEquals("+3", BlockLauncher.texts.get(BlockLauncher.texts.size() - 1).label);

        // These coins are out of reach, 200 px up and 160 px across, until lust and envy are on;
        // then both are caught and add 2 between them, taking combo from 3 to 5.
        Block above = block(0, -200, true), beside = block(160, 0, true);
        above.update(0.02f);
        beside.update(0.02f);
        assertFalse(above.delete || beside.delete);
        BlockLauncher.lustMode = true;
        BlockLauncher.envyMode = true;
        above.update(0.02f);
        beside.update(0.02f);
        assertTrue(above.delete && beside.delete);
        assertEquals(5, level.combo.x);

        // The two reaches do not combine for a coin that is both above and to the side.
        Block far = block(160, -200, true);
        far.update(0.02f);
        assertFalse(far.delete);
    }

    @Test
    public void aMissedCoinCountsTowardEndingTheComboAndAMissedSpecialDoesNot() {
        // A nonzero pitch makes a reset visible; y 900 is past the bottom, so each block built
        // there is a miss.
        level.comboSound.x = 7;
        for (int i = 0; i < 2; i++) block(0, 900, true).update(0.02f);
        Block special = new BlockSpecial(240, 900, 0, 0, null, null);
        special.update(0.02f);
        assertTrue(special.delete);
        // Neither the missed special nor this missed plain block adds to the two coin misses
        // already counted.
        block(0, 900, false).update(0.02f);
        assertEquals(7, level.comboSound.x);
        block(0, 900, true).update(0.02f);
        assertEquals("three misses reset the combo's pitch", 0, level.comboSound.x);
    }

    @Test
    public void eachSpecialTurnsOnItsSin() {
        int[] types = {BlockSpecial.LUST, BlockSpecial.GLUTTONY, BlockSpecial.GREED, BlockSpecial.SLOTH,
            BlockSpecial.WRATH, BlockSpecial.ENVY, BlockSpecial.PRIDE};
        String[] names = {"LUST", "GLUTTONY", "GREED", "SLOTH", "WRATH", "ENVY", "PRIDE"};
        for (int i = 0; i < types.length; i++) {
            // The +39 and -52 match block()'s offsets, which place each special on the bullet.
            BlockSpecial special = new BlockSpecial(Core.bullet.x + 39, Core.bullet.y - 52, 0, 0, null, null);
            special.collectible = true;
            special.type = types[i];
            special.update(0.02f);
            assertTrue(special.delete);
            assertEquals(names[i], BlockLauncher.messages.get(BlockLauncher.messages.size() - 1).label);
        }
        // Wrath is caught after sloth and turns it off, so only six of the seven modes stay on.
        assertTrue(BlockLauncher.lustMode && BlockLauncher.gluttonyMode && BlockLauncher.greedMode
                && BlockLauncher.wrathMode && BlockLauncher.envyMode && BlockLauncher.prideMode);
        assertFalse("wrath ends sloth", BlockLauncher.slothMode);
    }

    @Test
    public void theBulletSnapsToTheFiveSlotsAndStaysBetweenThePlates() {
        // Each pair is finger x and expected bullet x: 0 snaps to 80, 170 to 160, and 479 or
        // anything past it to 400.
        int[][] moves = {{0, 80}, {170, 160}, {240, 240}, {479, 400}, {900, 400}};
        for (int[] m : moves) {
            Core.x = m[0];
            Core.bullet.update(0.02f);
            // x moves by a tween, so the manager is stepped before the read; y below changes
            // inside update and needs no step.
            Core.getTweenManager().update(0.05f);
            assertEquals(m[1], Core.bullet.x);
        }
        // The bullet's y is held between 125 and 658; between those limits it sits 100 px above
        // the finger, so 100 gives 125 and 900 gives 658.
        Core.y = 100;
        Core.bullet.update(0.02f);
        assertEquals(125, Core.bullet.y);
        Core.y = 900;
        Core.bullet.update(0.02f);
        assertEquals(658, Core.bullet.y);
        Core.y = 500;
        Core.bullet.update(0.02f);
        assertEquals(400, Core.bullet.y);
        assertEquals(400, (int) Core.bullet.c.y);
    }
}
