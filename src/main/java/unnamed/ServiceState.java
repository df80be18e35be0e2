package unnamed;

import android.content.Context;

/**
 * Whether the background upkeep of the app database may run: once the user agreed to let the app
 * read all installed packages, as the periodic update checks it.
 */
public final class ServiceState {
    private ServiceState() {
    }

    public static boolean isEnabled(Context context) {
        return ReceiverFlags.isQueryAllPackagesGranted(context);
    }
}
