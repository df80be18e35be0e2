package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes continuation once the channel it is registered on closes, whatever the cause. kind is the caller's tag. */
class ResumeOnClose(val kind: Int, private val continuation: CancellableContinuation<Any?>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        continuation.resume(Unit)
    }
}
