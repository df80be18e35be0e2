package com.google.ads.mediation.customevent;

/**
 * Stand-in for the legacy Google ads SDK's custom event listener (the SDK is not served): what a
 * custom event tells the mediation of its ad.
 */
public interface CustomEventListener {
    void onFailedToReceiveAd();

    void onPresentScreen();

    void onDismissScreen();

    void onLeaveApplication();
}
