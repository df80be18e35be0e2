package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Questions about installed packages.
 */
public final class AppQuery {

    private AppQuery() {
    }

    /**
     * A package is left out of the counts while it is disabled (frozen); a package that cannot be
     * found is not excluded here, the caller checks that it is installed.
     */
    public static boolean isExcluded(PackageManager pm, String pkg) {
        try {
            final ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
            return !info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
