package com.facebook.ads;

import android.util.Log;

/** Stand-in for the FAN SDK's settings: test devices are only logged. */
public class AdSettings {
    public static void addTestDevice(String deviceHash) {
        Log.i("FAN", "test device: " + deviceHash);
    }
}
