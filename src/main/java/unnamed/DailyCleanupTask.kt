/*
 * Calls DataCleaner.clean with the constructor's context and timestamp at a fixed level of 1, 2 or
 * 3. The level-3 path also runs a database operation bounded by a thirty-day cutoff.
 */
package unnamed

import android.content.Context
import java.util.Calendar

class DailyCleanupTask(
    private val service: DataCleaner,
    private val context: Context,
    private val timestamp: Long
) {

    suspend fun cleanLevelTwo() {
        service.clean(context, 2, timestamp)
    }

    suspend fun cleanLevelOne() {
        service.clean(context, 1, timestamp)
    }

    suspend fun cleanOldData() {
        service.clean(context, 3, timestamp)

        // If today is day 100 of the year, the cutoff is the last millisecond of day 69, in local
        // time.
        val thirtyDaysAgo = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -30)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis - 1L

        ActivityChecks.execute(service.store, false, true, DatabaseOperation(4, thirtyDaysAgo))
    }
}
