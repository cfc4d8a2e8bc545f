package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for AdMob's initialisation (no real ad network): it only logs the app id. */
public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
        Log.i("AdMob", "initialized: app " + applicationCode);
    }
}
