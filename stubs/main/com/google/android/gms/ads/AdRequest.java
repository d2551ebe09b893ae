// Stand-in for Google Mobile Ads' AdRequest: no ad service is rebuilt, only what MainActivity calls.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * What an ad load asks for: here only the devices that get test ads.
 */
public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    final List<String> testDevices;

    AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<String>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new ArrayList<String>(testDevices));
        }
    }
}
