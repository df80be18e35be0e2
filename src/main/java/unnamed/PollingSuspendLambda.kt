/*
 * Bundles four suspend lambdas chosen by variant, each a label-driven state machine that resumes
 * through invokeSuspend. Variant 0 loads a ListStore and returns one of its lists or a list loaded
 * in the background. Variant 1 waits out timeoutMillis, then fails a TimeoutWaiter's continuation
 * with TimeoutError. Variant 2 repeatedly delays and then calls a and c on its receiver, and
 * variant 3 delays once and then calls l6.a. create copies the variant, timeout and receiver into
 * a new instance, and invoke starts that copy at label 0.
 */
package unnamed

class PollingSuspendLambda : SuspendLambdaBase, Function2Base {
    @JvmField
    var label: Byte = 0

    @JvmField
    val variant: Byte

    @JvmField
    val timeoutMillis: Long

    /**
     * The receiver's type depends on the variant: ListStore, TimeoutWaiter, d8 or l6. create casts
     * it back to that type.
     */
    @JvmField
    val receiver: Any?

    constructor(
        timeoutMillis: Long,
        param: Any?,
        completion: ContinuationBase?,
        variant: Byte,
    ) : super(2, completion) {
        this.variant = variant
        this.timeoutMillis = timeoutMillis
        this.receiver = param
    }

    /**
     * Shortcut constructor that fixes variant 0 with a ListStore receiver.
     */
    constructor(
        store: ListStore?,
        timeoutMillis: Long,
        completion: ContinuationBase?,
    ) : super(2, completion) {
        this.variant = 0
        this.receiver = store
        this.timeoutMillis = timeoutMillis
    }

    /**
     * Any variant byte above 2 builds a variant 3 copy.
     */
    override fun create(completion: ContinuationBase?, value: Any?): ContinuationBase = when (variant) {
        0.toByte() -> PollingSuspendLambda(
            store = receiver as ListStore?,
            timeoutMillis = timeoutMillis,
            completion = completion,
        )

        1.toByte() -> PollingSuspendLambda(
            timeoutMillis = timeoutMillis,
            param = receiver as TimeoutWaiter?,
            completion = completion,
            variant = 1,
        )

        2.toByte() -> PollingSuspendLambda(
            timeoutMillis = timeoutMillis,
            param = receiver as ads_mobile_sdk.d8?,
            completion = completion,
            variant = 2,
        )

        else -> PollingSuspendLambda(
            timeoutMillis = timeoutMillis,
            param = receiver as ads_mobile_sdk.l6?,
            completion = completion,
            variant = 3,
        )
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScopeBase?
        val lambda = create(completion as ContinuationBase?, coroutineScope) as PollingSuspendLambda
        // For variant 2, whatever the copy's first invokeSuspend returns is discarded and
        // SUSPENDED is reported instead.
        if (variant == 2.toByte()) {
            // This variant polls forever and never completes normally.
            lambda.invokeSuspend(UnitHolder.INSTANCE)
            return SuspendState.COROUTINE_SUSPENDED
        }
        return lambda.invokeSuspend(UnitHolder.INSTANCE)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val unit = UnitHolder.INSTANCE
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (variant) {
            0.toByte() -> {
                val store = receiver as ListStore?
                val state = label.toInt()
                // Label 2 means the background list load has finished, and its list arrives as the
                // resume value.
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultHelper.throwOnFailure(value)
                            return value as List<*>?
                        }
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        ResultHelper.throwOnFailure(value)
                    }
                } else {
                    ResultHelper.throwOnFailure(value)
                    label = 1
                    if (store!!.load(this) === suspended) {
                        return suspended
                    }
                }
                // timeoutMillis also acts as a selector right after load. -1 returns primaryList
                // and -2 returns secondaryList. Any other value, such as 3000, loads through
                // ListLoadLambda on the background dispatcher.
                when (timeoutMillis) {
                    -1L -> return store!!.primaryList
                    -2L -> return store!!.secondaryList
                    else -> {
                        val dispatcher = DispatcherHolder.background
                        val block = ListLoadLambda(store, timeoutMillis, null)
                        label = 2
                        // label is set to 2 before withContext, so a resume after suspension lands
                        // on the return branch above.
                        val result = BuilderHelper.withContext(dispatcher, block, this)
                        if (result === suspended) {
                            return suspended
                        }
                        return result as List<*>?
                    }
                }
            }

            1.toByte() -> {
                val state = label.toInt()
                run waiting@{
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                ResultHelper.throwOnFailure(value)
                                return@waiting
                            }
                            ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultHelper.throwOnFailure(value)
                    } else {
                        ResultHelper.throwOnFailure(value)
                        label = 1
                        // The wait is split into timeoutMillis minus 8 and then 8 ms, so 1000
                        // becomes 992 plus 8. Label 1 resumes into the second delay, and label 2
                        // resumes into the timeout step.
                        if (DelayHelper.delay(timeoutMillis - 8L, this) === suspended) {
                            return suspended
                        }
                    }
                    label = 2
                    if (DelayHelper.delay(8L, this) === suspended) {
                        return suspended
                    }
                }
                // When the waiter's continuation is null, nothing is resumed and Unit is still
                // returned.
                val continuation = (receiver as TimeoutWaiter?)!!.continuation
                if (continuation != null) {
                    // The failure carries timeoutMillis, the full wait that elapsed.
                    continuation.resumeWith(FailureResult(TimeoutError(timeoutMillis)))
                }
                return unit
            }

            2.toByte() -> {
                val sdkTask = receiver as ads_mobile_sdk.d8?
                val state = label.toInt()
                run scheduling@{
                    // Label 0 and label 3 start the next interval delay, and label 2 first calls
                    // c. Label 1 goes straight into the loop because its delay has ended.
                    if (state != 0) {
                        if (state == 1) {
                            ResultHelper.throwOnFailure(value)
                            return@scheduling
                        }
                        if (state == 2) {
                            ResultHelper.throwOnFailure(value)
                            label = 3
                            if (sdkTask!!.c(this) === suspended) {
                                return suspended
                            }
                        } else {
                            if (state != 3) {
                                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            ResultHelper.throwOnFailure(value)
                        }
                    } else {
                        ResultHelper.throwOnFailure(value)
                    }
                    // timeoutMillis is turned into a millisecond Duration for delayDuration.
                    val interval = IntrinsicsHelper.toDuration(timeoutMillis, DurationUnitBase.MILLISECONDS)
                    label = 1
                    if (DelayHelper.delayDuration(interval, this) === suspended) {
                        return suspended
                    }
                }
                // Each pass calls a with the current wall-clock time, then c, then sets label 1
                // and delays again. The loop exits only when one of these calls suspends, and then
                // returns SUSPENDED.
                do {
                    val currentTimeMillis = System.currentTimeMillis()
                    label = 2
                    if (sdkTask!!.a(currentTimeMillis, this) === suspended) {
                        break
                    }
                    label = 3
                    if (sdkTask.c(this) === suspended) {
                        break
                    }
                    val interval: Long = IntrinsicsHelper.toDuration(timeoutMillis, DurationUnitBase.MILLISECONDS)
                    label = 1
                } while (DelayHelper.delayDuration(interval, this) !== suspended)
                return suspended
            }

            else -> {
                val state = label.toInt()
                // Label 1 resumes here after the delay to make the l6 call; label 2 resumes after
                // that call and returns Unit.
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultHelper.throwOnFailure(value)
                            return unit
                        }
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultHelper.throwOnFailure(value)
                } else {
                    ResultHelper.throwOnFailure(value)
                    label = 1
                    if (DelayHelper.delayDuration(timeoutMillis, this) === suspended) {
                        return suspended
                    }
                }
                val sdkCall = receiver as ads_mobile_sdk.l6?
                label = 2
                // The result of l6.a is not passed on; the caller gets Unit or SUSPENDED.
                if (ads_mobile_sdk.l6.a(sdkCall, this) !== suspended) {
                    return unit
                }
                return suspended
            }
        }
    }
}
