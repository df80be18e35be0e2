package unnamed;

import android.os.Handler;

/**
 * Posts tasks to the main thread (the billing tasks, the package-size callbacks).
 */
public final class EventBus2 {
    private static final Handler MAIN = Handlers.main;

    private EventBus2() {
    }

    public static void post(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
