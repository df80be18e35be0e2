/*
 * Records app size history in MyAppsDb, choosing a branch by the worker's tags. With
 * "HistoryUpdateWorker" it writes timestamped history entries into both the stats and history
 * stores. If the platform check or the "size_hist_enable" preference (default true) fails, it
 * cancels the unique work of that name. With "AddDataWhenRefreshWorker" it calls addData on both
 * stores instead, and cancels nothing when disabled. The database is fetched and each write runs
 * on Dispatchers2.io.
 */
package com.lorsaza.gphone.app2sd.group

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker
import unnamed.AppWidgetUtils
import unnamed.Coroutines
import unnamed.Dispatchers2
import unnamed.PrefUtils
import unnamed.SetUtils
import unnamed.WorkerResult
import unnamed.WorkerResults

class SizeHistoryUpdateWorker(context: Context, wp: WorkerParameters) : blBaseCoroutineWorker(context, wp) {

    override suspend fun doWork(): Result {
        // Tags are matched as a set. The when checks them in order, so a worker tagged with both
        // names takes only the history branch.
        val matchedTags = SetUtils.toSet(tags)
        val context = applicationContext
        when {
            matchedTags.contains("HistoryUpdateWorker") -> {
                if (AppWidgetUtils.isAtLeastOreo() &&
                    PrefUtils.getPrefs(context).getBoolean("size_hist_enable", true)
                ) {
                    val historyDb = Coroutines.withContext(Dispatchers2.io) { MyAppsDb.get() }
                    // Read once, so the stats and history entries from one run carry the same
                    // timestamp.
                    val now = System.currentTimeMillis()
                    val stats = historyDb.stats()
                    // The enable flag is checked again before each write, so stats
                    // and history are each skipped independently.
                    if (AppWidgetUtils.isAtLeastOreo() && PrefUtils.isSizeHistoryEnabled(context)) {
                        Coroutines.withContext(Dispatchers2.io) { stats.addHistory(context, now) }
                    }
                    val history = historyDb.history()
                    if (AppWidgetUtils.isAtLeastOreo() && PrefUtils.isSizeHistoryEnabled(context)) {
                        Coroutines.withContext(Dispatchers2.io) { history.addHistory(context, now) }
                    }
                    return WorkerResults.done()
                }
                // size history is off or unsupported: stop the periodic work
                WorkManager.getInstance(context).cancelUniqueWork("HistoryUpdateWorker")
                // Returns a plain WorkerResult() rather than WorkerResults.done(), the same value
                // as the fall-through at the end.
                return WorkerResult()
            }
            // Reached only when the first tag is absent. If this branch's check fails, control
            // falls through to the final return without cancelling any work.
            matchedTags.contains("AddDataWhenRefreshWorker") -> {
                if (AppWidgetUtils.isAtLeastOreo() &&
                    PrefUtils.getPrefs(context).getBoolean("size_hist_enable", true)
                ) {
                    val historyDb = Coroutines.withContext(Dispatchers2.io) { MyAppsDb.get() }
                    val stats = historyDb.stats()
                    if (AppWidgetUtils.isAtLeastOreo() && PrefUtils.isSizeHistoryEnabled(context)) {
                        // Unlike the history branch, no timestamp is passed here; only the context
                        // goes to addData.
                        Coroutines.withContext(Dispatchers2.io) { stats.addData(context) }
                    }
                    val history = historyDb.history()
                    if (AppWidgetUtils.isAtLeastOreo() && PrefUtils.isSizeHistoryEnabled(context)) {
                        Coroutines.withContext(Dispatchers2.io) { history.addData(context) }
                    }
                    return WorkerResults.done()
                }
            }
        }
        // Returned when neither tag matches, or when the refresh branch is disabled or
        // unsupported.
        return WorkerResult()
    }
}
