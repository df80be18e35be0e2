/*
 * Runs UpdateManager.execute once with an InvokeArgs bundle and returns its result as a two-state
 * suspend body. resultKind, fixed by which public constructor built the instance, picks the mode:
 * mode 0 forces only when the manager is not ready or not valid, mode 1 passes the forced flag as
 * given. invoke makes a fresh copy through create and starts it at label 0; label 1 is the resume
 * after execute suspended, returning the resumed value.
 */
package unnamed

/**
 * The two public constructors differ only in argument order, and that order alone sets resultKind
 * to 0 or 1.
 */
class SuspendInvoker private constructor(val resultKind: Int, continuation: Continuation2?, val manager: UpdateManager, val isForced: Boolean, val isRetry: Boolean, val listener: UpdateCallback) : SuspendTask(2, continuation), TwoArgFunction {
    constructor(manager: UpdateManager, forced: Boolean, retry: Boolean, callback: UpdateCallback, continuation: Continuation2?): this(0, continuation, manager, forced, retry, callback)
    constructor(continuation: Continuation2?, manager: UpdateManager, forced: Boolean, retry: Boolean, callback: UpdateCallback): this(1, continuation, manager, forced, retry, callback)
    override fun create(
        value: Any?,
        p2: Continuation2
    ): Continuation2 {
        // The copy keeps this instance's mode and fields; value is ignored.
        return when(resultKind) {
            0 -> SuspendInvoker( manager, isForced, isRetry, listener, p2)
            else -> SuspendInvoker(p2, manager, isForced, isRetry, listener)
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        val scope = p1 as TaskScope?
        return (create(
            scope,
            p2 as Continuation2
        ) as SuspendInvoker).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * 0 before execute is called, 1 after, so a resume goes to the second branch instead of
     * calling execute again.
     */
    var label: Int = 0
    override fun invokeSuspend(p1: Any?): Any? {
        val suspendedMarker = CoroutineMarkers.COROUTINE_SUSPENDED
        when(resultKind) {
            0 -> {
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p1)
                        val current = manager
                        val isForced0 =
                            !current.isReady() || !current.isValid()
                        // Example: isReady true, isValid false and isForced true give f true; when
                        // both checks pass, f is false whatever isForced is.
                        val f = isForced0 && isForced
                        val retry0 = isRetry
                        val target = manager
                        val arg = InvokeArgs(
                            f,
                            retry0,
                            target,
                            null,
                            listener,
                            0
                        )
                        this.label = 1
                        // Mode 0 passes the retry flag as execute's first argument, while mode 1
                        // passes the forced flag.
                        val r = target.execute(
                            retry0,
                            arg,
                            this
                        )
                        return if (r === suspendedMarker) suspendedMarker else r
                    }
                    1 -> {
                        // A failure result is thrown here; any other value is returned as the
                        // final result.
                        ResultChecks.throwOnFailure(p1)
                        return p1
                    }
                    else -> {
                        // Any label other than 0 or 1 raises this error.
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                return when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p1)
                        val retry = isRetry
                        val f = isForced
                        val target = manager
                        // Mode 1 puts retry first and forced second in InvokeArgs, the reverse of
                        // mode 0, and marks the bundle with 1 instead of 0.
                        val arg = InvokeArgs(
                            retry,
                            f,
                            target,
                            null,
                            listener,
                            1
                        )
                        this.label = 1
                        val r = target.execute(
                            f,
                            arg,
                            this
                        )
                        // Returns the suspension marker so the caller waits, or execute's finished
                        // result unchanged.
                        if (r === suspendedMarker) suspendedMarker else r
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(p1)
                        p1
                    }
                    else -> {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
        }
    }
}
