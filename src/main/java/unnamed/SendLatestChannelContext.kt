/*
 * Acts as a coroutine context element that also sends values on a channel while keeping at most
 * one sender pending. Its element methods defer to shared helpers, and getKey returns
 * WindowMetricsLegacy.key. sendLatest is a hand-written suspend state machine that parks the
 * caller on a cancellable waiter.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class SendLatestChannelContext(
    @JvmField val pendingJob: AtomicReference<Any?>,
    @JvmField val channel: SendChannelBase,
) : ContextElement {

    override fun fold(initial: Any?, operation: Function2Base): Any? {
        return operation.invoke(initial, this)
    }

    override fun get(key: ContextKey): ContextElement? {
        return ElementHelper.getElement(this, key)
    }

    override fun getKey(): ContextKey {
        return WindowMetricsLegacy.key
    }

    override fun minusKey(key: ContextKey): CoroutineContextBase {
        return ElementHelper.minusElement(this, key)
    }

    override fun plus(context: CoroutineContextBase): CoroutineContextBase {
        return ContextHelper.plusContext(this, context)
    }

    fun sendLatest(value: ChannelValue?, continuation: ContinuationFrame?) {
        // A frame with the sign bit set in label is a resume of this call, so the bit is cleared
        // and the frame reused; otherwise a new frame wraps the caller.
        val frame: SendLatestFrame =
            if (continuation is SendLatestFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                continuation
            } else {
                SendLatestFrame(this, continuation)
            }
        val result = frame.result
        val state = frame.label
        if (state != 0) {
            if (state != 1) {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return
            }
            ResultHelper.throwOnFailure(result)
        } else {
            ResultHelper.throwOnFailure(result)
            // Label 1 is stored before the waiter is created, so a later resume takes the branch
            // that only rethrows a failure.
            frame.label = 1
            val waiter = CancellableContinuationBase(1, IntrinsicsHelper.intercepted(frame))
            waiter.initCancellability()
            val sendChannel = channel
            waiter.invokeOnCancellation(CancelHandler(sendChannel, 3))
            // Replace the previously pending sender and cancel it.
            (pendingJob.getAndSet(waiter) as JobBase?)?.cancel(null)
            sendChannel.trySend_JP2dKIU(value)
            // If the waiter already has a result, or after a successful resume, control reaches
            // NothingHelper.fail, so this call never returns normally.
            if (waiter.getResult() === SuspendState.COROUTINE_SUSPENDED) {
                return
            }
        }
        NothingHelper.fail()
    }
}
