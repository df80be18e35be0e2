/*
 * Holds two suspend lambdas in one class, chosen by variant. Variant 0 passes a context and a
 * string to a ContextStringCallback. Variant 1 emits an ErrorState, built from its
 * ErrorStateSource's factory, to a flow collector. invoke makes a fresh instance that carries the
 * arguments in sender and payload, then runs invokeSuspend once. invoked records that the call was
 * made, so a later resume only rethrows a failure and returns Unit.
 */
package unnamed

import android.content.Context
import java.io.Serializable

class ErrorReportSuspendLambda : SuspendLambdaBase, Function3Base {
    @JvmField
    var invoked: Boolean = false

    @JvmField
    var payload: Serializable? = null

    @JvmField
    var sender: Any? = null

    @JvmField
    val variant: Byte

    @JvmField
    val source: Any?

    constructor(source: Any?, completion: ContinuationBase?, variant: Byte) : super(3, completion) {
        this.variant = variant
        this.source = source
    }

    /**
     * Any byte other than 0 takes the collector path, and the copy's variant is fixed to 1.
     */
    override fun invoke(first: Any?, second: Any?, completion: Any?): Any? = when (variant) {
        0.toByte() -> {
            val context = first as Context?
            val name = second as String?
            ErrorReportSuspendLambda(
                source = source as ContextStringCallback?,
                completion = completion as ContinuationBase?,
                variant = 0,
            ).also {
                it.sender = context
                it.payload = name as Serializable?
            }.invokeSuspend(value = UnitHolder.INSTANCE)
        }

        else -> {
            val collector = first as FlowCollectorBase?
            val error = second as Throwable?
            ErrorReportSuspendLambda(
                source = source as ErrorStateSource?,
                completion = completion as ContinuationBase?,
                variant = 1,
            ).also {
                it.sender = collector
                it.payload = error as Serializable?
            }.invokeSuspend(value = UnitHolder.INSTANCE)
        }
    }

    override fun invokeSuspend(value: Any?): Any? {
        var result: Any? = UnitHolder.INSTANCE
        val suspended = SuspendState.COROUTINE_SUSPENDED
        if (variant.toInt() == 0) {
            val context = sender as Context?
            val name = payload as String?
            if (invoked) {
                if (invoked) {
                    ResultHelper.throwOnFailure(value)
                } else {
                    ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                    result = null
                }
            } else {
                ResultHelper.throwOnFailure(value)
                val callback = source as ContextStringCallback?
                sender = null
                payload = null
                invoked = true
                callback!!.invoke(context, name, this)
                if (result === suspended) {
                    result = suspended
                }
            }
            return result
        }
        if (invoked) {
            if (invoked) {
                ResultHelper.throwOnFailure(value)
            } else {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                result = null
            }
        } else {
            ResultHelper.throwOnFailure(value)
            val collector = sender as FlowCollectorBase?
            val th = payload as Throwable?
            val state = ErrorState((source as ErrorStateSource?)!!.factory.build(null), null, null)
            th!!.message
            sender = null
            invoked = true
            // SUSPENDED is returned only if emit suspends; otherwise the result stays Unit.
            if (collector!!.emit(state, this) === suspended) {
                result = suspended
            }
        }
        return result
    }
}
