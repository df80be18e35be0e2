package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks of the permissions this app holds.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** True when every one of permissions is granted. */
    public static boolean hasAllPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (checkPermissionGranted(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
