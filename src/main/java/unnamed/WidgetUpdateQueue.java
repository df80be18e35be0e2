package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread on which widget redraws run in the order they are posted, off the main
 * thread of the window that asks for them.
 */
public final class WidgetUpdateQueue {
    public static final WidgetUpdateQueue sharedQueue = new WidgetUpdateQueue();

    private Handler handler;

    private WidgetUpdateQueue() {
    }

    public final synchronized void post(Runnable task) {
        if (handler == null) {
            final HandlerThread thread = new HandlerThread("WidgetUpdateQueue");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        handler.post(task);
    }
}
