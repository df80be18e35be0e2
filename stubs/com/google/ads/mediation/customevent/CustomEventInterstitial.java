package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;

/** Stand-in for the legacy Google ads SDK's interstitial custom event (the SDK is not served). */
public interface CustomEventInterstitial extends CustomEvent {
    void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity,
            String label, String serverParameter, MediationAdRequest mediationAdRequest,
            Object customEventExtra);

    void showInterstitial();
}
