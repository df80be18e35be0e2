/*
 * Runs four suspend bodies through one class: the constructor used fixes `kind`, and
 * `invokeSuspend` sends each resume to the matching body. The bodies are an app-list reload from
 * `MyAppsDb`, a package-broadcast handler, a mutex-guarded SDK start inside a report scope, and a
 * wait for a lifecycle stage before running a block. `invoke` first calls `create`, which copies
 * the captured fields into a new instance bound to the caller's continuation, and then starts that
 * copy. Each body keeps its locals in `pendingValue`, `heldValue` and `flag` before it suspends.
 * On resume it reads them back according to `label`, so those fields and `label` must be written
 * before any call that can return `COROUTINE_SUSPENDED`.
 */
package unnamed

import ads_mobile_sdk.a53
import ads_mobile_sdk.jd3
import ads_mobile_sdk.p24
import ads_mobile_sdk.p83
import ads_mobile_sdk.s24
import ads_mobile_sdk.uh3
import ads_mobile_sdk.z14

import android.content.Context
import android.os.Build
import android.os.SystemClock

import com.lorsaza.gphone.app2sd.group.MyAppsDb

import java.io.Closeable
import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope

// The coroutine, lifecycle and timeout types under the names this file uses.
private typealias Continuation = kotlin.coroutines.Continuation<Any?>
private typealias LifecycleStage = androidx.lifecycle.Lifecycle.State
private typealias LifecycleHolder = androidx.lifecycle.LifecycleOwner
private typealias TimeoutError = kotlinx.coroutines.TimeoutCancellationException
private typealias TimeUnitKind = kotlin.time.DurationUnit

/**
 * Suspend block shared by several launches; [kind] selects the body that [invokeSuspend] runs
 * and [label] is the resume point inside that body.
 */
class AppSyncCoroutine : CoroutineBase, BinaryFunction {
    @JvmField val kind: Byte
    /**
     * The main receiver of the body: the app state, the `Context`, the `c20` manager or the
     * lifecycle owner, depending on `kind`.
     */
    @JvmField val target: Any?
    @JvmField var pendingValue: Any? = null
    /**
     * `pendingValue` and `heldValue` take different contents in each body, both constructor inputs
     * and saved locals, so their meaning depends on both `kind` and `label`.
     */
    @JvmField var heldValue: Any? = null
    /**
     * Holds a constructor input for kinds 1 and 3. For kinds 0 and 4 it holds a value saved across
     * a suspension: the precheck result or the reached-stage marker.
     */
    @JvmField var flag: Boolean = false
    /**
     * The second captured input: the `SyncSource`, the package name, the init message or the block
     * to run.
     */
    @JvmField val argument: Any?
    @JvmField var label: Byte = 0

    /**
     * Kind 0, which runs `syncApps` against the given state.
     */
    constructor(state: AppListState, source: SyncSource, continuation: Continuation?) : super(2, continuation) {
        this.kind = 0
        this.target = state
        this.argument = source
    }

    /**
     * Kind 1, which runs `onPackageChanged`. The action is parked in `pendingValue` and read only
     * at label 0.
     */
    constructor(action: String, isReplacing: Boolean, handler: PackageEventHandler, ctx: Context, packageName: String, continuation: Continuation?) : super(2, continuation) {
        this.kind = 1
        this.pendingValue = action
        this.flag = isReplacing
        this.heldValue = handler
        this.target = ctx
        this.argument = packageName
    }

    // kind 2: nothing constructs it; its constructor and copy name the ads SDK's request config, held nowhere.
//    constructor(manager: uh3, config: RequestConfig, create: Boolean, continuation: Continuation?) : super(2, continuation) {
//        this.kind = 2
//        this.target = manager
//        this.argument = config
//        this.flag = create
//    }

    constructor(c: ads_mobile_sdk.c20, init: Boolean, msg: String, continuation: Continuation?) : super(2, continuation) {
        // Kind 3, which runs `runSdkInit`. `flag` and `argument` are passed unchanged to the
        // `c20.a` init call.
        this.kind = 3
        this.target = c
        this.flag = init
        this.argument = msg
    }

    /**
     * Kind 4, which runs `resumeAtState`. The scope is filled in later by `create`, not by this
     * constructor.
     */
    constructor(stage: LifecycleStage, owner: LifecycleHolder, block: BinaryFunction, continuation: Continuation?) : super(2, continuation) {
        this.kind = 4
        this.heldValue = stage
        this.target = owner
        this.argument = block
    }

    /**
     * `p1` is the scope and `p2` the continuation. The arguments are swapped when passed to
     * `create`, and the fresh copy is started with Unit, so this instance itself never runs.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation, p1 as CoroutineScope) as AppSyncCoroutine).invokeSuspend(UnitValue.instance)

    /**
     * The `when` has no branch for kind 2, so it goes to `else` and is built as a kind 4 instance.
     */
    public override fun create(continuation: Continuation, p1: Any?): Continuation =
        when (kind.toInt()) {
            0 -> AppSyncCoroutine(this.target as AppListState, this.argument as SyncSource, continuation)
            1 -> AppSyncCoroutine(this.pendingValue as String, this.flag, this.heldValue as PackageEventHandler, this.target as Context, this.argument as String, continuation)
//            2 -> AppSyncCoroutine(this.target as uh3, this.argument as RequestConfig, this.flag, continuation)
            3 -> AppSyncCoroutine(this.target as ads_mobile_sdk.c20, this.flag, this.argument as String, continuation)
            else -> AppSyncCoroutine(this.heldValue as LifecycleStage, this.target as LifecycleHolder, this.argument as BinaryFunction, continuation).apply {
                // Only kind 4 keeps `p1`, the `CoroutineScope`, because `invokeBlock` later passes
                // it to the user block. The other kinds drop it.
                this.pendingValue = p1
            }
        }

    // A fresh run starts from Unit.
    private fun invokeSuspend(result: Unit): Any? = invokeSuspend(Result.success(result))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The bodies read the value, or a failure as the standard library stores it (CoroutineSupport.check throws it).
        val result: Any? = result.fold({ it }, { ResultFailures.of(it) })
        return when (kind.toInt()) {
            0 -> syncApps(result)
            1 -> onPackageChanged(result)
            2 -> runLoad(result)
            3 -> runSdkInit(result)
            else -> resumeAtState(result)
        }
    }

    // Takes the mutex, marks the manager as started, then runs the init call inside a report scope.
    private fun runSdkInit(result: Any?): Any? {
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val reporter: z14
        val closeable: Closeable
        val callResult: Any?
        when (label.toInt()) {
            // Labels 0 to 2 share the mutex stage. Label 0 locks, label 1 resumes after the lock,
            // and label 2 resumes after the `c20.a(manager, this)` call. All three meet at
            // `started`, so the unlock at the end of this stage runs on every path.
            0, 1, 2 -> {
                val manager: ads_mobile_sdk.c20
                val mutex: MutexLock
                val acquired: Any?
                if (label.toInt() == 2) {
                    manager = this.heldValue as ads_mobile_sdk.c20
                    mutex = this.pendingValue as MutexLock
                    // The lock is already held when resuming at label 2. A failure delivered to
                    // this point must release it before rethrowing, or the next caller would wait
                    // forever.
                    acquired = try {
                        CoroutineSupport.check(result)
                        result
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    if (label.toInt() == 0) {
                        CoroutineSupport.check(result)
                        manager = this.target as ads_mobile_sdk.c20
                        mutex = manager.u
                        // The mutex and manager are saved before `lock` because, if it suspends,
                        // this frame is rebuilt from these fields at label 1.
                        this.pendingValue = mutex
                        this.heldValue = manager
                        this.label = 1
                        if (mutex.lock(this) === suspended) return suspended
                    } else {
                        manager = this.heldValue as ads_mobile_sdk.c20
                        mutex = this.pendingValue as MutexLock
                        CoroutineSupport.check(result)
                    }
                    // A throw from the `c20.a` call, or from the stored result at label 1, unlocks
                    // before propagating. The mutex is held from here until the unlock after
                    // `started`.
                    acquired = try {
                        this.pendingValue = mutex
                        this.heldValue = manager
                        this.label = 2
                        val value = ads_mobile_sdk.c20.a(manager, this)
                        if (value === suspended) return suspended
                        value
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                }

                val started = try {
                    // For example, an `acquired` of false skips the timestamp and the `v` flag,
                    // unlocks, and returns false. In that case no report scope is opened and the
                    // init call never runs.
                    if (!(acquired as Boolean)) {
                        false
                    } else {
                        // Records the start as elapsed-realtime milliseconds, which do not jump
                        // when the wall clock is changed, while the mutex is still held.
                        manager.w = Durations.fromValue(SystemClock.elapsedRealtime(), TimeUnitKind.MILLISECONDS)
                        manager.v = true
                        true
                    }
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                // The mutex is released before the init call. The report-scope stage below
                // therefore runs without the lock.
                mutex.unlock(null)
                if (!started) return false

                val events = (this.target as ads_mobile_sdk.c20).n
                val cuiName = ads_mobile_sdk.w31.CUI_NAME_SDKINIT_CLD
                val reportContext = EmptyContext.instance
                val spec = s24(a53(), ads_mobile_sdk.uq1(), p83(null, 0, 255, false), ads_mobile_sdk.mc())
                val owner = this.target
                val initFlag = this.flag
                val msg = this.argument as String

                // The two branches differ only in how the report scope is obtained and in the
                // label stored (3 or 4). Both labels resume through the same code below.
                if (p24.b().a == null) {
                    reporter = jd3.a(events, cuiName, reportContext, spec)
                    closeable = reporter
                    callResult = try {
                        // The reporter and the closeable are the same object, saved under both
                        // fields so that labels 3 and 4 can rebuild them.
                        this.pendingValue = closeable
                        this.heldValue = closeable
                        this.label = 3
                        ads_mobile_sdk.c20.a(owner, initFlag, msg, this)
                    } catch (e: Throwable) {
                        failReport(reporter, closeable, e)
                    }
                } else {
                    reporter = p24.a(cuiName, reportContext, true)
                    closeable = reporter
                    callResult = try {
                        this.pendingValue = closeable
                        this.heldValue = closeable
                        this.label = 4
                        ads_mobile_sdk.c20.a(owner, initFlag, msg, this)
                    } catch (e: Throwable) {
                        failReport(reporter, closeable, e)
                    }
                }
                if (callResult === suspended) return suspended
            }

            // Resume after the init call. A failure from it is routed through `failReport`, so the
            // scope is closed with that error.
            3, 4 -> {
                closeable = this.heldValue as Closeable
                reporter = this.pendingValue as z14
                callResult = try {
                    CoroutineSupport.check(result)
                    result
                } catch (e: Throwable) {
                    failReport(reporter, closeable, e)
                }
            }

            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // A non-Boolean result is also reported and closes the scope with the error. Only a
        // successful cast reaches `closeFinally` with null.
        val value = try {
            callResult as Boolean
        } catch (e: Throwable) {
            failReport(reporter, closeable, e)
        }
        CloseableSupport.closeFinally(closeable, null)
        return value
    }

    // Reports the failure, maps it to the SDK's error type and closes the report scope with it.
    private fun failReport(reporter: z14, closeable: Closeable, error: Throwable): Nothing {
        try {
            // `reporter.b` gets every error first, before the checks below decide how it is
            // rethrown.
            reporter.b(error)
            // A `PropagatedError` is rethrown unchanged, and nothing is passed to `reporter.a`.
            if (error is PropagatedError) {
                throw error
            }
            // Only errors that are neither a timeout nor a cancellation are passed to
            // `reporter.a`.
            if (error !is TimeoutError && error !is CancellationException) {
                reporter.a(error)
            }
            // The timeout test must stay ahead of the cancellation test. A timeout is itself a
            // `CancellationException` on the JVM, so checking cancellation first would wrap
            // timeouts as `a21`.
            if (error is TimeoutError) {
                throw ads_mobile_sdk.n41(error)
            }
            if (error is CancellationException) {
                throw ads_mobile_sdk.a21(error)
            }
            // An `a31` passes through unwrapped. Any other error ends up wrapped in `f21`.
            if (error is ads_mobile_sdk.a31) {
                throw error
            }
            throw ads_mobile_sdk.f21(error)
        } catch (e: Throwable) {
            try {
                throw e
            } finally {
                CloseableSupport.closeFinally(closeable, e)
            }
        }
    }

    // Waits until the lifecycle reaches the target stage, then runs the block.
    private fun resumeAtState(result: Any?): Any? {
        // The stage the owner must reach before the block runs.
        val targetStage = this.heldValue as LifecycleStage
        val owner = this.target as LifecycleHolder
        // The scope supplied by `create`. It is kept in `pendingValue` across the wait and cleared
        // by `invokeBlock`.
        val scope = this.pendingValue as CoroutineScope?
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        // Stays true on the paths that reach `invokeBlock` without waiting. At label 1 it is
        // replaced by the value saved in `flag`.
        var reached = true

        when (label.toInt()) {
            0 -> {
                CoroutineSupport.check(result)
                // Lifecycle states are ordered DESTROYED < INITIALIZED < CREATED < STARTED <
                // RESUMED. If the current state already meets the target (for example RESUMED with
                // a target of STARTED), no waiting happens and the block runs right away.
                if (owner.lifecycle.currentState.compareTo(targetStage) < 0) {
                    val lifecycle = owner.lifecycle
                    // A target below CREATED, such as INITIALIZED, is rejected before any waiting
                    // starts.
                    if (targetStage.compareTo(LifecycleStage.CREATED) < 0) {
                        ArgumentChecks.failWith(targetStage, "target state must be CREATED or greater, found ")
                        return null
                    }
                    val dispatcher = DispatcherLoader.dispatcher.immediate
                    val dispatchNeeded = dispatcher.isDispatchNeeded(this.context)

                    // When the immediate dispatcher needs no dispatch, the state is checked again
                    // right away. A destroyed owner throws. A stage reached in the meantime runs
                    // the block without suspending.
                    if (!dispatchNeeded) {
                        if (lifecycle.currentState == LifecycleStage.DESTROYED) {
                            throw LifecycleDestroyedError(null, 1.toByte())
                        }
                        if (lifecycle.currentState.compareTo(targetStage) >= 0) {
                            return invokeBlock(scope, reached)
                        }
                    }

                    // `flag` is set before the wait so that label 1 reads it back as `reached`.
                    // `scope` is saved again because the wait may suspend.
                    val waitBlock = StateWaitBlock(5.toByte())
                    this.pendingValue = scope
                    this.flag = true
                    this.label = 1
                    if (CoroutineSupport.suspendUntilState(lifecycle, targetStage, dispatchNeeded, dispatcher, waitBlock, this) === suspended) {
                        return suspended
                    }
                }
            }

            1 -> {
                reached = this.flag
                CoroutineSupport.check(result)
            }

            // Resume after the block has suspended. The block's outcome is checked and Unit is
            // returned.
            2, 3 -> {
                CoroutineSupport.check(result)
                return UnitValue.instance
            }

            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return invokeBlock(scope, reached)
    }

    /**
     * Sets label 2 before calling the block. If the block suspends, its completion then resumes
     * this frame at the branch that returns Unit.
     */
    private fun invokeBlock(scope: CoroutineScope?, reached: Boolean): Any? {
        val block = this.argument as BinaryFunction
        // Clearing `pendingValue` drops the reference to the scope while the block runs.
        this.pendingValue = null
        this.flag = reached
        this.label = 2
        if (block.invoke(scope, this) === CoroutineMarkers.COROUTINE_SUSPENDED) {
            return CoroutineMarkers.COROUTINE_SUSPENDED
        }
        return UnitValue.instance
    }

    // Reloads the app lists from MyAppsDb into the shared state.
    @Suppress("UNCHECKED_CAST")
    private fun syncApps(result: Any?): Any? {
        val state = this.target as AppListState
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val apps: ArrayList<Any?>
        val db: MyAppsDb
        val loaded: Any?

        when (label.toInt()) {
            // Labels 0 to 2 form the precheck and database-open stage. The precheck runs as an
            // `async` task on the default context and is awaited. Label 1 resumes after that
            // await, and label 2 resumes after the database open on the background context.
            0, 1, 2 -> {
                val dbResult: Any?
                var available: Boolean
                if (label.toInt() == 2) {
                    available = this.flag
                    CoroutineSupport.check(result)
                    dbResult = result
                } else {
                    val checkResult: Any?
                    if (label.toInt() == 0) {
                        CoroutineSupport.check(result)
                        val task = Coroutines.async(2, CoroutineContexts.defaultContext, SharedScope.instance, PrecheckBlock(null))
                        this.label = 1
                        checkResult = task.await(this)
                        if (checkResult === suspended) return suspended
                    } else {
                        CoroutineSupport.check(result)
                        checkResult = result
                    }
                    available = checkResult as Boolean
                    // A false precheck returns false before the database is opened. The app, group
                    // and filtered lists are then left as they were.
                    if (!available) return false
                    this.flag = available
                    this.label = 2
                    dbResult = Coroutines.withContext(CoroutineContexts.backgroundContext, DbOpenBlock(2, null, 4.toByte()), this)
                    if (dbResult === suspended) return suspended
                }
                db = dbResult as MyAppsDb
                apps = state.apps
                val dao = db.appDao()
                // The database and target list are saved before `loadAll`, because label 3
                // rebuilds them from these fields.
                this.pendingValue = db
                this.heldValue = apps
                this.flag = available
                this.label = 3
                loaded = dao.loadAll(this)
                if (loaded === suspended) return suspended
            }

            3 -> {
                apps = this.heldValue as ArrayList<Any?>
                db = this.pendingValue as MyAppsDb
                CoroutineSupport.check(result)
                loaded = result
            }

            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        val collection = loaded as Collection<Any?>
        // The loaded rows are copied into a new list before sorting. The shared `apps` list is
        // cleared and refilled only after sorting succeeds, so a failure in `loadAll` or the sort
        // leaves the old contents in place.
        val sorted = AppSorter.sort(ArrayList(collection))
        apps.clear()
        apps.addAll(sorted)

        val groups = state.groups
        // `groupDao().getAll()` is called directly here, so it runs on whatever context resumed
        // this frame after `loadAll`.
        val groupList = db.groupDao().getAll()
        groups.clear()
        groups.addAll(groupList as Collection<Any?>)

        val filtered = state.filteredApps
        val source = this.argument as SyncSource
        // Below API 26 the filtered list is neither cleared nor refilled, so it keeps its earlier
        // contents.
        if (Build.VERSION.SDK_INT >= 26) {
            filtered.clear()
            val packages = PackageQueries.packagesFor(source)
            // An empty package set leaves the filtered list empty.
            if (!packages.isEmpty()) {
                val all = state.apps
                val size = all.size
                var i = 0
                // Walks the freshly sorted `apps`, so matches keep the sorted order. For example,
                // if the sorted apps are a, c, b and the package set is {a, b}, the filtered list
                // becomes a, b.
                while (i < size) {
                    val item = all[i] as AppItem
                    i++
                    if (packages.contains(item.packageName)) {
                        filtered.add(item)
                    }
                }
            }
        }

        val entries = DaoReader.readAll(db.entryDao())
        state.extraData.setItems(entries)
        return true
    }

    // Forwards a package broadcast to the handler, then refreshes in the background.
    private fun onPackageChanged(result: Any?): Any? {
        // The extra data is read by `handler.onPackageEvent` and by nothing else.
        val isReplacing = this.flag
        val packageName = this.argument as String
        val ctx = this.target as Context
        val handler = this.heldValue as PackageEventHandler
        val unit = UnitValue.instance
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED

        when (label.toInt()) {
            0 -> {
                CoroutineSupport.check(result)
                val action = this.pendingValue as String
                when (action) {
                    "android.intent.action.PACKAGE_ADDED" -> {
                        // Android also sends `PACKAGE_ADDED` with the replacing extra during an
                        // app update. That broadcast is skipped, so an update is handled only
                        // once, through `PACKAGE_REPLACED`.
                        if (!isReplacing) {
                            // The handler is called before the background refresh and on the
                            // current context. Codes 1, 2 and 3 mean added, removed and replaced.
                            handler.onPackageEvent(1, ctx, packageName)
                            this.label = 1
                            val refreshed = Coroutines.withContext(CoroutineContexts.backgroundContext, RefreshBlock(2, null, 2.toByte()), this)
                            if (refreshed === suspended) return suspended
                        }
                    }

                    "android.intent.action.PACKAGE_REMOVED" -> {
                        // The removal half of an update is also skipped when the replacing extra
                        // is set.
                        if (!isReplacing) {
                            handler.onPackageEvent(2, ctx, packageName)
                            this.label = 3
                            val refreshed = Coroutines.withContext(CoroutineContexts.backgroundContext, RefreshBlock(2, null, 2.toByte()), this)
                            if (refreshed === suspended) return suspended
                        }
                    }

                    "android.intent.action.PACKAGE_REPLACED" -> {
                        // A replacement is always handled, since this action is sent only for
                        // updates.
                        handler.onPackageEvent(3, ctx, packageName)
                        this.label = 2
                        val refreshed = Coroutines.withContext(CoroutineContexts.backgroundContext, RefreshBlock(2, null, 2.toByte()), this)
                        if (refreshed === suspended) return suspended
                    }
                }
            }

            // Each label marks which event started the refresh. The refresh result is not used: it
            // is only checked for a failure, and then Unit is returned.
            1, 2, 3 -> CoroutineSupport.check(result)

            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // An action other than the three listed returns Unit without calling the handler or
        // refreshing.
        return unit
    }

    // Waits for the manager's pending job, fetches its configuration and passes both to the loader.
    private fun runLoad(result: Any?): Any? {
        val manager = this.target as uh3
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val loader: ads_mobile_sdk.yy0
        val request: ads_mobile_sdk.od
        val loaded: Any?

        when (label.toInt()) {
            0, 1 -> {
                if (label.toInt() == 0) {
                    CoroutineSupport.check(result)
                    val job = manager.A.D
                    this.label = 1
                    if (job.join(this) === suspended) return suspended
                } else {
                    CoroutineSupport.check(result)
                }
                loader = manager.p.get() as ads_mobile_sdk.yy0
                // The request is built before the configuration is fetched and is kept in
                // heldValue across that suspension.
//                request = ads_mobile_sdk.od(manager, this.argument as RequestConfig, false)
                request = ads_mobile_sdk.od(manager, this.argument, false)
                val holder = manager.A
                this.pendingValue = loader
                this.heldValue = request
                this.label = 2
                loaded = ads_mobile_sdk.x40.d(holder, this)
                if (loaded === suspended) return suspended
            }

            2 -> {
                request = this.heldValue as ads_mobile_sdk.od
                loader = this.pendingValue as ads_mobile_sdk.yy0
                CoroutineSupport.check(result)
                loaded = result
            }

            3 -> {
                CoroutineSupport.check(result)
                return UnitValue.instance
            }

            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        val config = loaded as LoadedConfig
        val create = this.flag
        this.pendingValue = null
        this.heldValue = null
        this.label = 3
        if (ads_mobile_sdk.yy0.a(loader, request, config, create, this) !== suspended) {
            return UnitValue.instance
        }
        return suspended
    }
}
