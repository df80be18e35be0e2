package com.vpon.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for the Vpon ads SDK's banner view (the SDK is not served). No ad loads here: loadAd
 * logs so and tells the listener the load failed with no fill, so the slot stays empty.
 */
public class VponBanner extends FrameLayout {
    /** The error code of a request that found no ad. */
    public static final int ERROR_NO_FILL = 3;

    private VponAdListener listener;

    public VponBanner(Activity activity, String adUnitId, VponAdSize size, VponPlatform platform) {
        super(activity);
    }

    public void setAdListener(VponAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(VponAdRequest request) {
        Log.i("VponBanner", "no ad loaded: the Vpon ads SDK is a stand-in here");
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_NO_FILL);
        }
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
