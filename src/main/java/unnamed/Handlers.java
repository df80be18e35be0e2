package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's main-thread handler (PackageSizeCache posts its debounced refresh on it).
 */
public final class Handlers {
    public static final Handler main = new Handler(Looper.getMainLooper());

    private Handlers() {
    }
}
