package unnamed;

import android.content.pm.PackageManager;

/**
 * Packages that AppScanTask leaves out of its scan of the installed apps. Which packages these are
 * is held nowhere in the tree, so the filter holds none and the scan leaves none out.
 */
public final class SystemPackageFilter {
    public final String[] packages;

    public SystemPackageFilter(PackageManager manager) {
        this.packages = new String[0];
    }
}
