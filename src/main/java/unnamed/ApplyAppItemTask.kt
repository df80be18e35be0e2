package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The app-details loader's last step (kind 11): the found item becomes the window's live item. */
class ApplyAppItemTask(
    private val scope: AppLoadScope,
    private val item: AppItem?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.emit(item)
    }
}
