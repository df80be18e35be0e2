package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.SparseArray
import com.lorsaza.gphone.app2sd.widget.group.WidgetGroupProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The group widgets' restore body (WidgetGroupProvider.onRestored), as the block the provider
 * launches: the same steps as the freeze-apps widgets' restore (WidgetSettingsRestorer) on the
 * group widgets' settings (WidgetGroupConfig). Each old id's settings move to the new id at the
 * same index; an old id that is no new id loses its settings. Then every placed group widget is
 * told the restore is complete, and each is logged.
 */
class RestoreTask(
    private val appContext: Context,
    private val oldIds: IntArray,
    private val newIds: IntArray,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { restore() }.startCoroutineUninterceptedOrReturn(continuation)

    private fun restore() {
        try {
            // All old settings are read before any is saved, so a new id equal to an old one
            // can't overwrite settings not yet read.
            val configs = SparseArray<WidgetGroupConfig>()
            for (id in oldIds) {
                configs.put(id, WidgetGroupConfig.load(context, id))
            }
            for (i in oldIds.indices) {
                val config = configs.get(oldIds[i])
                config.widgetId = newIds[i]
                config.save(context)
            }
            for (id in oldIds) {
                if (!newIds.contains(id)) {
                    val config = configs.get(id)
                    config.widgetId = id
                    config.update(context)
                }
            }
            val ids = Hashing.findWidgetIds(context, WidgetGroupProvider::class.java)
            if (ids != null && ids.isNotEmpty()) {
                val manager = AppWidgetManager.getInstance(context)
                val options = TutorialHelper.toBundle(arrayOf(TableEntry(AppWidgetManager.OPTION_APPWIDGET_RESTORE_COMPLETED, true)))
                for (id in ids) {
                    manager.updateAppWidgetOptions(id, options)
                }
                for (id in ids) {
                    ComposeStates.log(appContext, "widget #$id settings restored")
                }
            }
        } catch (e: Throwable) {
            // Restore failures are ignored, as the other widgets' restore ignores them.
        }
    }
}
