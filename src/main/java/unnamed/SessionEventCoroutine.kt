/*
 * Two suspend lambdas share this class, and the constructor used decides which one runs. The
 * publisher form checks whether data collection allows logging, then loads an installation record
 * and a subscriber map. From these it derives collection states for the performance and
 * Crashlytics subscribers and dispatches one SessionEvent. The owner form collects the owner's
 * state flow with a CollectBlock that carries its constructor arguments and the launching scope.
 * Across suspensions the publisher form keeps its locals in the nullable fields, so the type a
 * field holds depends on kind and stateLabel.
 */
package unnamed

import android.content.Context
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
import com.google.firebase.sessions.DataCollectionState

class SessionEventCoroutine : SuspendLambdaBase, TwoArgFunction {
    /**
     * Resume point for invokeSuspend: kind 0 uses 0 to 3 and kind 1 uses 0 and 1.
     */
    var stateLabel: Int = 0
    /**
     * In kind 1 it holds the scope passed to create; in kind 0 it holds the InstallationRecord
     * while waiting at label 3.
     */
    var resultValue: Any? = null

    // 0 logs a session event, 1 collects the owner's state stream
    val kind: Int
    /**
     * source, stream, appContext, handler and callbacks are constructor arguments in kind 1. In
     * kind 0 they hold the publisher, AppInfoFactory, AppHandle, SessionInfo and SettingsProvider
     * across the label 3 suspension.
     */
    var source: Any? = null
    /**
     * Holds the publisher in kind 0 and the Presenter in kind 1.
     */
    val target: Any?
    var stream: Any? = null
    var appContext: Any? = null
    var handler: Any? = null
    /**
     * Holds the SessionInfo in kind 0 and the LaunchOptions in kind 1.
     */
    val options: Any?
    var callbacks: Any? = null

    constructor(
        owner: SessionSource,
        presenter: Presenter,
        stateStream: StateStream,
        context: Context,
        actionHandler: ActionHandler,
        launchOptions: LaunchOptions,
        callbackSet: CallbackSet,
        completion: CoroutineContinuation
    ) : super(2, completion) {
        kind = 1
        source = owner
        target = presenter
        stream = stateStream
        appContext = context
        handler = actionHandler
        options = launchOptions
        callbacks = callbackSet
    }

    /**
     * Builds a fresh instance of the same kind from the stored arguments. Only kind 1 keeps o, the
     * scope, in resultValue, because its CollectBlock needs it; kind 0 drops it.
     */
    override fun create(o: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val i = kind
        val o1 = options
        val o2 = target
        when (i) {
            0 -> return SessionEventCoroutine(o2 as SessionEventPublisher, o1 as SessionInfo, completion)
            else -> {
                val copy = SessionEventCoroutine(
                    source as SessionSource,
                    o2 as Presenter,
                    stream as StateStream,
                    appContext as Context,
                    handler as ActionHandler,
                    o1 as LaunchOptions,
                    callbacks as CallbackSet,
                    completion
                )
                copy.resultValue = o
                return copy
            }
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val i = kind
        val unit = UnitValue.INSTANCE
        val scope = o as CoroutineScopeHandle?
        val completion = o1 as CoroutineContinuation
        when (i) {
            0 -> return (create(scope, completion) as SessionEventCoroutine).invokeSuspend(unit)
            else -> return (create(scope, completion) as SessionEventCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val i = kind
        var o1: Any? = UnitValue.INSTANCE
        val o2 = options
        val o3 = target
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (i) {
            0 -> {
                var publisher = o3 as SessionEventPublisher
                val label = stateLabel
                val info: SessionInfo
                val appInfoFactory: AppInfoFactory
                val app: AppHandle
                val settings: SettingsProvider
                val installation: InstallationRecord
                val subscribers: Any?
                if (label == 3) {
                    // resumed after the subscriber lookup: restore the spilled locals
                    settings = callbacks as SettingsProvider
                    info = handler as SessionInfo
                    app = appContext as AppHandle
                    appInfoFactory = stream as AppInfoFactory
                    publisher = source as SessionEventPublisher
                    installation = resultValue as InstallationRecord
                    ResultChecks.throwIfError(o)
                    subscribers = o
                } else {
                    val installationResult: Any?
                    if (label == 2) {
                        ResultChecks.throwIfError(o)
                        installationResult = o
                    } else {
                        val shouldLog: Any?
                        if (label == 1) {
                            ResultChecks.throwIfError(o)
                            shouldLog = o
                        } else if (label == 0) {
                            ResultChecks.throwIfError(o)
                            stateLabel = 1
                            // Suspends on the publisher's data-collection check; a false answer
                            // ends the coroutine with Unit and nothing is logged.
                            shouldLog = SessionEventPublisher.checkDataCollection(publisher, this)
                            if (shouldLog === suspended) {
                                return suspended
                            }
                        } else {
                            Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        if (!(shouldLog as Boolean)) {
                            return o1
                        }
                        val installations = publisher.remoteSettings
                        stateLabel = 2
                        // Label 2 is stored before the call, so a resume delivers the
                        // InstallationRecord straight into installationResult.
                        installationResult = InstallationRecord.settingsGate.load(installations, this)
                        if (installationResult === suspended) {
                            return suspended
                        }
                    }
                    installation = installationResult as InstallationRecord
                    appInfoFactory = AppInfoFactory.INSTANCE
                    app = publisher.localSettings
                    info = o2 as SessionInfo
                    settings = publisher.settingsGate
                    val registry = SubscriberRegistry.INSTANCE
                    // A suspension at label 3 loses these locals, so each value needed after the
                    // subscriber load is written to a field first; the label 3 branch reads them
                    // back.
                    resultValue = installation
                    source = publisher
                    stream = appInfoFactory
                    appContext = app
                    handler = info
                    callbacks = settings
                    stateLabel = 3
                    subscribers = registry.load(this)
                    if (subscribers === suspended) {
                        return suspended
                    }
                }
                val map = subscribers as Map<*, *>
                val driver = installation.driver
                val sdk = installation.sdk
                val sessionId = info.sessionId
                val firstSessionId = info.firstSessionId
                val sessionIndex = info.sessionIndex
                val timestampUs = info.eventTimestampUs
                val subscriber = map[SubscriberName.PERFORMANCE] as CrashlyticsAppQualitySessionsSubscriber?
                val disabled = DataCollectionState.COLLECTION_DISABLED
                val enabled = DataCollectionState.COLLECTION_ENABLED
                // Starts as SDK_NOT_INSTALLED and also serves as the default for the performance
                // state. A subscriber missing from the map reports not installed; a present one
                // reports enabled or disabled by isDataCollectionEnabled. For example, a map
                // holding only a Crashlytics subscriber with collection off gives performance
                // SDK_NOT_INSTALLED and Crashlytics COLLECTION_DISABLED.
                var crashlyticsState = DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
                val performanceState: DataCollectionState
                if (subscriber == null) {
                    performanceState = crashlyticsState
                } else if (subscriber.isDataCollectionEnabled) {
                    performanceState = enabled
                } else {
                    performanceState = disabled
                }
                val crashlyticsSubscriber = map[SubscriberName.CRASHLYTICS] as CrashlyticsAppQualitySessionsSubscriber?
                if (crashlyticsSubscriber != null) {
                    if (crashlyticsSubscriber.isDataCollectionEnabled) {
                        crashlyticsState = enabled
                    } else {
                        crashlyticsState = disabled
                    }
                }
                // The sampling rate comes from the SettingsProvider taken from
                // publisher.settingsGate.
                val samplingRate = settings.second()
                val status = CollectionStatus(performanceState, crashlyticsState, samplingRate)
                val eventData = SessionEventData(sessionId, firstSessionId, sessionIndex, timestampUs, status, driver, sdk)
                val appInfo = AppInfoFactory.createAppInfo(app)
                val event = SessionEvent(eventData, appInfo)
                try {
                    // Only RuntimeException is caught here; any other throwable from dispatch
                    // still fails the coroutine.
                    publisher.collectionFlags.dispatch(event)
                } catch (e: RuntimeException) {
                    // a failed dispatch is ignored
                }
                return o1
            }

            else -> {
                val label = stateLabel
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwIfError(o)
                    } else {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        o1 = null
                    }
                } else {
                    ResultChecks.throwIfError(o)
                    // This is the scope create stored; it is null when invoke was given a null
                    // scope.
                    val coroutineScope = resultValue as CoroutineScopeHandle?
                    val ref = ValueRef()
                    val owner = source as SessionSource
                    ref.sessionId = owner.sessionId
                    val ownerStream = owner.stateFlow
                    val presenter = o3 as Presenter
                    val stateStream = stream as StateStream
                    val context = appContext as Context
                    val actionHandler = handler as ActionHandler
                    val launchOptions = o2 as LaunchOptions
                    val callbackSet = callbacks as CallbackSet
                    val block = CollectBlock(
                        presenter, owner, ref, stateStream, context, actionHandler, launchOptions, callbackSet,
                        coroutineScope, null
                    )
                    stateLabel = 1
                    // If collection suspends, the later resume takes the label 1 branch, which
                    // only rethrows a failure and returns Unit.
                    if (StreamUtils.collect(ownerStream, block, this) === suspended) {
                        o1 = suspended
                    }
                }
                return o1
            }
        }
    }

    /**
     * In kind 0 only target and options are set here; the other fields stay null until they hold
     * locals across label 3.
     */
    constructor(publisher: SessionEventPublisher, info: SessionInfo, completion: CoroutineContinuation) : super(2, completion) {
        kind = 0
        target = publisher
        options = info
    }
}
