package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import adstub.PendingLoad;

/**
 * Stand-in for AdMob's banner, inflated from the layouts (no real ad network): a loaded banner is
 * a plain solid box.
 */
public class AdView extends View {
    private final PendingLoad load;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        load = new PendingLoad(context, "AdMob", "banner");
    }

    public void loadAd(AdRequest request) {
        load.start(request.toString(), loaded -> setBackgroundColor(loaded ? Color.rgb(52, 168, 83) : Color.TRANSPARENT));
    }

    public void destroy() {
        load.destroy();
    }
}
