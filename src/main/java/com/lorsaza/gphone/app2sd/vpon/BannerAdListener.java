package com.lorsaza.gphone.app2sd.vpon;

import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.vpon.ads.VponAdListener;

/**
 * Passes the events of VponCustomAd's banner on to the mediation's banner listener; a loaded
 * banner is handed over as the ad's view.
 */
public final class BannerAdListener extends VponAdListener {
    public final VponCustomAd ad;
    public final CustomEventBannerListener listener;

    public BannerAdListener(VponCustomAd ad, CustomEventBannerListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        listener.onReceivedAd(VponCustomAd.getBanner(ad));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        listener.onFailedToReceiveAd();
    }

    @Override
    public void onAdOpened() {
        listener.onClick();
        listener.onPresentScreen();
    }

    @Override
    public void onAdClosed() {
        listener.onDismissScreen();
    }

    @Override
    public void onAdLeftApplication() {
        listener.onLeaveApplication();
    }
}
