package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A handler task that AsyncHandler starts as a coroutine instead of running it inline; the
 * coroutine's body runs the task.
 */
abstract class ContinuationTask : Task2() {
    val body: suspend CoroutineScope.() -> Unit
        get() = { this@ContinuationTask.run() }
}
