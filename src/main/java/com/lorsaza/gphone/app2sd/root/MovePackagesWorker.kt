/*
 * Schedules and runs a one-time background job that hands a list of packages to
 * BatchCmdSrvc.startMovePackages. schd packs both string lists, the two flags and a due time into
 * JSON, saves it under the request id, then enqueues the request with the given delay. doWork
 * later loads that JSON by its own id and forwards the lists and flags.
 */
package com.lorsaza.gphone.app2sd.root

import android.content.Context

import androidx.work.Constraints
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters

import com.lorsaza.gphone.base.work.WorkInputStore
import com.lorsaza.gphone.base.work.WorkUtil
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.json.JSONObject

import unnamed.AppLog
import unnamed.JsonUtils

class MovePackagesWorker(context: Context, workerParams: WorkerParameters)
    : blBaseCoroutineWorker(context, workerParams) {

    override suspend fun doWork() : Result {
        val context = applicationContext
        // the input was stored under this request's id when the work was scheduled
        return WorkInputStore.runWithInput(id) { inp: JSONObject ->
            val log = "MovePackagesWorker run, #${id}"
            // Due time set by schd as scheduling time plus delay, e.g. 1000 ms now with a 500 ms
            // delay gives 1500; it is 0 if absent.
            val ts = inp.optLong("_t", 0);
            AppLog.log(context, log, ts)

            val pkgs = JsonUtils.getStringArray(inp, "pkgs")
            val ans = JsonUtils.getStringArray(inp, "ans")
            // If either list is missing or empty, the service is not called and the work ends as
            // failed.
            if (pkgs == null || pkgs.isEmpty() || ans == null || ans.isEmpty()) {
                AppLog.logError(context, "MovePackagesWorker failed to run, #${id}")
                return@runWithInput Result.Failure()
            }

            // Both flags fall back to false when absent from the input.
            BatchCmdSrvc.startMovePackages(context, ArrayList(pkgs.toList()),
                ArrayList(ans.toList()), inp.optBoolean("mvsd", false),
                inp.optBoolean("slt", false), 0L)
            Result.Success()
        }
    }

    companion object {
        suspend fun schd(context: Context, pkgs: ArrayList<String>, ans: ArrayList<String>,
                         mvsd: Boolean, slt: Boolean, delayInMs: Long) {
            val ts = System.currentTimeMillis() + delayInMs;
            AppLog.log(context, "MovePackagesWorker schedule work for ${pkgs.size} apps", ts)
            // Charging and idle are both switched off, so only the initial delay holds the work
            // back.
            val c = Constraints.Builder()
                .apply {
                    setRequiresCharging(false)
                    setRequiresDeviceIdle(false)
                }.build()
            val req = OneTimeWorkRequestBuilder<MovePackagesWorker>()
                .addTag("MovePackagesWorker")
                .setInitialDelay(delayInMs, TimeUnit.MILLISECONDS)
                .setConstraints(c).build()
            val inp = JSONObject().apply {
                JsonUtils.putStringArray(this, "pkgs", pkgs.toTypedArray())
                JsonUtils.putStringArray(this, "ans", ans.toTypedArray())
                put("mvsd", mvsd).put("slt", slt).put("_t", ts)
            }
            // Saving before enqueueing means the input already exists when doWork looks it up by
            // the same id.
            WorkInputStore.saveInput(req.id, inp)
            WorkUtil.enqueue(WorkUtil.getManager(context), req)
        }
    }
}
