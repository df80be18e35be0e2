/*
 * Updates the view model's status around one group import, with the busy flag set while
 * AppGroupsImportTask runs.
 */
package com.lorsaza.gphone.app2sd.group.ui

import unnamed.Coroutines
import unnamed.ExportDir
import unnamed.Scopes
import kotlinx.coroutines.CoroutineScope

/**
 * Run import process and track status.
 */
class AppGroupsImportRunner(
    private val model: AppGroupsImportWnd.ImportViewModel,
    private val file: ExportDir,
    private val owner: AppGroupsImportWnd
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val taskStatus = model.status
        taskStatus.update(ImportStatus(true, null))
        val deferred = Coroutines.async(
            3, null, Scopes.global, AppGroupsImportTask(
                owner,
                file
            )
        )
        val loaded = deferred.await()
        // Busy is cleared either way; the directory is reported only when the task returned true,
        // otherwise null.
        taskStatus.update(
            ImportStatus(
                false,
                if (loaded) file else null
            )
        )
    }
}
