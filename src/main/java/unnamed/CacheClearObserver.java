/*
 * Receives the package manager's cache-removal result, logs that it finished and sends the stored
 * PendingIntent, whether or not removal succeeded. onComplete must be set before the callback
 * arrives, and a cancelled intent is ignored.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.pm.IPackageDataObserver;

import java.util.Random;

public final class CacheClearObserver extends IPackageDataObserver.Stub {
    public PendingIntent onComplete;

    public CacheClearObserver() {
    }

    @Override
    public final void onRemoveCompleted(String packageName, boolean succeeded) {
        try {
            Random r = RandomHolder.random;
            Logger2.logInfo(MiscUtils.getAppContext(), "clear all cache: done");
            this.onComplete.send();
        } catch (PendingIntent.CanceledException ignored) {
        }

    }
}
