package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The app's dispatchers under the names its screens and workers use; each is one of
 * [Dispatchers2]'s (database and file work on IO, computing on the default pool, views on the
 * main thread). [scope] is the app-wide scope.
 */
object AppDispatchers {
    @JvmField val io: CoroutineDispatcher = Dispatchers2.io
    @JvmField val IO: CoroutineDispatcher = io
    @JvmField val ioDispatcher: CoroutineDispatcher = io
    @JvmField val database: CoroutineDispatcher = io
    @JvmField val dbContext: CoroutineDispatcher = io
    @JvmField val storage: CoroutineDispatcher = io
    @JvmField val loadContext: CoroutineDispatcher = io
    @JvmField val cacheDispatcher: CoroutineDispatcher = io
    @JvmField val worker: CoroutineDispatcher = io
    @JvmField val dispatcher: CoroutineDispatcher = io

    @JvmField val Default: CoroutineDispatcher = Dispatchers2.default
    @JvmField val default: CoroutineDispatcher = Default
    @JvmField val defaultDispatcher: CoroutineDispatcher = Default
    @JvmField val compute: CoroutineDispatcher = Default
    @JvmField val timerDispatcher: CoroutineDispatcher = Default
    @JvmField val background: CoroutineDispatcher = Default
    @JvmField val BACKGROUND: CoroutineDispatcher = Default
    @JvmField val backgroundDispatcher: CoroutineDispatcher = Default

    @JvmField val Main: CoroutineDispatcher = Dispatchers2.main
    @JvmField val mainDispatcher: CoroutineDispatcher = Main
    @JvmField val uiDispatcher: CoroutineDispatcher = Main
    @JvmField val primary: CoroutineDispatcher = Main
    @JvmField val launcher: CoroutineDispatcher = Main
    @JvmField val refreshDispatcher: CoroutineDispatcher = Main

    @JvmField val scope: CoroutineDispatcher2 = CoroutineDispatcher2

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs the task on the main thread after the delay (0: as soon as the thread is free). */
    @JvmStatic
    fun post(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }
}
