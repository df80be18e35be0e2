/*
 * Runs a connectivity check as a resumable coroutine state machine that keeps its progress in
 * label. At label 0 it applies the Oreo permission gate, then waits on Delayer with a first toast
 * task. On resume at label 1 it runs AppSizeTask.checkConnectivity and waits on a second toast
 * task. On resume at label 2 it returns the saved outcome.
 */
package unnamed

import android.content.Context

class ConnectivityCheckSuspendLambda : SuspendLambdaBase, Function2Base {
    @JvmField
    var label: Byte = 0

    @JvmField
    var result: Boolean = false

    @JvmField
    val context: Context

    @JvmField
    val force: Boolean

    @JvmField
    val verbose: Boolean

    constructor(context: Context, force: Boolean, verbose: Boolean, continuation: ContinuationBase?) : super(2, continuation) {
        this.context = context
        this.force = force
        this.verbose = verbose
    }

    /**
     * Builds a fresh instance with the same context and flags; invoke runs invokeSuspend on this
     * copy, so each call starts at label 0.
     */
    override fun create(continuation: ContinuationBase?, value: Any?): ContinuationBase {
        return ConnectivityCheckSuspendLambda(context, force, verbose, continuation)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScopeBase?
        return (create(p2 as ContinuationBase?, scope) as ConnectivityCheckSuspendLambda).invokeSuspend(UnitHolder.INSTANCE)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val SUSPENDED = SuspendState.COROUTINE_SUSPENDED
        val context = context

        var isConnected = false
        val checked: Boolean

        run checking@{
            if (label.toInt() != 0) {
                if (label.toInt() != 1) {
                    if (label.toInt() == 2) {
                        checked = result
                        ResultHelper.throwOnFailure(value)
                        return@checking
                    }
                    ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultHelper.throwOnFailure(value)
            } else {
                ResultHelper.throwOnFailure(value)
                // On Oreo and newer without the permission, the lambda returns false at once, with
                // no toast and no check.
                if (PlatformHelper.isAtLeastOreo() && !Preconditions.hasPermission(context)) {
                    return isConnected
                }
                label = 1
                if (Delayer.delay(ToastTask(context, 4), this, 6) === SUSPENDED) {
                    return SUSPENDED
                }
            }

            checked = AppSizeTask.checkConnectivity(context, force, verbose)
            val toastTask = ToastTask(context, 5)
            // The outcome is saved in the field before suspending, because the local is lost when
            // SUSPENDED is returned; the label 2 branch reads it back.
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
