/*
 * Runs pollingLoop under a time limit, and only when that limit expires calls delayedDispatchStep
 * on the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

// A negative timeout means no time limit.
suspend fun delayedDispatch(timeout: Long, interval: Long, input: Supplier2, onResult: Supplier2, mode: Int) = try {
    withTimeout(if (timeout >= 0) timeout else Long.MAX_VALUE) {
        pollingLoop(interval, input, this, mode)
    }
} catch (e: TimeoutCancellationException) {
    // Mode 0 passes state 2, any other mode passes 5.
    withContext(Main) { delayedDispatchStep(onResult, if (mode == 0) 2 else 5) }
}
