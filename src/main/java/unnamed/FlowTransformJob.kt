/*
 * Runs as a three-argument suspend lambda that passes each incoming item through the wrapped
 * ItemTransformer and emits the result to the given FlowEmitter. invoke builds a fresh job for
 * every call, stores the emitter and item in it, then starts invokeSuspend. The label field
 * records where to resume: 0 starts the transform, 1 resumes after the transform suspended, 2
 * resumes after emit suspended.
 */
package unnamed

class FlowTransformJob(val flow: ItemTransformer, completion: CoroutineContinuation?) :
    ContinuationLambda(3, completion), TripleArgFunction {
    var label: Byte = 0
    var item: Any? = null
    var other: FlowEmitter? = null
    var transform: FlowEmitter? = null

    override fun invoke(collector: Any?, message: Any?, continuation: Any?): Any? {
        val emitter = collector as FlowEmitter
        val completion = continuation as CoroutineContinuation
        val job = FlowTransformJob(flow, completion)
        job.transform = emitter
        job.item = message
        return job.invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(target: Any?): Any? {
        var mContext = transform
        val completion = item
        var value = target
        val suspended = CoroutineSignals.COROUTINE_SUSPENDED

        when (label.toInt()) {
            0 -> {
                ResultHelpers.throwOnFailure(value)
                transform = null
                item = null
                // The emitter moves into other so state 1 can reload it after the transform
                // suspends, because transform and item are nulled first.
                other = mContext
                label = 1
                value = flow.invoke(completion, this)
                if (value === suspended) return suspended
            }
            1 -> {
                mContext = other
                ResultHelpers.throwOnFailure(value)
            }
            2 -> {
                ResultHelpers.throwOnFailure(value)
                return UnitResult.INSTANCE
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Fields are cleared and label set to 2 before emit, so a resume only has to check the
        // emit result.
        transform = null
        item = null
        other = null
        label = 2
        if (mContext!!.emit(value, this) === suspended) return suspended
        return UnitResult.INSTANCE
    }
}
