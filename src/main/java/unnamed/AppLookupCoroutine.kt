/*
 * Runs one of several suspendable jobs chosen by kind for appId, as a state machine over
 * stateLabel. invoke builds a fresh instance through create and starts it with invokeSuspend. Kind
 * 0 hands appId to StateKey.delay, and kind 1 opens MyAppsDb on the IO dispatcher and looks the
 * app up by appId. A suspension returns SuspendState.COROUTINE_SUSPENDED, and the later resume
 * re-enters invokeSuspend with stateLabel 1.
 */
package unnamed

import com.lorsaza.gphone.app2sd.group.MyAppsDb

class AppLookupCoroutine(
    val kind: Int, val appId: Long, completion: CoroutineContinuation
) : SuspendLambdaAny(2, completion), TwoArgFunction {
    /**
     * 0 means not yet started and 1 means waiting at the single suspension point; invokeSuspend
     * rejects any other value.
     */
    var stateLabel: Int = 0

    /**
     * Returns a new instance with the same appId, so each start has its own stateLabel; kinds 0
     * and 1 are kept, and every other kind becomes 2. The second argument is not used.
     */
    override fun create(completion: CoroutineContinuation, o: Any?): CoroutineContinuation {
        when (kind) {
            0 -> return AppLookupCoroutine(0, appId, completion)
            1 -> return AppLookupCoroutine(1, appId, completion)
            else -> return AppLookupCoroutine(2, appId, completion)
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val i = kind
        val unit = UnitValue.INSTANCE
        val scope = o as CoroutineScopeHandle?
        val completion = o1 as CoroutineContinuation
        // Each branch passes the scope to create, which ignores it, and starts the new instance at
        // label 0 with Unit.
        when (i) {
            0 -> return (create(completion, scope) as AppLookupCoroutine).invokeSuspend(unit)
            1 -> return (create(completion, scope) as AppLookupCoroutine).invokeSuspend(unit)
            else -> return (create(completion, scope) as AppLookupCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val i = kind
        var o1: Any? = UnitValue.INSTANCE
        val l = appId
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (i) {
            0 -> {
                val label = stateLabel
                // On resume, o holds the outcome of the suspended call, and throwIfError rethrows
                // a failure carried in it.
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwIfError(o)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                } else {
                    ResultChecks.throwIfError(o)
                    val stateKey = StateKey.INSTANCE
                    // Set before the call so that, if delay suspends, the resume takes the label-1
                    // branch instead of calling delay again.
                    stateLabel = 1
                    if (stateKey.delay(l, this) === suspended) {
                        o1 = suspended
                    }
                }
                return o1
            }

            1 -> {
                var result = o
                val label = stateLabel
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfError(result)
                } else {
                    ResultChecks.throwIfError(result)
                    stateLabel = 1
                    // The result is either the suspend marker or the opened MyAppsDb; if it
                    // suspends, the database arrives later as o on resume.
                    result = CoroutineBuilders.withContext(DispatcherPool.io, DatabaseOpenBlock(2, null, 1), this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // The direct path and the resumed path both end here and return what find gives
                // for appId.
                return (result as MyAppsDb).lookup().find(l)
            }

            else -> {
                val label = stateLabel
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwIfError(o)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                } else {
                    ResultChecks.throwIfError(o)
                    // current() is read on the calling thread, before the switch to IO.
                    // kind 2: nothing constructs it; its body needs IdSource and a FutureFunction block, held nowhere
                    // val current = IdSource.current()
                    val dispatcher = DispatcherPool.io
                    // val block = FutureFunction(current, l, null)
                    stateLabel = 1
                    // if (CoroutineBuilders.withContext(dispatcher, block, this) === suspended) {
                        // o1 = suspended
                    // }
                }
                return o1
            }
        }
    }
}
