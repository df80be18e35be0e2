package com.google.ads.mediation.customevent;

import android.view.View;

/** Stand-in for the legacy Google ads SDK's banner custom event listener (the SDK is not served). */
public interface CustomEventBannerListener extends CustomEventListener {
    void onReceivedAd(View view);

    void onClick();
}
