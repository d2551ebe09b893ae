// Stand-in for the Facebook SDK's Session: no Facebook service is rebuilt. Opening asks nobody: the
// session opens at once and its callback is told.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    private static Session activeSession;

    private SessionState state = SessionState.CREATED;

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    /**
     * Opens a new session and makes it the active one; allowLoginUI is not needed, as no login is
     * asked for.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        Session session = new Session();
        session.state = SessionState.OPENED;
        setActiveSession(session);
        if (callback != null) {
            callback.call(session, session.state, null);
        }
        return session;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public void close() {
        state = SessionState.CLOSED;
    }

    /**
     * No login screen is started, so no result is this session's.
     */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
