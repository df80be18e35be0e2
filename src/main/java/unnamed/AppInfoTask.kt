package unnamed

import android.content.Context
import com.lorsaza.gphone.app2sd.wnd.AppInfoWnd
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The app-details fragment's section loads: kind 0 fills the usage times, kind 1 the summary texts. */
class AppInfoTask(
    private val fragment: AppInfoWnd,
    private val context: Context,
    private val item: AppItem,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) fragment.updateUsageTime(context, item) else fragment.updateSizeTexts(context, item)
    }
}
