package unnamed;

import android.content.pm.PackageStats;

/**
 * What a package-stats load reports: a failure code, progress, and the stats of one package.
 */
public interface PackageStatsCallback {
    void onFailure(int code);

    void onProgress(int progress, int maxProgress);

    void onStatsReady(PackageStats stats, boolean succeeded);
}
