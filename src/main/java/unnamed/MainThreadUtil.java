package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Main-thread helpers of UiUtils' form loading: a handler on the main looper and a main-thread check. */
public final class MainThreadUtil {
    public static final Handler handler = Handlers.main;

    /** Throws when called off the main thread. */
    public static void checkMainThread() {
        if (!Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
