package unnamed;

import android.os.Bundle;
import android.util.Log;

/**
 * Logs analytics events under their origin ("app" for the app's own events, "auto" for the ones the
 * analytics client raises itself). No measurement service runs in this build, so the events go to
 * the log.
 */
public final class AnalyticsEventLogger {
    private static final String TAG = "AnalyticsEventLogger";

    public final void logEvent(String origin, String name, Bundle params) {
        Log.i(TAG, "event " + origin + "/" + name + " " + params);
    }
}
