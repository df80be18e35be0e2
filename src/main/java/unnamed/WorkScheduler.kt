package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.flow.first

/**
 * Schedules the app's one-time work. A policy number is the ExistingWorkPolicy's position plus one
 * (1 = REPLACE, 2 = KEEP, 3 = APPEND, 4 = APPEND_OR_REPLACE).
 */
object WorkScheduler {
    @JvmField val DEFAULT: WorkScheduler = this
    @JvmField val shared: WorkScheduler = this

    @JvmStatic
    fun getManager(context: Context): WorkManagerImpl = WorkManagerImpl.getInstance(context)

    @JvmStatic
    fun getInstance(context: Context): WorkManagerImpl = getManager(context)

    @JvmStatic
    fun obtain(context: Context): WorkManagerImpl = getManager(context)

    @JvmStatic
    fun enqueueUnique(manager: WorkManagerImpl, name: String, policy: Int, request: OneTimeWorkRequest) {
        manager.enqueueUniqueWork(name, ExistingWorkPolicy.entries[policy - 1], request)
    }

    @JvmStatic
    fun enqueue(manager: WorkManagerImpl, name: String, policy: Int, request: OneTimeWorkRequest) =
        enqueueUnique(manager, name, policy, request)

    /** The first work under the unique name, whatever its state, or null when there is none. */
    suspend fun findWork(manager: WorkManagerImpl, name: String): WorkInfo? =
        manager.getWorkInfosForUniqueWorkFlow(name).first().firstOrNull()

    /** The work tagged tag, whatever its state, or null when there is none. */
    suspend fun findByTag(manager: WorkManagerImpl, tag: String): List<WorkInfo>? =
        manager.getWorkInfosByTagFlow(tag).first().ifEmpty { null }
}
