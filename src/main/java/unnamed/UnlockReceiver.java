package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Waits for USER_UNLOCKED: the first to claim triggered (this or the caller's re-check) unregisters
 * it and runs task on executor, completing completer with its result.
 */
public final class UnlockReceiver extends BroadcastReceiver {
    public final AtomicBoolean triggered;
    public final Context context;
    public final SettableResult completer;
    public final Object task;
    public final Executor executor;

    public UnlockReceiver(AtomicBoolean triggered, Context context, SettableResult completer, Object task, Executor executor) {
        this.triggered = triggered;
        this.context = context;
        this.completer = completer;
        this.task = task;
        this.executor = executor;
    }

    @Override
    public void onReceive(Context ignored, Intent intent) {
        if (!triggered.compareAndSet(false, true)) {
            return;
        }
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException ignoredException) {
        }
        ExecutableResult result = new ExecutableResult();
        result.body = new CallableBody(result, task);
        executor.execute(result);
        completer.setFuture(result);
    }
}
