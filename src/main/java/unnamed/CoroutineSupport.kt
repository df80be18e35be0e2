package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

/** Helpers of the coroutine bodies written as classes. */
object CoroutineSupport {
    /** Throws the failure a body was resumed with; a value passes (ResultChecks.throwOnFailure). */
    @JvmStatic
    fun check(result: Any?) = ResultChecks.throwOnFailure(result)

    /**
     * Waits until [lifecycle] reaches [state], then runs [block] and resumes [continuation] with its
     * value; a lifecycle destroyed first fails the wait with LifecycleDestroyedError. The observer is
     * added and removed on [dispatcher] when [dispatchNeeded].
     */
    @JvmStatic
    fun suspendUntilState(lifecycle: Lifecycle, state: Lifecycle.State, dispatchNeeded: Boolean,
                          dispatcher: CoroutineDispatcher, block: Function0<*>, continuation: Continuation<*>): Any? =
        callSuspending(continuation) {
            suspendCancellableCoroutine<Any?> { waiter ->
                val observer = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.upTo(state)) {
                            lifecycle.removeObserver(this)
                            waiter.resumeWith(runCatching { block.invoke() })
                        } else if (event == Lifecycle.Event.ON_DESTROY) {
                            lifecycle.removeObserver(this)
                            waiter.resumeWith(Result.failure(LifecycleDestroyedError(null, 1.toByte())))
                        }
                    }
                }
                if (dispatchNeeded) {
                    dispatcher.dispatch(EmptyCoroutineContext, Runnable { lifecycle.addObserver(observer) })
                } else {
                    lifecycle.addObserver(observer)
                }
                waiter.invokeOnCancellation {
                    if (dispatchNeeded) {
                        dispatcher.dispatch(EmptyCoroutineContext, Runnable { lifecycle.removeObserver(observer) })
                    } else {
                        lifecycle.removeObserver(observer)
                    }
                }
            }
        }
}
