package com.lorsaza.gphone.base.NativeAds.NativeBanner;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.AdError;
import unnamed.AdLoadListener;
import unnamed.NativeBannerAdHost;

/**
 * The window's native banner place: a view that would show a native ad of the ad unit in the
 * given theme ("dark_theme" or "light_theme"). The ads SDK is not served, so no ad ever loads:
 * every LoadAd reports a failed load to its listener, and pausing or resuming has nothing to act on.
 */
public class blAdMobNativeBannerAdView extends FrameLayout implements NativeBannerAdHost {
    public final String adUnitId;
    public final String theme;

    public blAdMobNativeBannerAdView(Context context, String adUnitId, String theme) {
        super(context);
        this.adUnitId = adUnitId;
        this.theme = theme;
    }

    /** Loads no ad (the ads SDK is not served) and tells the listener so. */
    public void LoadAd(Context context, String adUnitId, int widthMode, int heightDp, AdLoadListener listener) {
        if (listener != null) {
            listener.onAdFailedToLoad(new AdError());
        }
    }

    @Override
    public void Pause() {
    }

    @Override
    public void Resume() {
    }
}
