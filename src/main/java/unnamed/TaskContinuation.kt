package unnamed

import kotlin.coroutines.Continuation

/** The continuation a coroutine body resumes when it finishes. */
typealias TaskContinuation = Continuation<Any?>
