package unnamed;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Stand-in for the binding of a window's ad unit to the window's lifecycle. No ads SDK is in the
 * build, so it loads no ad; the window shows none.
 */
public final class AdLifecycleObserver implements DefaultLifecycleObserver {
    public final Activity activity;
    public final String adUnitId;

    public AdLifecycleObserver(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }
}
