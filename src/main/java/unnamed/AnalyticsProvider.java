package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The application's Firebase Analytics.
 */
public final class AnalyticsProvider {
    private AnalyticsProvider() {
    }

    public static FirebaseAnalytics get(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }
}
