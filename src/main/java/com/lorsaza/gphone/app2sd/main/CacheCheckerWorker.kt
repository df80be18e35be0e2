/*
 * Records a run timestamp, reschedules the next cache check and runs a package scan unless one is
 * already marked running. On Oreo and later, with size history enabled, it then adds cache data to
 * the stats and history tables. The shared TaskState flag marks a scan in progress: this worker
 * sets it, waits on it while scanning and clears it afterwards. Every path returns the same done
 * result.
 */
package com.lorsaza.gphone.app2sd.main

import android.content.Context
import androidx.work.WorkerParameters
import com.lorsaza.gphone.app2sd.group.MyAppsDb
import unnamed.AppPrefs
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker
import unnamed.AppTaskHelper
import unnamed.AppWidgetUtils
import unnamed.Coroutines
import unnamed.Dispatchers2
import unnamed.Logger2
import unnamed.PrefUtils
import unnamed.Scopes
import unnamed.TaskState
import unnamed.WorkerResults

class CacheCheckerWorker(context: Context, wp: WorkerParameters) : blBaseCoroutineWorker(context, wp) {
    companion object {
        @JvmStatic
        fun enqueue(context: Context) {
            // Scheduling is handed to a coroutine in the global scope on the default dispatcher.
            Coroutines.launch(Scopes.global, Dispatchers2.default, 0, {
                AppTaskHelper.scheduleCacheCheck(context, false)
            }, 2)
        }
    }

    override suspend fun doWork(): Result {
        val frm = applicationContext
        Logger2.log(frm, "CacheCheckerWorker do work, #" + runAttemptCount)
        val now = System.currentTimeMillis()
        val editor = PrefUtils.getPrefs(frm).edit()
        editor.putLong("last_noty_icon_time", now)
        Coroutines.applyEditor(editor)

        // The next check is scheduled before the scan, so it is renewed even when the scan is
        // skipped.
        AppTaskHelper.scheduleCacheCheck(frm, false)

        val flag = TaskState.flag
        if (flag.get()) {
            logs(frm, "cache checker task: ignore as it's running!")
        } else {
            val task = TaskState(frm)
            // The flag is set before scanning is checked, so a run arriving meanwhile takes the
            // ignore branch.
            flag.set(true)
            if (!task.checker.scanning) {
                logs(frm, "cache checker task: start")
                synchronized(flag) {
                    // A false result means there is nothing to wait for, so the flag is cleared;
                    // an interrupt simply ends the wait.
                    if (!task.checker.scanPackages(null)) flag.set(false)
                    // block until the running checker notifies on the flag
                    else try {
                        (flag as java.lang.Object).wait()
                    } catch (e: InterruptedException) { }
                }
                    .also { TaskState.flag.set(false) }
            } else {
                // The checker already reports a scan, so no new one starts and only the flag is
                // reset.
                flag.set(false)
            }
        }

        if (!AppWidgetUtils.isAtLeastOreo()) return WorkerResults.done()

        val historyDb = Coroutines.withContext(Dispatchers2.io) { MyAppsDb.get() }
        // Both tables receive the same start time for this run.
        val start = System.currentTimeMillis()
        val stats = historyDb.stats()
        if (AppWidgetUtils.isAtLeastOreo() && AppPrefs.isSizeHistEnabled()) {
            Coroutines.withContext(Dispatchers2.io) { stats.addCacheData(frm, start) }
        }
        val history = historyDb.history()
        if (AppWidgetUtils.isAtLeastOreo() && AppPrefs.isSizeHistEnabled()) {
            Coroutines.withContext(Dispatchers2.io) { history.addCacheData(frm, start) }
        }
        return WorkerResults.done()
    }

    private fun logs(context: Context, msg: String) {
        Logger2.log(context, msg)
    }
}
