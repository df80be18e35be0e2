package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Registers a [RepeatLifecycleObserver] for [minState] on [lifecycle] and suspends until it resumes; afterwards
 * cancels the launched job and removes the observer. Returns at once if the lifecycle is already destroyed.
 */
class RepeatOnLifecycleRunner(
    private val lifecycle: Lifecycle,
    private val minState: LifecycleState,
    private val scope: CoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend fun run(): Unit {
        // A destroyed lifecycle sends no more events, so the observer could never resume this
        // call.
        if ((lifecycle as LifecycleRegistry).state == LifecycleState.DESTROYED) {
            return
        }
        val launchedJob = MutableHolder<Job?>(null)
        var observer: RepeatLifecycleObserver? = null
        try {
            suspendCancellableCoroutine { action ->
                val created = RepeatLifecycleObserver(
                    LifecycleEvent.upTo(minState),
                    launchedJob,
                    scope,
                    LifecycleEvent.downFrom(minState),
                    action,
                    LifecycleMutex(),
                    block,
                )
                observer = created
                // From here on only the observer resumes the suspended call, through the
                // continuation it holds.
                lifecycle.addObserver(created)
            }
        } finally {
            // Also runs on cancellation or failure; the observer is still null if registering
            // never happened.
            launchedJob.value?.cancel(null)
            observer?.let { lifecycle.removeObserver(it) }
        }
    }
}
