/*
 * Runs as a resumable coroutine state machine that checks for usage access, then starts the app
 * size calculation between two delayed toast tasks and resolves to whether the start succeeded.
 * The label field records the resume point: 0 checks access and suspends on the first delay, 1
 * calls AppSizeTask.startCalc and suspends on the second delay, and 2 reads back the stored
 * result. create copies the context and both flags into a fresh instance, and invoke builds one
 * and runs its first step.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Returns true only when the size calculation starts (AppSizeTask.startCalc). A ToastTask (4) runs
 * before the start and another (5) after it.
 */
class ConnectivityCheckSuspendLambda : SuspendLambdaBase, BinaryFunction {
    @JvmField
    var label: Byte = 0

    /**
     * Keeps startCalc's value across the second suspension, since locals do not survive the return
     * of SUSPENDED.
     */
    @JvmField
    var result: Boolean = false

    // not named context: the continuation's own context property has that name
    @JvmField
    val appContext: Context

    @JvmField
    val force: Boolean

    @JvmField
    val verbose: Boolean

    constructor(context: Context, force: Boolean, verbose: Boolean, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.appContext = context
        this.force = force
        this.verbose = verbose
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return ConnectivityCheckSuspendLambda(appContext, force, verbose, continuation as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(scope, p2 as Continuation<*>) as ConnectivityCheckSuspendLambda).invokeSuspend(Result.success(UnitHolder.INSTANCE))
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        val SUSPENDED = COROUTINE_SUSPENDED
        val context = appContext

        var isConnected = false
        val checked: Boolean

        run checking@{
            if (label.toInt() != 0) {
                if (label.toInt() != 1) {
                    if (label.toInt() == 2) {
                        // Resumed after the second delay: the saved result, not a new start,
                        // decides the return value.
                        checked = result
                        value.getOrThrow()
                        return@checking
                    }
                    ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Resumed after the first delay; falls through to start the calculation.
                value.getOrThrow()
            } else {
                value.getOrThrow()
                // On Oreo and later without usage access, returns false at once with no toast
                // and no start.
                if (ViewUtils.isOreoOrLater() && !ContextUtils.hasUsageAccess(context)) {
                    return isConnected
                }
                label = 1
                if (Delayer.delay(ToastTask(context, 4), this, 6) === SUSPENDED) {
                    return SUSPENDED
                }
            }

            checked = AppSizeTask.startCalc(context, force, verbose)
            val toastTask = ToastTask(context, 5)
            // Saved and label set before delaying so that a resume at label 2 finds them.
            result = checked
            label = 2
            if (Delayer.delay(toastTask, this, 6) === SUSPENDED) {
                return SUSPENDED
            }
        }
        if (checked) {
            isConnected = true
        }
        return isConnected
    }
}
