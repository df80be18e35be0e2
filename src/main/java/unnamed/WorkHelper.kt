package unnamed

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl

/**
 * WorkScheduler under the names the widget and cache-check schedulers use. A policy number is the
 * ExistingWorkPolicy's position plus one (1 = REPLACE, 2 = KEEP, 3 = APPEND, 4 = APPEND_OR_REPLACE).
 */
object WorkHelper {
    @JvmField val instance: WorkHelper = this

    @JvmStatic
    fun getWorkManager(context: Context): WorkManagerImpl = WorkScheduler.getManager(context)

    @JvmStatic
    fun enqueueUniqueWork(manager: WorkManagerImpl, name: String, policy: Int, request: OneTimeWorkRequest) =
        WorkScheduler.enqueueUnique(manager, name, policy, request)

    @JvmStatic
    fun enqueue(manager: WorkManagerImpl, request: WorkRequest) {
        manager.enqueue(request)
    }

    /** The first work under the unique name, whatever its state, or null when there is none. */
    suspend fun findWorkByName(manager: WorkManagerImpl, name: String): WorkInfo? = WorkScheduler.findWork(manager, name)

    @JvmStatic
    suspend fun findUniqueWork(manager: WorkManagerImpl, name: String): WorkInfo? = WorkScheduler.findWork(manager, name)
}
