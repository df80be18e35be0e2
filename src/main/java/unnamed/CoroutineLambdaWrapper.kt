/*
 * Runs one of thirty suspend bodies from a single class, chosen by caseIndex, each working on one
 * captured object. A caller gets a fresh instance through create or invoke, which copy caseIndex
 * and capturedValue into a new wrapper and start it by calling invokeSuspend with the unit value.
 * Most bodies are small label-driven state machines. Label 0 is a first run, in which the body
 * sets label to 1 before its single suspending call and returns the suspended marker if that call
 * suspends. On resume, label 1 jumps to the code after that call. Case 9 steps through labels 0 to
 * 4 and case 19 uses 0 to 2, while any other label reaches the illegal-state error.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.lorsaza.gphone.app2sd.SizeHistory.AppSizeHistoryWnd
import com.lorsaza.gphone.app2sd.acs.BgBatchTaskerWnd
import com.lorsaza.gphone.app2sd.dash.DashboardWnd
import com.lorsaza.gphone.app2sd.group.MyAppsDb
import com.lorsaza.gphone.app2sd.group.ui.EditAppsOfGroupsWnd
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd
import com.lorsaza.gphone.app2sd.widget.ClearCache.WidgetClearCacheProvider
import com.lorsaza.gphone.app2sd.widget.FindApps.FindAppsFrg
import com.lorsaza.gphone.app2sd.widget.FindApps.WidgetFindAppsConfWnd
import com.lorsaza.gphone.app2sd.widget.FindApps.WidgetFindAppsProvider
import com.lorsaza.gphone.app2sd.widget.circle.WidgetCircleProvider
import com.lorsaza.gphone.app2sd.wnd.ClosingFragment
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker

/**
 * Suspend block shared by several call sites. [caseIndex] picks the body, [label] holds
 * the resume point (cases 10, 21 and 24 use it as an extra int argument instead).
 */
class CoroutineLambdaWrapper : SuspendLambdaBase, BinaryFunction {
    /**
     * Selects the body in create, invoke and invokeSuspend alike; any value outside 0 to 28
     * selects the last body, which treats capturedValue as a TaskSpec.
     */
    val caseIndex: Int
    /**
     * Set before each suspending call so the next invokeSuspend enters the branch after that call;
     * cases 10 and 21 read it as a list index and case 24 as a widget id, and none of those three
     * ever changes it.
     */
    var label: Int
    /**
     * The one object each body works on; the type it must have depends on caseIndex, and every
     * body and create cast it, so a wrong type throws ClassCastException.
     */
    val capturedValue: Any?

    constructor(label: Int, caseIndex: Int, completion: TaskContinuation?, capturedValue: Any?) : super(2, completion) {
        // This constructor lets an int travel with the instance, which create uses for cases 10,
        // 21 and 24.
        this.caseIndex = caseIndex
        this.label = label
        this.capturedValue = capturedValue
    }

    constructor(capturedValue: Any?, completion: TaskContinuation?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        // Starting at 0 marks a fresh run for every state-machine body.
        this.label = 0
        this.capturedValue = capturedValue
    }

    /**
     * Builds a new wrapper with the same caseIndex and capturedValue; the value argument is not
     * read. Casting here makes a mismatched capture fail at creation rather than inside the body.
     * For cases 10, 21 and 24 the current label is copied, so an instance for case 24 made with
     * label 7 yields a new one whose body loads widget 7's settings.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        val captured = capturedValue
        return when (caseIndex) {
            0 -> CoroutineLambdaWrapper(captured as GroupListModel, completion, 0)
            1 -> CoroutineLambdaWrapper(captured as Drawable, completion, 1)
            2 -> CoroutineLambdaWrapper(captured as RefreshSource, completion, 2)
            3 -> CoroutineLambdaWrapper(captured as ClosingFragment, completion, 3)
            4 -> CoroutineLambdaWrapper(captured as AppSizeHistoryWnd, completion, 4)
            5 -> CoroutineLambdaWrapper(captured as BgBatchTaskerWnd, completion, 5)
            6 -> CoroutineLambdaWrapper(captured as ObservableValue, completion, 6)
            7 -> CoroutineLambdaWrapper(captured as IdleReleaser, completion, 7)
            8 -> CoroutineLambdaWrapper(captured as ConstraintTrackingWorker, completion, 8)
            9 -> CoroutineLambdaWrapper(captured as DashboardWnd, completion, 9)
            10 -> CoroutineLambdaWrapper(label, 10, completion, captured as EditAppsOfGroupsWnd)
            11 -> CoroutineLambdaWrapper(captured as FindAppsFrg, completion, 11)
            12 -> CoroutineLambdaWrapper(captured as EventReceiver, completion, 12)
            13 -> CoroutineLambdaWrapper(captured as ValueStream, completion, 13)
            14 -> CoroutineLambdaWrapper(captured as SessionRunner, completion, 14)
            15 -> CoroutineLambdaWrapper(captured as SuspendAction, completion, 15)
            16 -> CoroutineLambdaWrapper(captured as PrefsRepository, completion, 16)
            17 -> CoroutineLambdaWrapper(captured as ConfigFetch, completion, 17)
            18 -> CoroutineLambdaWrapper(captured as SyncOwner, completion, 18)
            19 -> CoroutineLambdaWrapper(captured as WidgetHost, completion, 19)
            20 -> CoroutineLambdaWrapper(captured as UpdateCheck, completion, 20)
            21 -> CoroutineLambdaWrapper(label, 21, completion, captured as ShowAppsOfGroupsWnd)
            22 -> CoroutineLambdaWrapper(captured as PendingWork, completion, 22)
            23 -> CoroutineLambdaWrapper(captured as WidgetFindAppsConfWnd, completion, 23)
            24 -> CoroutineLambdaWrapper(label, 24, completion, captured as Bundle)
            25 -> CoroutineLambdaWrapper(captured as LaunchTracker, completion, 25)
            26 -> CoroutineLambdaWrapper(captured as blBaseCoroutineWorker, completion, 26)
            27 -> CoroutineLambdaWrapper(captured as DelayedStep, completion, 27)
            28 -> CoroutineLambdaWrapper(captured as SuspendSupplier, completion, 28)
            else -> CoroutineLambdaWrapper(captured as TaskSpec, completion, 29)
        }
    }

    /**
     * Casts both arguments, builds a fresh instance and runs its body with unit. For cases 10, 21
     * and 24 the body's result is dropped and unit returned; for the rest the body's result,
     * possibly the suspended marker, is passed up. Case 25 builds the instance directly rather
     * than through create, with the same caseIndex and capturedValue.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val taskScope = scope as TaskScope
        val continuation = completion as TaskContinuation
        return when (caseIndex) {
            10, 21, 24 -> {
                (create(taskScope, continuation) as CoroutineLambdaWrapper).invokeSuspend(unit)
                unit
            }
            25 -> CoroutineLambdaWrapper(capturedValue as LaunchTracker, continuation, 25).invokeSuspend(unit)
            else -> (create(taskScope, continuation) as CoroutineLambdaWrapper).invokeSuspend(unit)
        }
    }

    /**
     * result is unit on a first run or the value delivered by a resume. Bodies return the
     * suspended marker when their call suspends, and otherwise continue to their last step within
     * the same call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var value: Any? = result
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (caseIndex) {
            // Loads every app row on the background dispatcher, sorts the rows, rebuilds itemMap
            // from each item to item.value, pushes the sorted list to listData and returns TRUE.
            0 -> {
                val model = capturedValue as GroupListModel
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    label = 1
                    // The task's result is the MyAppsDb used below; if it suspends, the database
                    // arrives later as value in state 1.
                    value = CoroutineCalls.runWith(Dispatch.background, DbOpenTask(2, null, 1), this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val collection = (value as MyAppsDb).appDao().getAll() as Collection<*>
                // A new ArrayList is sorted, so the collection returned by getAll is left as it
                // was.
                val list = ArrayList<Any?>(collection)
                CollectionUtils.sortWith(list, ItemComparator(2))
                val itemMap = model.itemMap
                // Cleared before refilling so that keys from an earlier load do not stay.
                itemMap.clear()
                val size = list.size
                var i = 0
                while (i < size) {
                    val item = list[i] as AppItem
                    i++
                    itemMap.put(item, item.value)
                }
                model.listData.setItems(list)
                return java.lang.Boolean.TRUE
            }
            // Returns the converter's result directly, which is the suspended marker on a first
            // run that suspends and the resumed value in state 1; an unknown label returns null
            // after the illegal-state call. Cases 8, 17, 20, 26 and 28 follow the same pattern.
            1 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwIfFailure(value)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwIfFailure(value)
                    val drawable = capturedValue as Drawable
                    label = 1
                    value = DrawableConverter.convert(drawable, 16, this)
                }
                return value
            }
            // Runs a RefreshAction for the captured source through runSafely with argument 7 and
            // returns unit once that finishes.
            2 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    val source = capturedValue as RefreshSource
                    val action = RefreshAction(source, 1)
                    label = 1
                    if (RetryUtils.runSafely(action, this, 7) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Waits 100 ms, then finishes the fragment's host activity; a null activity is
            // skipped, so a detached fragment ends quietly.
            3 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    label = 1
                    if (TaskUtils.delay(100L, this) === suspended) {
                        return suspended
                    }
                }
                val activity: Activity? = (capturedValue as ClosingFragment).getHostActivity()
                if (activity != null) {
                    activity.finish()
                }
                return UnitValue.INSTANCE
            }
            4 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    // Awaits the window's history refresh and returns unit, dropping its result.
                    val wnd = capturedValue as AppSizeHistoryWnd
                    label = 1
                    if (AppSizeHistoryWnd.refreshHistory(wnd, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            5 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    // Hands the window's current intent back to its own handleIntent with true and
                    // awaits that.
                    val wnd = capturedValue as BgBatchTaskerWnd
                    val intent: Intent = wnd.intent
                    label = 1
                    if (BgBatchTaskerWnd.handleIntent(wnd, intent, true, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Returns unit at once when the observed value already equals FALSE; for any other
            // value, null included, it suspends until the observer added here resumes the waiter.
            6 -> {
                val falseValue = java.lang.Boolean.FALSE
                val source = capturedValue as ObservableValue
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    if (!Equality.areEqual(source.getCurrent(), falseValue)) {
                        label = 1
                        // waits until the observer resumes it; removes the observer on cancellation
                        val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                        waiter.initCancellability()
                        val observer = ValueObserver(source, waiter)
                        // Registered before the observer is added, so cancelling the wait removes
                        // the observer from source.
                        waiter.onCancel(RemoveObserverAction(0, source, observer))
                        source.addObserver(observer)
                        if (waiter.getResult() === suspended) {
                            return suspended
                        }
                    }
                }
                return UnitValue.INSTANCE
            }
            // Waits 5 seconds, then releases only when nobody is using the releaser: a count of 0
            // cancels the job if there is one and clears the field, while a count of 1 keeps the
            // job running.
            7 -> {
                val releaser = capturedValue as IdleReleaser
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    label = 1
                    if (TaskUtils.delay(5000L, this) === suspended) {
                        return suspended
                    }
                }
                if ((releaser.counter as UsageCounter).count <= 0) {
                    val job = releaser.job as CancelableJob?
                    if (job != null) {
                        job.cancel(null)
                    }
                    releaser.job = null
                }
                return UnitValue.INSTANCE
            }
            // Returns the worker call's result directly, following the case 1 pattern.
            8 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwIfFailure(value)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwIfFailure(value)
                    val worker = capturedValue as ConstraintTrackingWorker
                    label = 1
                    value = ConstraintTrackingWorker.鑝(worker, this)
                }
                return value
            }
            // Refreshes the dashboard step by step: it shows the refresh indicator, refreshes the
            // dashboard model on the compute dispatcher, reloads storage, awaits three readiness
            // signals, then updates the views and hides the indicator.
            9 -> {
                val unit = UnitValue.INSTANCE
                val wnd = capturedValue as DashboardWnd
                val storageModelLazy = wnd.storageModelLazy
                val dashModelLazy = wnd.dashModelLazy
                val state = label
                // Labels 0 to 4 are valid, one per step. For example, a resume with label 3 skips
                // the first three blocks and only awaits storageLoaded before the final work.
                if (state < 0 || state > 4) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwIfFailure(value)
                // steps run in order; a resumed call continues after the step it suspended in
                if (state == 0) {
                    if (wnd.getRefreshLayout().isEnabled) {
                        wnd.getRefreshLayout().setRefreshing(true)
                    }
                    val dashModel = dashModelLazy.getValue() as DashboardModel
                    label = 1
                    // The refresh result is not read; only its completion matters before storage
                    // reloads.
                    val refreshed = CoroutineCalls.runWith(Dispatch.compute, ModelRefreshTask(dashModel, null, 8), this)
                    if (refreshed === suspended) {
                        return suspended
                    }
                }
                // Reached in state 1 after a resume, or straight on from state 0 when the refresh
                // did not suspend.
                if (state <= 1) {
                    (storageModelLazy.getValue() as StorageModel).reload()
                    val dashState = (dashModelLazy.getValue() as DashboardModel).state
                    label = 2
                    if (Awaits.awaitReady(dashState, this) === suspended) {
                        return suspended
                    }
                }
                if (state <= 2) {
                    val filesReady = (wnd.filesModelLazy.getValue() as FilesModel).ready
                    label = 3
                    if (Awaits.awaitReady(filesReady, this) === suspended) {
                        return suspended
                    }
                }
                if (state <= 3) {
                    val storageLoaded = (storageModelLazy.getValue() as StorageModel).loaded
                    label = 4
                    if (Awaits.awaitReady(storageLoaded, this) === suspended) {
                        return suspended
                    }
                }
                // Both !! throw NullPointerException if the binding or its fragment is gone by the
                // time the waits finish.
                val fragment = wnd.binding!!.fragment!!
                val view: View? = fragment.鰝
                if (view != null) {
                    TaskUtils.launchWith(fragment, ViewTask(fragment, view, null, 21))
                }
                // The !! throws when panel is null, while a null content only skips the refresh.
                val panel = wnd.panel!!
                if (panel.content != null) {
                    panel.refresh()
                }
                // The size-history task is launched on the io dispatcher only when isSupported
                // holds and the size_hist_enable preference is true, which it is by default.
                if (FeatureFlags.isSupported()) {
                    val scope = AppScope.INSTANCE
                    if (FeatureFlags.isSupported()) {
                        if (Prefs.get(wnd).getBoolean("size_hist_enable", true)) {
                            CoroutineCalls.launch(scope, Dispatch.io, 0, SizeHistoryTask(0L, null, wnd), 2)
                        }
                    }
                }
                // Hides the indicator set in step 0, again only when the layout is enabled.
                if (wnd.getRefreshLayout().isEnabled) {
                    wnd.getRefreshLayout().setRefreshing(false)
                }
                return unit
            }
            10 -> {
                ResultChecks.throwIfFailure(value)
                val index = label
                // Here label holds a list index, and a negative index skips the check. The !!
                // makes a missing groupSpinnerAdapter throw before the index is validated.
                if (index >= 0) {
                    (capturedValue as EditAppsOfGroupsWnd).groupSpinnerAdapter!!
                    ListPosition.validate(index)
                }
                return UnitValue.INSTANCE
            }
            // Refills the adapter with each app's title from the model's current list, or leaves
            // it empty when that list is null, notifies it, then awaits refreshList.
            11 -> {
                val unit = UnitValue.INSTANCE
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    val frg = capturedValue as FindAppsFrg
                    label = 1
                    @Suppress("UNCHECKED_CAST")
                    val adapter = frg.adapterLazy.getValue() as ArrayAdapter<Any?>
                    adapter.clear()
                    val apps = frg.getModel().apps.getCurrent() as List<*>?
                    for (item in (apps ?: EmptyListHolder.INSTANCE as List<*>)) {
                        adapter.add((item as AppItem).title)
                    }
                    adapter.notifyDataSetChanged()
                    if (frg.refreshList(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Collects the current app events' changes into an EventHandler built for the captured
            // receiver, and returns unit only when the collection ends.
            12 -> {
                val unit = UnitValue.INSTANCE
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    val changes = AppEvents.current.changes()
                    val handler = EventHandler(1, capturedValue as EventReceiver)
                    label = 1
                    if (changes.collect(CollectorAdapter(handler, 2), this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Collects the stream with a collector that discards every value, so only completion
            // or failure matters.
            13 -> {
                val unit = UnitValue.INSTANCE
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    val stream = capturedValue as ValueStream
                    label = 1
                    if (stream.collect(NoOpCollector.INSTANCE, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // A failure in starting the session, whether thrown at once or delivered on resume, is
            // caught and logged under GlanceRemoteViewService instead of propagating; success
            // returns unit.
            14 -> {
                val state = label
                val error: Throwable
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwIfFailure(value)
                        return UnitValue.INSTANCE
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    ResultChecks.throwIfFailure(value)
                    val runner = capturedValue as SessionRunner
                    val handle = SessionHandle(runner.source)
                    try {
                        label = 1
                        if (SessionRunner.startSession(runner, handle, this) === suspended) {
                            return suspended
                        }
                        return UnitValue.INSTANCE
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // This path returns the int from Log.e rather than unit.
                return Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", error)
            }
            // Awaits the captured action and returns unit, dropping its result.
            15 -> {
                val unit = UnitValue.INSTANCE
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    val action = capturedValue as SuspendAction
                    label = 1
                    if (action.invoke(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Reads the first prefs snapshot from the store's data; a null result gives the empty
            // map, otherwise the snapshot's map is returned.
            16 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    val data = (capturedValue as PrefsRepository).store.getData()
                    label = 1
                    value = FlowUtils.firstOrNull(data, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val snapshot = value as PrefsSnapshot?
                return if (snapshot != null) snapshot.asMap() else EmptyMapHolder.INSTANCE
            }
            // Returns the loader's result directly, as in case 1.
            17 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwIfFailure(value)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwIfFailure(value)
                    val loader = (capturedValue as ConfigFetch).loader
                    label = 1
                    value = loader.load(this)
                }
                return value
            }
            // Runs a new SyncTask for the owner through the owner's own runner and returns unit.
            18 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    val owner = capturedValue as SyncOwner
                    val runner = owner.runner
                    val task = SyncTask(owner, null)
                    label = 1
                    if (runner.run(task, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Polls a ConfigCheck on the current config with 200 and 3000 ms arguments, then
            // updates the widget. Outside legacy mode it updates at once; in legacy mode it first
            // runs WidgetCheckTask on the background dispatcher and updates only if that task
            // returns false.
            19 -> {
                val unit = UnitValue.INSTANCE
                val host = capturedValue as WidgetHost
                val state = label
                // Label 2 means the call is resuming after WidgetCheckTask, so it skips to the
                // Boolean test below.
                if (state != 2) {
                    if (state != 0) {
                        if (state != 1) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwIfFailure(value)
                    } else {
                        ResultChecks.throwIfFailure(value)
                        val config = ConfigLoader.current()
                        val check = ConfigCheck(28, config)
                        label = 1
                        if (RetryUtils.pollUntil(200L, 3000L, check, this, 4) === suspended) {
                            return suspended
                        }
                    }
                    if (!FeatureFlags.isLegacy()) {
                        // The clear-cache provider is chosen only when the app prefers clear cache
                        // and the boolean resource is true; otherwise the circle provider is used.
                        WidgetUpdater.update(host,
                                if (AppHolder.instance().prefersClearCache() && host.resources.getBoolean(2131034127))
                                    WidgetClearCacheProvider::class.java else WidgetCircleProvider::class.java)
                        return unit
                    }
                    val task = WidgetCheckTask(host, null, 13)
                    label = 2
                    value = CoroutineCalls.runWith(Dispatch.background, task, this)
                    if (value === suspended) {
                        return suspended
                    }
                } else {
                    ResultChecks.throwIfFailure(value)
                }
                // value holds the check's result here, whether it arrived directly or on a resume
                // in state 2; true skips the update.
                if (!(value as Boolean)) {
                    WidgetUpdater.update(host,
                            if (AppHolder.instance().prefersClearCache() && host.resources.getBoolean(2131034127))
                                WidgetClearCacheProvider::class.java else WidgetCircleProvider::class.java)
                }
                return unit
            }
            // Returns the check's result directly, as in case 1.
            20 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwIfFailure(value)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwIfFailure(value)
                    val checker: Checker = capturedValue as UpdateCheck
                    label = 1
                    value = checker.check(this)
                }
                return value
            }
            // Same index check as case 10, against the adapter of ShowAppsOfGroupsWnd.
            21 -> {
                ResultChecks.throwIfFailure(value)
                val index = label
                if (index >= 0) {
                    (capturedValue as ShowAppsOfGroupsWnd).groupSpinnerAdapter!!
                    ListPosition.validate(index)
                }
                return UnitValue.INSTANCE
            }
            // Awaits the pending work and returns unit.
            22 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    val work = capturedValue as PendingWork
                    label = 1
                    if (work.execute(this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Saves the window's settings to the app and then updates the widget with the window's
            // id; null settings throw before any update.
            23 -> {
                val wnd = capturedValue as WidgetFindAppsConfWnd
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    val app = AppHolder.instance()
                    wnd.settings!!.save(app)
                    val updater = WidgetFindAppsProvider.updater
                    val widgetId = wnd.widgetId
                    label = 1
                    if (updater.update(app, widgetId, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Runs without suspending. It loads the find-apps settings for the widget id held in
            // label from the widget_find_apps preferences, overwrites mode, size, count and flags
            // with the bundle's options and saves them.
            24 -> {
                ResultChecks.throwIfFailure(value)
                val context: Context = AppHolder.instance()
                val widgetId = label
                val settings = SettingsLoader.load(context.getSharedPreferences("widget_find_apps", Context.MODE_PRIVATE), widgetId)
                val bundle = capturedValue as Bundle
                val options = WidgetOptions(bundle)
                settings.mode = options.mode
                settings.size = options.size
                settings.count = options.count
                settings.flags = options.flags
                settings.save(context)
                return UnitValue.INSTANCE
            }
            // Passes the tracker a StartFailure built from 3 and the no-DecorView message, and
            // returns unit once fail completes.
            25 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    val tracker = capturedValue as LaunchTracker
                    val failure = StartFailure(3, "Activity failed to start, platform generated window has no DecorView.")
                    label = 1
                    if (tracker.fail(failure, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Returns runWork's result directly, as in case 1.
            26 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwIfFailure(value)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwIfFailure(value)
                    val worker = capturedValue as blBaseCoroutineWorker
                    label = 1
                    value = worker.runWork(this)
                }
                return value
            }
            // Only waits 250 ms, then returns unit.
            27 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    label = 1
                    if (TaskUtils.delay(250L, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Returns the supplier's result directly, as in case 1.
            28 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwIfFailure(value)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwIfFailure(value)
                    val supplier = capturedValue as SuspendSupplier
                    label = 1
                    value = supplier.invoke(this)
                }
                return value
            }
            else -> {
                // Reached for caseIndex 29 and any value outside 0 to 28; runs the TaskSpec
                // through TaskRunner and returns unit.
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    val spec = capturedValue as TaskSpec
                    label = 1
                    if (TaskRunner.run(spec, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
