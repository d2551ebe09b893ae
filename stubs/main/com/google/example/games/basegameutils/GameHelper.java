// Stand-in for the Play Games sample's GameHelper: no sign-in service is rebuilt. Sign-in always
// succeeds at once for one local player, and alerts are plain dialogs.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.GamesClient;

public class GameHelper {

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private Activity activity;
    private GameHelperListener listener;
    private final GamesClient gamesClient = new GamesClient("player");
    private boolean signedIn = false;
    private boolean debugLog = false;
    private String debugTag = "GameHelper";

    public GameHelper(Activity activity) {
        this.activity = activity;
    }

    public void enableDebugLog(boolean enabled, String tag) {
        debugLog = enabled;
        debugTag = tag;
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    public void onStart(Activity activity) {
        this.activity = activity;
    }

    /**
     * The sample's helper disconnects its clients here; this stub keeps its signed-in flag.
     */
    public void onStop() {
    }

    /**
     * Results are ignored here, unlike the sample's helper, which uses them to finish a sign-in.
     */
    public void onActivityResult(int request, int response, Intent data) {
    }

    public void beginUserInitiatedSignIn() {
        signedIn = true;
        log("signed in");
        listener.onSignInSucceeded();
    }

    public void signOut() {
        signedIn = false;
        log("signed out");
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public GamesClient getGamesClient() {
        return gamesClient;
    }

    public void showAlert(String message) {
        new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).show();
    }

    public void showAlert(String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setNeutralButton(android.R.string.ok, null).show();
    }

    private void log(String message) {
        if (debugLog) Log.d(debugTag, message);
    }
}
