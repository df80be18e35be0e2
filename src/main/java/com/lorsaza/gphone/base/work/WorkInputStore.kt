package com.lorsaza.gphone.base.work

import androidx.work.ListenableWorker
import org.json.JSONObject
import unnamed.WorkerArgsStore
import java.util.UUID

/** The inputs of work requests, stored as JSON under the request id when the work is scheduled. */
object WorkInputStore {
    @JvmStatic
    fun saveInput(id: UUID, input: JSONObject) {
        WorkerArgsStore.execute { save(id, input) }
    }

    /**
     * Runs the block on the input stored for the request; a failure when none is stored. The input
     * is dropped once the work has a final result, and kept when the work is to be retried.
     */
    @JvmStatic
    suspend fun runWithInput(id: UUID, block: suspend (JSONObject) -> ListenableWorker.Result): ListenableWorker.Result {
        val input = WorkerArgsStore.load(id) ?: return ListenableWorker.Result.failure()
        var result: ListenableWorker.Result? = null
        try {
            result = block(input)
            return result
        } finally {
            if (result !is ListenableWorker.Result.Retry) {
                WorkerArgsStore.execute { remove(id) }
            }
        }
    }
}
