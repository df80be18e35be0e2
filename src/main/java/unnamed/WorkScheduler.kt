package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.flow.first

/**
 * Schedules the app's one-time work. A policy number is the ExistingWorkPolicy's position plus one
 * (1 = REPLACE, 2 = KEEP, 3 = APPEND, 4 = APPEND_OR_REPLACE).
 */
object WorkScheduler {
    @JvmField val DEFAULT: WorkScheduler = this

    @JvmStatic
    fun getManager(context: Context): WorkManager = WorkManager.getInstance(context)

    @JvmStatic
    fun enqueueUnique(manager: WorkManager, name: String, policy: Int, request: OneTimeWorkRequest) {
        manager.enqueueUniqueWork(name, ExistingWorkPolicy.entries[policy - 1], request)
    }

    /** The first work under the unique name, whatever its state, or null when there is none. */
    suspend fun findWork(manager: WorkManager, name: String): WorkInfo? =
        manager.getWorkInfosForUniqueWorkFlow(name).first().firstOrNull()
}
