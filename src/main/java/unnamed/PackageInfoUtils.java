package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads this app's own package record.
 */
public final class PackageInfoUtils {
    private PackageInfoUtils() {
    }

    /**
     * The permissions the app's manifest requests, or null when there are none or the record
     * cannot be read.
     */
    public static String[] getRequestedPermissions(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions;
        } catch (Exception e) {
            return null;
        }
    }
}
