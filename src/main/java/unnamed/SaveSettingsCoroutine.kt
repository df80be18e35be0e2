package unnamed

import android.appwidget.AppWidgetManager
import android.content.Intent
import com.lorsaza.gphone.app2sd.widget.FindApps.WidgetFindAppsConfWnd
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the settings of the find-apps widget configured in wnd, then asks the widget provider to
 * redraw that widget with them.
 */
class SaveSettingsCoroutine(
    private val wnd: WidgetFindAppsConfWnd,
    completion: Continuation<*>?,
    kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val app = wnd.applicationContext
        wnd.settings!!.save(app)
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setClassName(app, "com.lorsaza.gphone.app2sd.widget.FindApps.WidgetFindAppsProvider")
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(wnd.widgetId))
        app.sendBroadcast(update)
    }
}
