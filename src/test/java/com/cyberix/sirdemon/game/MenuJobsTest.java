/*
 * Plays the menu through Host by tapping screen points and stepping frames. It then reads Core's
 * statics, the preferences and Robolectric's record of started activities and dialogs. These
 * checks cover level select, the bottom buttons, remembered sign-in and MainActivity's games and
 * alert calls.
 */
package com.cyberix.sirdemon.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The menu's jobs and the calls that the game makes on MainActivity. */
public class MenuJobsTest extends GameTest {

    @Test
    public void startShowsTheMenuWithTheStartingLevelsUnlockedAndSignsIn() {
        // STATE_NEW is the menu state that a started game waits in.
        assertEquals(Core.STATE_NEW, Core.STATE);
        assertEquals(7, Core.levels.size());
        assertEquals("gold", BlockLauncher.currentLevel.name);
        boolean[] locked = new boolean[7];
        // A level with no stored lock counts as locked; here the first three levels and the last
        // one start unlocked.
        for (int i = 0; i < 7; i++) locked[i] = Core.prefs.getBoolean(Core.levels.get(i).name + "-lock", true);
        assertArrayEquals(new boolean[] {false, false, false, true, true, true, false}, locked);
        assertTrue(Core.signedIn);
        // The banner shares its parent with the game's view.
        assertSame(host.view().getParent(), host.activity.adView.getParent());
    }

    @Test
    public void levelSelectCyclesAndALockedLevelShowsItsMessage() {
        // x 430 steps forward and x 50 steps back, and both wrap: two steps back from emerald pass
        // gold to reach graveyard.
        host.run(1).tap(430, 590);
        assertEquals("emerald", BlockLauncher.currentLevel.name);
        host.tap(50, 590).tap(50, 590);
        assertEquals("graveyard", BlockLauncher.currentLevel.name);
        host.tap(430, 590);
        assertEquals("gold", BlockLauncher.currentLevel.name);

        host.tap(50, 590).tap(50, 590);
        assertEquals("diamond redux", BlockLauncher.currentLevel.name);
        assertTrue(BlockLauncher.currentLevel.locked);
        // Holding the bullet on a locked level opens its unlock message instead of starting a run.
        host.touch(240, 400).run(1.5);
        assertTrue(Core.alert.active);
        assertEquals("get 200+\nin DIAMOND\nto unlock", Core.alert.message);
        assertEquals(Core.STATE_NEW, Core.STATE);
    }

    /** Taps the button at (x, 755): signed in, its screen starts; signed out, sign-in does. */
    private void showsItsScreenOrSignsIn(int x, String screen) {
        // All four bottom buttons sit at y 755; when signed in, the screen starts with request
        // code 105.
        host.run(1).tap(x, 755);
        ShadowActivity.IntentForResult shown = shadowOf(host.activity).getNextStartedActivityForResult();
        assertEquals(screen, shown.intent.getAction());
        assertEquals(105, shown.requestCode);
        // The record is cleared so the check below sees only what the signed-out tap starts.
        shadowOf(host.activity).clearNextStartedActivities();

        host.activity.LogOut();
        host.tap(x, 755);
        // Signed out, the tap starts nothing and signs in instead.
        assertNull(shadowOf(host.activity).getNextStartedActivity());
        assertTrue(host.activity.getSignedIn());
    }

    @Test
    public void leaderboardsButtonShowsThemWhenSignedInAndSignsInOtherwise() {
        showsItsScreenOrSignsIn(440, "com.google.android.gms.games.SHOW_LEADERBOARDS");
    }

    @Test
    public void achievementsButtonShowsThemWhenSignedInAndSignsInOtherwise() {
        showsItsScreenOrSignsIn(370, "com.google.android.gms.games.SHOW_ACHIEVEMENTS");
    }

    @Test
    public void soundButtonMutesAndUnmutesAndIsRememberedAcrossStarts() {
        // The sound button at x 90 stores muted in the preferences, which a restart reads back.
        host.run(1).tap(90, 755);
        assertTrue(Core.muted);
        assertTrue(Core.prefs.getBoolean("muted"));
        host = host.restart();
        assertTrue(Core.muted);
        host.run(1).tap(90, 755);
        assertFalse(Core.muted);
        assertFalse(Core.prefs.getBoolean("muted"));
    }

    @Test
    public void infoButtonOpensTheCreditsAndATouchOrBackClosesThem() {
        host.run(1).tap(30, 755);
        assertTrue(Core.alert.active);
        assertTrue(Core.alert.credits);
        // The banner hides while the credits show and returns when they close.
        assertEquals(View.GONE, host.activity.adView.getVisibility());
        host.run(0.5).tap(240, 200);
        assertFalse(Core.alert.active);
        assertEquals(View.VISIBLE, host.activity.adView.getVisibility());

        host.tap(30, 755);
        assertTrue(Core.alert.active);
        host.run(0.5).back();
        assertFalse(Core.alert.active);
        assertFalse(host.activity.isFinishing());
    }

    @Test
    public void shareButtonStartsTheChooserWithTheGamesText() {
        host.run(1).tap(240, 755);
        Intent chooser = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Meet my friend, Sir DEMON!"));
    }

    @Test
    public void anExplicitSignOutIsRememberedSoNoAutomaticSignInFollows() {
        // LogOut is remembered: after a restart there is no automatic sign-in until Login, and a
        // later restart keeps that sign-in.
        host.activity.LogOut();
        assertFalse(host.activity.getSignedIn());
        host = host.restart();
        assertFalse(Core.signedIn);
        assertFalse(host.activity.getSignedIn());

        host.activity.Login();
        assertTrue(Core.signedIn);
        host = host.restart();
        assertTrue(Core.signedIn);
    }

    @Test
    public void theOtherGoogleCallsOpenOneLeaderboardLogScoresAndShowAlerts() {
        host.activity.getScores(R.string.leaderboard_two);
        ShadowActivity.IntentForResult shown = shadowOf(host.activity).getNextStartedActivityForResult();
        assertEquals("leaderboard_two", shown.intent.getStringExtra("leaderboardId"));

        host.activity.submitScore(42, 1);
        // getScoresData prints to standard output, so System.out is swapped for a buffer. It is
        // restored in finally, so later output survives even if the call throws. The printed line
        // shows the 42 submitted above.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            host.activity.getScoresData();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("player : 42"));

        host.activity.showAlert("title", "message");
        // showAlert uses an Android AlertDialog, which Robolectric records as the latest one
        // shown.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("message", shadowOf(alert).getMessage());
    }
}
