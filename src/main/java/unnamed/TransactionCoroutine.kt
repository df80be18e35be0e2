/*
 * Wraps a block as a two-argument suspend lambda. invoke builds a fresh copy that carries the
 * receiver and runs invokeSuspend, which calls the block once and passes on either its result or
 * the suspension marker. Variants 0 and 1 behave the same way. Variant 2, which the two-argument
 * constructor always uses, first requires a TransactionElement in the receiver's coroutine
 * context. label is 0 before the block starts and 1 after it; resuming with label 1 rethrows a
 * failure or returns the result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class TransactionCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField var receiver: Any? = null
    @JvmField val variant: Int
    /**
     * The block receives this coroutine as its argument, so a block that suspends later resumes it
     * through invokeSuspend with label 1.
     */
    @JvmField val block: (Any?) -> Any?

    constructor(p: (Any?) -> Any?, p0: Continuation<*>?) : super(2, p0) {
        variant = 2
        block = p
    }

    constructor(p0: Continuation<*>?, p1: (Any?) -> Any?, p2: Int) : super(2, p0) {
        variant = p2
        block = p1
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(v: Any?, exc: Continuation<*>): Continuation<Unit> {
        when (variant) {
            0 -> {
                val v0 = TransactionCoroutine(exc, block, 0)
                v0.receiver = v
                return v0 as Continuation<Unit>
            }
            1 -> {
                val v1 = TransactionCoroutine(exc, block, 1)
                v1.receiver = v
                return v1 as Continuation<Unit>
            }
            else -> {
                val v2 = TransactionCoroutine(block, exc)
                v2.receiver = v
                return v2 as Continuation<Unit>
            }
        }
    }

    /**
     * p1 becomes the receiver and p2 must be the caller's continuation; the fresh copy starts at
     * label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                return (create(p1, p2 as Continuation<*>) as TransactionCoroutine).invokeSuspend(Unit)
            }
            1 -> {
                return (create(p1, p2 as Continuation<*>) as TransactionCoroutine).invokeSuspend(Unit)
            }
            else -> return (create(p1, p2 as Continuation<*>) as TransactionCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    // label is set before the block runs, so a resume after suspension takes the
                    // label 1 branch instead of running the block a second time.
                    label = 1
                    val value = block.invoke(this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return value
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                    return result
                } else {
                    // Any label other than 0 or 1 means the coroutine was resumed without a
                    // matching start.
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            1 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    label = 1
                    val value = block.invoke(this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return value
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                    return result
                } else {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            else -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultUtils.throwOnFailure(result)
                    // the block may only run inside a transaction's coroutine context
                    val coroutineContext = (receiver as CoroutineScope).coroutineContext
                    // The receiver must be a CoroutineScope; the keyed lookup gives null when the
                    // context holds no TransactionElement.
                    val transactionDispatcher = coroutineContext[TransactionElement.Key]
                    if (transactionDispatcher != null) {
                        label = 1
                        val value = block.invoke(this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return value
                    }
                    // Without the element the block is never run and label stays 0.
                    Errors.illegalState("Expected a TransactionElement in the CoroutineContext but none was found.")
                }
                return null
            }
        }
    }
}
