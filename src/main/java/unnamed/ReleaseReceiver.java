/*
 * One-shot broadcast receiver: its first broadcast releases every registered DeviceInfoSource
 * under the shared lock, then it unregisters itself from the context it was built with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class ReleaseReceiver extends BroadcastReceiver {
    public static final AtomicReference pendingRef = new AtomicReference();
    public final Context appContext;

    public ReleaseReceiver(Context ctx) {
        appContext = ctx;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        synchronized (DeviceInfoSource.lock) {
            for (DeviceInfoSource source : (Iterable<DeviceInfoSource>) DeviceInfoSource.instances.values()) {
                source.release();
            }
        }
        // The context must be the one the receiver was registered on, or unregisterReceiver throws
        // IllegalArgumentException.
        appContext.unregisterReceiver(this);
    }
}
