package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

/** A coroutine mutex for bodies written as classes: lock takes the caller's continuation. */
class MutexLock(locked: Boolean) {
    private val mutex = Mutex(locked)

    constructor() : this(false)

    /** Unit once held, or COROUTINE_SUSPENDED while another owner holds it. */
    fun lock(continuation: Continuation<*>): Any? = callSuspending(continuation) { mutex.lock(null) }

    fun unlock(owner: Any?) {
        mutex.unlock(owner)
    }
}
