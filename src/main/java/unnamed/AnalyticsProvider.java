package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The application's Firebase Analytics. No analytics service runs in this build (no Firebase
 * project, no network): there is none to hand out, and the callers skip their work on null.
 */
public final class AnalyticsProvider {
    private AnalyticsProvider() {
    }

    public static FirebaseAnalytics get(Context context) {
        return null;
    }
}
