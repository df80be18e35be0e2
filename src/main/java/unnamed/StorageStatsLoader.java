package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Loads storage figures off the main thread for a window: the callback's load runs on a
 * background thread, then the callback itself on the main thread.
 */
public final class StorageStatsLoader {
    public static final StorageStatsLoader sharedLoader = new StorageStatsLoader();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void load(ConfWndCallback callback) {
        new Thread(() -> {
            callback.load();
            mainHandler.post(callback);
        }, "StorageStatsLoader").start();
    }
}
