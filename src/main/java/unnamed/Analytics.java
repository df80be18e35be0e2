package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs an app event (category, action, label, value) to the application's Firebase Analytics.
 * Nothing is sent while analytics is off or none runs (AnalyticsProvider hands out none).
 */
public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String category, String action, String label, long value) {
        if (null == context || !AnalyticsManager.isEnabled()) {
            return;
        }
        FirebaseAnalytics analytics = AnalyticsProvider.get(context);
        if (null == analytics) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        params.putLong(FirebaseAnalytics.Param.VALUE, value);
        analytics.logEvent(category, params);
    }
}
