/*
 * Schedules a delayed one-time SizeHistoryUpdateWorker request under the name and tag
 * AddDataWhenRefreshWorker, first cancelling by tag whenever a query finds existing work under
 * that name. The coroutine runs in two passes joined by the started flag: the first builds the
 * request, stores it and the manager in fields, and starts the suspending work-info query; the
 * resume pass restores them and takes the query result. Both passes then share the
 * cancel-and-enqueue tail, whose errors are swallowed, and a failed query returns Unit without
 * enqueueing. SizeRefreshCoroutine only forwards its arguments to CoroutineLauncher.launch.
 */
package unnamed

import android.content.Context
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.lorsaza.gphone.app2sd.group.SizeHistoryUpdateWorker
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class WorkEnqueueSuspendLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * The manager and request survive the suspension of the query in these fields; the resume pass
     * reads them back instead of rebuilding.
     */
    @JvmField
    var repository: WorkManagerImpl? = null

    @JvmField
    var request: OneTimeWorkRequest? = null

    @JvmField
    var started: Boolean = false

    /**
     * Stored as a Short: the constructor narrows the Long through Int, so 40000 becomes -25536
     * before it reaches setInitialDelay.
     */
    @JvmField
    val timeoutMillis: Short

    @JvmField
    val appContext: Context

    constructor(timeoutMillis: Long, continuation: Continuation<Any?>?, context: Context) : super(2, continuation) {
        this.timeoutMillis = timeoutMillis.toInt().toShort()
        this.appContext = context
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return WorkEnqueueSuspendLambda(timeoutMillis.toLong(), completion as Continuation<Any?>, appContext)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1
        @Suppress("UNCHECKED_CAST")
        return (create(scope, p2 as Continuation<Any?>) as WorkEnqueueSuspendLambda).invokeSuspend(Result.success(UnitHolder.INSTANCE))
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        val SUSPENDED = COROUTINE_SUSPENDED
        val currentContext = appContext
        val manager: WorkManagerImpl?
        val sender: OneTimeWorkRequest?
        val outcome: Any?

        if (started) {
            if (!started) {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            manager = repository
            sender = request
            try {
                // A query that ended in failure returns Unit here, skipping both the cancel and
                // the enqueue.
                outcome = value.getOrThrow()
            } catch (e: Throwable) {
                return UnitHolder.INSTANCE
            }
        } else {
            value.getOrThrow()
            try {
                // No network or device requirement, no content triggers, default delays.
                val constraints = Constraints.Builder().build()

                val builder = OneTimeWorkRequest.Builder(SizeHistoryUpdateWorker::class.java)
                    .addTag("AddDataWhenRefreshWorker")
                    .setConstraints(constraints)

                sender = builder.setInitialDelay(timeoutMillis.toLong(), TimeUnit.MILLISECONDS).build()

                val workManager = WorkManagerHelper.getWorkManager(currentContext)
                val helper = WorkManagerHelper.INSTANCE
                // Saved and started set before starting the query, since a suspension returns out
                // of this frame.
                request = sender
                repository = workManager
                started = true
                manager = workManager

                // The enqueued or blocked work under the name (WorkManagerHelper's query).
                val workInfoList = suspend { helper.queryWorkInfosByNameSuspend(workManager, "AddDataWhenRefreshWorker") }
                    .startCoroutineUninterceptedOrReturn(this)
                if (workInfoList === SUSPENDED) {
                    return SUSPENDED
                }
                outcome = workInfoList
            } catch (e: Throwable) {
                return UnitHolder.INSTANCE
            }
        }

        try {
            // A null or empty list skips the cancel; for example two entries found under the name
            // cancel the tagged work before the new request is enqueued.
            val collection = outcome as Collection<*>?
            if (collection != null && !collection.isEmpty()) {
                try {
                    // WorkManager runs the cancel by tag on its serial task executor.
                    manager!!.cancelAllWorkByTag("AddDataWhenRefreshWorker")
                } catch (ignored: Throwable) {
                }
            }
            // Reached on both passes; any failure of the cast or enqueue is caught and the result
            // is still Unit.
            WorkManagerHelper.enqueueUniqueWork(manager!!, "AddDataWhenRefreshWorker", 4, sender!!)
        } catch (e: Throwable) {
        }
        return UnitHolder.INSTANCE
    }
}

/** The size-history run (AppFlags.scheduleSizeHistory) is WorkEnqueueSuspendLambda under the name its caller gives it. */
typealias SizeHistoryTask = WorkEnqueueSuspendLambda

/** The launcher AppFlags.scheduleSizeHistory names: CoroutineLauncher's launch with the builder's default-argument mask. */
object SizeRefreshCoroutine {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, start: Int,
               block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block, mask)
}
