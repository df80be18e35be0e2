package unnamed;

import android.os.Handler;

/**
 * The main thread's handler, and posting to it (callers reach post through the class or through
 * its instance).
 */
public final class MainThread {
    public static final Handler handler = Handlers.main;
    public static final Handler HANDLER = handler;
    public static final MainThread instance = new MainThread();
    public static final MainThread INSTANCE = instance;

    private MainThread() {
    }

    public static void post(Runnable task) {
        handler.post(task);
    }
}
