package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Run when a waiting result completes (kind 9): if the unlock broadcast has not claimed the flag,
 * claims it and unregisters the receiver so that it never runs the call.
 */
public final class ReceiverCleanup implements Runnable {
    public final Future result;
    public final AtomicBoolean triggered;
    public final Context context;
    public final BroadcastReceiver receiver;
    public final byte kind;
    public final boolean flag;

    public ReceiverCleanup(Future result, AtomicBoolean triggered, Context context, BroadcastReceiver receiver, byte kind, boolean flag) {
        this.result = result;
        this.triggered = triggered;
        this.context = context;
        this.receiver = receiver;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 9 && triggered.compareAndSet(false, true)) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Other kinds are not constructed in the tree.
    }
}
