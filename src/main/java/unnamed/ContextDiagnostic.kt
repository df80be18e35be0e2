package unnamed

import kotlin.coroutines.CoroutineContext

/** Attached to an uncaught coroutine exception to name the context it came from; it has no stack trace of its own. */
class ContextDiagnostic(context: CoroutineContext) : RuntimeException(context.toString()) {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
