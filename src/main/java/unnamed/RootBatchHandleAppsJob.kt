/*
 * Splits the package list and its parallel list into chunks of five. For each chunk it builds one
 * worker request whose input holds cmd = 1 and ws = the chunk index. It saves that chunk's JSON
 * arguments under the request's id, then enqueues the request under a shared unique name. Any
 * throwable during scheduling is logged, not propagated.
 */
package unnamed

import android.content.Context
import androidx.work.Data.Builder as InputDataBuilder
import com.lorsaza.gphone.base.work.WorkInputStore
import com.lorsaza.gphone.app2sd.root.RootBatchHandleAppsWorker
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Schedules [RootBatchHandleAppsWorker] requests for the given packages in chunks of five and stores each
 * chunk's arguments as JSON under the request's id. Errors are logged, not thrown.
 */
class RootBatchHandleAppsJob(
    val maxLockDelta: Long,
    val operation: Context,
    val batchCount: ArrayList<String>,
    val parallelism: ArrayList<String>,
    val bulkWork: Boolean,
    val skipIgnored: Boolean,
) {

    suspend fun run() {
        try {
            // t is the absolute due time in epoch milliseconds. It is logged, and it is stored as
            // _t in every chunk's JSON.
            val t = System.currentTimeMillis() + maxLockDelta

            Logger2.logScheduled(
                operation,
                "RootBatchHandleAppsWorker schedule cmd(1) work for ${batchCount.size} apps",
                t
            )

            val spec = WorkRequestSpec(
                NetworkSpec(null),
                1,
                false,
                false,
                false,
                false,
                -1L,
                -1L,
                AppListUtils.toImmutableSet(LinkedHashSet<Any>()),
            )

            // Both lists are chunked alike, so chunk idx of packages pairs with chunk idx of the
            // second list. For example, 12 packages give chunks of 5, 5 and 2 with ws 0, 1 and 2.
            // The second list must yield at least as many chunks, or the indexing below throws and
            // the remaining chunks go unscheduled.
            val pkgGroups = batchCount.chunked(5)
            val ansGroups = parallelism.chunked(5)
            for (idx in pkgGroups.indices) {
                val pairs = arrayOf("cmd" to 1, "ws" to idx)
                val dataBuilder = InputDataBuilder()
                for (pair in pairs) {
                    dataBuilder.putInt(pair.first, pair.second)
                }
                val inputData = dataBuilder.build()

                // Only the first chunk waits for the requested delay.
                var delay = 0L
                if (idx == 0) {
                    delay = maxLockDelta
                }
                val request = WorkerRequestBuilder(RootBatchHandleAppsWorker::class.java)
                    .addTag("RootBatchHandleAppsWorker")
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .setInputData(inputData)
                    .setConstraints(spec)
                    .build()

                val j = JSONObject()
                JsonUtils.putStringArray(j, "pkgs", pkgGroups[idx].toTypedArray())
                JsonUtils.putStringArray(j, "ans", ansGroups[idx].toTypedArray())
                val args = j.put("mvsd", bulkWork).put("slt", skipIgnored).put("_t", t)
                // The arguments are stored before the request is enqueued, so they already exist
                // under request.id when the work manager receives it.
                WorkInputStore.saveInput(request.id, args)

                // Every chunk is enqueued under the same unique work name with policy value 4.
                WorkManagerHelper.enqueueUniqueWork(
                    WorkManagerHelper.getWorkManager(operation),
                    "RootBatchHandleAppsWorker",
                    4,
                    request
                )
            }
        } catch(e: Throwable) {
            Logger3.logError(
                "RootBatchHandleAppsWorker schedule cmd(1) err",
                e
            )
        }
    }
}
