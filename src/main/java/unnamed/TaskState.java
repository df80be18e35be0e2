package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One run of the cache checker. The flag is set while a check runs; the checker clears it and
 * notifies the threads waiting on it when the check ends.
 */
public final class TaskState {
    public static final AtomicBoolean flag = new AtomicBoolean(false);
    public static final AtomicBoolean done = flag;

    public final AppCacheCheckTask checker;

    public TaskState(Context context) {
        // The checker may post the large-cache notification.
        checker = new AppCacheCheckTask(context, true, null);
    }
}
