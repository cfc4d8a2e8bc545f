package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import adstub.PendingLoad;

/**
 * Stand-in for the FAN SDK's banner (no real ad network): a loaded banner is a plain solid box as
 * high as its AdSize.
 */
public class AdView extends View implements Ad {
    private final PendingLoad load;
    private final String placementId;
    private final int heightPx;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        this.heightPx = Math.round(size.height * context.getResources().getDisplayMetrics().density);
        load = new PendingLoad(context, "FAN", "banner");
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load.start(placementId, loaded -> {
            if (loaded) {
                setBackgroundColor(Color.rgb(59, 89, 152));
            }
            answer(this, listener, loaded);
        });
    }

    /** Hands a load's outcome to the ad's listener, where one is set. */
    static void answer(Ad ad, AdListener listener, boolean loaded) {
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onAdLoaded(ad);
        } else {
            listener.onError(ad, new AdError());
        }
    }

    public void destroy() {
        load.destroy();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(heightPx, heightMeasureSpec));
    }
}
