/*
 * Holds one shared pairing of an AppTaskHelper and the main thread's Looper, built once when the
 * class initializes and reached through instance.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadDispatcher {

    public final AppTaskHelper executor;
    public final Looper looper;

    public static final MainThreadDispatcher instance;

    static {
        AppTaskHelper executor = new AppTaskHelper(2);
        Looper looper = Looper.getMainLooper();
        instance = new MainThreadDispatcher(executor, looper);
    }

    public MainThreadDispatcher(final AppTaskHelper executor, final Looper looper) {
        this.executor = executor;
        this.looper = looper;
    }
}
