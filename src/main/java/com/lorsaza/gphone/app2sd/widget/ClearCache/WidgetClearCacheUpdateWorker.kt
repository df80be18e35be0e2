/*
 * Background job that refreshes the widgets found for WidgetClearCacheProvider. It reads the cc
 * flag from its input data and logs start and finish with the work id. It passes the widget ids
 * and the flag to WidgetRefresher on the primary dispatcher, then reports success once
 * updateWidgets returns.
 */
package com.lorsaza.gphone.app2sd.widget.ClearCache

import android.appwidget.AppWidgetManager
import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.lorsaza.gphone.base.work.blBaseCoroutineWorker

import kotlinx.coroutines.withContext

import unnamed.AppDispatchers
import unnamed.DebugLog
import unnamed.Hashing
import unnamed.ListenableResult
import unnamed.WidgetRefresher

public class WidgetClearCacheUpdateWorker(context: Context, params: WorkerParameters) : blBaseCoroutineWorker(context, params) {
    companion object {}

    public override suspend fun doWork(): ListenableWorker.Result {
        val parameters = this // the worker's id and input data (its WorkerParameters')
        val uuid = parameters.id
        val context = applicationContext
        // A missing key or a value that is not a Boolean both give false.
        val calcCache = parameters.inputData.keyValueMap["cc"] as? Boolean ?: false
        DebugLog.log(context, "worker WidgetClearCacheUpdateWorker(#$uuid) start, calc cache=$calcCache")
        withContext(AppDispatchers.primary) {
            WidgetRefresher.updateWidgets(context, AppWidgetManager.getInstance(context), Hashing.findWidgetIds(context, WidgetClearCacheProvider::class.java), calcCache) // the clear-cache widgets' update
        }
        DebugLog.log(context, "worker WidgetClearCacheUpdateWorker(#$uuid) finished, calc cache=$calcCache")
        return ListenableResult.success()
    }
}
