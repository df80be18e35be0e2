package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The task WorkManagerHelper.trackEvent launches for a work name before the work is enqueued. What
 * it records is not in the tree, so it records nothing and completes at once.
 */
class TrackEventTask(@JvmField val name: String, @JvmField val arity: Int, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = Unit
}
