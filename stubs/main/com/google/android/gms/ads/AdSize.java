// Stand-in for Google Mobile Ads' AdSize: no ad service is rebuilt, only what MainActivity calls.
package com.google.android.gms.ads;

/**
 * A banner size in dp; -1 width is the full screen width, -2 height fits the screen.
 */
public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
