package unnamed;

import android.util.Log;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

/**
 * A window's ads, made by its CreateAdManager: the banner place (bannerLoader; the window pauses
 * and resumes its current native banner view) and the ad shown at a named place in the window. The
 * ad service behind it is a stand-in that loads no ad, so no ad is ever shown; it says so in the
 * log.
 */
public class AdManager {
    private static final String TAG = "AdManager";

    public BannerSlot bannerLoader;

    /** Called when the window is destroyed: the banner is dropped. */
    public void release() {
        bannerLoader = null;
    }

    /** The ad for the place named by event (such as "/Ad/BatchMoveApps") in the window. */
    public void logEvent(blBaseGgFrgWnd wnd, String event) {
        Log.i(TAG, "no ad service: no ad for " + event + " in " + wnd.getClass().getSimpleName());
    }
}
