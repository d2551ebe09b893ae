// Stand-in for the Facebook SDK's SessionState: no Facebook service is rebuilt.
package com.facebook;

public enum SessionState {
    CREATED, OPENED, CLOSED;

    public boolean isOpened() {
        return this == OPENED;
    }
}
