/*
 * Bridges a Play services Task into a coroutine. A task that is already complete is answered at
 * once; otherwise the coroutine suspends until a completion listener resumes it.
 */
package unnamed

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Suspends until the task completes: its result, or its exception thrown (cancelled: CancellationException). */
suspend fun Task<*>.awaitTask(): Any? {
    // An exception is checked before cancellation, so a failed task rethrows its own error.
    if (isComplete) {
        exception?.let { throw it }
        if (isCanceled) throw kotlinx.coroutines.CancellationException("Task $this was cancelled")
        return result
    }
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener { task ->
            val error = task.exception
            when {
                error != null -> cont.resumeWithException(error)
                task.isCanceled -> cont.cancel()
                else -> cont.resume(task.result)
            }
        }
    }
}
