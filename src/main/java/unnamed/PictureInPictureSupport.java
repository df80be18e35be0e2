package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Picture-in-picture: whether the device has it and whether a package may use it.
 */
public final class PictureInPictureSupport {
    private PictureInPictureSupport() {
    }

    public static boolean isSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    public static boolean isEnabled(Context context) {
        return isSupported(context);
    }

    /**
     * True when the user lets packageName (running as this app's uid) show picture-in-picture.
     */
    public static boolean isSupported(Context context, String packageName) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), packageName)
                == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean isPermissionAllowed(Context context, String packageName) {
        return isSupported(context, packageName);
    }

    public static boolean isPipPermissionAllowed(Context context) {
        return isSupported(context, context.getPackageName());
    }
}
