package com.vpon.ads;

/** Stand-in for the Vpon ads SDK's ad listener (the SDK is not served): what an ad tells its owner. */
public abstract class VponAdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
