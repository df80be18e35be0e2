package unnamed;

import android.app.Activity;

/**
 * Stand-in for the app-open ad controller: no ad SDK is among the app's libraries, so no ad is
 * ever loaded and none can be shown.
 */
public final class AppOpenAdController {
    public final boolean isLoaded() {
        return false;
    }

    public final boolean canShow(Activity activity) {
        return false;
    }
}
