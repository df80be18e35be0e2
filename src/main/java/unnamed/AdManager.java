package unnamed;

import android.app.Activity;
import android.util.Log;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

/**
 * A window's ads, made by its CreateAdManager: the banner place (bannerLoader; the window pauses
 * and resumes its current native banner view) and the ads shown at named places in the window.
 * The ad service behind it is a stand-in that loads no ad: it never starts (state stays 0), ads are
 * never enabled, and every request says in the log that no ad is there.
 */
public class AdManager {
    private static final String TAG = "AdManager";

    /** The ad service's start state, read under the class lock: 2 once it has started. */
    public static int state;
    /** Whether this app shows ads at all. */
    public static boolean enabled;

    public BannerSlot bannerLoader;

    /** Whether ads are on; one switch under the several names the windows use. */
    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isAdEnabled() {
        return isEnabled();
    }

    public static boolean isAdsEnabled() {
        return isEnabled();
    }

    public static boolean adsEnabled() {
        return isEnabled();
    }

    /** Ads are on and the ad service has started, so an ad may be loaded. */
    public static boolean isReady() {
        synchronized (AdManager.class) {
            return state == 2 && enabled;
        }
    }

    /** Whether a window's ad section may load (the dashboard's). */
    public static boolean checkAdLoad() {
        return isReady();
    }

    /** Runs an ad load task once the ad service has started; the stand-in never starts, so none runs. */
    public static void launchTask(Runnable task) {
        if (!isReady()) {
            Log.i(TAG, "no ad service: no ad loaded");
            return;
        }
        task.run();
    }

    public static void notifyListener(BoolStateListener listener, boolean ready) {
        listener.onStateChanged(ready);
    }

    /** Loads the window's ad. */
    public void load(Activity activity) {
        Log.i(TAG, "no ad service: no ad loaded for " + activity.getClass().getSimpleName());
    }

    /** Shows the window's ad in the view named viewId. */
    public void show(Activity activity, String viewId) {
        Log.i(TAG, "no ad service: no ad for " + viewId + " in " + activity.getClass().getSimpleName());
    }

    /** Shows the window's ad. */
    public void show(Activity activity) {
        Log.i(TAG, "no ad service: no ad in " + activity.getClass().getSimpleName());
    }

    /** The ad for the place named by event (such as "/Ad/BatchMoveApps") in the window. */
    public void logEvent(blBaseGgFrgWnd wnd, String event) {
        Log.i(TAG, "no ad service: no ad for " + event + " in " + wnd.getClass().getSimpleName());
    }

    /** Pauses the banner view shown in the window, if there is one. */
    public void pause(Activity activity) {
        if (bannerLoader != null && bannerLoader.currentView != null) {
            bannerLoader.currentView.Pause();
        }
    }

    /** Resumes the banner view once the window is shown again, if there is one. */
    public void attachTo(Activity activity) {
        if (bannerLoader != null && bannerLoader.currentView != null) {
            bannerLoader.currentView.Resume();
        }
    }

    /** Called when the window is destroyed: the banner is dropped. */
    public void release() {
        bannerLoader = null;
    }

    public void release(Activity activity) {
        release();
    }
}
