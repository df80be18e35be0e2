package unnamed;

import android.os.Build;

/**
 * OS-level answers of the progress windows. From Android 10 the batch progress is shown in a
 * picture-in-picture window rather than an overlay (the permission screen asks for the PiP
 * permission from Android 10 on).
 */
public final class OsVersion {
    private OsVersion() {
    }

    public static boolean requiresPip() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
