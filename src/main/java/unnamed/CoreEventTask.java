/*
 * Captures a CrashlyticsCore, a timestamp and a message so that a later run() hands all three to a
 * static CrashlyticsCore method, on whichever thread executes the task.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CoreEventTask implements Runnable {
    public final CrashlyticsCore core;
    public final long timestamp;
    public final String message;

    public CoreEventTask(CrashlyticsCore crashlyticsCore, long j, String str) {
        this.core = crashlyticsCore;
        this.timestamp = j;
        this.message = str;
    }

    @Override
    public final void run() {
        CrashlyticsCore.ض(this.core, this.timestamp, this.message);
    }
}
