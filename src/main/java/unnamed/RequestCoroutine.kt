/*
 * Runs one session request for an owner and returns the session state together with a numeric
 * result code.
 */
package unnamed

import java.util.concurrent.CancellationException

private suspend fun requestCoroutine(owner: RequestOwner, factory: Any?, view: RequestPayload, timeout: Long, onResult: UnaryFunction): ResultWrapper {
    return try {
        owner.config.state = owner.factory.create(factory) as ConfigState
        val payload = view.payload
        owner.sink.set(payload)
        owner.flag.set(true)
        val state = AppHelpers.copyWithFlags(owner.config, null, 23)
        val deferred = DeferredResult()
        val provider = SessionCallback(owner, state, onResult, deferred, 0)
        SessionRunner.run(state, view, timeout, provider)
        val isFailure = deferred.isSuccess
        // The code is 1 when the deferred reports isSuccess as true and 2 otherwise, so a true
        // isSuccess yields ResultWrapper(state, 1).
        val result = if (isFailure) 1 else 2
        owner.release()
        ResultWrapper(state, result)
    } catch (e: CancellationException) {
        owner.release()
        throw e
    }
}
