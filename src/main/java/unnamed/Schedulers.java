package unnamed;

import android.os.Looper;

/** The schedulers the ad loaders post their timers on. */
public final class Schedulers {
    public static final TaskScheduler MAIN = new TaskScheduler(Looper.getMainLooper());

    private Schedulers() {
    }
}
