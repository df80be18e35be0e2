/*
 * A WorkManager coroutine worker that refreshes every freeze-apps widget: it logs a start entry
 * tagged with this work's id, runs WidgetFreezeAppsProvider.updateAllWidgets on the main
 * dispatcher, then logs completion and reports success.
 */
package com.lorsaza.gphone.app2sd.widget.FreezeApps

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker
import kotlinx.coroutines.withContext
import unnamed.CoroutineDispatchers
import unnamed.ErrorLog

class WidgetFreezeAppsUpdateWorker(context: Context, params: WorkerParameters) : blBaseCoroutineWorker(context, params) {
    companion object {}

    override suspend fun doWork(): ListenableWorker.Result {
        val uuid = id
        val context = applicationContext
        ErrorLog.log(context, "worker WidgetFreezeAppsUpdateWorker(#$uuid) start")
        // An exception thrown by the update propagates out of doWork, skipping the finish log and
        // the success result.
        withContext(CoroutineDispatchers.mainDispatcher) {
            WidgetFreezeAppsProvider.updateAllWidgets(context)
        }
        ErrorLog.log(context, "worker WidgetFreezeAppsUpdateWorker(#$uuid) finished")
        return ListenableWorker.Result.success()
    }
}
