package com.google.ads.mediation.customevent;

/**
 * Stand-in for the legacy Google ads SDK's interstitial custom event listener (the SDK is not
 * served).
 */
public interface CustomEventInterstitialListener extends CustomEventListener {
    void onReceivedAd();
}
