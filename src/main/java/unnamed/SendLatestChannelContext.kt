/*
 * Acts as a coroutine context element that keeps one waiting sender at a time: sendLatest parks
 * the caller on a new cancellable waiter, cancels the waiter stored before it, and offers the
 * value to the channel without suspending. The shared pendingJob reference links successive calls.
 * Lookup, removal and the key come from ContextUtils and WindowMetricsLegacy.key.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.SendChannel

class SendLatestChannelContext(
    @JvmField val pendingJob: AtomicReference<Any?>,
    @JvmField val channel: SendChannel<Any?>,
) : CoroutineContext.Element {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation.invoke(initial, this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return ContextUtils.getElement(this, key) as E?
    }

    override val key: CoroutineContext.Key<*>
        get() {
        return WindowMetricsLegacy.key
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return ContextUtils.minusKey(this, key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }

    /**
     * Never returns normally. It stays suspended until cancelled, and if the waiter did not
     * suspend, ExceptionUtils.throwNoValue is reached.
     */
    @OptIn(InternalCoroutinesApi::class)
    fun sendLatest(value: Any?, continuation: ContinuationFrame?) {
        // A frame passed back in with the sign bit of its label set is a resumption of this call
        // and is reused after clearing that bit; any other continuation gets a new
        // SendLatestFrame.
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
            // Label 1: woken after suspending; a failed result is rethrown, otherwise control
            // reaches throwNoValue.
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            frame.label = 1
            val waiter = Continuation2(1, frame.intercepted())
            waiter.initCancellability()
            val sendChannel = channel
            // Registered before the waiter is published through pendingJob, so a later call that
            // cancels it also runs this handler with the channel.
            waiter.invokeOnCancellation(CancelHandler(sendChannel, 3))
            // Replace the previously pending sender and cancel it.
            (pendingJob.getAndSet(waiter) as CancellableContinuation<*>?)?.cancel(null)
            // trySend's ChannelResult is ignored, so a full or closed channel drops the value
            // silently.
            sendChannel.trySend(value)
            if (SendLatestFrame.resultOf(waiter) === COROUTINE_SUSPENDED) {
                return
            }
        }
        ExceptionUtils.throwNoValue()
    }
}
