package com.cyberix.sirdemon.game;

import com.cyberix.sirdemon.game.levels.Level;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each test starts the program as a new process would, and waits for the menu. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected Host host;

    @Before
    public void startGame() {
        Host.fresh();
        host = new Host().start();
    }

    /** Holds the bullet from the menu until the run starts. */
    protected void startRun() {
        host.run(1).touch(240, 400).run(1.5);
    }

    /** A block of the current level whose centre is dx, dy from the bullet's. */
    protected Block block(int dx, int dy, boolean collectible) {
        Level level = BlockLauncher.currentLevel;
        Block b = new Block(Core.bullet.x + dx + 39, Core.bullet.y + dy - 52, 0, 0, level.blockSprite, level.blockSpriteUnder);
        b.collectible = collectible;
        return b;
    }
}
