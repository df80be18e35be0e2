package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

/**
 * The ad manager of the BaseAdWindow windows: ads loaded for a named placement, and an ad shown in
 * a section of the window. Like AdManager it has no ad service behind it and says so.
 */
public class AdUtils extends AdManager {
    private static final String TAG = "AdUtils";

    /** Whether ads are on for the context's screens (AdManager's switch). */
    public static boolean isAdsEnabled(Context context) {
        return isEnabled();
    }

    public static boolean isAdEnabled(Context context) {
        return isEnabled();
    }

    public static boolean canShowAds(Context context) {
        return isEnabled();
    }

    public static boolean isAdAllowed(Context context) {
        return isEnabled();
    }

    public static boolean shouldShowAds(Context context) {
        return isEnabled();
    }

    /** Ads are on and the ad service has started, so an ad may be shown now. */
    public static boolean isAdShowable(Context context) {
        return isReady();
    }

    public static boolean shouldShow(Context context) {
        return isReady();
    }

    /** Loads the ad of the placement (such as "/Ad/AppOpts") for the window. */
    public void loadAd(Activity activity, String placement) {
        Log.i(TAG, "no ad service: no ad loaded for " + placement + " in " + activity.getClass().getSimpleName());
    }

    /** Shows the placement's ad in the window's section view. */
    public void showAd(blBaseGgFrgWnd wnd, View section, boolean animate, boolean expand, String placement) {
        Log.i(TAG, "no ad service: no ad for " + placement + " in " + wnd.getClass().getSimpleName());
    }
}
