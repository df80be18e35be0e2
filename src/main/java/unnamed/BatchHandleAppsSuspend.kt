/*
 * Schedules background work for a batch of packages. The package list and the answer list are cut
 * into chunks of mode items, and each chunk becomes one RootBatchHandleAppsWorker request whose
 * input data carries cmd and the chunk index. The chunk lists are saved as JSON under the request
 * id before the request is enqueued. Any error is reported, not thrown.
 */
package unnamed

import com.lorsaza.gphone.app2sd.root.RootBatchHandleAppsWorker
import com.lorsaza.gphone.app2sd.root.RootFuncWnd
import com.lorsaza.gphone.base.work.WorkInputStore
import org.json.JSONObject
import java.util.LinkedHashSet

internal suspend fun batchHandleAppsSuspend(
        wndFT: RootFuncWnd,
        cmd: Byte,
        pkgs: ArrayList<String>,
        mode: Byte,
        ansLst: ArrayList<String>
) {
    try {
        val _t = System.currentTimeMillis()
        DebugLog.log(wndFT, "RootBatchHandleAppsWorker($cmd) schedule work for ${pkgs.size} apps")
        val workConstraints = WorkConstraints(NetworkRequirement(null), 1, false, false, false, false, -1L, -1L,
                AppListUtils.toImmutableSet(LinkedHashSet<Any>()))
        // With 5 packages and mode 2, the chunks hold 2, 2 and 1 items, giving three requests with
        // ws 0, 1 and 2. ansLst must give a chunk for each index, and a mode of 0 or less makes
        // chunked throw, which the catch reports.
        val listPkgs = pkgs.chunked(mode.toInt())
        val listAns = ansLst.chunked(mode.toInt())
        for (idx in 0 until listPkgs.size) {
            val pairs = arrayOf("cmd" to cmd.toInt(), "ws" to idx)
            val builder = WorkDataBuilder(14.toByte())
            for (pair in pairs) {
                builder.put(pair.second, pair.first)
            }
            val input = builder.build()
            val myRequest = WorkRequestBuilder(RootBatchHandleAppsWorker::class.java)
                    .addTag("RootBatchHandleAppsWorker")
                    .setInputData(input)
                    .setConstraints(workConstraints)
                    .build()

            // The package lists are handed to the worker by request id
            val jo = JSONObject()
            JsonUtils.putStringArray(jo, "pkgs", listPkgs[idx].toTypedArray())
            JsonUtils.putStringArray(jo, "ans", listAns[idx].toTypedArray())
            WorkInputStore.saveInput(myRequest.id, jo.put("_t", _t))

            val nativeWM = WorkScheduler.getInstance(wndFT)
            WorkScheduler.enqueue(nativeWM, "RootBatchHandleAppsWorker", 4, myRequest)
        }
    } catch (e: Throwable) {
        val tips = "RootBatchHandleAppsWorker($cmd) schedule err"
        ErrorLog.report(tips, e)
    }
}
