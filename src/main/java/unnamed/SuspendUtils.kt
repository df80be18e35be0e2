package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** The coroutine helpers of DeferredFragment: its lifecycle scope, a launch in it, and delay. */
object SuspendUtils {
    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(block = block)

    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

/** The window a DeferredFragment is attached to, or null. */
fun DeferredFragment.currentHost(): FragmentActivity? = activity

/**
 * The load DeferredFragment.load starts: unless forced, it waits for the host window to be
 * resumed (awaitResumed) and 500 ms more, then, once the fragment is resumed, hands the result
 * to the host (dispatchPending). [hidden] is the load's hidden argument, which the host reads.
 */
fun DeferredLoad(fragment: DeferredFragment, hidden: Boolean): suspend CoroutineScope.() -> Unit = {
    val host = fragment.currentHost()
    if (!fragment.forced && host != null) {
        DeferredFragment.awaitResumed(fragment, host)
        SuspendUtils.delay(500L)
    }
    fragment.lifecycle.withResumed { DeferredFragment.dispatchPending(fragment) }
}

/** The retry dispatchPending schedules (result 2): once resumed, counts it and dispatches again. */
fun PendingRetry(fragment: DeferredFragment, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    fragment.lifecycle.withResumed {
        fragment.retryCount++
        DeferredFragment.dispatchPending(fragment)
    }
}

/** DeferredFragment's observer of its window's lifecycle. */
class LifecycleObserverImpl(val fragment: DeferredFragment) : DefaultLifecycleObserver {
    // Its callbacks' bodies are nowhere in the tree.
}
