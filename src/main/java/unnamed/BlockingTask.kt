package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// The coroutine of a blocking call (runBlockingCoroutine): it runs the block on the given context
// (usually with the calling thread's loop as dispatcher), and is completed once the block and every
// child coroutine launched in its scope are done. blockedThread is the thread waiting for it.
class BlockingTask(parentContext: CoroutineContext, val blockedThread: Thread, val loop: LoopHandle?) :
    Continuation<Any?>, CoroutineScope {
    private val job: CompletableJob = Job(parentContext[Job])

    override val context: CoroutineContext = parentContext + job

    override val coroutineContext: CoroutineContext
        get() = context

    @Volatile
    private var completed = false

    // The block's value, then the final state (the value or a FailedState).
    @Volatile
    private var outcome: Any? = null

    // The cause given to cancelWith, reported instead of the cancellation it led to.
    @Volatile
    private var cancelCause: Throwable? = null

    init {
        job.invokeOnCompletion { cause -> finish(cause) }
    }

    // mode is the start mode: 1 dispatches the start of the block through the context's
    // dispatcher (the only mode callers use).
    fun <R> start(mode: Int, receiver: R, block: suspend R.() -> Any?) {
        if (mode != 1) {
            throw UnsupportedOperationException("start mode $mode")
        }
        block.startCoroutine(receiver, this)
    }

    override fun resumeWith(result: Result<Any?>) {
        val e = result.exceptionOrNull()
        if (e == null) {
            outcome = result.getOrNull()
            // Completes once the children have completed too.
            job.complete()
        } else {
            job.completeExceptionally(e)
        }
    }

    private fun finish(cause: Throwable?) {
        val reported = cancelCause
        outcome = when {
            cause == null -> outcome
            reported != null && cause is CancellationException -> FailedState(reported)
            else -> FailedState(cause)
        }
        completed = true
        if (Thread.currentThread() !== blockedThread) {
            LockSupport.unpark(blockedThread)
        }
    }

    fun isCompleted(): Boolean {
        return completed
    }

    // Cancels the block and its children; the call then fails with cause.
    fun cancelWith(cause: Throwable) {
        cancelCause = cause
        job.cancel(CancellationException(cause.toString()).also { it.initCause(cause) })
    }

    // The final state once completed: the block's value or a FailedState.
    fun state(): Any? {
        return outcome
    }
}
