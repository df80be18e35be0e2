package unnamed

import android.app.Activity
import android.content.Context
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class BackgroundTask() : BaseJobViewModel(), Function2<Any?, Any?, Any?> {
    private val appCache: AppCacheManager

    init {
        RandomHolder.random
        appCache = MiscUtils.getAppContext().cacheManager
        // Only the init that flips started from false to true launches the worker.
        if (started.compareAndSet(false, true)) {
            launchInfiniteWorker()
        }
    }

    /**
     * Один проход: при первом запуске подготавливает и сбрасывает кеш,
     * затем обновляет его и в фоне передаёт управление в [afterFetch].
     */
    suspend fun runFetch(firstResume: Boolean) {
        val holder = randomHolder
        // The cache is reset only on the first resume, after runIfEnabled.
        if (firstResume) {
            appCache.runIfEnabled()
            appCache.reset()
        }
        val result = appCache.runWithAppContext(holder)
        val firstFlag = result.first
        val secondFlag = result.second

        // afterFetch runs on the Default dispatcher, and runFetch does not return until it
        // finishes.
        withContext(Dispatchers.Default) { afterFetch(firstResume, holder, false) }
    }

    override suspend fun fetch(firstResume: Boolean) {
        runFetch(firstResume)
    }

    /** The task form's kind (see the constructor below); 0 in the model. */
    private var taskKind: Byte = 0

    /**
     * The task form under this name, handed to BackgroundExecutor by the other version's package
     * receiver (SystemEventReceiver kind 1). Its construction runs the model's init; being no
     * model, it stops the worker that init posted.
     */
    constructor(kind: Byte) : this() {
        taskKind = kind
        onCleared()
    }

    /**
     * The task form's body, on BackgroundExecutor's thread: kind 3 counts the package change and
     * brings the app database up to date, as the built hand-off's RefreshBlock kind 2 does.
     */
    fun runTask() {
        if (taskKind.toInt() == 3) {
            PackageWatcher.generation++
            RefreshBlock(2, null, 2.toByte()).invoke(null, null)
        }
    }

    suspend fun loadList(
        context: Context,
        kind: Int,
        flags: Int,
        rememberSize: Boolean,
        withLabel: Boolean
    ): Serializable {
        // Same precondition as runFetch: runIfEnabled comes before the cache is read.
        appCache.runIfEnabled()
        return appCache.getPackageNames(context, kind, flags, false, rememberSize, withLabel)
    }

    /** The worker's first run, posted as AppStatusMonitor posts it. */
    private fun launchInfiniteWorker() = postRetry()

    /** The context the cache is loaded with: the app context the base holds. */
    private val randomHolder: Context
        get() = scope

    /** The backup wait that follows a cache pass, as AppStatusMonitor.fetch waits on it. */
    private suspend fun afterFetch(firstFlag: Boolean, context: Context, secondFlag: Boolean) {
        suspendCoroutineUninterceptedOrReturn<Any?> { SystemStorageUtils.awaitBackup(context, firstFlag, secondFlag, it) }
    }

    /** The window the task form works for; null in the model. */
    private var wnd: Activity? = null
    private var kind: Byte = 0

    /**
     * The task form under this name, posted to a window with ColorFactory.post: kind 27 is the
     * step after a force-stop batch that ended with no failure, the in-app review whose ReviewInfo
     * the window's start prefetched (InAppReviewHelper.maybePromptReview). Its construction runs the
     * model's init; being no model, it stops the worker that init posted.
     */
    constructor(wnd: Activity, completion: Continuation<*>?, kind: Byte) : this() {
        this.wnd = wnd
        this.kind = kind
        onCleared()
    }

    /** The task form's body, run in the window's scope (ColorFactory.post). */
    val body: suspend CoroutineScope.() -> Unit
        get() = {
            val window = wnd
            if (kind.toInt() == 27 && window != null) {
                InAppReviewHelper.launchReviewFlow(window)
            }
        }

    /** The app context of the size-history form; null in the model and the other forms. */
    private var sizeContext: Context? = null

    /**
     * The task form the clear-cache window launches after a clear (ClearCacheWnd.afterClear; the
     * older copy's SizeHistoryTask, "record the app size history in the background"): it hands
     * SizeHistoryUpdateWorker's add-data work to WorkManager, as WorkEnqueueSuspendLambda does for
     * the other windows. Its construction runs the model's init; being no model, it stops the
     * worker that init posted.
     */
    constructor(context: Context, completion: Continuation<*>?) : this() {
        sizeContext = context
        onCleared()
    }

    /** The size-history form's body, as CoroutineLauncher.launch starts it. */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        WorkEnqueueSuspendLambda(0L, null, sizeContext!!).invoke(scope, completion)
}
