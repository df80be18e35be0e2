package com.vpon.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Vpon ads SDK's interstitial ad (the SDK is not served). No ad loads here:
 * loadAd logs so and tells the listener the load failed with no fill; it is never ready to show.
 */
public class VponInterstitialAd {
    private VponAdListener listener;

    public VponInterstitialAd(Activity activity, String adUnitId, VponPlatform platform) {
    }

    public void setAdListener(VponAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(VponAdRequest request) {
        Log.i("VponInterstitialAd", "no ad loaded: the Vpon ads SDK is a stand-in here");
        if (listener != null) {
            listener.onAdFailedToLoad(VponBanner.ERROR_NO_FILL);
        }
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
        listener = null;
    }
}
