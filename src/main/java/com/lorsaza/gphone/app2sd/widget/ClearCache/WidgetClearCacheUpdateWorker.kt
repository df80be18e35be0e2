/*
 * Redraws the clear-cache widgets in the background. It reads from its input data whether cache
 * sizes should be calculated, logs start and end with the work id, and calls
 * WidgetClearCacheProvider.updateWidgets on the primary dispatcher. It reports success once that
 * call returns.
 */
package com.lorsaza.gphone.app2sd.widget.ClearCache

import android.content.Context

import androidx.work.WorkerParameters

import com.lorsaza.gphone.base.work.blBaseCoroutineWorker

import kotlinx.coroutines.withContext

import unnamed.AppDispatchers
import unnamed.DebugLog
import unnamed.ListenableResult

public class WidgetClearCacheUpdateWorker(context: Context, params: WorkerParameters) : blBaseCoroutineWorker(context, params) {
    companion object

    public override suspend fun performWork(): ListenableResult {
        val parameters = workerParams
        val uuid = parameters.id
        val context = appContext
        // A missing "cc" key or a non-Boolean value counts as false, so the widgets refresh
        // without calculating the cache.
        val calcCache = parameters.inputData.keyValueMap["cc"] as? Boolean ?: false
        DebugLog.log(context, "worker WidgetClearCacheUpdateWorker(#$uuid) start, calc cache=$calcCache")
        withContext(AppDispatchers.primary) {
            WidgetClearCacheProvider.updateWidgets(context, calcCache)
        }
        DebugLog.log(context, "worker WidgetClearCacheUpdateWorker(#$uuid) finished, calc cache=$calcCache")
        return ListenableResult.success()
    }
}
