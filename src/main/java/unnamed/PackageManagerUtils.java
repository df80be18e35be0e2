package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The package manager a context works with.
 */
public final class PackageManagerUtils {
    private PackageManagerUtils() {
    }

    public static PackageManager getPackageManagerFor(Context context) {
        return context.getPackageManager();
    }
}
