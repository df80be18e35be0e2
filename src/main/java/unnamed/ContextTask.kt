package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import com.lorsaza.gphone.app2sd.widget.ClearCache.WidgetClearCacheProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A widget step on a context, by kind. Kind 3 (WidgetRefresher.runRefresh, the cache checker's
 * clear-cache step) redraws the placed clear-cache widgets with the sizes stored, none calculated
 * again; nothing is done when no such widget is placed. Kinds 0 and 4 are constructed only in files
 * out of the build (CommonUtils.kt, cts.kt).
 */
class ContextTask(
    private val context: Context,
    completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 3) {
            val ids = WidgetRefresher.findWidgetIds(context, WidgetClearCacheProvider::class.java) ?: return
            WidgetRefresher.updateWidgets(context, AppWidgetManager.getInstance(context), ids, false)
        }
    }
}
