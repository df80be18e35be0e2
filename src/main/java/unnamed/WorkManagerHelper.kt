/*
 * Bundles unrelated single-method services behind one class, and every instance runs the same
 * code. The first group converts DataStore preferences to and from the PreferenceMap proto. The
 * second computes window bounds and metrics: computeCurrent unwraps the context, and an Activity
 * goes on to computeForActivity and then to the current provider's currentBounds. The third loads,
 * ranks, enqueues and cancels WorkManager work and creates workers by reflection. The only shared
 * mutable state is the companion's sInstance, which is created lazily under lock; the remaining
 * members are a proto message-info lookup, a Firebase dispatcher factory and a JSON number scaler.
 */
package unnamed

import ads_mobile_sdk.bg1
import ads_mobile_sdk.hf2
import ads_mobile_sdk.kr0
import ads_mobile_sdk.la1
import ads_mobile_sdk.nb0
import ads_mobile_sdk.p90
import ads_mobile_sdk.tl2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.view.WindowManager

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto.PreferenceMap
import androidx.datastore.preferences.PreferencesProto.StringSet as StringSetProto
import androidx.datastore.preferences.PreferencesProto.Value as PrefValue
import androidx.datastore.preferences.core.Preferences.Pair as PreferencePair
import androidx.datastore.preferences.protobuf.ByteString as ByteBlock
import androidx.datastore.preferences.protobuf.CodedOutputStream as CodedOutput
import androidx.datastore.preferences.protobuf.MessageLite as ProtoMessage
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException as InvalidProtoException
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkInfo.State as WorkState
import androidx.work.WorkQuery
import androidx.work.WorkManager as WorkEnqueuer
import androidx.work.WorkRequest as WorkSpecRequest
import androidx.work.WorkerParameters
import androidx.concurrent.futures.await
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl

import com.google.firebase.annotations.concurrent.Background as BackgroundQualifier
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified as QualifiedType
import com.google.gson.stream.JsonReader

import kotlinx.coroutines.asCoroutineDispatcher

import java.io.Closeable
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.coroutines.Continuation

import unnamed.AppScope as BackgroundScope
import unnamed.DataStoreKey as PreferenceKey
import unnamed.MessageInfoData as MessageInfo
import unnamed.PreferenceMap as Preferences
import unnamed.ProtoMessageBase as WorkSpecRequestMessage

/**
 * value is read only by toString, so instances built with different numbers differ only in how
 * they print.
 */
class WorkManagerHelper(@JvmField val value: Int) : WindowMetricsCalculator, ResourceCloser, ComponentFactory<Any>, ExecutorProvider, PairMatcher, EquivalencePolicy, CloseSuppressor, WindowBoundsProvider, PreferencesSerializer, MessageInfoSource {

    /**
     * Each call returns a new Preferences built with true, whereas readFrom starts from one built
     * with false and returns its frozen copy.
     */
    override fun getDefaultValue(): Any {
        return Preferences(true)
    }

    /**
     * Parses the whole stream as one PreferenceMap, then copies each entry into a new Preferences
     * under a key of the same name, choosing the typed setter by the proto value case.
     */
    override fun readFrom(stream: InputStream, continuation: Continuation<*>): Any? {
        val preferenceMap: PreferenceMap
        try {
            // The stream must be a FileInputStream; any other stream fails the cast with a
            // ClassCastException, which the catch below does not handle.
            preferenceMap = PreferenceMap.parseFrom(stream as FileInputStream)
        } catch (e: InvalidProtoException) {
            // Only proto parse failures become a CorruptionException; other I/O errors propagate
            // unchanged.
            throw CorruptionException("Unable to parse preferences proto.", e)
        }
        val pairs = arrayOfNulls<PreferencePair<*>>(0)
        val preferences = Preferences(false)
        val pairsCopy = Arrays.copyOf(pairs, 0)
        preferences.checkMutable()
        if (pairsCopy.size > 0) {
            val firstPair = pairsCopy[0]
            throw NullPointerException()
        }
        for (entry in preferenceMap.preferencesMap.entries as Set<Map.Entry<String, PrefValue>>) {
            val key = entry.key
            val value = entry.value
            val valueCase = value.valueCase.number
            // Case number 0 goes straight to -1 without using the table. Any other number is
            // turned into its ValueCase ordinal and looked up in ValueCaseMappings.mapping, and
            // that result picks the branch.
            when (if (valueCase == 0) -1 else ValueCaseMappings.mapping[PrefValue.ValueCase.forNumber(valueCase).ordinal]) {
                -1 -> throw CorruptionException("Value case is null.", null)
                1 -> preferences.set(PreferenceKey(key), value.getBoolean())
                2 -> preferences.set(PreferenceKey(key), value.getFloat())
                3 -> preferences.set(PreferenceKey(key), value.getDouble())
                4 -> preferences.set(PreferenceKey(key), value.getInteger())
                5 -> preferences.set(PreferenceKey(key), value.getLong())
                6 -> preferences.set(PreferenceKey(key), value.getString())
                // Repeated strings in the proto list collapse into one element of the resulting
                // Set.
                7 -> preferences.set(PreferenceKey(key), value.getStringSet().getStringsList().toSet())
                8 -> {
                    val byteKey = PreferenceKey(key)
                    val bytes = value.getBytes()
                    val size = bytes.size()
                    val data: ByteArray
                    // Empty byte values all share ByteArrays.EMPTY. Non-empty ones are copied into
                    // a new array, so the stored array does not share storage with the parsed
                    // ByteString.
                    if (size == 0) {
                        data = ByteArrays.EMPTY
                    } else {
                        data = ByteArray(size)
                        bytes.copyTo(data, 0)
                    }
                    preferences.set(byteKey, data)
                }
                // This case is also treated as corruption, and the read fails like the -1 case.
                9 -> throw CorruptionException("Value not set.", null)
                else -> {
                    // The return null runs only if throwNoWhenBranchMatched returns normally.
                    Errors.throwNoWhenBranchMatched()
                    return null
                }
            }
        }
        // The caller receives the frozen copy, not the Preferences object that was filled above.
        return preferences.frozenCopy()
    }

    /**
     * Only value 10 prints a fixed name. Every other value falls back to Object.toString, the
     * class name plus a hash.
     */
    override fun toString(): String {
        return when (value) {
            10 -> "NeverEqualPolicy"
            else -> super.toString()
        }
    }

    /**
     * o must be a Preferences, or the cast throws. Each entry is encoded by its runtime type into
     * one PrefValue under the key's name, and nothing is written to the stream until every entry
     * has been converted.
     */
    override fun writeTo(o: Any, stream: OutputStream, continuation: Continuation<*>): Any? {
        val map = (o as Preferences).asMap()
        val mapBuilder = PreferenceMap.newBuilder()
        for (entry in map.entries as Set<Map.Entry<PreferenceKey, Any>>) {
            val key = entry.key
            val value = entry.value
            // The proto map is keyed by this name alone, so putPreferences keeps the last value
            // for any repeated name.
            val s = key.name
            val protoValue: PrefValue
            when (value) {
                is Boolean -> {
                    val valueBuilder = PrefValue.newBuilder()
                    val booleanValue = value
                    valueBuilder.setBoolean(booleanValue)
                    protoValue = valueBuilder.build() as PrefValue
                }
                is Float -> {
                    val valueBuilder = PrefValue.newBuilder()
                    val floatValue = value
                    valueBuilder.setFloat(floatValue)
                    protoValue = valueBuilder.build() as PrefValue
                }
                is Double -> {
                    val valueBuilder = PrefValue.newBuilder()
                    val doubleValue = value
                    valueBuilder.setDouble(doubleValue)
                    protoValue = valueBuilder.build() as PrefValue
                }
                is Int -> {
                    val valueBuilder = PrefValue.newBuilder()
                    val intValue = value
                    valueBuilder.setInteger(intValue)
                    protoValue = valueBuilder.build() as PrefValue
                }
                is Long -> {
                    val valueBuilder = PrefValue.newBuilder()
                    val longValue = value
                    valueBuilder.setLong(longValue)
                    protoValue = valueBuilder.build() as PrefValue
                }
                is String -> {
                    val valueBuilder = PrefValue.newBuilder()
                    val s1 = value
                    valueBuilder.setString(s1)
                    protoValue = valueBuilder.build() as PrefValue
                }
                is Set<*> -> {
                    val valueBuilder = PrefValue.newBuilder()
                    val setBuilder = StringSetProto.newBuilder()
                    val iterable = value as Iterable<*>
                    setBuilder.addAllStrings(iterable as Iterable<String>)
                    valueBuilder.setStringSet(setBuilder)
                    protoValue = valueBuilder.build() as PrefValue
                }
                is ByteArray -> {
                    val valueBuilder = PrefValue.newBuilder()
                    val bs = value
                    // copyFrom copies the array, so later changes to the caller's array do not
                    // alter the message.
                    val byteBlock = ByteBlock.copyFrom(bs, 0, bs.size)
                    valueBuilder.setBytes(byteBlock)
                    protoValue = valueBuilder.build() as PrefValue
                }
                else -> {
                    // An unsupported type, such as Short or List, stops the write before any byte
                    // reaches the stream.
                    StateChecks.throwIllegalState("PreferencesSerializer does not support type: " + value.javaClass.name)
                    return null
                }
            }
            mapBuilder.putPreferences(s, protoValue)
        }
        val message: ProtoMessage = mapBuilder.build() as PreferenceMap
        val size = message.serializedSize
        // Output buffer holds at most 4096 bytes
        val bufferSize = if (size > 4096) 4096 else size
        // Example: a 100-byte message gets a 100-byte
        // buffer, a 10000-byte message a 4096-byte buffer.
        val output = CodedOutput.newInstance(stream, bufferSize)
        // The message goes through the buffered CodedOutput rather than straight to the stream.
        message.writeTo(output)
        // Without this flush, up to bufferSize bytes would stay in CodedOutput's buffer and never
        // reach the stream.
        output.flush()
        // Completes with UnitHolder.INSTANCE as the result value.
        return UnitHolder.INSTANCE
    }

    /**
     * Bounds come from whatever BoundsProviderHolder.provider() returns, not necessarily from this
     * instance's currentBounds. The density comes from the same activity.
     */
    override fun computeForActivity(activity: Activity, scaleProvider: ScaleProvider): WindowMetrics {
        val rect = BoundsProviderHolder.provider().currentBounds(activity)
        val bounds = Bounds(rect)
        val density = scaleProvider.density(activity)
        return WindowMetrics(bounds, density)
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Loads the class named by s, which must be a ListenableWorker subclass (otherwise asSubclass
     * throws ClassCastException). It then calls its (Context, WorkerParameters) constructor, and
     * reflection errors are rethrown unchanged.
     */
    fun createWorker(context: Context, s: String, parameters: WorkerParameters): ListenableWorker {
        val c: Class<out ListenableWorker>
        try {
            c = Class.forName(s).asSubclass(ListenableWorker::class.java)
        } catch (e: Throwable) {
            val helper = getInstance()
            val level = WorkerLog.minLevel
            throw e
        }
        val worker: ListenableWorker
        try {
            worker = c.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, parameters)
        } catch (e: Throwable) {
            val helper = getInstance()
            val level = WorkerLog.minLevel
            throw e
        }
        // A worker that has already been invoked is rejected, so every call has to produce a fresh
        // instance.
        if (worker.isUsed) {
            val s1 = "WorkerFactory (" + javaClass.name + ") returned an instance of a ListenableWorker (" + s +
                    ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."
            throw IllegalStateException(s1)
        }
        return worker
    }

    /**
     * Logs e1, the exception from close, at WARNING together with the closeable's toString, and
     * rethrows nothing.
     */
    override fun closeQuietly(closeable: Closeable, e: Throwable, e1: Throwable) {
        ClosingLog.logger.log(Level.WARNING, "Suppressing exception thrown when closing $closeable", e1)
    }

    override fun isSupported(c: Class<*>): Boolean {
        // True for WorkSpecRequestMessage itself and every subclass of it.
        return WorkSpecRequestMessage::class.java.isAssignableFrom(c)
    }

    /**
     * For a supported class, the message info is whatever the default instance returns from
     * dynamicMethod(3), cast to MessageInfo. Any exception, including a null default instance or a
     * failed cast, is passed to Errors.throwRuntime with the class name. An unsupported class goes
     * to throwIllegalArgument.
     */
    override fun messageInfoFor(c: Class<*>): MessageInfo? {
        if (WorkSpecRequestMessage::class.java.isAssignableFrom(c)) {
            try {
                return WorkSpecRequestMessage.getDefaultInstance(c)!!.dynamicMethod(3) as MessageInfo
            } catch (e: Exception) {
                Errors.throwRuntime("Unable to get message info for " + c.name, e)
                return null
            }
        }
        ArgumentChecks.throwIllegalArgument("Unsupported message type: " + c.name)
        return null
    }

    override fun create(container: ComponentContainer): Any {
        // Looks up the Executor qualified with Background and wraps it as a coroutine dispatcher;
        // each call makes a new wrapper around that executor.
        return (container.get(QualifiedType(BackgroundQualifier::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
    }

    override fun parse(reader: JsonReader, f: Float): Any {
        // Scales the read float by f and rounds it to the nearest Int, with halves rounding up.
        // For example, 2.5 with f 3 gives 7.5 and then 8, and -0.5 with f 1 gives 0.
        return Math.round(JsonValues.readFloat(reader) * f)
    }

    /**
     * Unwraps the context chain to decide the source of the metrics. An Activity uses its window
     * bounds. An InputMethodService or Application uses the full real display size. Any other kind
     * of context is rejected.
     */
    override fun computeCurrent(context: Context, scaleProvider: ScaleProvider): WindowMetrics? {
        // Unwrap context wrappers until an Activity or InputMethodService is found
        var context1 = context
        // Each pass steps one level down through baseContext until it finds an Activity or
        // InputMethodService, a null base, or a base that is not a wrapper.
        while (true) {
            if (context1 !is ContextWrapper) {
                // Reaching a non-wrapper restores the caller's original context. For an
                // Application, the walk goes to its base, comes back to the Application here, and
                // then passes the Application check below.
                context1 = context
                break
            }
            if (context1 is Activity || context1 is InputMethodService) {
                break
            }
            val wrapper = context1
            // With a null base, the wrapper itself is the one checked below.
            if (wrapper.baseContext == null) {
                break
            }
            context1 = wrapper.baseContext
        }
        if (context1 is Activity) {
            return computeForActivity(context1, scaleProvider)
        }
        // Reached also when the walk ended at a wrapper that is neither an Activity, a service of
        // that kind, nor an Application.
        if (context1 !is InputMethodService && context1 !is Application) {
            ArgumentChecks.throwIllegalArgument("Must provide a UiContext or Application Context")
            return null
        }
        // The WindowManager and density are taken from the caller's context, not from the
        // unwrapped one.
        val defaultDisplay = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val point = Point()
        defaultDisplay.getRealSize(point)
        val rect = Rect(0, 0, point.x, point.y)
        return WindowMetrics(rect, scaleProvider.density(context))
    }

    /** computeCurrent under the name blBaseGgFrgWnd calls. */
    fun computeCurrentWindowMetrics(context: Context, scaleProvider: ScaleProvider): WindowMetrics? = computeCurrent(context, scaleProvider)

    /**
     * Starts from the display's app area from getRectSize. In multi-window mode that area is
     * returned as is.
     */
    override fun currentBounds(activity: Activity): Rect {
        val rect = Rect()
        val defaultDisplay = activity.windowManager.defaultDisplay
        defaultDisplay.getRectSize(rect)
        if (!activity.isInMultiWindowMode) {
            // Extend the bounds by the navigation bar when that reaches the real display size
            val point = Point()
            defaultDisplay.getRealSize(point)
            val resources: Resources = activity.resources
            // A missing navigation_bar_height resource gives identifier 0, so the added height is
            // 0 and neither edge moves.
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val dimensionPixelSize: Int = if (identifier > 0) {
                resources.getDimensionPixelSize(identifier)
            } else {
                0
            }
            // If adding the bar height makes the bottom reach the real height, the bar is taken to
            // be at the bottom. With a real size of 1080x2400, bottom 2274 and bar 126, this gives
            // 2400, so the bottom is extended.
            val i = rect.bottom + dimensionPixelSize
            if (i == point.y) {
                rect.bottom = i
                return rect
            }
            // Otherwise the right edge is tried. With a real size of 2400x1080 and right 2274,
            // adding the bar gives 2400, so the right edge is extended.
            val i1 = rect.right + dimensionPixelSize
            if (i1 == point.x) {
                rect.right = i1
            }
        }
        return rect
    }

    override fun computeMaximum(context: Context, scaleProvider: ScaleProvider): WindowMetrics {
        // Same shape as computeForActivity, but uses the provider's maximumBounds and the density
        // of the given context.
        val rect = BoundsProviderHolder.provider().maximumBounds(context)
        val bounds = Bounds(rect)
        val density = scaleProvider.density(context)
        return WindowMetrics(bounds, density)
    }

    override fun maximumBounds(context: Context): Rect {
        // Always spans the whole real display from the origin, whatever the window mode or insets.
        val defaultDisplay = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val point = Point()
        defaultDisplay.getRealSize(point)
        return Rect(0, 0, point.x, point.y)
    }

    override fun matches(o: Any?, o1: Any?): Boolean {
        // Reports any two values as unequal, even the same object passed twice.
        return false
    }

    /**
     * Picks the best WorkInfo for the unique work name among enqueued, blocked and running work.
     */
    suspend fun queryWorkInfoForName(wm: WorkManagerImpl, name: String): WorkInfo? {
        val list = listOf(name)
        val list1 = ArrayList<Any>()
        val list2 = ArrayList<String>()
        val list3 = ArrayList<String>()
        val list4 = ArrayList<WorkState>()
        list2.addAll(list)
        // The query is limited to the name and to these three states. WorkQuery matches any value
        // within a list and requires a match in every non-empty list.
        list4.addAll(listOf(WorkState.ENQUEUED, WorkState.BLOCKED, WorkState.RUNNING))
        if (list1.isEmpty() && list2.isEmpty() && list3.isEmpty() && list4.isEmpty()) {
            ArgumentChecks.throwIllegalArgument("Must specify ids, uniqueNames, tags or states when building a WorkQuery")
            return null
        }
        val query = WorkQuery.Builder.fromIds(list1 as List<UUID>).addUniqueWorkNames(list2).addTags(list3).addStates(list4).build()
        val workInfoList = queryWorkInfoSuspend(wm, query)
        // Running work is picked only when no enqueued or blocked entry exists, or when it is the
        // only result.
        return findBestWorkInfo(workInfoList)
    }

    /**
     * Loads the WorkInfos matching the query; null when there are none or loading fails.
     */
    suspend fun queryWorkInfoSuspend(
        workManager: WorkEnqueuer,
        query: WorkQuery
    ): List<WorkInfo>? {
        val workInfoList = try {
            // A WorkManager that is not a WorkManagerImpl fails this cast. The failure is caught
            // below and gives null.
            val wm = workManager as WorkManagerImpl
            // The load runs on WorkManager's serial task executor.
            val future = wm.getWorkInfos(query)
            future.await() as List<WorkInfo>
        } catch (ignore: Exception) {
            return null
        }

        // An empty result and a failed load both give null, so callers cannot tell them apart.
        return if (workInfoList.isNotEmpty()) workInfoList else null
    }

    /**
     * Picks the best WorkInfo for the unique work name among enqueued and blocked work.
     */
    suspend fun findWorkInfoSuspend(wm: WorkManagerImpl, className: String): WorkInfo? {
        // Running work is excluded here, so findBestWorkInfo chooses only among enqueued and
        // blocked entries.
        val workInfoList = queryWorkInfosByNameSuspend(wm, className)
        return findBestWorkInfo(workInfoList)
    }

    /**
     * The enqueued or blocked work under the unique name, as findWorkInfoSuspend picks it.
     */
    suspend fun getEnqueuedWorkInfo(wm: WorkManagerImpl, name: String): WorkInfo? = findWorkInfoSuspend(wm, name)

    /**
     * Queries enqueued and blocked WorkInfos for the unique work name.
     */
    suspend fun queryWorkInfosByNameSuspend(
        workManager: WorkEnqueuer,
        className: String
    ): List<WorkInfo>? {
        // className is used only as the unique work name in the query.
        val list = listOf(className)
        val list1 = ArrayList<Any>()
        val list2 = ArrayList<String>()
        val list3 = ArrayList<String>()
        val list4 = ArrayList<WorkState>()
        list2.addAll(list)
        // Unlike queryWorkInfoForName, this query leaves out the RUNNING state.
        list4.addAll(listOf(WorkState.ENQUEUED, WorkState.BLOCKED))
        if (list1.isEmpty() && list2.isEmpty() && list3.isEmpty() && list4.isEmpty()) {
            ArgumentChecks.throwIllegalArgument("Must specify ids, uniqueNames, tags or states when building a WorkQuery")
            return null
        }
        return queryWorkInfoSuspend(workManager, WorkQuery.Builder.fromIds(list1 as List<UUID>).addUniqueWorkNames(list2).addTags(list3).addStates(list4).build())
    }

    companion object {
        /**
         * Read and written only inside synchronized(lock) in getInstance.
         */
        @Volatile
        @JvmField
        var sInstance: WorkManagerHelper? = null
        /**
         * Each KIND_n is a distinct instance with value n. Value 9 is not among them; getInstance
         * creates it.
         */
        @JvmField val KIND_2: WorkManagerHelper = WorkManagerHelper(2)
        @JvmField val KIND_3: WorkManagerHelper = WorkManagerHelper(3)
        // HistoryUpdateScheduler's name for an instance; all instances run the same methods.
        @JvmField val TERTIARY: WorkManagerHelper = KIND_3
        @JvmField val KIND_4: WorkManagerHelper = WorkManagerHelper(4)
        @JvmField val KIND_5: WorkManagerHelper = WorkManagerHelper(5)
        @JvmField val KIND_6: WorkManagerHelper = WorkManagerHelper(6)
        @JvmField val KIND_7: WorkManagerHelper = WorkManagerHelper(7)
        @JvmField val KIND_8: WorkManagerHelper = WorkManagerHelper(8)
        /**
         * Must be initialized before INSTANCE below, because INSTANCE calls getInstance, which
         * synchronizes on this object during companion initialization.
         */
        @JvmField val lock = Any()
        @JvmField val KIND_10: WorkManagerHelper = WorkManagerHelper(10)
        @JvmField val KIND_11: WorkManagerHelper = WorkManagerHelper(11)
        @JvmField val KIND_12: WorkManagerHelper = WorkManagerHelper(12)
        @JvmField val KIND_13: WorkManagerHelper = WorkManagerHelper(13)
        @JvmField val KIND_14: WorkManagerHelper = WorkManagerHelper(14)
        @JvmField val KIND_15: WorkManagerHelper = WorkManagerHelper(15)
        @JvmField val KIND_16: WorkManagerHelper = WorkManagerHelper(16)
        @JvmField val KIND_17: WorkManagerHelper = WorkManagerHelper(17)
        @JvmField val KIND_18: WorkManagerHelper = WorkManagerHelper(18)
        @JvmField val KIND_19: WorkManagerHelper = WorkManagerHelper(19)
        @JvmField val KIND_20: WorkManagerHelper = WorkManagerHelper(20)
        @JvmField val KIND_21: WorkManagerHelper = WorkManagerHelper(21)
        @JvmField val KIND_22: WorkManagerHelper = WorkManagerHelper(22)
        @JvmField val KIND_23: WorkManagerHelper = WorkManagerHelper(23)
        @JvmField val KIND_24: WorkManagerHelper = WorkManagerHelper(24)
        @JvmField val KIND_25: WorkManagerHelper = WorkManagerHelper(25)
        @JvmField val KIND_26: WorkManagerHelper = WorkManagerHelper(26)
        @JvmField val KIND_27: WorkManagerHelper = WorkManagerHelper(27)
        @JvmField val KIND_28: WorkManagerHelper = WorkManagerHelper(28)
        @JvmField val KIND_29: WorkManagerHelper = WorkManagerHelper(29)
        // The shared kind-9 instance under the name blBaseGgFrgWnd and WorkEnqueueSuspendLambda read.
        @JvmField val INSTANCE: WorkManagerHelper = getInstance()

        /**
         * Returns the shared instance, creating it on first use.
         */
        @JvmStatic
        fun getInstance(): WorkManagerHelper {
            // Holding the lock makes concurrent first calls create only one instance, and every
            // caller gets that same instance.
            synchronized(lock) {
                if (sInstance == null) {
                    sInstance = WorkManagerHelper(9)
                }
                return sInstance!!
            }
        }

        /**
         * Picks an enqueued WorkInfo, then a blocked one, else the first; null for an empty list.
         */
        @JvmStatic
        fun findBestWorkInfo(workInfoList: List<WorkInfo>?): WorkInfo? {
            // Examples: [RUNNING, BLOCKED, ENQUEUED] gives the ENQUEUED entry, [RUNNING, BLOCKED]
            // gives BLOCKED, and [RUNNING, SUCCEEDED] gives the first entry, RUNNING. Null and
            // empty lists give null.
            return if (workInfoList.isNullOrEmpty()) {
                null
            } else if (workInfoList.size > 1) {
                workInfoList.firstOrNull { it.state == WorkState.ENQUEUED }
                    ?: workInfoList.firstOrNull { it.state == WorkState.BLOCKED }
                    ?: workInfoList[0]
            } else {
                workInfoList[0]
            }
        }

        /**
         * Builds a "WM-" tag from at most the first 20 characters of the name.
         */
        @JvmStatic
        fun createTag(name: String): String {
            // The capacity hint is 23, the prefix plus 20 characters. For example,
            // "AVeryLongWorkerClassName" becomes "WM-AVeryLongWorkerClass", and "Sync" becomes
            // "WM-Sync".
            val maxLength = "WM-".length + 20
            return buildString(maxLength) {
                append("WM-")
                if (name.length >= 20) {
                    append(name.substring(0, 20))
                } else {
                    append(name)
                }
            }
        }

        /**
         * Enqueue a work request, first launching the background task for its joined tags.
         */
        @JvmStatic
        fun enqueueWork(wm: WorkManagerImpl, request: WorkSpecRequest) {
            // If trackEvent throws anything other than IOException, enqueue is skipped. Any
            // failure from either call is logged with the tag set, and nothing is rethrown.
            val tagsDesc = request.tags
            try {
                // Joins the request's tags with an empty separator. An empty join result means no
                // background task is launched.
                val tag = TagJoiner.joinFiltered("", tagsDesc).takeIf { it.isNotEmpty() }
                if (tag != null) {
                    trackEvent(tag)
                }
                wm.enqueue(request)
            } catch (t: Throwable) {
                val level = LogLevel.ERROR
                ContextUtils.logError("failed to enqueue work, $tagsDesc", t)
            }
        }

        /**
         * Launches the background task for the given name on the IO dispatcher.
         */
        @JvmStatic
        fun trackEvent(className: String) {
            try {
                // Only an IOException is swallowed here; other errors reach the caller, and both
                // enqueue helpers catch and log them.
                CoroutineLauncher.launch(BackgroundScope.instance, Dispatchers2.IO, 0, TrackEventTask(className, 2, null), 2)
            } catch (e: IOException) {
                // Ignore
            }
        }

        /**
         * Loads the WorkInfos matching the query, waiting up to 5 seconds; null when there are none or loading fails.
         */
        @JvmStatic
        fun loadWorkInfos(wm: WorkManagerImpl, query: WorkQuery): List<WorkInfo>? {
            // Blocks the calling thread for up to 5 seconds. A timeout, an interruption or a
            // failed load all fall through to null.
            try {
                val future = wm.getWorkInfos(query)
                val list = future.get(5L, TimeUnit.SECONDS) as List<WorkInfo>
                if (!list.isEmpty()) {
                    return list
                }
            } catch (e: Exception) {
                // Failures yield null
            }
            return null
        }

        /** loadWorkInfos under the name CommonUtils2 calls. */
        @JvmStatic
        fun getWorkInfos(wm: WorkManagerImpl, query: WorkQuery): List<WorkInfo>? = loadWorkInfos(wm, query)

        @JvmStatic
        fun getWorkManager(context: Context): WorkManagerImpl {
            return try {
                // getInstance throws IllegalStateException while WorkManager is uninitialized. In
                // that case it is initialized with a default Configuration, and the lookup is then
                // repeated.
                WorkManagerImpl.getInstance(context)
            } catch (e: IllegalStateException) {
                WorkManagerImpl.initialize(context, Configuration.Builder().build())
                WorkManagerImpl.getInstance(context)
            }
        }

        @JvmStatic
        fun cancelWorkByName(wm: WorkManagerImpl, name: String) {
            try {
                // Any failure is swallowed, and the returned Operation is never awaited, so
                // completion of the cancel is not checked.
                wm.cancelUniqueWork(name)
            } catch (t: Throwable) {
                /* ignore */
            }
        }

        @JvmStatic
        fun loadAppOpenAd(wm: Any, callDelegate: Any) {
            // kr0.b is read both before and after la is fetched. If either read is true, the call
            // ends in throwIllegalState with the stopped-SDK message, and nothing is handed to la.
            if (!kr0.b) {
                val a: bg1 = kr0.a
                val la = (a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as p90).K2
                    .get() as la1
                if (!kr0.b) {
                    val c1 = (a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as p90).c
                    val tl = tl2.APP_OPEN
                    val b = false
                    // wm is passed as both the second and third constructor arguments, together
                    // with tl2.APP_OPEN and false for both flags.
                    val hf = nb0(c1, wm, wm, tl, b, b).i.get() as hf2
                    la.a(ads_mobile_sdk.ff(hf, callDelegate, null))
                    return
                }
                StateChecks.throwIllegalState("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
                return
            }
            StateChecks.throwIllegalState("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
        }

        /**
         * Enqueue unique work
         */
        @JvmStatic
        fun enqueueUniqueWork(workManager: WorkEnqueuer, name: String, policy: Int, value: OneTimeRequest) {
            try {
                // The background task is launched before the enqueue, so it runs even if the
                // enqueue later fails.
                trackEvent(name)
                val list = listOf(value)
                // A WorkManager that is not a WorkManagerImpl throws here, and the catch logs the
                // failure with the name.
                val wm = workManager as WorkManagerImpl
                // policy is the ExistingWorkPolicy ordinal plus one: 2 KEEP, 4 APPEND_OR_REPLACE.
                WorkContinuationImpl(wm, name, ExistingWorkPolicy.values()[policy - 1], list).enqueue()
            } catch (t: Throwable) {
                val level = LogLevel.ERROR
                ContextUtils.logError("failed to enqueue unique work, $name", t)
            }
        }
    }
}
