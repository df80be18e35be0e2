/*
 * recordGroups waits for the group to be ready and syncs it only while the scope is active. Then,
 * if size history is supported and the preference is on (true by default), it launches a
 * SizeRefreshCoroutine on the io dispatcher. recordApp refreshes sizes when forced and flushes the
 * history store unless the call is unforced with flag set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SizeHistoryRecorder {
    suspend fun recordGroups(scope: CoroutineScope, group: PackageGroupSync, flag: Boolean, force: Boolean) {
        group.awaitReady()
        if (scope.isActive) {
            group.syncSuspend(flag, force)
        }
        if (SizeHistory.isSupported()) {
            // Throws if the scope was cancelled, so no refresh is launched after cancellation.
            scope.coroutineContext.ensureActive()
            val context = MiscUtils.getAppContext()
            if (SizeHistory.isSupported()) {
                val prefs = NotyPrefHandler.getPrefs(context)
                if (prefs.getBoolean("size_hist_enable", true)) {
                    CoroutineDispatcher2.default.launch(Dispatchers2.io, block = SizeRefreshCoroutine(0L, null, context))
                }
            }
        }
    }

    suspend fun recordApp(force: Boolean, app: MainApplication, viewModel: AppListViewModel, flag: Boolean) {
        if (force) {
            AppSizeLoader.refresh(app, true, false)
        }
        // An unforced call with flag set returns without flushing; every other combination reaches
        // flush.
        if (!force && flag) {
            return
        }
        SizeHistoryStore.flush()
    }
}
