/*
 * Waits for the owner's lifecycle to reach RESUMED and then calls its dispatchPending. Variant 0
 * waits at once; any other variant first awaits the pending fragment and pauses 500 ms, unless the
 * owner is forced. A synchronous fast path handles an already resumed lifecycle; otherwise
 * ResumedCallback runs via suspendUntilState.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class DelayedResumeAction(
    private val owner: DeferredFragment,
    private val scope: CoroutineScope,
    private val variant: Int,
) {

    suspend fun run() {
        if (variant == 0) {
            awaitLifecycle()
        } else {
            if (!owner.forced) {
                owner.pendingFragment()?.let({ owner.awaitResumed(it) })
                DelayHelper.delay(500L)
            }
            awaitLifecycle()
        }
    }

    private suspend fun awaitLifecycle() {
        val registry = owner.lifecycleRegistry
        val dispatcher = MainDispatchers.main.immediate
        // When a dispatch is needed, the state check below is skipped and suspendUntilState does
        // all the waiting.
        val dispatchNeeded = dispatcher.isDispatchNeeded(coroutineContext)
        if (!dispatchNeeded) {
            val currentState = registry.state
            // DESTROYED throws at once instead of waiting for a state that can never come.
            if (currentState == LifecycleState.DESTROYED) {
                throw DestroyedStateException(null)
            }
            if (currentState.compareTo(LifecycleState.RESUMED) >= 0) {
                // A cancelled scope returns without dispatching.
                if (!scope.isActive) {
                    return
                }
                // Only variant 0 counts towards retryCount.
                if (variant == 0) {
                    owner.retryCount++
                }
                owner.dispatchPending()
                return
            }
        }
        ColorConverter.suspendUntilState(registry, LifecycleState.RESUMED, dispatchNeeded, dispatcher, ResumedCallback(scope, owner, variant))
    }
}
