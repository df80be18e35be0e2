package unnamed;

import android.content.pm.PackageStats;

/** Hears a package-size scan: each package's stats as they come, the progress, and the end. */
public interface StatsObserver {
    void onStatsComputed(PackageStats stats, boolean succeeded);

    void onFinished(int done, int total);

    void onProgress(int done);
}
