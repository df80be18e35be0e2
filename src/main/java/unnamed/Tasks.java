package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread (runAsync, on a shared pool) or on it (runOnMain, posted).
 */
public final class Tasks {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Tasks() {
    }

    public static void runAsync(Runnable task) {
        POOL.execute(task);
    }

    public static void runOnMain(Runnable task) {
        MAIN.post(task);
    }
}
