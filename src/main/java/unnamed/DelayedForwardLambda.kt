/*
 * A suspending block waits for the press delay, sends an Item to a ValueSink, then stores that
 * Item on a PressableView. Kind 0 sets it as the long-press point and any other kind as the press
 * point. It runs as a resumable state machine: state records the suspension point, and
 * invokeSuspend is re-entered on each resume. invoke builds a fresh copy through create, so each
 * launch starts at state 0.
 */
package unnamed

class DelayedForwardLambda(
    @JvmField val sink: ValueSink,
    @JvmField val pointerLong: Item,
    @JvmField val returnValue: PressableView,
    continuation: SuspendContinuation?,
    @JvmField val kind: Byte
) : CoroutineBase(2, continuation),
    BinaryFunction {

    @JvmField
    var state: Byte = 0

    override fun create(continuation: SuspendContinuation, value: Any?): SuspendContinuation {
        // Kind 0 stays 0; every other kind becomes 1.
        return if (kind == 0.toByte()) {
            DelayedForwardLambda(sink, pointerLong, returnValue, continuation, 0)
        } else {
            DelayedForwardLambda(sink, pointerLong, returnValue, continuation, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as LaunchScope
        val continuation = p2 as SuspendContinuation

        return (create(continuation, scope) as DelayedForwardLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(input: Any?): Any? {
        return visitWithFallback(input)
    }

    private fun visitWithFallback(
        input: Any?
    ): Any? {
        val hostView = returnValue
        val pointer = pointerLong
        val target = sink
        val numberFlag = state

        val result = Unit

        when (numberFlag.toInt()) {
            0 -> {
                // Rethrows if the block was resumed with a failure.
                ResultUtils.throwOnFailure(input)

                val duration = ComposeCache.pressDelay
                // Set before the delay, so a resume after suspension lands in case 1.
                state = 1

                if (Delays.delay(duration, this) == SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }

            // Resumed after the delay; execution falls through to the send.
            1 -> {
                ResultUtils.throwOnFailure(input)
            }

            // Resumed after the send suspended; only the point write is left.
            2 -> {
                ResultUtils.throwOnFailure(input)

                // variant 0 stores the long-press point, variant 1 the press point
                if (kind == 0.toByte()) {
                    hostView.longPressPoint = pointer
                } else {
                    hostView.pressPoint = pointer
                }

                return result
            }

            else -> {
                // Any other state means the block was resumed before invoke set it up.
                CoroutineError.fail(
                    "call to 'resume' before 'invoke' with coroutine"
                )

                return null
            }
        }

        // Set before the send, so a resume after suspension lands in case 2.
        state = 2

        if (target.send(pointer, this) == SuspendMarker.COROUTINE_SUSPENDED) {
            return SuspendMarker.COROUTINE_SUSPENDED
        }

        // Reached only when neither step suspended, so the whole run finishes in one call.
        if (kind == 0.toByte()) {
            hostView.longPressPoint = pointer
        } else {
            hostView.pressPoint = pointer
        }

        return result
    }
}
