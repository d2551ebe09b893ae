package com.cyberix.sirdemon.game;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
