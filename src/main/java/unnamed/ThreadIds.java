package unnamed;

import android.os.Looper;

/** The id of the main thread (MultiPurposeHolder's per-thread value keeps the main thread's value in a field). */
public final class ThreadIds {
    public static final long MAIN_THREAD_ID;

    static {
        long id;
        try {
            id = Looper.getMainLooper().getThread().getId();
        } catch (Exception e) {
            // No main looper (plain JVM): no thread has this id.
            id = -1L;
        }
        MAIN_THREAD_ID = id;
    }

    private ThreadIds() {
    }
}
