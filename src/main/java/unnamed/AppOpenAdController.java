package unnamed;

import android.app.Activity;

/**
 * Stand-in for the app-open ad controller: no ad SDK is among the app's libraries, so no ad is
 * ever loaded and none can be shown. pausedAt is when the app last went to the background (0 = not
 * recorded); AppOpenAdTrigger reads and clears it.
 */
public final class AppOpenAdController {
    public long pausedAt;
    /** Whether a refresh of the loaded ad is due; never, as none is loaded. */
    public boolean shouldRefresh;

    public final boolean isLoaded() {
        return false;
    }

    public final boolean isAdLoaded() {
        return false;
    }

    public final boolean isAdShowing() {
        return false;
    }

    /** Whether app-open ads can be used at all: not without the ad SDK. */
    public final boolean isAvailable() {
        return false;
    }

    /** Whether a new load must wait; always, as nothing can be loaded. */
    public final boolean isRateLimited() {
        return true;
    }

    public final boolean canShow(Activity activity) {
        return false;
    }

    public final boolean canShowOn(Activity activity) {
        return false;
    }

    /** Shows the loaded ad over the activity; there is none, so nothing happens. */
    public final void show(Activity activity) {
    }
}
