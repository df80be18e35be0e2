package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The check run before the app lists are reloaded from the database; true lets the reload go on. */
class PrecheckBlock(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Boolean {
    // Its body is held nowhere in the tree, so it lets nothing through.
    override suspend fun invoke(scope: CoroutineScope): Boolean = false
}
