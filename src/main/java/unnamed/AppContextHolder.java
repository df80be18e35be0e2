package unnamed;

import android.content.Context;

/**
 * The running application as a context; null before the application is created.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return CoreApplication.instance;
    }
}
