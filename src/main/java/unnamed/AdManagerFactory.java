package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Loads and shows the interstitials of the app's interstitial manager. No ad SDK is in the build,
 * so no ad loads: load reports that and answers null, and show shows nothing.
 */
public final class AdManagerFactory {
    private static final String TAG = "AdManagerFactory";
    public final byte kind;

    public AdManagerFactory(byte kind) {
        this.kind = kind;
    }

    /**
     * The loaded interstitial for the window, or null when none loads.
     */
    public Object load(Activity activity) {
        Log.i(TAG, "interstitial not loaded: no ad SDK");
        return null;
    }

    /**
     * Shows a loaded interstitial on the window; true when it is shown.
     */
    public boolean show(Object ad, Activity activity) {
        Log.i(TAG, "interstitial not shown: no ad SDK");
        return false;
    }
}
