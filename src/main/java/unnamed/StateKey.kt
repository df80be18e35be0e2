package unnamed

import kotlin.coroutines.Continuation

/** The waits a coroutine body written as a class makes, passing its own continuation. */
class StateKey private constructor() {
    /** Waits [millis] ms: COROUTINE_SUSPENDED, and [continuation] is resumed when the time is up. */
    fun delay(millis: Long, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { kotlinx.coroutines.delay(millis) }

    companion object {
        @JvmField
        val INSTANCE = StateKey()
    }
}
