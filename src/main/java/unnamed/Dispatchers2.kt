package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app names by role. Disk, database and package queries (io, loader, icons,
 * storage) run on the IO pool, computing on the default pool, and anything that touches views
 * or a lifecycle on the main thread.
 */
object Dispatchers2 {
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO
    @JvmField val IO: CoroutineDispatcher = io
    @JvmField val ioDispatcher: CoroutineDispatcher = io
    @JvmField val loader: CoroutineDispatcher = io
    @JvmField val icons: CoroutineDispatcher = io
    @JvmField val storage: CoroutineDispatcher = io
    @JvmField val dispatcher: CoroutineDispatcher = io

    @JvmField val default: CoroutineDispatcher = Dispatchers.Default
    @JvmField val DEFAULT: CoroutineDispatcher = default
    @JvmField val Default: CoroutineDispatcher = default
    @JvmField val defaultDispatcher: CoroutineDispatcher = default
    @JvmField val background: CoroutineDispatcher = default

    @JvmField val main: CoroutineDispatcher = Dispatchers.Main
    @JvmField val MAIN: CoroutineDispatcher = main
    @JvmField val ui: CoroutineDispatcher = main
    @JvmField val LAUNCH_CONTEXT: CoroutineDispatcher = main
}
