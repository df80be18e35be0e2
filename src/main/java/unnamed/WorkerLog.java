package unnamed;

import android.util.Log;

/** The least severe level the work library logs at: WorkManager's default, INFO. */
public final class WorkerLog {
    public static final int minLevel = Log.INFO;

    private WorkerLog() {
    }
}
