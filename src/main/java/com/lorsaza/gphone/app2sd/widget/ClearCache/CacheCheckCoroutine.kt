/*
 * Waits until the owning view model is ready, then runs its check-and-refresh only if the given
 * scope is still active.
 */
package com.lorsaza.gphone.app2sd.widget.ClearCache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import unnamed.awaitReady

internal class CacheCheckCoroutine(private val owner: WidgetClearCacheConfWnd.ConfViewModel) {
    suspend fun run(scope: CoroutineScope) {
        owner.awaitReady()
        if (scope.isActive) {
            owner.checkAndRefresh()
        }
    }
}
