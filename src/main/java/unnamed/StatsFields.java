package unnamed;

import android.content.pm.PackageStats;

/**
 * The external-storage sizes of a package's stats.
 */
public final class StatsFields {
    private StatsFields() {
    }

    public static long getExternalCodeSize(PackageStats stats) {
        return stats.externalCodeSize;
    }

    public static long getExternalDataSize(PackageStats stats) {
        return stats.externalDataSize;
    }

    public static long getExternalCacheSize(PackageStats stats) {
        return stats.externalCacheSize;
    }

    public static long getExternalObbSize(PackageStats stats) {
        return stats.externalObbSize;
    }

    public static long getExternalMediaSize(PackageStats stats) {
        return stats.externalMediaSize;
    }
}
