/*
 * Reloads large-cache sizes into pendingResult. It listens for a status-update broadcast through
 * statusReceiver and may post a retry at construction. fetch raises busy while awaiting a backup
 * step, then swaps in fresh sizes.
 */
package unnamed

import android.content.IntentFilter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class AppStatusMonitor : BaseJobViewModel() {
    val pendingResult = StatusController(null)
    val busy = StatusFlow(false)

    val statusReceiver = MultiActionReceiver(7, this)

    init {
        val filter = IntentFilter()
        filter.addAction("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated")
        IconCache.register(scope, statusReceiver, filter)

        // postRetry runs only when this call flips started from false to true, so a flag already
        // set skips it.
        if (started.compareAndSet(false, true)) {
            postRetry()
        }
    }

    override fun onCleared() {
        IconCache.unregister(scope, statusReceiver)
        super.onCleared()
    }

    override suspend fun fetch(child: Boolean) {
        busy.emit(true, true)
        suspendCoroutineUninterceptedOrReturn<Any?> { SystemStorageUtils.awaitBackup(scope, child, true, it) }
        pendingResult.reset()
        pendingResult.update(LargeCacheTracker.loadLargeCacheSizes(true))
        // busy drops only after pendingResult is refilled, so isBusy stays true throughout the
        // reload.
        busy.emit(false, true)
    }

    fun isBusy(): Boolean = busy.value == true
}
