/*
 * Imports app groups from an export directory and returns whether it succeeded, after checking
 * storage access.
 */
package com.lorsaza.gphone.app2sd.group.ui

import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd
import unnamed.AppGroupStore
import unnamed.AppWidgetUtils
import unnamed.Coroutines
import unnamed.Dispatchers2
import unnamed.ExportDir
import unnamed.LifecycleScope
import unnamed.Logger2
import kotlinx.coroutines.CoroutineScope

class AppGroupsImportTask(
    private val wnd: AppGroupsImportWnd,
    private val file: ExportDir
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val groupDb = AppGroupStore()
        // From Oreo on the permission check is skipped; below it, storage permissions must already
        // be granted.
        val permGranted = AppWidgetUtils.isAtLeastOreo() ||
                RuntimePermissionsWnd.hasStoragePermissions(wnd)
        val result = if (permGranted) {
            // The import runs on the IO dispatcher, off the caller's thread.
            Coroutines.withContext(Dispatchers2.io) { groupDb.importGroups(wnd, file) }
        } else {
            Logger2.log(wnd, "AppGroupImport: storage permission is not granted, don't import")
            false
        }
        if (result) {
            // A successful import waits half a second before returning true; a failure returns at
            // once.
            LifecycleScope.delay(500L)
        }
        return result
    }
}
