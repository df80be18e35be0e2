package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reading typed extras from intents, and the analytics event of the "more apps" page.
 */
public final class IntentExtras {

    private IntentExtras() {
    }

    /**
     * The parcelable extra under key if it is of the given class, else null; a null intent has no
     * extras.
     */
    @SuppressWarnings("deprecation")
    public static <T> T getParcelable(Intent intent, String key, Class<T> cls) {
        if (intent == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return intent.getParcelableExtra(key, cls);
        }
        final Object value = intent.getParcelableExtra(key);
        return cls.isInstance(value) ? cls.cast(value) : null;
    }

    public static <T> T getExtra(Intent intent, String key, Class<T> cls) {
        return getParcelable(intent, key, cls);
    }

    public static <T> T get(Intent intent, String key, Class<T> cls) {
        return getParcelable(intent, key, cls);
    }

    /**
     * Logs that the user opened the "more apps" page.
     */
    public static void trackMoreApps(Context context) {
        final Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "more_apps");
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }
}
