package unnamed

import android.app.usage.UsageStatsManager
import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app's time in the foreground (ms) from the system's usage stats (AppInfoWnd.updateUsageTime),
 * the work of BackgroundTaskContinuation kind 2 for an AppItem; 0 before Oreo or when the stats hold
 * no entry for the package.
 */
class UsageTimeLoader(
    private val context: Context,
    private val item: AppItem,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Long {
    override suspend fun invoke(scope: CoroutineScope): Long {
        var foregroundTime = 0L
        if (DeviceVersionChecks.isAtLeastOreo(context)) {
            val now = System.currentTimeMillis()
            val stats = context.getSystemService(UsageStatsManager::class.java)!!
                .queryUsageStats(4, ActivityLauncher.getStartTime(now), now)
            // Only the first entry for the package is used.
            for (entry in stats) {
                if (item.packageName == entry.packageName) {
                    foregroundTime = entry.totalTimeInForeground
                    break
                }
            }
        }
        return foregroundTime
    }
}
