package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The app-wide scope: work launched here is bound to no screen and no job, so it runs until it
 * finishes (like GlobalScope). Each caller's name for it points at the one object.
 */
object CoroutineDispatcher2 : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext

    @JvmField val instance: CoroutineDispatcher2 = this
    @JvmField val scope: CoroutineDispatcher2 = this
    @JvmField val IO: CoroutineDispatcher2 = this
    @JvmField val ioDispatcher: CoroutineDispatcher2 = this
    @JvmField val executor: CoroutineDispatcher2 = this
    @JvmField val default: CoroutineDispatcher2 = this
    @JvmField val DISPATCHER: CoroutineDispatcher2 = this

    /** The context AsyncHandler starts continuation tasks in: the main thread's. */
    @JvmField val SCOPE: kotlin.Lazy<CoroutineContext> = lazy { DispatcherHolder.mainDispatcher }
}
