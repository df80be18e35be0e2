/*
 * Bundles unrelated callback implementations into one class. The constructor picks an integer
 * variant and a target, and each method casts target to the one type it needs, so calling a method
 * on an instance built for another target throws ClassCastException. Variant 2 holds an EnumMap of
 * consent sources, which setStatus and setStatusFromCode fill and toString encodes. Only toString
 * branches on variant. Other variants from the single-argument constructor hold a SuspendMutexImpl
 * that withLock uses. The remaining methods cover a URI read with fallback, app set ID error
 * recovery, analytics log routing, billing proxy results and install status receivers.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResult
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.common.util.concurrent.ListenableFuture
import java.io.IOException
import java.util.EnumMap
import java.util.Objects

/**
 * Shared implementation of several callbacks; [variant] tells what [target] holds.
 */
@Suppress("UNCHECKED_CAST")
class WrappedTask : Loader, CompletionCallback, TaskContinuation, EventCallback, JsonTask, FutureCallable {
    @JvmField val variant: Int
    @JvmField val target: Any?

    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            // Variant 2 starts with an empty map; every other variant from this constructor gets a
            // fresh mutex.
            2 -> target = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            else -> target = SuspendMutexImpl()
        }
    }

    constructor(owner: CallbackOwner?, holder: CallbackHolder?) {
        variant = 1
        target = holder
        // owner is only checked, not stored; a null owner throws here.
        Objects.requireNonNull(owner)
    }

    constructor(scope: ServiceScope?, service: AnalyticsService?) {
        variant = 6
        target = service
    }

    constructor(map: EnumMap<ConsentType, ConsentSource>) {
        variant = 2
        // Copies the entries into a new map, so later setStatus calls do not change the caller's
        // map.
        target = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        (target as EnumMap<ConsentType, ConsentSource>).putAll(map)
    }

    constructor(variant: Int, target: Any?) {
        this.variant = variant
        this.target = target
    }

    /**
     * Reads the URI from the finished uriFuture and returns the read result as an immediate
     * future. On IOException, an abort, whether the exception itself or its cause, gives an
     * immediately failed future. If the cause is a RecoverableReadException, the cached value goes
     * through RetryStep 2, and any further IOException is mapped by ErrorMapper. Any other
     * IOException becomes a failed future. Both of those non-abort outcomes are then chained into
     * RetryStep 1 on executor.
     */
    override fun call(): ListenableFuture<*> {
        val `$this$apply` = target as UriReadTask
        val executor = `$this$apply`.executor as TaskExecutor
        val url = FutureUtils.getDone(`$this$apply`.uriFuture as ListenableFuture<*>) as Uri
        try {
            return FutureUtils.immediateFuture(`$this$apply`.read(url))
        } catch (e: IOException) {
            val source = `$this$apply`.fallbackSource as FallbackSource
            return if (e !is ReadAbortedException && e.cause !is ReadAbortedException) {
                val cached = source.store as CachedValue
                FutureUtils.transformAsync(
                    if (e.cause !is RecoverableReadException) {
                        FutureUtils.immediateFailedFuture(e)
                    } else {
                        FutureUtils.catchingAsync(
                            FutureUtils.transformAsync(
                                FutureUtils.immediateFuture(cached.value),
                                FunctionAdapters.wrap(RetryStep(`$this$apply`, 2)),
                                executor
                            ),
                            IOException::class.java,
                            ErrorMapper(5, e),
                            ImmediateExecutor.INSTANCE
                        )
                    },
                    FunctionAdapters.wrap(RetryStep(`$this$apply`, 1)),
                    executor
                )
            } else {
                FutureUtils.immediateFailedFuture(e)
            }
        }
    }

    override fun onSuccess(exc: Any?) {
        ((target as CallbackHolder).owner as TaskOwner).listener.notifyCompleted()
    }

    override fun toString(): String {
        return when (variant) {
            2 -> {
                // The output is a leading "1", then one code per ConsentType in values() order;
                // UNSET's code stands in for any type with no entry.
                val sb = StringBuilder("1")
                for (type in ConsentType.values()) {
                    var source = (target as EnumMap<ConsentType, ConsentSource>)[type]
                    if (source == null) {
                        source = ConsentSource.UNSET
                    }
                    sb.append(source.code)
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Checks that the logger is initialized, then returns whether the platform log level for its
     * tag includes DEBUG.
     */
    fun isDebugLoggable(): Boolean {
        val logger = (target as AnalyticsService).logger
        AnalyticsService.checkInitialized(logger)
        return Log.isLoggable(logger.getLogTag(), Log.DEBUG)
    }

    /**
     * Only a completed, non-canceled task whose exception is a StatusException is remapped. Codes
     * 43001, 43002, 43003 and 17 retry through fallbackClient, while 43000 and 15 become failed
     * tasks with fixed messages. Any other case, including success, returns the original task
     * unchanged.
     */
    override fun recoverFromError(exc: PendingTask): Any? {
        val client = target as AppSetIdClient
        if (exc.isComplete() && !(exc as TaskImpl).canceled) {
            val e = exc.getException()
            if (e is StatusException) {
                val errorCode = e.status.statusCode
                if (errorCode == 43001 || errorCode == 43002 || errorCode == 43003 || errorCode == 17) {
                    return (client.fallbackClient as AppSetIdClient).getAppSetIdInfo()
                }
                if (errorCode == 43000) {
                    return MiscUtils.forException(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                }
                if (errorCode == 15) {
                    return MiscUtils.forException(Exception("The operation to get app set ID timed out. Please try again later."))
                }
            }
        }
        return exc
    }

    fun logMessage(i: Int, str: String?, list: List<*>, service: Boolean, monitoring: Boolean) {
        val component: ComponentBase = target as AnalyticsComponent
        // The level index is shifted by one: i=1 selects the error log, 2 warn, 4 debug, 5
        // verbose, and any other value, including 3, selects info. For warn and verbose, service
        // is checked before monitoring.
        val xm1: DiagnosticLogger = when (i - 1) {
            0 -> {
                val logger = (component.service as AnalyticsService).logger
                AnalyticsService.checkInitialized(logger)
                logger.errorLog
            }
            1 -> {
                if (service) {
                    val logger = (component.service as AnalyticsService).logger
                    AnalyticsService.checkInitialized(logger)
                    logger.warnServiceLog
                } else if (!monitoring) {
                    val logger = (component.service as AnalyticsService).logger
                    AnalyticsService.checkInitialized(logger)
                    logger.warnLog
                } else {
                    val logger = (component.service as AnalyticsService).logger
                    AnalyticsService.checkInitialized(logger)
                    logger.warnMonitoringLog
                }
            }
            3 -> {
                val logger = (component.service as AnalyticsService).logger
                AnalyticsService.checkInitialized(logger)
                logger.debugLog
            }
            4 -> {
                if (service) {
                    val logger = (component.service as AnalyticsService).logger
                    AnalyticsService.checkInitialized(logger)
                    logger.verboseServiceLog
                } else if (!monitoring) {
                    val logger = (component.service as AnalyticsService).logger
                    AnalyticsService.checkInitialized(logger)
                    logger.verboseLog
                } else {
                    val logger = (component.service as AnalyticsService).logger
                    AnalyticsService.checkInitialized(logger)
                    logger.verboseMonitoringLog
                }
            }
            else -> {
                val logger = (component.service as AnalyticsService).logger
                AnalyticsService.checkInitialized(logger)
                logger.infoLog
            }
        }
        // One to three list items are passed as values with str as the message; an empty list or
        // more than three items logs only str and drops the values.
        if (list.size == 1) {
            xm1.logWithValue(
                list.get(0),
                str
            )
        } else if (list.size == 2) {
            xm1.logWithTwoValues(
                str,
                list.get(0),
                list.get(1)
            )
        } else if (list.size == 3) {
            xm1.logWithThreeValues(
                str,
                list.get(0),
                list.get(1),
                list.get(2)
            )
        } else {
            xm1.log(str)
        }
    }

    suspend fun withLock(block: suspend () -> Any?): Any? {
        val mutexImpl = target as SuspendMutexImpl
        val mutex: SuspendMutex = mutexImpl
        // lock suspends until the mutex is free; the finally releases it with a null owner even
        // when block throws.
        mutexImpl.lock()
        try {
            return block()
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Only a null or empty origin is accepted, and it is logged as an "_err" event with origin
     * "auto"; any non-empty origin raises an illegal state error.
     */
    override fun onAnalyticsEvent(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val logger = target as AnalyticsEventLogger
        if (empty) {
            logger.logEvent(
                "auto",
                "_err",
                params
            )
            return
        }
        Errors.illegalState("Unexpected call on client side")
    }

    /**
     * Sends the parsed billing response code and the result intent's extras to the activity's
     * receiver if one is set. The activity is then finished whether or not the result was OK.
     */
    override fun onActivityResult(exc: Any?) {
        val activity = target as ProxyBillingActivityV2
        val activityResult: ActivityResult = exc as ActivityResult
        val intent: Intent? = activityResult.data
        val billingFlowResponseCode: Int =
            BillingResultParser.parse(intent, "ProxyBillingActivityV2").responseCode
        val receiver: ResultReceiver? = activity.resultReceiver
        if (receiver != null) {
            receiver.send(
                billingFlowResponseCode,
                intent?.extras
            )
        }
        if (activityResult.resultCode != Activity.RESULT_OK || billingFlowResponseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", Log.WARN)
        }
        activity.finish()
    }

    /**
     * Builds a registry that listens for the install status broadcast action, using the context
     * held by the target's holder.
     */
    override fun createInstallStatusReceiver(): Any {
        val context: Context = ((target as ContextSource).holder as AppContextHolder).context
        return InstallListenerRegistry(PlayCoreLogger("AppUpdateListenerRegistry", 7),
            IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"),
            context)
    }

    fun setStatus(str: ConsentType, blockingInvokeMethod: ConsentSource) {
        (target as EnumMap<ConsentType, ConsentSource>)[str] = blockingInvokeMethod
    }

    /**
     * Maps numeric codes to sources: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30
     * gives INITIALIZATION, and any other value gives UNSET, e.g. 10 stores UNSET for type.
     */
    fun setStatusFromCode(type: ConsentType, blockingInvokeMethod: Int) {
        val blockingInvokeMethod2 = when (blockingInvokeMethod) {
            -30 -> {
                ConsentSource.TCF
            }
            -20 -> {
                ConsentSource.API
            }
            -10 -> {
                ConsentSource.MANIFEST
            }
            0 -> {
                ConsentSource.API
            }
            30 -> {
                ConsentSource.INITIALIZATION
            }
            else -> {
                ConsentSource.UNSET
            }
        }

        (target as EnumMap<ConsentType, ConsentSource>)[type] = blockingInvokeMethod2
    }
}
