package unnamed;

import android.content.Context;

/**
 * The running app.
 */
public final class AppSessions {
    private AppSessions() {
    }

    /** The application context. */
    public static Context current() {
        return CoreApplication.appContext;
    }
}
