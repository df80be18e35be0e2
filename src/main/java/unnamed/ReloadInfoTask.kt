package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The app-details fragment's reload step (AppInfoWnd.reloadInfo, kind 3). */
class ReloadInfoTask(private val owner: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // kind 3: its body is nowhere in the tree
    }
}
