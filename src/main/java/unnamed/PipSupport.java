package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * Picture-in-picture checks of a package: whether it has an enabled activity that supports it, and
 * whether the user allows it for this app (moved here from GlanceUtilsKt, which forwards to them).
 */
public final class PipSupport {
    private PipSupport() {
    }

    public static final boolean hasEnabledPipActivity(Context context, String str) {
        if (Build.VERSION.SDK_INT >= 26) {
            PackageInfo packageInfoCompat;
            try {
                // 1 is PackageManager.GET_ACTIVITIES; a failed lookup reads as no package.
                packageInfoCompat = PackageManagerUtils.getPackageManagerFor(context).getPackageInfo(str, 1);
            } catch (Throwable t) {
                packageInfoCompat = null;
            }
            if (packageInfoCompat != null) {
                ActivityInfo[] activityInfoArr = packageInfoCompat.activities;
                if (activityInfoArr != null) {
                    for (ActivityInfo activityInfo : activityInfoArr) {
                        // 4194304 is ActivityInfo.FLAG_SUPPORTS_PICTURE_IN_PICTURE.
                        if (activityInfo.enabled && (activityInfo.flags & 4194304) != 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static final boolean isPictureInPictureAllowed(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        boolean allowed = false;
        if (sdk >= 26) {
            int myUid = android.os.Process.myUid();
            String packageName = context.getPackageName();
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode;
            if (appOpsManager == null) {
                mode = 1;
            } else {
                mode = 2;
                try {
                    mode = appOpsManager.checkOpNoThrow("android:picture_in_picture", myUid, packageName);
                } catch (Exception e) {
                    // keep the default mode, which counts as not allowed
                }
            }
            if (mode == 0) {
                allowed = true;
            }
        }
        return allowed;
    }
}
