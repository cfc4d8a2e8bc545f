package com.google.android.gms.ads;

import android.content.Context;

import adstub.PendingLoad;

/** Stand-in for AdMob's interstitial (no real ad network): show is only logged. */
public class InterstitialAd {
    private final PendingLoad load;
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
        load = new PendingLoad(context, "AdMob", "interstitial");
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        load.start(adUnitId + " " + request, loaded -> {
            // A failed load reaches no listener here, unlike AdMob, which calls onAdFailedToLoad.
            if (loaded && listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return load.isLoaded();
    }

    public void show() {
        load.show();
    }
}
