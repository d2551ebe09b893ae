package com.cyberix.sirdemon.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.cyberix.sirdemon.game.util.Alert;
import com.cyberix.sirdemon.host.GLStandIn;
import com.google.android.gms.games.GamesClient;
import com.google.example.games.basegameutils.GameHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

/**
 * Does the host's part for MainActivity, as Android and the GPU would: builds the activity, hands
 * the game a 480x800 surface, draws frames 20 ms apart and passes on touches and keys.
 */
public class Host {
    public ActivityController<MainActivity> controller;
    public MainActivity activity;
    private AndroidGraphics graphics;
    private GL20 gl;
    private boolean down = false;

    /**
     * Sets the game's statics as a new process has them, so that a test starts from a known
     * state; the preferences stay, as they do on a device.
     */
    public static void fresh() {
        Core.r = null;
        Core.levels.clear();
        Core.STATE = Core.STATE_NEW;
        Core.selectedLevel = 0;
        Core.face = new Face();
        Core.alert = new Alert();
        Core.muted = false;
        Core.signedIn = false;
        Core.message = "";
        Core.loadingAd = false;
        ReflectionHelpers.setStaticField(Core.class, "timerAd", 0d);
        BlockLauncher.firstSpecialLaunched = false;
        BlockLauncher.lastScore = 0;
        ReflectionHelpers.setStaticField(MusicPlayer.class, "music", null);
        ReflectionHelpers.setStaticField(MusicPlayer.class, "currentFile", null);
    }

    public Host start() {
        // Ten-minute tracks: Robolectric doubles a looping track's pending events at each loop's end.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        gl = GLStandIn.create();
        Gdx.gl = Gdx.gl20 = gl;
        graphics = (AndroidGraphics) activity.getGraphics();
        graphics.onSurfaceChanged((GL10) gl, 480, 800);
        return load();
    }

    /**
     * Draws frames while the loading screen shows: the assets load on another thread, which takes
     * more of these quick frames than a device's.
     */
    public Host load() {
        long end = System.currentTimeMillis() + 30000;
        while (Core.r == null || !(Boolean) ReflectionHelpers.getField(Core.r, "spritesLoaded")) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the assets did not load");
            run(0.02);
        }
        return this;
    }

    /** Draws frames for the given seconds of game time, 20 ms each. */
    public Host run(double seconds) {
        for (long i = Math.round(seconds / 0.02); i > 0; i--) {
            graphics.onDrawFrame((GL10) gl);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return this;
    }

    /** The finger goes down at (x, y), or moves there while down. */
    public Host touch(int x, int y) {
        send(down ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_DOWN, x, y);
        down = true;
        return this;
    }

    public Host release() {
        if (down) send(MotionEvent.ACTION_UP, Core.x, Core.y);
        down = false;
        return this;
    }

    /** Holds the back key for one frame, then lets it go. */
    public Host back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(0.02);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return run(0.02);
    }

    /** A short tap, and the time a button takes to answer it. */
    public Host tap(int x, int y) {
        return touch(x, y).run(0.02).release().run(0.3);
    }

    /** Draws frames until the state is reached, for at most the given seconds. */
    public Host until(int state, double seconds) {
        for (int i = 0; i < seconds / 0.02 && Core.STATE != state; i++) run(0.02);
        return this;
    }

    /** The games client of the Play Games stand-in that MainActivity signs in with. */
    public GamesClient games() {
        GameHelper helper = ReflectionHelpers.getField(activity, "aHelper");
        return helper.getGamesClient();
    }

    /** Ends this start as Android does when the program is left, and starts the program anew. */
    public Host restart() {
        controller.pause().stop().destroy();
        fresh();
        return new Host().start();
    }

    public View view() {
        return graphics.getView();
    }

    private void send(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
    }
}
