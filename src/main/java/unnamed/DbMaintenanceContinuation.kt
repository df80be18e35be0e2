/*
 * Builds suspend blocks for widget refresh, app loading and temp-file cleanup. Loading uses
 * db.loadState as a marker, 2 while a load runs and 3 when it ends, so a second caller waits
 * instead of loading twice.
 */
package unnamed

import android.content.Context
import com.lorsaza.gphone.app2sd.group.MyAppsDb
import com.lorsaza.gphone.app2sd.widget.FindApps.WidgetFindAppsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.io.File

fun refreshWidgetTask(
    provider: WidgetFindAppsProvider,
    context: Context,
    appWidgetId: Int
): suspend CoroutineScope.() -> Unit = {
    WidgetUpdater.update(provider.updater, context, appWidgetId)
}

/** Loads the apps; if a load (state 2) is already running, waits up to 30 s for it instead. */
fun loadMyAppsTask(db: MyAppsDb, scope: CoroutineScope, flags: Int): suspend CoroutineScope.() -> Unit = {
    if (db.loadState.value == 2) {
        if (db.loadState.value != 3) {
            try {
                // A timeout is swallowed, so this caller returns after 30 s even if the other load
                // has not finished.
                withTimeout(30000L) { db.awaitLoaded() }
            } catch (e: TimeoutCancellationException) {
            }
        }
    } else {
        // The state is set to 2 before loading starts, so callers arriving during the load take
        // the waiting branch.
        MyAppsDb.loaded = false
        db.loadState.set(2, true)
        // Errors from loading and from finishLoad are both swallowed, so the state always reaches
        // 3 and waiters are not left hanging.
        try {
            withContext(Dispatchers.IO) { db.loadApps(scope, flags) }
        } catch (e: Throwable) {
        }
        try {
            MyAppsDbHelper.finishLoad(db)
        } catch (e: Throwable) {
        }
        db.loadState.set(3, true)
    }
}

/** Deletes the temp copies of the task's file unless they match [path] and the current file. */
fun cleanTempFileTask(task: FileLoadTask, path: String?): suspend CoroutineScope.() -> Unit = {
    synchronized(task.atomicFile) {
        // Holding the atomicFile lock keeps this cleanup from overlapping other code that
        // synchronizes on the same object.
        val file = task.atomicFile.file
        val tmpFile = File(file.parent, "_ysltmp_" + SafeFile.baseName(file.name))
        val tmp = SafeFile(0, tmpFile)
        // The temp copies count as in use only when a path is given, the backup matches it and the
        // temp file is the same as the current file; a null path always leads to deletion.
        val inUse = path != null &&
            FileUtils.hasPath(SafeFile.backupOf(tmpFile), path) &&
            SafeFile.isSame(tmp, task.atomicFile)
        if (!inUse) {
            val tempF = SafeFile.tempOf(tmpFile)
            val backupF = SafeFile.backupOf(tmpFile)
            // Delete failures are ignored, so cleanup never throws out of the block.
            runCatching {
                if (tempF.exists()) {
                    tempF.delete()
                }
                if (backupF.exists()) {
                    backupF.delete()
                }
            }
        }
    }
}
