/*
 * Parks a coroutine in a TrimController: run prepares the owner, then stores the continuation and
 * a limit of 20 under its monitor; on cancellation it calls release.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class CacheTrimWorker(private val owner: TrimController) {
    suspend fun run() {
        owner.prepare()
        suspendCancellableCoroutine<Unit> { cont ->
            synchronized(owner.monitor) {
                owner.limit = 20
                owner.pending = cont
            }
            cont.invokeOnCancellation { owner.release() }
        }
    }

    suspend fun wait5s() {
        // Returns quietly after 5000 ms, and the null result is ignored.
        withTimeoutOrNull(5000L) {
            CacheTrimWorker(owner).run()
        }
    }
}
