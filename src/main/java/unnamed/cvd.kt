/*
 * Builds a flow-catch handler by hand as a coroutine state machine. invoke copies the collector
 * and error into a new block and runs it. Its first step emits a ScreenState built from the
 * holder's current store value. If emitting suspends, the block resumes in its second step.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Emits the holder's current state when the upstream flow fails. */
class ErrorFallbackBlock(
    @JvmField val holder: StateHolder,
    continuation: Continuation<Any?>?
) : SuspendBlock(3, continuation), TriFunction {
    @JvmField
    var collector: StateCollector? = null

    @JvmField
    var error: Throwable? = null

    /**
     * 0 before emitting and 1 after emitting suspended; any other value is rejected.
     */
    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as StateCollector?
        val error = p2 as Throwable?
        @Suppress("UNCHECKED_CAST")
        val continuation = p3 as Continuation<Any?>?
        val block = ErrorFallbackBlock(holder, continuation)
        block.collector = collector
        block.error = error
        return block.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val target = collector
                val cause = error
                val state = ScreenState(holder.store.current(null), null, null)
                cause!!.message
                // Clearing the field before emitting keeps the suspended block from holding the
                // collector.
                collector = null
                label = 1
                // When emit suspends, the marker goes up the call chain and resumption re-enters
                // with label 1.
                if (target!!.emit(state, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
