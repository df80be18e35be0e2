/*
 * Builds suspend blocks for a caller to run in a coroutine later. The size-calculation block
 * cancels blocked requests, then saves arguments and enqueues a fresh request. The two widget
 * blocks pass the running scope to the provider, and the lifecycle block delays another block
 * until its owner is active enough.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import com.lorsaza.gphone.app2sd.widget.CalcPkgSizeWorker
import com.lorsaza.gphone.app2sd.widget.FindApps.WidgetFindAppsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import org.json.JSONObject

/** Cancels blocked size calculations and enqueues a new one for [pkgs]. */
fun calcPkgSizeTask(context: Context, pkgs: Set<String>?): suspend CoroutineScope.() -> Unit = {
    val wm = WorkManagerHelper.getWorkManager(context)

    // Query existing to cancel FIRST
    val workInfos = wm.getWorkInfosFlow(
        WorkQuery.Builder.fromUniqueWorkNames(listOf("CalcPkgSizeWorker"))
            .addStates(listOf(WorkInfo.State.BLOCKED))
            .build()
    ).first()
    val hadPending = !workInfos.isNullOrEmpty()
    if (hadPending) {
        // Example: with one BLOCKED request, it is cancelled and the new request gets a null
        // package list, not pkgs.
        for (workInfo in workInfos) {
            // A failed cancel is swallowed, so the remaining requests are still cancelled and
            // their saved arguments still removed.
            runCatching {
                wm.cancelWorkById(workInfo.id)
            }
            // Arguments are keyed by request id, matching the save call below, so this drops the
            // cancelled request's entry.
            WorkerArgsStore.execute { remove(workInfo.id) }
        }
    }

    val calcPkgSizeReq = OneTimeWorkRequest.Builder(CalcPkgSizeWorker::class.java)
        .addTag("CalcPkgSizeWorker")
        .setConstraints(Constraints.Builder().build())
        .build()

    // the package list is only passed on when no pending request was cancelled
    val args = JSONObject()
    JsonUtils.putStringArray(args, "pkgs", if (!hadPending && pkgs != null) pkgs.toTypedArray() else null)
    WorkerArgsStore.execute { save(calcPkgSizeReq.id, args) }
    WorkManagerHelper.enqueueUniqueWork(wm, "CalcPkgSizeWorker", 4, calcPkgSizeReq)
}

/**
 * Runs the provider's options update with this coroutine scope as its scope.
 */
fun widgetOptionsTask(
    provider: WidgetFindAppsProvider,
    context: Context,
    appWidgetId: Int,
    newOptions: Bundle
): suspend CoroutineScope.() -> Unit = {
    provider.updateWidgetOptions(this, context, appWidgetId, newOptions)
}

/**
 * Hands the text to the provider's action handler within this coroutine scope.
 */
fun widgetTextTask(
    provider: WidgetFindAppsProvider,
    context: Context,
    appWidgetId: Int,
    text: String
): suspend CoroutineScope.() -> Unit = {
    provider.triggerAction(this, context, appWidgetId, text)
}

/** Waits until [owner] reaches at least [state], then runs [block]. */
fun whenStateAtLeastTask(
    state: Lifecycle.State,
    owner: LifecycleOwner,
    block: suspend CoroutineScope.() -> Unit
): suspend CoroutineScope.() -> Unit = {
    if (owner.lifecycle.currentState < state) {
        // Suspends only to wait for the state, hence the empty body; the check above skips this
        // when the state is already reached.
        owner.lifecycle.withStateAtLeast(state) {}
    }
    block()
}
