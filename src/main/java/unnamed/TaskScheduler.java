package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs delayed tasks on a looper's thread, each with the value it was scheduled with. */
public final class TaskScheduler extends Handler {
    public TaskScheduler(Looper looper) {
        super(looper);
    }

    public void cancel(DelayedTask task) {
        removeCallbacks(task);
    }

    public void schedule(DelayedTask task, Object value, long delayMillis) {
        if (task instanceof AdLoadTimers.Timer) {
            ((AdLoadTimers.Timer) task).value = value;
        }
        postDelayed(task, delayMillis);
    }
}
