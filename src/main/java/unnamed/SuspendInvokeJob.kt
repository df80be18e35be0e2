/*
 * Runs one suspend sequence for an Owner: it obtains an integer, either by awaiting the owner's
 * provided source when its checker is ready or by switching context with an OwnerBlock, then
 * releases the owner's gate. The label field marks resume points: 1 after the await, 3 after the
 * context switch, 4 after the gate release. A failure while releasing, or on resuming after it, is
 * reported to the owner's logger with the saved count and rethrown.
 */
package unnamed

class SuspendInvokeJob(val owner: Owner, completion: CoroutineContinuation?) :
    ContinuationLambda(1, completion), SingleArgFunction {
    var label: Byte = 0
    var savedCount: Int = 0

    override fun invoke(o: Any?): Any? {
        val completion = o as CoroutineContinuation
        return SuspendInvokeJob(owner, completion).invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val owner = owner
        val suspended = CoroutineSignals.COROUTINE_SUSPENDED
        // label 2 means the handle is known and only the context switch is left
        var needsContext = false
        when (label.toInt()) {
            0 -> {
                ResultHelpers.throwOnFailure(value)
                if (owner.checker.isReady()) {
                    val source = owner.provide()
                    label = 1
                    value = source.await(this)
                    if (value === suspended) return suspended
                } else {
                    // Continues with a null handle so the context switch runs without suspending
                    // first.
                    label = 2
                    value = null
                    needsContext = true
                }
            }
            1 -> ResultHelpers.throwOnFailure(value)
            2 -> {
                ResultHelpers.throwOnFailure(value)
                needsContext = true
            }
            3 -> ResultHelpers.throwOnFailure(value)
            4 -> {
                val saved = savedCount
                try {
                    ResultHelpers.throwOnFailure(value)
                } catch (error: Throwable) {
                    owner.logger.report(FailureEvent(saved, error))
                    throw error
                }
                return UnitResult.INSTANCE
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (needsContext) {
            val ht = value as ResultHandle?
            val layout = owner.host.layout
            val block = OwnerBlock(owner, ht, null)
            label = 3
            value = ContextSwitcher.switchContext(layout, block, this)
            if (value === suspended) return suspended
        }
        // Both paths end with a Number; for example, an await returning 5 sets savedCount to 5,
        // which state 4 uses in its failure report.
        val target = (value as Number).toInt()
        val released: Any?
        try {
            val gate = owner.gate
            savedCount = target
            label = 4
            released = gate.release(this)
        } catch (error: Throwable) {
            owner.logger.report(FailureEvent(target, error))
            throw error
        }
        if (released === suspended) return suspended
        return UnitResult.INSTANCE
    }
}
