package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The application's crash reporting: primary records to Firebase Crashlytics, fallback writes to
 * the log. The primary one is off while no Firebase app is set up in the process.
 */
public final class CrashReporters {
    public static final Reporter primary = new Reporter((byte) 0);
    public static final Reporter fallback = new Reporter((byte) 1);
    public static volatile boolean enabled = true;

    private CrashReporters() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isPrimaryDisabled() {
        CoreApplication app = CoreApplication.instance;
        return app == null || FirebaseApp.getApps(app).isEmpty();
    }

    /**
     * Adds message to the crash reports' log (Crashlytics when it is on, else the log).
     */
    public static boolean log(Context context, String message) {
        if (isPrimaryDisabled()) {
            Log.i(context.getPackageName(), message);
        } else {
            FirebaseCrashlytics.getInstance().log(message);
        }
        return true;
    }
}
