// Stand-in for Google Mobile Ads' AdView: no ad service is rebuilt. A plain view, a placeholder
// banner, that shows a word once an ad request has been loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    // The placeholder wraps its word; there is no other size here.
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        setText("AD " + adUnitId);
    }

    // No ad refreshes here, so there is nothing to stop, start or free with the activity.
    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
