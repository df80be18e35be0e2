package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The installed Google Play services: its version name ("null" when it has none) and code, or
 * null when it is not installed.
 */
public final class PlayServicesInfo {
    private PlayServicesInfo() {
    }

    public static Object[] getVersionInfo(Context context) {
        PackageInfo info = PackageUtils.getPackageInfoSafe(PackageUtils.getPackageManagerFor(context), "com.google.android.gms", 0L);
        if (info == null) {
            return null;
        }
        return new Object[]{info.versionName == null ? "null" : info.versionName, info.versionCode};
    }
}
