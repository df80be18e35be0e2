/*
 * Refreshes the widgets in iawid one by one when delay is 0, and concurrently otherwise.
 */
package unnamed

import android.content.Context
import com.lorsaza.gphone.app2sd.widget.FindApps.WidgetFindAppsProvider
import kotlinx.coroutines.CoroutineScope

suspend fun WidgetFindAppsProvider.runRefreshTask(
    scope: CoroutineScope,
    context: Context,
    iawid: IntArray,
    delay: Int,
) {
    // Any nonzero delay, including a negative one, takes the concurrent path.
    when (delay) {
        0 -> {
            sequentiallyRefreshWidgets(scope, context, iawid)
        }else -> {
            refreshWidgetsConcurrently(scope, context, iawid)
        }
    }
}
