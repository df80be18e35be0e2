/*
 * Builds a channel flow whose producer block must close the channel before it returns. fuse
 * rebuilds the flow with the same block and the new context, capacity and overflow, and collectTo
 * enforces the close.
 */
package unnamed

class CallbackFlow<T>(val block: SuspendFunction,
                      context: CoroutineContext, capacity: Int, bufferOverflow: Int
) : ChannelFlowBuilder<T>(block, context, capacity, bufferOverflow, 0) {
    override fun fuse(context: CoroutineContext, capacity: Int, bufferOverflow: Int): Flow<T> {
        return CallbackFlow(block, context, capacity, bufferOverflow)
    }

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // If the block returns while the channel is still open for send, collectTo throws an
        // illegal-state error.
        if ((scope as ProducerCoroutine<*>).channel.isClosedForSend) return
        CoroutineChecks.throwIllegalState(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details.")
    }
 }
