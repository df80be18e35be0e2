package unnamed;

import android.app.Activity;

import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;

import java.util.ArrayList;

/**
 * The base of the app's interstitial manager: the one manager instance, the factory that loads its
 * ads, the loaded ad (client) and the windows that asked for one. A window asks with show(activity)
 * when it opens, the ad is shown by showInterstitial(activity), and the window leaves the list with
 * unregister(window) when it is destroyed.
 */
public abstract class BillingObserver {
    public static volatile AdInterstitialManager instance;
    public static AdManagerFactory factory;

    /** Set once the manager is shut down; a closed manager loads and shows nothing. */
    public boolean closed;
    /** The loaded interstitial, or null while none is loaded. */
    public Object client;
    private final ArrayList<Object> windows = new ArrayList<>();

    /**
     * Starts loading an interstitial for the window, unless one is loaded already.
     */
    public final void show(Activity activity) {
        if (closed) {
            return;
        }
        if (!windows.contains(activity)) {
            windows.add(activity);
        }
        if (client == null && factory != null) {
            client = factory.load(activity);
        }
    }

    /**
     * Shows the loaded interstitial on the window now. False when none is loaded; the ad is used once.
     */
    public final boolean showInterstitial(Activity activity) {
        final Object ad = client;
        if (closed || ad == null || factory == null) {
            return false;
        }
        client = null;
        return factory.show(ad, activity);
    }

    /**
     * Removes a destroyed window from the windows that asked for an ad.
     */
    public static void unregister(Object window) {
        final BillingObserver manager = instance;
        if (manager != null) {
            manager.windows.remove(window);
        }
    }

    public static void unregisterObserver(Object window) {
        unregister(window);
    }

    public static void release(Object window) {
        unregister(window);
    }

    public static void releaseListener(Object window) {
        unregister(window);
    }

    public static void removeListener(Object window) {
        unregister(window);
    }

    public static void destroyAd(Object window) {
        unregister(window);
    }

    /**
     * Shows the loaded interstitial on the window, when a manager exists; false when nothing was shown.
     */
    public static boolean check(Activity activity) {
        final BillingObserver manager = instance;
        return manager != null && manager.showInterstitial(activity);
    }
}
