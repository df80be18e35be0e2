package unnamed

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import androidx.activity.result.ActivityResult
import com.android.billingclient.api.ProxyBillingActivityV2
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface

// The interfaces of the commented kinds below are held nowhere.
open class ResultAdapter {
//open class ResultAdapter : RemoteOperation, IndexedLookup, SuccessListener, InstanceSource, ProgressListener,
//    ValueSupplier, EventReceiver, ResultHandler, ChannelSource {
    @JvmField
    var value: Any? = null

    constructor(b: Byte) {
        // Code 10 makes the availability cache used by getClientAvailability; every other code
        // makes the job slot read by execute.
        when (b.toInt()) {
            10 -> {
                // AvailabilityChecker (its marker read only) is held nowhere.
//                val marker = AvailabilityChecker.MARKER
                value = SparseIntArray()
            }
            else -> value = AtomicReference<Job?>(null)
        }
    }

    // Kind built from a ContextHolder: its factories are held nowhere and nothing constructs it; kept as comments.
//    constructor(contextHolder: ContextHolder) {
//        // Each provider below wraps ones built above it, so this order must be kept.
//        val contextFactory = ContextFactory(contextHolder, 18.toByte())
//        val first = ScopedProvider.wrap(SingleDependencyFactory(contextFactory, 21.toByte()))
//        val i = 4 and 0
//        val second = ScopedProvider.wrap(PairDependencyFactory(contextFactory, first, 29.toByte(), false))
//        val third = ScopedProvider.wrap(ResultAdapter(contextFactory))
//        val fourth = ScopedProvider.wrap(TripleDependencyFactory(second, third, contextFactory, 16.toByte()))
//        value = ScopedProvider.wrap(SingleDependencyFactory(fourth, 16.toByte()))
//    }

    constructor(obj: Any?) {
        value = obj
    }

    constructor()

    // R8 kinds below: their bodies need classes held nowhere (binder client, protobuf writer, update/billing/measurement clients, ripple view) and nothing in the tree constructs them; kept as comments.
//    final override fun accept(client: Any?, source: Any?) {
//        val resultSource = source as ResultSource
//        val service: BaseBinderProxy = (client as RemoteClient).getService() as RemoteServiceProxy
//        val callback = ResultCallbackStub(value as RequestData, resultSource)
//        val parcel = service.obtainData()
//        ParcelWriter.writeBinder(parcel, callback)
//        service.transact(parcel, 27)
//    }

//    final override fun get(index: Int): LookupEntry {
//        return value as LookupEntry
//    }

//    final override fun onSuccess(result: Any?) {
//        val info = result as UpdateInfoSnapshot?
//        val controller = value as UpdateController
//        controller.latestInfo = info
//        val defaultLogger = UpdateLogger.DEFAULT
//        val logger = AppUtils.getLogger()
//        // A null snapshot is treated as availability 0, so it is logged as unknown and no update
//        // types are offered.
//        val availability = if (info == null) 0 else info.availability
//        // Bit 2 stands for the primary intent and bit 1 for the secondary; both present gives 3,
//        // only the secondary gives 1, neither gives 0.
//        var types = 2
//        if (1 != availability) {
//            LogWriter.write(
//                logger,
//                "get update availability: " +
//                    if (availability != 1) {
//                        if (availability != 2) {
//                            if (availability != 3) StringConcat.of("unknown(", availability, ")")
//                            else "developer_triggered_update_in_progress"
//                        } else "update_available"
//                    } else "update_not_available"
//            )
//        }
//        if (info != null && availability == 2) {
//            if (info.primaryIntent == null) {
//                types = 0
//            }
//            if (info.secondaryIntent != null) {
//                types = types or 1
//            }
//            LogWriter.write(logger, "allowed app update type: " + UpdateController.describeUpdateTypes(types))
//            // The listener is told only when at least one update type is allowed.
//            if (types != 0) {
//                controller.listener.onUpdateAllowed(types, false)
//            }
//        }
//    }

//    final override fun onProgress(fraction: Float) {
//        val view = value as RippleView
//        // Second half of the animation expands and fades the ring.
//        val ringFraction = if (fraction < 0.5f) 0.0f else (fraction - 0.5f) / 0.5f
//        val baseRadius = view.baseRadius
//        view.ringRadius = (ringFraction + 1.0f) * baseRadius
//        view.ringAlpha = ((1.0f - ringFraction) * 255.0f).toInt()
//        // The pulse rises from baseRadius at 0 to baseRadius plus pulseAmplitude at 0.5, then
//        // falls back by 1.
//        view.pulseRadius = (if (fraction < 0.5f) fraction / 0.5f else (1.0f - fraction) / 0.5f) * view.pulseAmplitude + baseRadius
//        val current = view.currentValue
//        val target = view.targetValue
//        if (current != target) {
//            view.currentValue = target
//        }
//        view.updateBounds()
//        view.invalidate(view.dirtyBounds)
//        if (view.outlineShape != null) {
//            view.invalidateOutline()
//        }
//    }

//    final override fun supply(): Any? {
//        val holder = value as ValueHolder?
//        if (holder != null) {
//            return holder.supply()
//        }
//        Checks.failNullValue()
//        return null
//    }

//    /** Waits for a pending job, if any, then runs the request in its own scope. */
//    suspend fun execute(request: CallRequest): Any? {
//        val job = (value as AtomicReference<*>).get() as JobHandle?
//        if (job != null) {
//            AppUtils.awaitCompletion(job as DeferredJob)
//        }
//        return ScopeRunner.runScoped(ScopedRequestBlock(this, request, null, 13.toByte()))
//    }

//    final override fun onEvent(origin: String?, name: String?, params: Bundle?) {
//        val empty = TextUtils.isEmpty(origin)
//        val logger = value as EventLogger
//        // An empty origin is logged as an "_err" event from "auto", stamped with both wall-clock
//        // and elapsed time; any other origin is rejected.
//        if (empty) {
//            val currentTimeMillis = System.currentTimeMillis()
//            logger.logEvent("auto", "_err", params, true, true, currentTimeMillis, SystemClock.elapsedRealtime())
//            return
//        }
//        Failures.illegalState("Unexpected call on client side")
//    }

    open fun disableFaviconDownload() {
        (value as WebSettingsBoundaryInterface).setDownloadFaviconsEnabled(false)
    }

//    fun getClientAvailability(context: Context, client: ApiClient): Int {
//        Arguments.checkNotNull(context)
//        Arguments.checkNotNull(client)
//        val minApkVersion = client.getMinApkVersion()
//        val cache = value as SparseIntArray
//        val cached = synchronized(cache) {
//            cache.get(minApkVersion, -1)
//        }
//        // SparseIntArray.get returns -1 for a missing key, so -1 means no cached result for this
//        // version.
//        if (cached != -1) {
//            return cached
//        }
//        val array = value as SparseIntArray
//        synchronized(array) {
//            // A success cached for a higher version also covers this one.
//            var result = 0
//            var index = 0
//            while (true) {
//                if (index >= array.size()) {
//                    result = -1
//                    break
//                }
//                val keyAt = array.keyAt(index)
//                // Only a cached 0 counts; any other cached value for a higher version still leads
//                // to a fresh check.
//                if (keyAt > minApkVersion && array.get(keyAt) == 0) {
//                    break
//                }
//                index++
//            }
//            if (result == -1) {
//                result = AvailabilityChecker.INSTANCE.isServiceAvailable(context, minApkVersion)
//            }
//            // Both a fresh check and a success reused from a higher version are stored under this
//            // version, so the next call returns from the first lookup.
//            array.put(minApkVersion, result)
//            return result
//        }
//    }

//    final override fun onResult(result: Any?) {
//        val activity = value as ProxyBillingActivityV2
//        val activityResult = result as ActivityResult
//        val intent = activityResult.data
//        val responseCode = BillingResults.fromIntent(intent, "ProxyBillingActivityV2").responseCode
//        val receiver = activity.鷨
//        // Without a receiver the response code is dropped, but the activity still finishes.
//        if (receiver != null) {
//            receiver.send(responseCode, intent?.extras)
//        }
//        // The warning check runs unless the activity result is -1 and the billing response is 0;
//        // the activity finishes either way.
//        if (activityResult.resultCode != -1 || responseCode != 0) {
//            Log.isLoggable("ProxyBillingActivityV2", 5)
//        }
//        activity.finish()
//    }

//    final override fun provide(): Any? {
//        val context = ((value as ContextFactory).holder as ContextHolder).context
//        return UpdateListenerRegistry(
//            TaggedLogger("AppUpdateListenerRegistry"),
//            IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"), context
//        )
//    }

    @Throws(FileNotFoundException::class)
    fun openChannel(): FileChannel { // was the override of ChannelSource, held nowhere
        // Throws FileNotFoundException when the file cannot be opened for reading.
        return FileInputStream(value as File).channel
    }

//    @Throws(IOException::class)
//    fun writeMessage(fieldNumber: Int, message: Any?, schema: WireSchema) {
//        val output = value as CodedOutput
//        val liteMessage = message as LiteMessage
//        // Wire type 2 is length-delimited, so the size prefix must be written before the message
//        // body.
//        output.writeTag(fieldNumber, 2)
//        output.writeVarint32(liteMessage.serializedSize(schema))
//        schema.writeTo(liteMessage, this)
//    }
}
