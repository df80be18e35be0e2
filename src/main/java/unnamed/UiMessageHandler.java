package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A handler on the main looper. The shared instance (made on first use under the class lock) holds
 * the queue of messages still waiting to be shown; a window being destroyed checks it is empty.
 */
public final class UiMessageHandler extends Handler {
    public static UiMessageHandler instance;

    public LinkedBlockingQueue pendingQueue;

    public UiMessageHandler() {
        super(Looper.getMainLooper());
    }
}
