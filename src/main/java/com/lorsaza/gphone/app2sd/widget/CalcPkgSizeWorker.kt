/*
 * Calculates app package sizes in a background worker. It fetches a package list through
 * InputIds.run, reads its "pkgs" array and runs a PackageSizeCalc on the Dispatch.io context.
 * First it resets AppSizeTask.startDeferred and lastStartTime. Afterwards it releases AppSizeTask
 * waiters unless the shared CalcState reports locked.
 */
package com.lorsaza.gphone.app2sd.widget

import android.content.Context
import androidx.work.WorkerParameters
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.AppSizeTask
import unnamed.Base642
import unnamed.CalcState
import unnamed.Dispatch
import unnamed.InputIds
import unnamed.PackageSizeCalc
import unnamed.PkgListFetch

class CalcPkgSizeWorker(ctx: Context, params: WorkerParameters)
    : blBaseCoroutineWorker(ctx, params) {

    companion object {
        @JvmField
        val running = AtomicBoolean(false)
    }

    override suspend fun doWork(): Result {
        val app = applicationContext
        val state = CalcState()
        try {
            AppSizeTask.startDeferred = true
            AppSizeTask.lastStartTime = 0L
            val inputId = id
            // The cast throws if InputIds.run returns anything but a JSONObject, and the finally
            // below still runs.
            val pkgsObj = InputIds.run(PkgListFetch(inputId, null)) as JSONObject
            val pkgs = Base642.parseStringArray(pkgsObj, "pkgs")
            val task = AppSizeTask(app)
            val calc = PackageSizeCalc(task, app, pkgs, state)
            withContext(Dispatch.io) {
                calc.run()
            }
            return Result.success()
        } finally {
            // Because this is in finally, waiters are released on failure as well as success,
            // unless the calculation left the state locked.
            if (!state.locked) {
                AppSizeTask.releaseWaiters(app)
            }
        }
    }
}
