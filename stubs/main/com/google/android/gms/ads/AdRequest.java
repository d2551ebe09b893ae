// Stand-in for Google Mobile Ads' AdRequest: no ad service is rebuilt, only what MainActivity calls.
// No real ad is asked for, so the test devices change nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
