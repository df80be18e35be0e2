/*
 * Runs one of several small suspendable jobs, chosen by kind, inside one resumable state machine.
 * The jobs are: emitting press and release events, waiting between time marks, saving an app
 * group, running a handler after a pending task, replacing the current press, filtering scanned
 * packages, and two delayed updates made under a lock. Each constructor sets kind and stores its
 * arguments in the shared slots first, second, receiver and key. create copies those slots into a
 * fresh instance bound to a new continuation, and invoke builds such an instance and starts it
 * with invokeSuspend. invokeSuspend dispatches on kind and then on label; before each suspending
 * call it saves label and any later-needed value into first or second, so a resume continues after
 * that call.
 */
package unnamed

import ads_mobile_sdk.h83
import ads_mobile_sdk.sv
import android.content.Context
import com.lorsaza.gphone.app2sd.group.MyAppsDb
import java.util.ArrayList

class MultiStateCoroutine : BaseSuspendLambda, TwoArgFunction {
    /**
     * Suspension point within the current body, where 0 means not yet started. Each body advances
     * it before a suspending call so the next resume re-enters after that call; a value the body
     * does not expect ends in an illegal-state failure.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Selects which body create, invoke and invokeSuspend run; only the constructors assign it.
     */
    @JvmField
    val kind: Byte

    /**
     * Numeric argument of the chosen body: the press value for kinds 0 and 4, the fallback time
     * for kind 1, the group id for kind 2 and the delay for kinds 6 and 7. Kind 5 overwrites it
     * while running.
     */
    @JvmField
    var key: Long = 0L

    /**
     * Fixed per-kind argument, read again on every resume: the sink, clock, group name, handler
     * event, context or the object updated under a lock.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    var first: Any? = null

    /**
     * Like first, this slot holds a constructor argument for some kinds and, for others, a value
     * saved across a suspension, such as the lock owner in kinds 6 and 7.
     */
    @JvmField
    var second: Any? = null

    /**
     * Used for kinds 6 and 7, or whatever kind is passed in b; first and second start empty and
     * are filled only while the body runs.
     */
    constructor(
        signatureIndex: Long,
        executor: Any?,
        completion: CoroutineContinuation?,
        b: Byte,
    ) : super(2, completion) {
        kind = b
        key = signatureIndex
        this.receiver = executor
    }

    /**
     * Kind 3: first holds the task owner, second the handler and receiver the event to hand to it.
     */
    constructor(
        executor: TaskOwner, signatureIndex: Long, registry: EventHandler,
        selectorText: HandlerEvent, completion: CoroutineContinuation?,
    ) : super(2, completion) {
        kind = 3
        this.first = executor
        key = signatureIndex
        this.second = registry
        this.receiver = selectorText
    }

    /**
     * Kind 5: key starts at zero and is assigned while the body runs.
     */
    constructor(
        registry: AppListRepository,
        context: Context,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        kind = 5
        this.second = registry
        this.receiver = context
    }

    /**
     * Kind 1: the two time marks go in first and second, and fallbackTime is what gets sent when
     * no wait happened.
     */
    constructor(
        sdk: TimeMark,
        app: TimeMark,
        sdk2: ClockState,
        fallbackTime: Long,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        kind = 1
        first = sdk
        this.second = app
        this.receiver = sdk2
        this.key = fallbackTime
    }

    /**
     * Kinds 0 and 4, chosen by b: second holds the pending work or the state holder, and receiver
     * holds the optional sink.
     */
    constructor(
        registry: Any?,
        signatureIndex: Long,
        registry2: EventSink?,
        completion: CoroutineContinuation?,
        b: Byte,
    ) : super(2, completion) {
        kind = b
        second = registry
        key = signatureIndex
        this.receiver = registry2
    }

    /**
     * Kind 2: second holds the annotation text, whose nullness picks rename versus insert,
     * receiver holds the group name and key the group id. first stays empty until create stores
     * the scope in it.
     */
    constructor(
        annotationText: String?,
        actionReference: String,
        seed: Long,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        kind = 2
        second = annotationText
        this.receiver = actionReference
        key = seed
    }

    /**
     * Makes a new, unstarted instance with the same captured slots, bound to completion, so its
     * label starts at 0. Only kind 2 keeps value, storing it in first, and any kind above 6 is
     * rebuilt as kind 7.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val receiverValue = receiver
        return when (kind.toInt()) {
            0 -> MultiStateCoroutine(
                second as PendingWork, key, receiverValue as EventSink?, completion, 0
            )

            1 -> MultiStateCoroutine(
                first as TimeMark,
                second as TimeMark,
                receiverValue as ClockState,
                key,
                completion
            )

            2 -> {
                val co = MultiStateCoroutine(
                    second as String?, receiverValue as String,
                    key, completion
                )
                co.first = value
                co
            }

            3 -> MultiStateCoroutine(
                first as TaskOwner, key, second as EventHandler,
                receiverValue as HandlerEvent, completion
            )

            4 -> MultiStateCoroutine(
                second as StateHolder, key, receiverValue as EventSink?, completion, 4
            )

            5 -> MultiStateCoroutine(
                second as AppListRepository,
                receiverValue as Context,
                completion
            )

            6 -> MultiStateCoroutine(key, receiverValue as h83, completion, 6)
            else -> MultiStateCoroutine(
                key, receiverValue as sv, completion, 7
            )
        }
    }

    /**
     * Starts the body with p1 as the scope and p2 as the continuation, passing UnitResult as the
     * first result. Kinds 0 to 5 go through create and require p1 to be a CoroutineScopeRef; kinds
     * 6 and 7 are built directly and ignore p1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val receiverValue = receiver
        val unit = UnitResult.INSTANCE
        return when (kind.toInt()) {
            0, 1, 2, 3, 4, 5 ->
                (create(p2 as CoroutineContinuation?, p1 as CoroutineScopeRef) as MultiStateCoroutine)
                    .invokeSuspend(unit)

            6 -> MultiStateCoroutine(key, receiverValue as h83, p2 as CoroutineContinuation?, 6)
                .invokeSuspend(unit)

            else -> MultiStateCoroutine(key, receiverValue as sv, p2 as CoroutineContinuation?, 7)
                .invokeSuspend(unit)
        }
    }

    // Resumes the state machine of the body selected by kind; label holds the suspension point.
    override fun invokeSuspend(result: Any?): Any? {
        // Each branch returns the suspended marker when a callee suspends, leaving label set so
        // that the resume with the callee's result re-enters the same branch.
        when (kind.toInt()) {
            // Kind 0 awaits the pending work, then emits a press for key, followed by a release
            // that wraps that same press. The release is kept in first while the press is sent, so
            // a resume at label 2 reuses it instead of making a new pair.
            0 -> {
                val sink = receiver as EventSink
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                var release: ReleaseEvent? = null
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val work = second as PendingWork
                        label = 1
                        // label is set to 1 first, so that a resume after the await goes straight
                        // to the emits.
                        if (work.await(this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        release = first as ReleaseEvent
                        ResultChecks.throwOnFailure(result)
                    }

                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        return UnitResult.INSTANCE
                    }

                    else -> {
                        // Any other label is not a state of this body, so illegalState is called
                        // and null is returned.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null value means the press has not been sent yet (labels 0 and 1); at label 2
                // the release already exists and only it remains to be sent.
                if (release == null) {
                    val press = PressEvent(key)
                    release = ReleaseEvent(press)
                    first = release
                    label = 2
                    if (sink.emit(press, this) === suspended) {
                        return suspended
                    }
                }
                // Cleared before the last emit, since nothing after it needs the saved release.
                first = null
                label = 3
                if (sink.emit(release, this) !== suspended) {
                    return UnitResult.INSTANCE
                }
                return suspended
            }

            // Kind 1 waits until the second time mark, then publishes a time update and records it
            // under the clock's lock. Example: marks of 1,000,000,000 and 1,250,000,000 nanos give
            // a 250 ms delay, after which the current time from timeSource is sent. If the first
            // mark is not earlier, the body only yields and then sends the fallback time in key.
            1 -> {
                val clock = receiver as ClockState
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                var delayed = false
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val start = (first as TimeMark).nanos
                        val end = (second as TimeMark).nanos
                        if (start < end) {
                            // Integer division drops any sub-millisecond remainder, so a gap of
                            // 1,999,999 ns waits 1 ms.
                            val waitMillis = (end - start) / 1000000L
                            label = 2
                            if (Delays.delayMillis(waitMillis, this) === suspended) {
                                return suspended
                            }
                            delayed = true
                        } else {
                            label = 1
                            if (Yields.yieldNow(this) === suspended) {
                                return suspended
                            }
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        delayed = true
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // delayed tells the two resume paths apart: label 2 came from the wait and takes a
                // fresh time reading, while label 1 came from the yield and uses key.
                if (delayed) {
                    val now = (clock.timeSource.invoke() as Number).toLong()
                    (clock.output.target as TimeSink).send(TimeUpdate(now, 3))
                    // lastTime is written only under the clock's lock, and only after the update
                    // has been sent.
                    synchronized(clock.lock) {
                        clock.lastTime = now
                    }
                } else {
                    val time = key
                    (clock.output.target as TimeSink).send(TimeUpdate(time, 3))
                    synchronized(clock.lock) {
                        clock.lastTime = time
                    }
                }
                return UnitResult.INSTANCE
            }

            // Kind 2 gets the database on the background scheduler. If second is non-null, it
            // renames the group whose id is key to the name in receiver; otherwise it inserts a
            // new group with that name. A missing group ends the body without writing anything.
            2 -> {
                val name = receiver as String
                val scope = first as CoroutineScopeRef?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val db: Any?
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        first = scope
                        label = 1
                        // Yields either the database or the suspended marker; after a suspension
                        // the database arrives as result at label 1.
                        db = ContextSwitch.runOn(Schedulers.background, OpenDatabaseLambda(2, null, 4), this)
                        if (db === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        db = result
                    }

                    // Labels 2 and 3 are the resumes after the insert and after the update; both
                    // discard the write's result and finish.
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return UnitResult.INSTANCE
                    }

                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        return UnitResult.INSTANCE
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val dao = (db as MyAppsDb).groupDao()
                // Only the nullness of the annotation text matters here; its contents are not
                // used.
                if (second as String? != null) {
                    val group = dao.findById(key) ?: return UnitResult.INSTANCE
                    val renamed = AppGroup.copy(group, name, false, 0, 30)
                    first = scope
                    label = 3
                    if (dao.update(this, renamed) !== suspended) {
                        return UnitResult.INSTANCE
                    }
                } else {
                    val group = AppGroup(0L, name, 30)
                    first = null
                    label = 2
                    val id = dao.insert(this, group)
                    // The inserted id is not used; only whether the call suspended decides the
                    // return value.
                    if (id !== suspended) {
                        return UnitResult.INSTANCE
                    }
                }
                return suspended
            }

            // Kind 3 first runs the task owner's pending task to completion if there is one, then
            // lets the handler process the event. Without a pending task it goes straight to the
            // handler.
            3 -> {
                val unit = UnitResult.INSTANCE
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val task = (first as TaskOwner).pendingTask
                        if (task != null) {
                            label = 1
                            // label is set to 1 before the call, so that a resume after the task
                            // falls through to the handler.
                            if (PendingTaskLambda(task.target, this, 0).invokeSuspend(unit) === suspended) {
                                return suspended
                            }
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val handler = second as EventHandler
                val event = receiver as HandlerEvent
                label = 2
                if (handler.handle(event, this) === suspended) {
                    return suspended
                }
                return unit
            }

            // Kind 4 replaces the current press in the state holder. Example: if the holder has a
            // press and a sink exists, the body emits a CancelEvent for it, clears the holder,
            // emits PressEvent(key) and stores that press. With a null sink no events are emitted,
            // but the holder is still cleared and then set.
            4 -> {
                val sink = receiver as EventSink?
                val state = second as StateHolder
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val value = state.getValue() as PressEvent?
                        if (value != null) {
                            val cancel = CancelEvent(value)
                            if (sink != null) {
                                // The holder is saved so that a resume at label 1 can clear it
                                // after the cancel was sent.
                                first = state
                                label = 1
                                if (sink.emit(cancel, this) === suspended) {
                                    return suspended
                                }
                            }
                            state.setCurrent(null)
                        }
                    }

                    1 -> {
                        val previousState = first as StateHolder
                        ResultChecks.throwOnFailure(result)
                        previousState.setCurrent(null)
                    }

                    2 -> {
                        val press = first as PressEvent
                        ResultChecks.throwOnFailure(result)
                        state.setCurrent(press)
                        return UnitResult.INSTANCE
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val press = PressEvent(key)
                if (sink != null) {
                    // Saved so that a resume at label 2 stores the very press that was emitted.
                    first = press
                    label = 2
                    if (sink.emit(press, this) === suspended) {
                        return suspended
                    }
                }
                state.setCurrent(press)
                return UnitResult.INSTANCE
            }

            // Kind 5 loads the stored app entries and collects their package names into a set. It
            // then scans packages and returns those scanned names that are in the set and whose
            // cached info is eligible. An empty set returns EmptyResult without scanning.
            5 -> {
                val registry = second as AppListRepository
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val installed: Set<Any?>
                val scanned: Any?
                if (label.toInt() == 2) {
                    installed = first as Set<Any?>
                    ResultChecks.throwOnFailure(result)
                    scanned = result
                } else {
                    val since: Long
                    val loaded: Any?
                    if (label.toInt() == 1) {
                        since = key
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    } else if (label.toInt() == 0) {
                        ResultChecks.throwOnFailure(result)
                        val store = registry.appStoreLazy.value as AppStore
                        since = -2L
                        // key holds this value across the load's suspension and is written back
                        // before the scan, so both resumes can rebuild since.
                        key = -2L
                        label = 1
                        loaded = store.loadEntries(-2L, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val entries = loaded as Iterable<*>
                    val names = ArrayList<Any?>(CollectionSizes.sizeOrDefault(entries, 10))
                    for (entry in entries) {
                        names.add((entry as AppEntry).packageName)
                    }
                    installed = SetConversions.toSet(names)
                    if (installed.isEmpty()) {
                        return EmptyResult.INSTANCE
                    }
                    val scanner = registry.appScanner()
                    val ctx = receiver as Context
                    // The set is kept in first so that a resume at label 2 can filter the scan
                    // result against it.
                    first = installed
                    key = since
                    label = 2
                    scanned = scanner.scanPackages(ctx, 65535, 4, false, false, this)
                    if (scanned === suspended) {
                        return suspended
                    }
                }
                val packages = scanned as Array<*>
                val matches = ArrayList<Any?>()
                // Example: with the set {a, b} and a scan result of [b, c], only b is looked up,
                // and it is returned only if the cache holds an eligible entry for it.
                for (item in packages) {
                    val packageName = item as String
                    if (installed.contains(packageName)) {
                        val info = registry.appScanner().cache.lookup(packageName)
                        if (info != null && info.isEligible) {
                            matches.add(item)
                        }
                    }
                }
                return matches
            }

            // Kind 6 waits for key, then takes the receiver's lock and reads one value while
            // holding it. The lock is released even if the read throws, and refresh is called on
            // the value only after unlocking.
            6 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val owner: h83
                val lock: SuspendLock
                if (label.toInt() == 2) {
                    owner = second as h83
                    lock = first as SuspendLock
                    ResultChecks.throwOnFailure(result)
                } else {
                    when (label.toInt()) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            label = 1
                            if (Delays.delayFor(key, this) === suspended) {
                                return suspended
                            }
                        }

                        1 -> ResultChecks.throwOnFailure(result)
                        else -> {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    owner = receiver as h83
                    lock = owner.e
                    // The lock and its owner are saved because a resume at label 2 arrives with
                    // the lock held and must release that same lock.
                    first = lock
                    second = owner
                    label = 2
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                }
                val pending = try {
                    owner.h
                } finally {
                    lock.unlock(null)
                }
                pending.refresh()
                return UnitResult.INSTANCE
            }

            else -> {
                // Kinds 7 and above follow the same delay-then-lock sequence as kind 6, but update
                // the receiver instead of reading from it.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state: sv
                val lock: SuspendLock
                if (label.toInt() == 2) {
                    state = second as sv
                    lock = first as SuspendLock
                    ResultChecks.throwOnFailure(result)
                } else {
                    when (label.toInt()) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            label = 1
                            if (Delays.delayFor(key, this) === suspended) {
                                return suspended
                            }
                        }

                        1 -> ResultChecks.throwOnFailure(result)
                        else -> {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    state = receiver as sv
                    lock = state.h
                    first = lock
                    second = state
                    label = 2
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                }
                // Both writes happen while the lock is held; the finally block releases it whether
                // or not the call throws.
                try {
                    state.k = null
                    state.j = state.g()
                } finally {
                    lock.unlock(null)
                }
                return UnitResult.INSTANCE
            }
        }
    }
}
