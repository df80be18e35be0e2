package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * Suspending calls made by a coroutine body written as a class, which passes its own continuation:
 * each returns the value, or COROUTINE_SUSPENDED and later resumes [continuation] with it.
 */
@Suppress("UNCHECKED_CAST")
fun callSuspending(continuation: Continuation<*>, call: suspend () -> Any?): Any? =
    call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** await() for a caller that passes its continuation. */
fun <T> Deferred<T>.await(continuation: Continuation<*>): Any? = callSuspending(continuation) { await() }

/** join() for a caller that passes its continuation. */
fun Job.join(continuation: Continuation<*>): Any? = callSuspending(continuation) { join() }
