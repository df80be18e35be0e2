package unnamed;

import android.app.Activity;

import ads_mobile_sdk.kf;

/**
 * The events of an app open ad that manager (the AppOpenAdManager) shows on activity. The stand-in ads SDK loads no ad,
 * so none is shown and no event arrives.
 */
public final class AppOpenAdEventCallback {
    public final Activity activity;
    public final Object manager;
    public final kf ad;

    public AppOpenAdEventCallback(Activity activity, Object manager, kf ad) {
        this.activity = activity;
        this.manager = manager;
        this.ad = ad;
    }
}
