/*
 * Runs one of two coroutine bodies chosen by the variant byte. Variant 0 forwards a context and a
 * name to the source, a three-argument suspend function, and resolves to whatever that call
 * returns, including SUSPENDED; variant 1 takes a flow collector and a throwable, reads the
 * throwable's message, and resolves to Unit. invoke never runs on the receiver itself: it builds a
 * fresh instance with the same source and variant, parks the two arguments in sender and payload,
 * and starts invokeSuspend. The invoked flag separates the first pass from a resume, which only
 * rethrows a failed result.
 */
package unnamed

import android.content.Context
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.FlowCollector

class ErrorReportSuspendLambda : SuspendLambdaBase, SuspendFunction3<Any?, Any?, Any?, Any?> {
    @JvmField
    var invoked: Boolean = false

    /**
     * Holds the second argument; String and Throwable are both Serializable, so one field serves
     * both variants.
     */
    @JvmField
    var payload: Serializable? = null

    /**
     * Holds the first invoke argument (a Context in variant 0, a FlowCollector in variant 1) until
     * the first pass reads it.
     */
    @JvmField
    var sender: Any? = null

    @JvmField
    val variant: Byte

    @JvmField
    val source: Any?

    constructor(source: Any?, completion: Continuation<Any?>?, variant: Byte) : super(3, completion) {
        this.variant = variant
        this.source = source
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, completion: Any?): Any? = when (variant) {
        0.toByte() -> {
            val context = first as Context?
            val name = second as String?
            ErrorReportSuspendLambda(
                source = source as SuspendFunction3<Any?, Any?, Any?, Any?>?,
                completion = completion as Continuation<Any?>?,
                variant = 0,
            ).also {
                it.sender = context
                it.payload = name as Serializable?
            }.invokeSuspend(value = Result.success(UnitHolder.INSTANCE))
        }

        else -> {
            val collector = first as FlowCollector<Any?>?
            val error = second as Throwable?
            ErrorReportSuspendLambda(
                // the source's type (ErrorStateSource) is held nowhere in the tree
                source = source,
                completion = completion as Continuation<Any?>?,
                variant = 1,
            ).also {
                it.sender = collector
                it.payload = error as Serializable?
            }.invokeSuspend(value = Result.success(UnitHolder.INSTANCE))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(value: Result<Any?>): Any? {
        var result: Any? = UnitHolder.INSTANCE
        val suspended = COROUTINE_SUSPENDED
        if (variant.toInt() == 0) {
            val context = sender as Context?
            val name = payload as String?
            if (invoked) {
                if (invoked) {
                    value.getOrThrow()
                } else {
                    ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                    result = null
                }
            } else {
                value.getOrThrow()
                val callback = source as SuspendFunction3<Any?, Any?, Any?, Any?>?
                sender = null
                payload = null
                // Cleared and flagged before the call, so a resume of this frame skips straight to
                // rethrowing any failure and returns Unit.
                invoked = true
                // A null source throws NullPointerException here before anything is returned.
                if (callback!!.invoke(context, name, this) === suspended) {
                    result = suspended
                }
            }
            return result
        }
        if (invoked) {
            if (invoked) {
                value.getOrThrow()
            } else {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                result = null
            }
        } else {
            value.getOrThrow()
            val collector = sender as FlowCollector<Any?>?
            val th = payload as Throwable?
            // The error state and its source's factory (ErrorState, ErrorStateSource) are held
            // nowhere in the tree: no state is built or emitted, and those lines stay as comments.
            // val state = ErrorState((source as ErrorStateSource?)!!.factory.build(null), null, null)
            th!!.message
            sender = null
            invoked = true
            // Returns COROUTINE_SUSPENDED when emit suspends, otherwise Unit.
            // if (collector!!.emit(state, this) === suspended) {
            //     result = suspended
            // }
        }
        return result
    }
}
