package unnamed

import androidx.work.ExistingWorkPolicy
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl

/**
 * Work enqueued under a unique name. A policy number is the ExistingWorkPolicy's position plus one
 * (1 = REPLACE, 2 = KEEP, 3 = APPEND, 4 = APPEND_OR_REPLACE); flags 0 means no parent work.
 */
class UniqueWorkContinuation(
    private val workManager: WorkManager,
    private val name: String,
    private val policy: Int,
    private val work: List<WorkRequest>,
    private val flags: Int,
) {
    fun enqueue(): Operation =
        WorkContinuationImpl(workManager as WorkManagerImpl, name, ExistingWorkPolicy.entries[policy - 1], work).enqueue()
}
