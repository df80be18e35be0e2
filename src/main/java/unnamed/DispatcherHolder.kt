package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatchers by role, as [Dispatchers2] has them; mainImmediateDispatcher runs at once when the
 * caller already is on the main thread.
 */
object DispatcherHolder {
    @JvmField val io: CoroutineDispatcher = Dispatchers2.io
    @JvmField val IO: CoroutineDispatcher = io
    @JvmField val ioDispatcher: CoroutineDispatcher = io
    @JvmField val workerDispatcher: CoroutineDispatcher = io

    @JvmField val DEFAULT: CoroutineDispatcher = Dispatchers2.default
    @JvmField val background: CoroutineDispatcher = DEFAULT

    @JvmField val mainDispatcher: CoroutineDispatcher = Dispatchers2.main
    @JvmField val mainImmediateDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
}
