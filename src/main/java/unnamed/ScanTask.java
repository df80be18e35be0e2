package unnamed;

import android.content.Context;

/**
 * A deferred size calculation (AppSizeTask.requestCalc with deferStart): measures all packages in
 * this process, on the thread it runs on, and waits for the result.
 */
public final class ScanTask implements Runnable {
    public final Context context;

    public ScanTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void run() {
        new AppSizeTask(context).awaitCalc(context, null);
    }
}
