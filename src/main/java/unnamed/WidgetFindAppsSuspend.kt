/*
 * Wraps two WidgetFindAppsProvider calls as suspend extension functions. Each passes its scope,
 * context, widget id and options bundle or action string through unchanged, and does no other work
 * around the call.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.lorsaza.gphone.app2sd.widget.FindApps.WidgetFindAppsProvider
import kotlinx.coroutines.CoroutineScope

internal suspend fun WidgetFindAppsProvider.updateWidgetOptionsSuspend(ht: CoroutineScope, ctx: Context,
                                                                       widgetId: Int, newOptions: Bundle) {
    updateWidgetOptions(ht, ctx, widgetId, newOptions)
}

internal suspend fun WidgetFindAppsProvider.refreshWidgetSuspend(ht: CoroutineScope, ctx: Context,
                                                                 widgetId: Int, action: String) {
    refreshWidget(ht, ctx, widgetId, action)
}
