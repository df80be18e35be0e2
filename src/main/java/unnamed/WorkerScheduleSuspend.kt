/*
 * Maps a resource type to a collection type, then passes it to collectStorageStats with the
 * unchanged delay.
 */
package unnamed

import android.content.Context

internal suspend fun StorageStatsCollector.workerScheduleSuspend(ctx: Context, resType: Int, delaySecs: Long) {
    // A resType of 0 gives 2; every other value, negatives included, gives 1.
    val type = if (resType == 0) {
        2
    } else {
        1
    }
    collectStorageStats(ctx, type, delaySecs)
}
