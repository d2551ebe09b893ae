/*
 * Calls BlockLauncher's statics directly, outside any frame loop. It checks how long each sin's
 * mode lasts, how sloth and wrath change a level's speed and interval, what gluttony and greed
 * make of a block, and when a launch may be a special.
 */
package com.cyberix.sirdemon.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyberix.sirdemon.game.levels.Level;

import org.junit.Test;

/** The launcher's rules: the seven sins, their speeds and counts, coin values and special chances. */
public class LauncherRulesTest extends GameTest {

    /** Runs the launcher as a run does, one second a call. */
    private static void seconds(int n) {
        // Whole-second steps place the end of each mode between two checks.
        for (int i = 0; i < n; i++) BlockLauncher.update(1f);
    }

    @Test
    public void timedSinsEndAfterTheirTimeAndSuperEndsWithTheLast() {
        // superMode is already on after these two setSpecial calls.
        BlockLauncher.setSpecial(BlockSpecial.LUST);
        BlockLauncher.setSpecial(BlockSpecial.ENVY);
        assertTrue(BlockLauncher.superMode);
        // Lust and envy are still on after 5 s and are off after 6, together with superMode.
        seconds(5);
        assertTrue(BlockLauncher.lustMode);
        assertTrue(BlockLauncher.envyMode);
        seconds(1);
        assertFalse(BlockLauncher.lustMode);
        assertFalse(BlockLauncher.envyMode);
        assertFalse(BlockLauncher.superMode);

        BlockLauncher.setSpecial(BlockSpecial.PRIDE);
        // Pride's clock starts only at hurtPride: the mode is still on 3 s later and off by 4.
        seconds(4);
        assertTrue("pride's time runs only once the shield is hit", BlockLauncher.prideMode);
        BlockLauncher.hurtPride();
        seconds(3);
        assertTrue(BlockLauncher.prideMode);
        seconds(1);
        assertFalse(BlockLauncher.prideMode);
    }

    @Test
    public void countedSinsLastTenRows() {
        BlockLauncher.setSpecial(BlockSpecial.GLUTTONY);
        BlockLauncher.setSpecial(BlockSpecial.GREED);
        // Both modes are still on after ten one-second updates and off after the eleventh.
        seconds(10);
        assertTrue(BlockLauncher.gluttonyMode);
        assertTrue(BlockLauncher.greedMode);
        // launch returns the block, so its kind and value can be read.
        Block coin = BlockLauncher.launch(BlockLauncher.SLOT_1);
        assertTrue("gluttony turns every block into a coin", coin.collectible);
        assertEquals("greed makes every coin worth 3", 3, coin.value);
        seconds(1);
        assertFalse(BlockLauncher.gluttonyMode);
        assertFalse(BlockLauncher.greedMode);
        assertFalse(BlockLauncher.superMode);
    }

    @Test
    public void slothAndWrathChangeSpeedAndIntervalFromTheLevelsOwn() {
        Level level = BlockLauncher.currentLevel;
        // With speed 200, sloth sets a speed of 100 and an interval of 0.6, and a block launched
        // now gets speed 100.
        level.speed = 200;
        BlockLauncher.setSpecial(BlockSpecial.SLOTH);
        assertEquals(100, BlockLauncher.specialSpeed, 0);
        assertEquals(0.6, BlockLauncher.specialInterval, 1e-9);
        assertEquals(100, BlockLauncher.launch(BlockLauncher.SLOT_2).speed, 0);

        // Wrath counts from 200, not sloth's 100, which gives 300, and it turns sloth off.
        BlockLauncher.setSpecial(BlockSpecial.WRATH);
        assertFalse(BlockLauncher.slothMode);
        assertEquals("wrath counts from the speed before sloth", 300, BlockLauncher.specialSpeed, 0);
        seconds(6);
        assertFalse(BlockLauncher.wrathMode);
        // When wrath ends, the level takes its next speed and interval.
        assertEquals(level.nextSpeed, level.speed, 0);
        assertEquals(level.nextLaunchInterval, level.launchInterval, 0);

        // From 120, sloth gives 50, its floor; when sloth ends, the interval is twice the level's
        // next one.
        level.speed = 120;
        BlockLauncher.setSpecial(BlockSpecial.SLOTH);
        assertEquals("sloth never goes under 50", 50, BlockLauncher.specialSpeed, 0);
        seconds(6);
        assertFalse(BlockLauncher.slothMode);
        assertEquals(level.nextLaunchInterval * 2, level.launchInterval, 0);
    }

    @Test
    public void specialsComeOnlyAfterThreeRowsAndTheFirstIsForcedOnce() {
        // launch adds to Core.blocks, so clearing it limits the checks to these launches.
        Core.blocks.clear();
        for (int i = 0; i < 300; i++) {
            // Two rows without a special is below the three needed, so 300 tries give none.
            BlockLauncher.rowsWithoutSpecial = 2;
            BlockLauncher.launch(BlockLauncher.SLOT_3, true);
        }
        assertTrue(Core.blocks.stream().noneMatch(b -> b instanceof BlockSpecial));

        for (int i = 0; i < 300; i++) {
            // Without the second argument, even a long run of rows never yields a special.
            BlockLauncher.rowsWithoutSpecial = 151;
            BlockLauncher.launch(BlockLauncher.SLOT_3);
        }
        assertTrue("a plain block is never a special", Core.blocks.stream().noneMatch(b -> b instanceof BlockSpecial));
        // With the flag, a special comes soon and resets the count.
        for (int i = 0; i < 300 && BlockLauncher.rowsWithoutSpecial > 0; i++) {
            BlockLauncher.rowsWithoutSpecial = 151;
            BlockLauncher.launch(BlockLauncher.SLOT_3, true);
        }
        assertEquals("a special restarts the count", 0, BlockLauncher.rowsWithoutSpecial);

        // The forced first special comes even with a count of 0; once it has been launched,
        // setting firstSpecial again forces no second one.
        BlockLauncher.firstSpecial = true;
        BlockLauncher.firstSpecialLaunched = false;
        BlockLauncher.rowsWithoutSpecial = 0;
        assertTrue(BlockLauncher.launch(BlockLauncher.SLOT_4) instanceof BlockSpecial);
        BlockLauncher.firstSpecial = true;
        assertFalse(BlockLauncher.launch(BlockLauncher.SLOT_4) instanceof BlockSpecial);
    }
}
