/*
 * Drives whole runs through the shared host from GameTest, using touches, releases and timed
 * frames, and checks three things: the state Core reaches, the values BlockLauncher and the levels
 * keep, and what ends up in the games client, ad view, dialogs and toasts. Seven of the ten tests
 * reach startRun, directly or through playToTheScoreScreen. Several tests then set Core's and
 * BlockLauncher's static fields directly, such as adding blocks to Core.blocks beside the bullet,
 * so each step depends on what the frames before it left behind.
 */
package com.cyberix.sirdemon.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidMusic;
import com.cyberix.sirdemon.game.levels.Level;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The jobs of a run, from its start to the score screen, and what a run hands to the services. */
public class PlayJobsTest extends GameTest {

    /** Keeps the finger on the middle slot, where the gold level's first rows end on a block. */
    private void playToTheScoreScreen() {
        startRun();
        // Waits up to 60 seconds for the run to end and up to 3 more for the score screen, lifting
        // the finger in between.
        host.until(Core.STATE_GAMEOVER, 60).release().until(Core.STATE_SCORE, 3);
    }

    /** A block put where the bullet is, so the next frame hits it. */
    private Block blockAtBullet(Block block) {
        // The caller sets the block's position; this only adds it to the shared list that the next
        // frame reads.
        Core.blocks.add(block);
        return block;
    }

    @Test
    public void aRunEndsOnABlockAndTheScoreScreenKeepsTheBest() {
        startRun();
        assertEquals(Core.STATE_GAME, Core.STATE);
        host.run(3);
        // Three seconds of play must already have launched rows.
        assertFalse(Core.blocks.isEmpty());
        // After 1.9 seconds the state is still game over, and within the next 0.2 it is the score
        // screen, so the switch falls between those two marks.
        host.until(Core.STATE_GAMEOVER, 60).release().run(1.9);
        assertEquals(Core.STATE_GAMEOVER, Core.STATE);
        host.run(0.2);
        assertEquals(Core.STATE_SCORE, Core.STATE);
        int last = BlockLauncher.lastScore;
        assertTrue(last > 0);
        assertEquals("new best!", Core.message);
        // The best is read only after a restart, so it has to have been stored rather than held in
        // memory.
        host = host.restart();
        assertEquals(last, BlockLauncher.currentLevel.getBestScore());
    }

    @Test
    public void liftingTheFingerPausesHoldingResumesAndBackGoesToTheMenu() {
        startRun();
        // One 0.02-second frame without the finger is enough to pause.
        host.release().run(0.02);
        assertEquals(Core.STATE_PAUSED, Core.STATE);
        // The hold resumes through a restarting phase that lasts between 0.9 and 1.1 seconds
        // before play goes on.
        host.touch(Core.bullet.x, Core.bullet.y + 100).run(0.9);
        assertEquals(Core.STATE_RESTARTING, Core.STATE);
        host.run(0.2);
        assertEquals(Core.STATE_GAME, Core.STATE);

        // Back from the pause leaves the activity running; only a second back, from the menu,
        // finishes it.
        host.release().run(0.02).back();
        assertEquals(Core.STATE_NEW, Core.STATE);
        assertFalse(host.activity.isFinishing());
        host.run(1).back();
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void aRunOfAnotherLevelLetsTheLastLevelsTrackGo() {
        startRun();
        // Reads the audio backend's private track list; the newest entry is the track of the run
        // just started.
        List<AndroidMusic> tracks = ReflectionHelpers.getField(Gdx.audio, "musics");
        AndroidMusic gold = tracks.get(tracks.size() - 1);
        host.release().run(0.02).back();
        host.run(1).tap(430, 590);
        startRun();
        // A null player field on the old track means it was released when the new level's run
        // began.
        assertNull("released", ReflectionHelpers.getField(gold, "player"));
        assertTrue(tracks.get(tracks.size() - 1).isPlaying());
    }

    @Test
    public void theScoreScreenPlaysAgainOnAHoldOrGoesBackToTheMenu() {
        playToTheScoreScreen();
        // A hold within the first half second of the score screen is ignored.
        host.touch(240, 400).run(0.5);
        assertEquals("locked for the first moments", Core.STATE_SCORE, Core.STATE);
        // After a release and 1.2 seconds, a hold of 1.1 seconds starts a new run.
        host.release().run(1.2).touch(240, 400).run(1.1);
        assertEquals(Core.STATE_GAME, Core.STATE);

        host.until(Core.STATE_GAMEOVER, 60).release().until(Core.STATE_SCORE, 3).tap(50, 590);
        assertEquals(Core.STATE_NEW, Core.STATE);
    }

    @Test
    public void theMysteryBlockTurnsOnPrideWhoseShieldTakesOneHit() {
        startRun();
        // The long interval and the emptied list leave only the blocks this test places.
        BlockLauncher.currentLevel.launchInterval = 1000;
        Core.blocks.clear();
        BlockSpecial special = (BlockSpecial) blockAtBullet(new BlockSpecial(Core.bullet.x + 39, Core.bullet.y - 52, 0, 0, null, null));
        special.type = BlockSpecial.PRIDE;
        special.collectible = true;
        host.run(0.02);
        assertTrue(BlockLauncher.prideMode);
        assertEquals("PRIDE", BlockLauncher.messages.get(BlockLauncher.messages.size() - 1).label);

        // While pride is on, the first block hit sets prideHurt instead of ending the run.
        blockAtBullet(block(0, 0, false));
        host.run(0.02);
        assertEquals(Core.STATE_GAME, Core.STATE);
        assertTrue(BlockLauncher.prideHurt);
        // Pride ends within 3.1 seconds, so the next hit ends the run.
        host.run(3.1);
        assertFalse(BlockLauncher.prideMode);
        blockAtBullet(block(0, 0, false));
        host.run(0.02);
        assertEquals(Core.STATE_GAMEOVER, Core.STATE);
    }

    @Test
    public void twoHundredUnlocksTheReduxLevelsAndTheirAchievements() {
        startRun();
        // With the combo at 200, the run ending on a block unlocks the level three places after
        // gold.
        BlockLauncher.currentLevel.combo.x = 200;
        blockAtBullet(block(0, 0, false));
        host.run(0.02);
        assertFalse(Core.levels.get(3).locked);
        assertFalse(Core.prefs.getBoolean("gold redux-lock", true));
        assertEquals("gold redux\nunlocked!", Core.message);
        assertTrue(host.games().unlockedAchievements.contains("achievement_gold_get"));

        // Calling end directly shows the same rule for levels 1 and 2, which unlock levels 4 and
        // 5.
        Core.levels.get(1).combo.x = 200;
        Core.levels.get(1).end();
        Core.levels.get(2).combo.x = 200;
        Core.levels.get(2).end();
        assertFalse(Core.levels.get(4).locked);
        assertFalse(Core.levels.get(5).locked);
        assertTrue(host.games().unlockedAchievements.contains("achievement_emerald_get"));
        assertTrue(host.games().unlockedAchievements.contains("achievement_diamond_get"));
    }

    @Test
    public void aRunOverFiveSecondsSubmitsItsScoreWhileSignedIn() {
        playToTheScoreScreen();
        assertEquals(Long.valueOf(BlockLauncher.lastScore), host.games().bestScores.get("leaderboard_intro"));
    }

    @Test
    public void theBannerShowsWithTheMouthClosedAndTheInterstitialAfterTwoMinutes() {
        host.run(1);
        assertEquals(View.VISIBLE, host.activity.adView.getVisibility());
        playToTheScoreScreen();
        // The first run ends within two minutes of start, so no interstitial has been shown yet.
        assertFalse(ShadowAlertDialog.getShownDialogs().stream().anyMatch(d -> "AD".equals(shadowOf((AlertDialog) d).getTitle())));
        host.tap(50, 590).run(121);
        // A touch after more than two minutes on the menu hides the banner, and 1.5 seconds later
        // an ad is loading.
        host.touch(240, 400).run(0.02);
        assertEquals(View.GONE, host.activity.adView.getVisibility());
        host.run(1.5);
        assertTrue(Core.loadingAd);
        // The loaded interstitial appears as an AD dialog at the next score screen, and the banner
        // shows again.
        host.until(Core.STATE_GAMEOVER, 60).release().until(Core.STATE_SCORE, 3).run(0.5);
        assertEquals(View.VISIBLE, host.activity.adView.getVisibility());
        assertEquals("AD", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void aFacebookPostUnlocksTheGraveyardAndACancelDoesNot() {
        Level graveyard = Core.levels.get(6);
        graveyard.locked = true;
        // With no Facebook package installed, fbShare opens the feed dialog, whose Cancel
        // completes without a post id.
        Core.game.fbShare();
        AlertDialog feed = ShadowAlertDialog.getLatestAlertDialog();
        feed.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        host.run(0.02);
        assertEquals("Unlock cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(graveyard.locked);

        Core.game.fbShare();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(0.02);
        assertFalse(graveyard.locked);
        assertTrue(host.games().unlockedAchievements.contains("achievement_my_friends_lie_here"));

        graveyard.locked = true;
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Once the Facebook package is installed, fbShare starts that app for a result instead of
        // the feed dialog; a result of OK with the gesture "post" unlocks the level.
        shadowOf(host.activity.getPackageManager()).installPackage(facebook);
        Core.game.fbShare();
        Intent share = shadowOf(host.activity).getNextStartedActivityForResult().intent;
        assertEquals("com.facebook.katana", share.getPackage());
        shadowOf(host.activity).receiveResult(share, Activity.RESULT_OK, new Intent().putExtra("completionGesture", "post"));
        assertFalse(graveyard.locked);
        assertEquals("GRAVEYARD unlocked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void androidPauseAndResumeReloadAndTheGameGoesOn() {
        Sounds before = Core.soundManager;
        // Pause and resume, followed by load, build a new sound manager and bring back all seven
        // levels at the menu.
        host.controller.pause().resume();
        host.run(0.02).load();
        assertNotEquals(before, Core.soundManager);
        assertEquals(7, Core.levels.size());
        assertEquals(Core.STATE_NEW, Core.STATE);

        startRun();
        // A run paused with the finger lifted comes back paused after the reload, and a hold
        // resumes it.
        host.controller.pause();
        host.release().controller.resume();
        host.run(0.02).load().run(0.02);
        assertEquals(Core.STATE_PAUSED, Core.STATE);
        host.touch(Core.bullet.x, Core.bullet.y + 100).run(1.2);
        assertEquals(Core.STATE_GAME, Core.STATE);
    }
}
