// Stand-in for Google Mobile Ads' AdSize: no ad service is rebuilt, only what MainActivity calls.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
