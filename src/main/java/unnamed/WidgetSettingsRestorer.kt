/*
 * Restores widget settings after an app widget restore by choosing, from a type byte, between the
 * clear-cache and freeze-apps widget providers. For the chosen provider it runs a preparation step
 * with the old and new ids, marks each current widget as restore-completed, waits on a per-type
 * await step, then logs one line per widget. WidgetSettingsRestorer wraps this as a coroutine
 * block that providers launch. Any throwable is swallowed, so a failure silently skips the
 * remaining steps.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import com.lorsaza.gphone.app2sd.widget.ClearCache.WidgetClearCacheProvider
import com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsProvider

/**
 * Runs the steps strictly in order: prepare, tag widgets, await, log. The logging therefore
 * happens only after the await returns normally.
 */
private suspend fun restoreWidgetSettings(context: Context, oldIds: IntArray, newIds: IntArray, appContext: Context, type: Byte) {
    try {
        // Type 0 selects the clear-cache provider, and every other value, including negative
        // bytes, selects freeze-apps.
        if (type.toInt() == 0) {
            Delayer.prepare(context, oldIds, newIds)
            val restoreLock = WidgetClearCacheProvider.defaultLock
            val clsClear = WidgetClearCacheProvider::class.java
            val ids = Hashing.findWidgetIds(context, clsClear)
            // A null or empty id array skips tagging, awaiting and logging, so only the
            // preparation step runs.
            if (ids != null) {
                if (ids.isNotEmpty()) {
                    val manager = AppWidgetManager.getInstance(context)
                    // One single-entry bundle is built and reused for every widget id.
                    val tableEntry = TableEntry(AppWidgetManager.OPTION_APPWIDGET_RESTORE_COMPLETED, true)
                    val options = TutorialHelper.toBundle(arrayOf(tableEntry))
                    for (id in ids) {
                        manager.updateAppWidgetOptions(id, options)
                    }
                    val releaseLock = WidgetClearCacheProvider.defaultLock
                    // Suspends here. If it throws, the catch below drops the error and no log
                    // lines are written.
                    AppContext.awaitRestore(appContext)
                    for (id in ids) {
                        val text = "widget #$id settings restored"
                        ComposeStates.log(context, text)
                    }
                }
            }
        } else {
            AppHelpers.updateWidgets(context, oldIds, newIds)
            val restoreLock2 = WidgetFreezeAppsProvider.appScope
            val clsFreeze = WidgetFreezeAppsProvider::class.java
            val ids2 = Hashing.findWidgetIds(context, clsFreeze)
            if (ids2 != null) {
                if (ids2.isNotEmpty()) {
                    val manager2 = AppWidgetManager.getInstance(context)
                    val tableEntry2 = TableEntry(AppWidgetManager.OPTION_APPWIDGET_RESTORE_COMPLETED, true)
                    val options2 = TutorialHelper.toBundle(arrayOf(tableEntry2))
                    for (id2 in ids2) {
                        manager2.updateAppWidgetOptions(id2, options2)
                    }
                    val releaseLock2 = WidgetFreezeAppsProvider.appScope
                    ResultValue.awaitRestore(appContext)
                    for (id2 in ids2) {
                        val text = "widget #$id2 settings restored"
                        ComposeStates.log(context, text)
                    }
                }
            }
        }
    } catch (e: Throwable) {
        // Restore failures are ignored.
    }
}

/**
 * The providers' restore work as the block they launch: it runs restoreWidgetSettings above with
 * the arguments in the order the providers pass them (type 0 clear-cache, any other freeze-apps).
 */
class WidgetSettingsRestorer(
    private val context: Context,
    private val oldIds: IntArray,
    private val newIds: IntArray,
    private val appContext: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val type: Byte,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Starts the body directly on the caller's thread until its first suspension. It returns the
     * suspension marker if the body suspends, or the finished result otherwise.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { restoreWidgetSettings(context, oldIds, newIds, appContext, type) }
            .startCoroutineUninterceptedOrReturn(continuation)
}
