package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AdMob's ad request: it holds the test devices that it was built with. */
public class AdRequest {
    private final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    @Override
    public String toString() {
        return "request for test devices " + testDevices;
    }

    /** Stand-in for AdMob's request builder. */
    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new ArrayList<>(testDevices));
        }
    }
}
