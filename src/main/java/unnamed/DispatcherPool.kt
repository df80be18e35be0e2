package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dispatchers by role, as [Dispatchers2] has them: loading on IO, rendering off the main thread
 * on the default pool, results back on the main thread.
 */
object DispatcherPool {
    @JvmField val io: CoroutineDispatcher = Dispatchers2.io
    @JvmField val IO: CoroutineDispatcher = io
    @JvmField val loadContext: CoroutineDispatcher = io

    @JvmField val Default: CoroutineDispatcher = Dispatchers2.default
    @JvmField val renderContext: CoroutineDispatcher = Default

    @JvmField val resultContext: CoroutineDispatcher = Dispatchers2.main
}
