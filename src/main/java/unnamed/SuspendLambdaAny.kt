package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the coroutine bodies whose step takes the resumed value as it comes: the value, or a
 * failure as the standard library stores it (ResultChecks.throwOnFailure throws it). [arity] counts
 * the parameters including the continuation; create makes a fresh instance per run and
 * [invokeSuspend] runs the next step; when a step finishes, [completion] gets its result.
 */
abstract class SuspendLambdaAny(
    @JvmField val arity: Int,
    completion: Continuation<*>?,
) : Continuation<Any?> {
    @Suppress("UNCHECKED_CAST")
    @JvmField val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    /** Bodies that name the value first override this one. */
    @Suppress("UNCHECKED_CAST")
    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>

    /** Bodies that name the continuation first override this one. */
    open fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(result.fold({ it }, { ResultFailures.of(it) }))
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion?.resumeWith(outcome)
    }
}
