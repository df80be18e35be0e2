package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The running application and its context, for code that has neither at hand.
 */
public final class AppRuntime {
    private AppRuntime() {
    }

    /**
     * Keeps the context the application is attached with (CoreApplication.appContext).
     */
    public static void initialize(Context context) {
        CoreApplication.appContext = context;
    }

    public static CoreApplication getApplication() {
        return CoreApplication.instance;
    }

    /** The running application as a Context (AppEntry's name for getApplication). */
    public static Context getContext() {
        return CoreApplication.instance;
    }

    public static void logError(String message, Throwable error) {
        Log.e("AppRuntime", message, error);
    }
}
