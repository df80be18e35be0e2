/*
 * Schedules a SizeHistoryUpdateWorker job tagged AddDataWhenRefreshWorker with an initial delay
 * and a network constraint. On first entry it builds the request, stores it and the WorkManager in
 * fields, then queries existing work with that tag, suspending if needed; on resume it reads both
 * back. A non-empty result cancels the tagged work before enqueueUniqueWork runs with policy 4.
 * Errors while building, querying, cancelling or enqueueing are caught, and the result is Unit.
 */
package unnamed

import android.content.Context
import com.lorsaza.gphone.app2sd.group.SizeHistoryUpdateWorker
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

class WorkEnqueueSuspendLambda : SuspendLambdaBase, Function2Base {
    @JvmField
    var repository: WorkManagerHandle? = null

    @JvmField
    var request: ListSink? = null

    @JvmField
    var started: Boolean = false

    @JvmField
    val timeoutMillis: Short

    @JvmField
    val context: Context

    /**
     * The delay is narrowed to a Short, and create widens it back, so a copy keeps the narrowed
     * value.
     */
    constructor(timeoutMillis: Long, continuation: ContinuationBase?, context: Context) : super(2, continuation) {
        this.timeoutMillis = timeoutMillis.toInt().toShort()
        this.context = context
    }

    override fun create(continuation: ContinuationBase?, value: Any?): ContinuationBase {
        return WorkEnqueueSuspendLambda(timeoutMillis.toLong(), continuation, context)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScopeBase?
        return (create(p2 as ContinuationBase?, scope) as WorkEnqueueSuspendLambda).invokeSuspend(UnitHolder.INSTANCE)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val SUSPENDED = SuspendState.COROUTINE_SUSPENDED
        val currentContext = context
        val manager: WorkManagerHandle?
        val sender: ListSink?
        val outcome: Any?

        if (started) {
            if (!started) {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            manager = repository
            sender = request
            try {
                ResultHelper.throwOnFailure(value)
                // A failed resume value returns Unit without enqueueing.
                outcome = value
            } catch (e: Throwable) {
                return UnitHolder.INSTANCE
            }
        } else {
            ResultHelper.throwOnFailure(value)
            try {
                val networkRequest = NetworkRequestHolder(null)
                val emptySetOf = SetHelper.emptySetOf(LinkedHashSet<Any?>())
                val constraints = Constraints(networkRequest, 1, false, false, false, false, -1L, -1L, emptySetOf)

                val builder = Builder(SizeHistoryUpdateWorker::class.java)
                    .addTag("AddDataWhenRefreshWorker")
                    .setConstraints(constraints)

                sender = builder.setInitialDelay(timeoutMillis.toLong(), TimeUnit.MILLISECONDS).build() as ListSink

                val workManager = WorkManagerHelper.getWorkManager(currentContext)
                val helper = WorkManagerHelper.INSTANCE
                // The fields are set before the possible suspension because locals do not survive
                // it; started sends the resume into the first branch.
                request = sender
                repository = workManager
                started = true
                manager = workManager

                val workInfoList = helper.getWorkInfoList(manager, "AddDataWhenRefreshWorker", this)
                if (workInfoList === SUSPENDED) {
                    return SUSPENDED
                }
                outcome = workInfoList
            } catch (e: Throwable) {
                return UnitHolder.INSTANCE
            }
        }

        try {
            val collection = outcome as Collection<*>?
            if (collection != null && !collection.isEmpty()) {
                try {
                    // A failed cancel is ignored so the enqueue still runs.
                    CancelWorker.cancel(
                        manager!!.config.tracer as TracerBase,
                        "CancelWorkByTag_AddDataWhenRefreshWorker",
                        manager.taskExecutor.serialExecutor as SerialExecutorBase,
                        CancelByTagRunnable(manager, "AddDataWhenRefreshWorker"),
                    )
                } catch (ignored: Throwable) {
                }
            }
            WorkManagerHelper.enqueueUniqueWork(manager, "AddDataWhenRefreshWorker", 4, sender)
        } catch (e: Throwable) {
        }
        return UnitHolder.INSTANCE
    }
}
