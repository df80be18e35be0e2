package unnamed;

import android.app.Activity;
import android.content.Context;

import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;

import java.util.ArrayList;

/**
 * The base of the app's interstitial manager: the one manager instance, the factory that loads its
 * ads, the loaded ad (client) and the windows that asked for one. A window asks with show(activity)
 * (or register(activity)) when it opens, the ad is shown by a later showInterstitial(activity), and
 * the window leaves the list with unregister(window) when it is destroyed. The static
 * show/check/requestPurchase/showDialogFor/showOffer/loadAd(activity) call showInterstitial on the one
 * manager.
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
     * Shows the loaded interstitial on the window now and uses it up; with none loaded, the window
     * is noted and a load starts, so a later call can show it. False when nothing was shown.
     */
    public final boolean showInterstitial(Activity activity) {
        if (closed || factory == null) {
            return false;
        }
        final Object ad = client;
        if (ad != null) {
            client = null;
            return factory.show(ad, activity);
        }
        register(activity);
        return false;
    }

    public final boolean show(Context context) {
        return context instanceof Activity && showInterstitial((Activity) context);
    }

    /**
     * Notes the window as one that wants an interstitial and starts a load unless one is loaded.
     */
    public final void register(Activity activity) {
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
     * Shows the loaded interstitial on the window (the manager is made on first use); false when
     * nothing was shown.
     */
    public static boolean check(Activity activity) {
        return AdInterstitialManager.GetInstance().showInterstitial(activity);
    }

    /**
     * The names the windows use for check: each shows the interstitial on the window, or starts a
     * load for it.
     */
    public static boolean show(Activity activity) {
        return check(activity);
    }

    public static boolean requestPurchase(Activity activity) {
        return check(activity);
    }

    public static boolean showDialogFor(Activity activity) {
        return check(activity);
    }

    public static boolean showOffer(Activity activity) {
        return check(activity);
    }

    public static boolean loadAd(Activity activity) {
        return check(activity);
    }
}
