package unnamed

import android.os.SystemClock
import android.text.TextUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Suspend blocks by kind: kind 0 is a loading view model's fetch job (BaseJobViewModel.launchJob). */
class BackgroundSyncTask(
    private val target: Any?,
    private val flag: Boolean,
    completion: Continuation<*>?,
    private val kind: Int
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // kind 0 is the only kind constructed in the tree
        val block: suspend () -> Unit = { syncJob(target as BaseJobViewModel, flag) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    suspend fun syncJob(viewModel: BaseJobViewModel, isForeground: Boolean) {
        val loading = viewModel.isLoading

        // Set only when not already true, so the same value is never written twice.
        if (loading.value != true) {
            loading.value = true
        }

        viewModel.fetch(isForeground)

        val disabled = DisabledOptions.DISABLED
        val retry = viewModel.retryCallback

        // Loading is cleared only when neither the retry nor the stop callback is pending on the
        // DISABLED handler.
        if (!disabled.getHandler().hasCallbacks(retry)) {
            val stop = viewModel.stopCallback
            if (!disabled.getHandler().hasCallbacks(stop)) {
                loading.value = false
            }
        }
    }

    // loadIcons: nothing calls it; it needs AppCacheGroupsFragment and AppListIconLoader, still out of the build
//    suspend fun loadIcons(fragment: AppCacheGroupsFragment, flag: Boolean) {
//        withContext(Dispatchers.Main) {
//            AppListIconLoader(fragment, flag, null).run()
//        }
//    }

    suspend fun heartbeat(app: BaseApplication) {
        val isMain = app.isMainProcess
        // The main process waits 5 s and other processes 10 s before the heartbeat work.
        delay(if (isMain) 5000L else 10000L)

        if (!isMain) {
            val processName = AppProcessHelper.getProcessName(app)
            var timestamp = 0L
            // A null process name counts as an app process. An empty name reads the holder's
            // preferences. Otherwise the stored timestamp stays 0.
            if (processName == null || AppProcessHelper.isAppProcess(app, processName)) {
                timestamp = if (TextUtils.isEmpty(processName)) {
                    // EventSinkHolder.instance.preferences?.let { ValueHolder2.lastHeartBeat(it) } ?: 0L
                    0L // heartbeat: nothing calls it; the holder (EventSinkHolder) is held nowhere, so no preferences: 0
                } else {
                    ValueHolder2.lastHeartBeat(ValueHolder2.storeFor(processName))
                }
            }
            ProtoUtils.putLong(app, "bg latest heart beat", timestamp)
        }

        // heartbeat: nothing calls it; its sink needs EventSinkHolder and Tracker, held nowhere
//        val sink = EventSinkHolder.instance
//        // Locked on the sink so the tracker is created at most once and the writes are not
//        // interleaved.
//        synchronized(sink) {
//            if (sink.preferences != null) {
//                if (sink.tracker == null) {
//                    val tracker = Tracker()
//                    CommonUtils.getMethod(tracker.handle)
//                    sink.tracker = tracker
//                }
//                val currentTimeMillis = System.currentTimeMillis()
//                val writer = PrefsEditor(sink.preferences!!)
//                writer.putLong(currentTimeMillis, "ac")
//                // Less than three minutes since boot
//                if (SystemClock.elapsedRealtime() < 180000L) {
//                    // Within three minutes of boot the value is only committed, not passed on as a
//                    // heartbeat.
//                    writer.commit(true)
//                } else {
//                    ValueHolder2.updateDailyCount(sink.preferences, writer, currentTimeMillis, true)
//                }
//            }
//        }
    }
}
