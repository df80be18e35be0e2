package unnamed;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Reports errors of the app's background parts to the app's log.
 */
public final class ActivityChecker {
    private ActivityChecker() {
    }

    public static void logException(String message, Throwable error) {
        ErrorLog.report(message, error);
    }

    public static void log(String message, Throwable error) {
        ErrorLog.report(message, error);
    }

    public static void logError(String message, Exception error) {
        ErrorLog.report(message, error);
    }

    /** Whether there is a running app to log for. */
    public static boolean isEnabled() {
        return getContext() != null;
    }

    /** The application context of the running app (null before the application is created). */
    /** The running application (the one CoreApplication sets itself as). */
    public static CoreApplication getCurrent() {
        return CoreApplication.instance;
    }

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
