// Stand-in for Google Mobile Ads' InterstitialAd: no ad service is rebuilt. A loaded ad shows as a
// plain placeholder dialog, once.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        new AlertDialog.Builder(context).setTitle("AD").setMessage(adUnitId)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
