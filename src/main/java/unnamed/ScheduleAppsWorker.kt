/*
 * Splits a list of package names and their matching answers into batches and enqueues one
 * background work request per batch for RootBatchHandleAppsWorker. The request itself carries only
 * the command and the batch index. The package and answer arrays go into a JSON object saved under
 * the request's id and stamped with a time shared by every batch of the run. Any failure while
 * scheduling is logged and ends the loop, so batches already enqueued stay queued and later ones
 * are not scheduled.
 */
package unnamed

import android.content.Context
import androidx.work.Data.Builder as DataBuilder
import com.lorsaza.gphone.app2sd.root.RootBatchHandleAppsWorker
import com.lorsaza.gphone.base.work.WorkInputStore
import org.json.JSONObject
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ScheduleAppsWorker(
    private val window: Context,
    private val cmd: Int,
    private val packageNames: ArrayList<String>,
    private val mode: Int,
    private val answerLists: ArrayList<String>
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** The launched form (FontUtils.runBatchInBackground): the launch hands its own completion to invoke. */
    constructor(window: Context, cmd: Int, packageNames: ArrayList<String>, mode: Int, answerLists: ArrayList<String>,
        completion: Continuation<*>?) : this(window, cmd, packageNames, mode, answerLists)

    /** As a launched block, schedules the batches (run) in the launch's coroutine. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        this::run.startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        try {
            // One timestamp for the whole run, written as _t into each batch's JSON so the batches
            // of one run can be matched up.
            val operationId = System.currentTimeMillis()
            Logger2.logInfo(window, "RootBatchHandleAppsWorker($cmd) schedule work for ${packageNames.size} apps")

            val constraints = NetworkRequestSpec(null)

            val tagUris = AppListUtils.toSet(LinkedHashSet<Any>())
            val workSpec = WorkRequestSpec(constraints, 1, false, false, false, false, -1L, -1L, tagUris)

            // Packages and their answers are split into batches of `mode` items, one work request per batch
            val packageChunks = AppListUtils.chunk(mode, packageNames)
            // answerChunks is indexed with packageChunks' positions, so answerLists must split
            // into at least as many batches; otherwise the index error lands in the catch below.
            val answerChunks = AppListUtils.chunk(mode, answerLists)

            var chunkIndex = 0
            while (chunkIndex < packageChunks.size) {
                // ws is the batch index: with 5 packages and mode 2, batches of 2, 2 and 1 get ws
                // 0, 1 and 2.
                val inputPairs = listOf(Pair2("cmd", cmd), Pair2("ws", chunkIndex))
                val inputBuilder = DataBuilder()
                for (pair in inputPairs) {
                    inputBuilder.putInt(pair.first, pair.second)
                }

                val workRequest = WorkRequestBuilder(RootBatchHandleAppsWorker::class.java)
                    .addTag("RootBatchHandleAppsWorker")
                    .setInputData(inputBuilder.build())
                    .setConstraints(workSpec)
                    .build()

                val chunkJson = JSONObject().apply {
                    JsonUtils.putStringArray(this, "pkgs", packageChunks[chunkIndex].toTypedArray())
                    JsonUtils.putStringArray(this, "ans", answerChunks[chunkIndex].toTypedArray())
                    put("_t", operationId)
                }

                // The input is saved before enqueueing, so it already exists under this id when
                // the request is queued.
                WorkInputStore.saveInput(
                        workRequest.id,
                        chunkJson,
                )

                WorkManagerHelper.enqueueUniqueWork(
                    WorkManagerHelper.getWorkManager(window),
                    "RootBatchHandleAppsWorker",
                    4,
                    workRequest
                )

                chunkIndex++
            }
        } catch (e: Throwable) {
            Logger3.logError("RootBatchHandleAppsWorker($cmd) schedule err", e)
        }
    }
}
