package com.facebook.ads;

import android.content.Context;

import adstub.PendingLoad;

/** Stand-in for the FAN SDK's interstitial (no real ad network): show is only logged. */
public class InterstitialAd implements Ad {
    private final PendingLoad load;
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
        load = new PendingLoad(context, "FAN", "interstitial");
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load.start(placementId, loaded -> AdView.answer(this, listener, loaded));
    }

    public boolean isAdLoaded() {
        return load.isLoaded();
    }

    /**
     * Only logs here, unlike the FAN SDK, whose show displays a full-screen ad.
     */
    public void show() {
        load.show();
    }

    public void destroy() {
        load.destroy();
    }
}
