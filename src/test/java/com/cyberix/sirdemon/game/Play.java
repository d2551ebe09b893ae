/*
 * A driver run as a test. It starts MainActivity through Host and applies each move from the file.
 * After every recognised move it prints a snapshot: the state, the current level, any alert,
 * sign-in, sound and banner, and any activities, dialogs and toasts that appeared since the last
 * snapshot.
 */
package com.cyberix.sirdemon.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cyberix.sirdemon.game.levels.Level;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/**
 * The start: runs MainActivity as a device would and plays the moves in the file named by the
 * system property "moves", one a line: "touch X Y", "release", "wait SECONDS", "back". After each
 * move it prints what the screen shows. With no file it starts, waits 3 s and prints.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    private Host host;
    /**
     * These count the dialogs and toasts already printed, so each one appears only once across
     * snapshots.
     */
    private int dialogsSeen = 0, toastsSeen = 0;

    @Test
    public void play() throws Exception {
        host = new Host().start();
        String file = System.getProperty("moves", "");
        List<String> moves = file.isEmpty() ? Collections.singletonList("wait 3") : Files.readAllLines(Paths.get(file));
        for (String line : moves) {
            // A blank line splits into one empty word and, like an unknown word, is skipped
            // without printing.
            String[] move = line.trim().split("\\s+");
            switch (move[0]) {
                // Each touch and each release is followed by one 20 ms frame so the game sees it.
                case "touch": host.touch(Integer.parseInt(move[1]), Integer.parseInt(move[2])).run(0.02); break;
                case "release": host.release().run(0.02); break;
                case "wait": host.run(Double.parseDouble(move[1])); break;
                case "back": host.back(); break;
                default: continue;
            }
            System.out.println("> " + line.trim());
            show();
        }
    }

    private void show() throws IllegalAccessException {
        String state = "?";
        for (Field f : Core.class.getFields()) {
            // The state's name is found by matching Core.STATE against Core's public STATE_
            // fields; with no match it stays "?".
            if (f.getName().startsWith("STATE_") && f.getInt(null) == Core.STATE) state = f.getName();
        }
        Level level = BlockLauncher.currentLevel;
        System.out.println("  state " + state + (host.activity.isFinishing() ? ", activity finishing" : ""));
        if (level != null) {
            // Newlines in level names are flattened so each report stays on one line.
            System.out.println("  level " + level.name.replace('\n', ' ') + (level.locked ? " (locked)" : "")
                    + ", best " + level.getBestScore() + ", last " + BlockLauncher.lastScore + ", combo " + level.combo.x);
        }
        System.out.println("  message " + Core.message.replace('\n', ' '));
        // The credits alert prints as the word credits rather than as its message.
        if (Core.alert.active) System.out.println("  alert " + (Core.alert.credits ? "credits" : Core.alert.message.replace('\n', ' ')));
        System.out.println("  signed in " + Core.signedIn + ", muted " + Core.muted + ", banner "
                + (host.activity.adView.getVisibility() == View.VISIBLE ? "visible" : "hidden"));
        // Drains Robolectric's queue of started activities; for a chooser, the text of the intent
        // it wraps is printed too.
        for (Intent i; (i = shadowOf(host.activity).getNextStartedActivity()) != null; ) {
            Intent shared = i.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("  started " + i.getAction() + (shared != null ? ": " + shared.getStringExtra(Intent.EXTRA_TEXT) : ""));
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Shown dialogs accumulate, so printing resumes at the first index not yet seen.
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            AlertDialog d = (AlertDialog) dialogs.get(dialogsSeen);
            System.out.println("  dialog " + shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage());
        }
        // Only the latest toast's text prints, even if several arrived since the last snapshot.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("  toast " + ShadowToast.getTextOfLatestToast());
        }
    }
}
