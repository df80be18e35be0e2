package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/** Waits, in steps of a pause, until a block answers true (AsyncLoader.load's wait for its loader). */
object DelayHelper {
    /** Returns at once when [block] already answers true; else suspends [continuation] until it does. */
    @JvmStatic
    fun runWithDelay(block: () -> Boolean, continuation: Continuation<Any?>, pause: Int): Any? {
        if (block()) return Unit
        val wait: suspend () -> Any? = {
            while (!block()) delay(pause.toLong())
            Unit
        }
        return wait.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** AsyncLoader.load for the Kotlin callers: waits until no load of the loader is running. */
suspend fun AsyncLoader.awaitReady(): Any? = suspendCoroutineUninterceptedOrReturn { frame ->
    val waiter = Continuation2(1, frame.intercepted())
    waiter.initCancellability()
    val result = load(waiter)
    if (result === COROUTINE_SUSPENDED) SendLatestFrame.resultOf(waiter) else result
}
