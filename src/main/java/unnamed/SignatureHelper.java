package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;

import java.io.File;
import java.util.ArrayList;

/**
 * Reads what a package declares about itself: its signing certificate, versions, apk file and
 * which of its requested permissions are not granted.
 */
public final class SignatureHelper {

    private SignatureHelper() {
    }

    /** The package's (first) signing certificate, or null when the package or its signers are unknown. */
    @SuppressWarnings("deprecation")
    public static Signature getSignature(PackageManager pm, String packageName) {
        try {
            Signature[] signatures;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            } else {
                signatures = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            }
            return signatures == null || signatures.length == 0 ? null : signatures[0];
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** This app's own signing certificate. */
    public static Signature getSignature(Context context) {
        return getSignature(context.getPackageManager(), context.getPackageName());
    }

    public static long getLongVersion(PackageInfo info) {
        return PackageInfoCompat.getLongVersionCode(info);
    }

    public static long getVersionCode(PackageInfo info) {
        return PackageInfoCompat.getLongVersionCode(info);
    }

    public static int getTargetSdkVersion(PackageInfo info) {
        return info.applicationInfo == null ? 0 : info.applicationInfo.targetSdkVersion;
    }

    /** The base apk of the installed package, or null when its path is unknown. */
    public static File getApkFile(ApplicationInfo info) {
        return info.sourceDir == null ? null : new File(info.sourceDir);
    }

    /** This app's requested permissions that are not granted, or null when none is requested. */
    public static String[] getDeniedPermissions(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] requested = info.requestedPermissions;
            if (requested == null) {
                return null;
            }
            ArrayList<String> denied = new ArrayList<>();
            for (int i = 0; i < requested.length; i++) {
                int flags = info.requestedPermissionsFlags == null ? 0 : info.requestedPermissionsFlags[i];
                if ((flags & PackageInfo.REQUESTED_PERMISSION_GRANTED) == 0) {
                    denied.add(requested[i]);
                }
            }
            return denied.toArray(new String[0]);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
