package unnamed;

import android.content.Context;
import android.os.SystemClock;

/**
 * Runs app database updates on the calling thread and logs how long each took.
 */
public final class AppDbUpdater {
    public static final AppDbUpdater instance = new AppDbUpdater();

    private AppDbUpdater() {
    }

    public void update(Context context, DbUpdateTask task) {
        long start = SystemClock.elapsedRealtime();
        task.run();
        ErrorLog.log(context, "app db updated in " + (SystemClock.elapsedRealtime() - start) + " ms");
    }
}
