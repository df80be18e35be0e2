package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap
import androidx.palette.graphics.Palette.Swatch
import androidx.core.util.Pools.SimplePool as RecyclePool
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

// The fragment-store kinds' androidx internals (FragmentStateManager, Fragment, FragmentManager fields) are package-private: nowhere to join.
//import androidx.fragment.app.aus
import androidx.fragment.app.FragmentActivity as hld
//import androidx.fragment.app.lo
//import androidx.fragment.app.ws

import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd
import com.lorsaza.gphone.playbilling.BillingManager
import com.google.firebase.analytics.FirebaseAnalytics

import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

import org.json.JSONObject

// The slots' maps: mode 0 holds a palette's
// swatches and the swatch chosen per target; mode 22 holds views by id, by name and by item id (LongSparseArray).
// A swatch's priority is its population.
internal val Swatch.priority: Int get() = population

/**
 * Holds four untyped slots whose roles depend on [mode]; each mode uses only a subset of the members below.
 */
// ElementReader/InstanceSupplier/ActionModeListener/ViewFactory2/ExecutorProvider: their kinds are nowhere in the tree or named otherwise (see the members).
//class MultiModeHolder : ElementReader, InstanceSupplier, ActionModeListener, ActionHandler, BoolStateListener, ViewFactory2, ExecutorProvider {
class MultiModeHolder : ActionHandler, BoolStateListener {

    @JvmField
    val mode: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var quaternary: Any? = null

// Mode 15 (emoji metadata repo): its flatbuffer table and trie node types are nowhere in the tree and nothing builds it, so it does nothing.
//    constructor(typeface: Typeface, metadataList: BufferTable) {
//        mode = 15
//        quaternary = typeface
//        primary = metadataList
//        tertiary = EmojiNode(1024)
//        val listOffset = metadataList.offsetOf(6)
//        val compositionsCount: Int
//        if (listOffset != 0) {
//            val vectorPos = listOffset + metadataList.position
//            // The int stored at vectorPos is an offset relative to vectorPos itself, and the first
//            // int at the vector's start is its element count. For example, position 100 and field
//            // offset 8 give vectorPos 108; if 20 is stored there, the count is read at 128.
//            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPos) + vectorPos
//            compositionsCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
//        } else {
//            compositionsCount = 0
//        }
//        // Two chars are reserved per entry because Character.toChars writes a surrogate pair for a
//        // supplementary codepoint. A codepoint of U+FFFF or below fills only the first char of its
//        // pair, so entry i always starts at index i * 2.
//        secondary = CharArray(compositionsCount * 2)
//        // This reads the same field 6 vector length as above, so the root loop covers exactly as
//        // many entries as the char array has pairs.
//        val rootsOffset = metadataList.offsetOf(6)
//        val rootsCount: Int
//        if (rootsOffset != 0) {
//            val vectorPos = rootsOffset + metadataList.position
//            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPos) + vectorPos
//            rootsCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
//        } else {
//            rootsCount = 0
//        }
//        for (rootIndex in 0 until rootsCount) {
//            val metadata = EmojiMetadata(this, rootIndex)
//            val item = metadata.getItem()
//            val codepoint = item.offsetOf(4)
//            // If field 4 is absent, codepoint 0 is written into the pair.
//            Character.toChars(
//                if (codepoint != 0) (item.buffer as ByteBuffer).getInt(codepoint + item.position) else 0,
//                secondary as CharArray,
//                rootIndex * 2
//            )
//            val lengthItem = metadata.getItem()
//            val codepointLength = lengthItem.offsetOf(16)
//            val codepointLengthValueInt: Int
//            if (codepointLength != 0) {
//                val vectorPos = codepointLength + lengthItem.position
//                val vectorStart = (lengthItem.buffer as ByteBuffer).getInt(vectorPos) + vectorPos
//                codepointLengthValueInt = (lengthItem.buffer as ByteBuffer).getInt(vectorStart)
//            } else {
//                codepointLengthValueInt = 0
//            }
//            // A zero or negative length is rejected. The throw after Checks.fail makes sure the
//            // constructor stops here even if fail returns normally.
//            if (codepointLengthValueInt <= 0) {
//                Checks.fail("invalid metadata codepoint length")
//                throw NullPointerException()
//            }
//            val root = tertiary as EmojiNode
//            val endItem = metadata.getItem()
//            val endOffset = endItem.offsetOf(16)
//            val endLength: Int
//            if (endOffset != 0) {
//                val vectorPos = endOffset + endItem.position
//                val vectorStart = (endItem.buffer as ByteBuffer).getInt(vectorPos) + vectorPos
//                endLength = (endItem.buffer as ByteBuffer).getInt(vectorStart)
//            } else {
//                endLength = 0
//            }
//            // The last index passed is the length minus one. For example, a three-codepoint
//            // sequence is inserted over indices 0 to 2.
//            root.put(metadata, 0, endLength - 1)
//        }
//    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, modeId: Int) {
        mode = modeId
        primary = first
        secondary = second
        tertiary = third
        quaternary = fourth
    }

    /**
     * Slots are rotated compared with the other five-argument constructor: first goes to
     * quaternary, and second, third and fourth go to primary, secondary and tertiary. The marker
     * only selects this overload, and its value is ignored.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, modeId: Int, marker: Boolean) {
        mode = modeId
        quaternary = first
        primary = second
        secondary = third
        tertiary = fourth
    }

    /**
     * tertiary is the lock that guards the task-to-runnable map in quaternary.
     */
// Mode 21 (delayed task runner): its handler holder and task types are nowhere in the tree and nothing builds it.
//    constructor(handlerHolder: HandlerHolder, callback: TaskCallback) {
//        mode = 21
//        primary = handlerHolder
//        secondary = callback
//        tertiary = Any()
//        quaternary = LinkedHashMap<Any?, Any?>()
//    }

// Mode 18 (actor of a data store): its scope, channel and work types are nowhere in the tree; the data-store copy that builds it is not complete.
//    constructor(
//        scope: TaskScope,
//        sink: EventSink,
//        mapper: EventMapper,
//        source: EventSource
//    ) {
//        mode = 18
//        primary = scope
//        secondary = source
//        // The channel capacity is Int.MAX_VALUE.
//        tertiary = Channels.create(Int.MAX_VALUE, 0, 6)
//        quaternary = StateFlag(3)
//        // The completion handler is registered only if the scope's context holds a work handle.
//        val work = scope.context().get(WorkKey.INSTANCE) as WorkHandle?
//        if (work != null) {
//            work.onCompletion(CompletionHandler(sink, this, mapper, 3))
//        }
//    }

    constructor(
        store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras
    ) {
        mode = 23
        primary = store
        secondary = factory
        tertiary = extras
        // The lock that getOrCreateEntry takes.
        quaternary = Any()
    }

    constructor(
        host: ActivityResultCaller, condition: () -> Boolean, callback: (Boolean) -> Unit
    ) {
        mode = 6
        primary = host
        secondary = condition
        tertiary = callback
        // MultiTargetDispatcher's default kind hands the result to the callback (true on RESULT_OK).
        @Suppress("UNCHECKED_CAST")
        val resultHandler = MultiTargetDispatcher(3, this) as ActivityResultCallback<ActivityResult>
        quaternary = host.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultHandler)
    }

    constructor(modeId: Int) {
        mode = modeId
        when (modeId) {
            12 -> {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
            }
            17 -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
                quaternary = HashMap<Any?, Any?>()
            }
            19 -> {
                primary = Any()
                // primary is the lock used by cancelRequest and resumeRequest. secondary is the
                // main-looper handler that carries timeout messages.
                // Mode 19 (the timed message queue): its message callback and record types are nowhere in the tree, so it gets no handler.
//                secondary = Handler(Looper.getMainLooper(), MessageCallback(1, this))
            }
            22 -> {
                secondary = ArrayMap<Any?, Any?>(0)
                primary = SparseArray<Any?>()
                tertiary = LongSparseArray<Any?>()
                quaternary = ArrayMap<Any?, Any?>(0)
            }
            else -> {
                primary = RecyclePool<Any>(10)
                secondary = SimpleArrayMap<Any?, Any?>(0)
                tertiary = ArrayList<Any?>()
                quaternary = HashSet<Any?>()
            }
        }
    }

    // Mode 26 (task executor): its serial/main-thread executor wrappers are named otherwise in the tree and nothing builds it.
//    constructor(service: ExecutorService) {
//        mode = 26
//        tertiary = Handler(Looper.getMainLooper())
//        quaternary = MainThreadExecutor(2, this)
//        val worker = SerialExecutor(service, 0)
//        primary = worker
//        secondary = ExecutorWrappers.wrap(worker)
//    }

    // Mode 17 from a saved state: the state snapshot type is nowhere in the tree.
//    constructor(snapshot: StateSnapshot) {
//        mode = 17
//        // The HashMap copies keep later changes in this holder from affecting the snapshot's maps.
//        primary = HashMap(snapshot.savedResults)
//        secondary = HashMap(snapshot.savedListeners)
//        tertiary = HashMap(snapshot.savedFragments)
//        quaternary = HashMap(snapshot.savedStates)
//    }

    /**
     * All four slots start null. The builder methods report each slot that is still unset.
     */
    constructor(modeId: Int, marker: Boolean) {
        mode = modeId
    }

    // Mode 20 (action-mode callback wrapper): nothing in the tree builds it; its callbacks stay as comments below.
    constructor(context: Context, listener: ActionMode.Callback) {
        mode = 20
        secondary = context
        primary = listener
        tertiary = ArrayList<Any?>()
        quaternary = SimpleArrayMap<Any?, Any?>(0)
    }

    constructor(source: ArrayList<*>?, entries: List<*>) {
        mode = 0
        var i = 0
        primary = entries
        tertiary = SparseBooleanArray()
        secondary = ArrayMap<Any?, Any?>(0)
        val size = entries.size
        // The entry with the highest priority is kept, and on ties the first one wins. An empty
        // list leaves quaternary null. Every element must be a Swatch.
        var max = Int.MIN_VALUE
        var result: Swatch? = null
        while (i < size) {
            val next = entries[i] as Swatch
            val priority = next.priority
            if (priority > max) {
                result = next
                max = priority
            }
            i++
        }
        quaternary = result
    }

    // Mode 8 (one-time load of a data store): its lock, completion and snapshot types are nowhere in the tree.
//    constructor(context: SnapshotRepository, observer: List<*>) {
//        mode = 8
//        quaternary = context
//        secondary = SuspendLock()
//        tertiary = CompletionSignalImpl()
//        primary = CollectionUtils.toList(observer)
//    }

    companion object {
        @JvmField
        var current: MultiModeHolder? = null

        // Its registry type is nowhere in the tree and nothing reads it.
//        @JvmField
//        val registry = StaticRegistry()

        /**
         * @return the shared instance in mode 19, created on first use.
         */
        @JvmStatic
        fun getInstance(): MultiModeHolder {
            if (current == null) {
                current = MultiModeHolder(19)
            }
            return current!!
        }
    }

    /**
     * Mode 11 builds a ScheduledService. Any other mode builds a mode 24 holder whose slots follow
     * the provider order.
     */
    // Modes 11/24 (injected providers): the provider, storage, clock and scheduler types are nowhere in the tree, so it does nothing.
//    override fun get(): Any? {
//        when (mode) {
//            11 -> {
//                val module = (primary as InstanceFactory).instance as ApplicationModule
//                val storage = (secondary as DependencyProvider).get() as StorageBackend
//                val timeSource = (tertiary as DependencyProvider).get() as TimeSource
//                val config = (quaternary as DependencyProvider).get() as SchedulerConfig
//                return ScheduledService(module, storage, timeSource, config)
//            }
//            else -> {
//                val executor = (primary as SingletonProvider).get() as Executor
//                val queue = (secondary as SingletonProvider).get() as TaskQueue
//                val store = (tertiary as ValueProvider).get() as EventStore
//                val secondQueue = (quaternary as SingletonProvider).get() as TaskQueue
//                return MultiModeHolder(executor, queue, store, secondQueue, 24)
//            }
//        }
//    }
    fun get(): Any? {
        return null
    }

    /**
     * Validates the set values and returns a new [EcdsaSignatureParams].
     */
    // ECDSA parameters builder: its parameter types are nowhere in the tree.
//    fun buildEcdsaParameters(): EcdsaSignatureParams? {
//        val sha512 = HashType.SHA512
//        val encoding = primary as ParameterOption?
//        if (encoding === null) {
//            SecurityErrors.raise("signature encoding is not set")
//            return null
//        }
//        val curveType = secondary as CurveType?
//        if (curveType === null) {
//            SecurityErrors.raise("EC curve type is not set")
//            return null
//        }
//        val hash = tertiary as HashType?
//        if (hash === null) {
//            SecurityErrors.raise("hash type is not set")
//            return null
//        }
//        val variant = quaternary as OutputVariant?
//        if (variant === null) {
//            SecurityErrors.raise("variant is not set")
//            return null
//        }
//        // The curve and hash pairing is checked only after all four values are present. P256
//        // allows only SHA256, P384 allows SHA384 or SHA512, and P521 allows only SHA512. Other
//        // curves get no hash check.
//        if (curveType === CurveType.NIST_P256 && hash !== HashType.SHA256) {
//            SecurityErrors.raise("NIST_P256 requires SHA256")
//            return null
//        }
//        if (curveType === CurveType.NIST_P384 && hash !== HashType.SHA384 && hash !== sha512
//        ) {
//            SecurityErrors.raise("NIST_P384 requires SHA384 or SHA512")
//            return null
//        }
//        if (curveType === CurveType.NIST_P521 && hash !== sha512) {
//            SecurityErrors.raise("NIST_P521 requires SHA512")
//            return null
//        }
//        return EcdsaSignatureParams(encoding, curveType, hash, variant)
//    }

    /**
     * Sets the tertiary slot to its default size of 16.
     */
    fun resetBlockSize() {
        // For the AES builders, tertiary is read as the tag size.
        tertiary = 16
    }

    fun checkRuntimePermissions(ctx: hld) {
        // The callback is only ever invoked with true. If the condition fails or the permission
        // request returns false, it is not called at all.
        if ((secondary as () -> Boolean).invoke()
            && (if (SdkChecks.needsRuntimePermissions() && !NotificationChecker.isGranted(ctx))
                RuntimePermissionsWnd.requestNotificationPermission(ctx, quaternary as ActivityResultLauncher<Intent>)
            else true)
        ) {
            (tertiary as (Boolean) -> Unit).invoke(true)
        }
    }

    // Mode 20's wrapper lookup: nothing builds mode 20.
//    fun wrapActionMode(mode: SupportActionMode): ActionModeWrapper {
//        val actions = (tertiary as ArrayList<ActionModeWrapper?>)
//        val actionsCount = actions.size
//        for (i in 0 until actionsCount) {
//            val save = actions[i]
//            // Wrappers are matched by identity, so one SupportActionMode always maps to the same
//            // wrapper. Entries are only added here, never removed.
//            if (save != null && save.wrappedMode === mode) {
//                return save
//            }
//        }
//        val save = ActionModeWrapper(
//            secondary as Context, mode
//        )
//        actions.add(save)
//        return save
//    }

    // Purchases query kind: its listener and result helpers are nowhere in the tree (BillingManager queries on its own).
//    override fun read(
//        result: ResponseResult, purchases: List<*>?
//    ) {
//        val client = (quaternary as BillingManager)
//        val skuDetails = (secondary as LinkedList<*>)
//        val listener = (tertiary as PurchasesListener)
//        val allPurchases = (primary as ArrayList<Any?>)
//        // Purchases are accumulated across calls. While skuDetails is not empty, the query
//        // continues with the accumulated list. A failed result reports null and drops what was
//        // accumulated.
//        if (BillingResults.isOk(result)) {
//            if (purchases != null) {
//                allPurchases.addAll(purchases)
//            }
//            if (skuDetails.isEmpty()) {
//                listener.onPurchasesResult(client.getLastResult(), allPurchases)
//                return
//            }
//            client.queryPurchases(skuDetails, allPurchases, listener)
//            return
//        }
//        listener.onPurchasesResult(result, null)
//    }

    // Fragment-store kind: androidx's package-private fragment internals, nowhere in the tree.
//    fun getActiveFragments(): ArrayList<aus> {
//        val active = ArrayList<aus>()
//        for (f in (secondary as HashMap<String?, aus?>).values) {
//            if (f != null) {
//                active.add(f)
//            }
//        }
//        return active
//    }

    // Mode 19 (timed message queue): its record and callback types are nowhere in the tree.
//    fun sendDelayedResult(template: CallbackRecord, event: Int): Boolean {
//        val view = template.callbackRef.get() as ManagedCallback?
//        if (view != null) {
//            val mgr = secondary as Handler
//            // Queued timeout messages for this record are dropped before the result is posted, so
//            // a timeout cannot follow the result. Returns false when callbackRef yields null.
//            mgr.removeCallbacksAndMessages(
//                template
//            )
//            val msg = MainHandlerHolder.handler
//            msg.sendMessage(msg.obtainMessage(1, event, 0, view.target))
//            return true
//        } else {
//            return false
//        }
//    }

    // Fragment-store kind: nowhere in the tree.
//    fun findFragmentByTag(tag: String): ws? {
//        val fm = (secondary as HashMap<String?, aus?>)[tag]
//        return fm?.毊
//    }

    /**
     * Returns true if [view] belongs to the current record.
     */
    // Mode 19: nowhere in the tree.
//    fun isCurrentRequest(view: ManagedCallback?): Boolean {
//        val currentRequest = tertiary as CallbackRecord?
//        return currentRequest != null && view != null && currentRequest.callbackRef.get() === view
//    }

    // Fragment-store kind: nowhere in the tree.
//    fun addFragmentState(items: aus) {
//        val f = items.毊
//        val active = secondary as HashMap<String?, aus?>
//        // The first state registered for a tag wins, and later ones are ignored. When 讅 is set,
//        // retained status follows 躗 and the flag is then cleared.
//        val oldItems = active[f.轣]
//        if (oldItems != null) {
//            return
//        }
//        active[f.轣] = items
//        if (f.讅) {
//            val isMenu = f.躗
//            val views = (quaternary as NonConfigState)
//            if (isMenu) {
//                views.addRetained(f)
//            } else {
//                views.removeRetained(f)
//            }
//            f.讅 = false
//        }
//        if (lo.蘵(2)) {
//            f.toString()
//        }
//    }

    // Dispatcher factory kind: its sources and stores are nowhere in the tree.
//    override fun create(): ActionDispatcher {
//        val permissionsProxy = (primary as InstanceSource)
//        val permissions = (permissionsProxy.create() as AppConfig)
//        val fragmentManagerFragment = (secondary as HolderSource)
//        val fragmentManager =
//            fragmentManagerFragment.create()
//        val bundle =
//            (tertiary as InstanceSource)
//        val bundleProxy = bundle.create() as WrittenValuesStore
//        val result = (quaternary as InstanceSource)
//        val resultProxy = result.create() as ActionRegistry
//        return ActionDispatcher(
//            permissions, fragmentManager, bundleProxy, resultProxy, 7
//        )
//    }

    // Fragment-store kind: nowhere in the tree.
//    fun removeFragmentState(items: aus) {
//        val fragments = secondary as HashMap<String?, aus?>
//        val f = items.毊
//        if (f.躗) {
//            (quaternary as NonConfigState).removeRetained(f)
//        }
//        // The slot is cleared only if it still holds this same state. The key stays in the map
//        // with a null value.
//        if (fragments[f.轣] === items && fragments.put(f.轣, null) != null && lo.蘵(2)) {
//            f.toString()
//        }
//    }

    /**
     * Validates the set values and returns a new [HmacParams].
     *
     * @throws GeneralSecurityException if the key size or tag size is invalid
     */
    @Throws(GeneralSecurityException::class)
    // HMAC parameters builder: its parameter types are nowhere in the tree.
//    fun buildHmacParameters(): HmacParams? {
//        val keySizeBytes = primary as Int?
//        if (keySizeBytes === null) {
//            SecurityErrors.raise("key size is not set")
//            return null
//        }
//        val tagSizeBytes = secondary as Int?
//        if (tagSizeBytes === null) {
//            SecurityErrors.raise("tag size is not set")
//            return null
//        }
//        val hashType = tertiary as HmacHashType?
//        if (hashType === null) {
//            SecurityErrors.raise("hash type is not set")
//            return null
//        }
//        val variant = quaternary as HmacVariant?
//        if (variant === null) {
//            SecurityErrors.raise("variant is not set")
//            return null
//        }
//        // Checks run in this order: presence, minimum key size of 16, minimum tag size of 10, then
//        // the maximum tag size for the hash. InvalidAlgorithmParameterException is a
//        // GeneralSecurityException, so callers can catch both alike.
//        if (keySizeBytes < 16) {
//            throw InvalidAlgorithmParameterException(
//                String.format(
//                    "Invalid key size in bytes %d; must be at least 16 bytes",
//                    keySizeBytes
//                )
//            )
//        }
//        if (tagSizeBytes < 10) {
//            throw GeneralSecurityException(
//                String.format(
//                    "Invalid tag size in bytes %d; must be at least 10 bytes",
//                    tagSizeBytes
//                )
//            )
//        }
//        // The maximum tag size equals the digest length: 20 for SHA1, 28 for SHA224, 32 for
//        // SHA256, 48 for SHA384 and 64 for SHA512.
//        if (hashType === HmacHashType.SHA1) {
//            if (tagSizeBytes > 20) {
//                throw GeneralSecurityException(
//                    String.format(
//                        "Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
//                        tagSizeBytes
//                    )
//                )
//            }
//        } else if (hashType === HmacHashType.SHA224) {
//            if (tagSizeBytes > 28) {
//                throw GeneralSecurityException(
//                    String.format(
//                        "Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
//                        tagSizeBytes
//                    )
//                )
//            }
//        } else if (hashType === HmacHashType.SHA256) {
//            if (tagSizeBytes > 32) {
//                throw GeneralSecurityException(
//                    String.format(
//                        "Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
//                        tagSizeBytes
//                    )
//                )
//            }
//        } else if (hashType === HmacHashType.SHA384) {
//            if (tagSizeBytes > 48) {
//                throw GeneralSecurityException(
//                    String.format(
//                        "Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
//                        tagSizeBytes
//                    )
//                )
//            }
//        } else if (hashType === HmacHashType.SHA512) {
//            if (tagSizeBytes > 64) {
//                throw GeneralSecurityException(
//                    String.format(
//                        "Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
//                        tagSizeBytes
//                    )
//                )
//            }
//        } else {
//            SecurityErrors.raise("unknown hash type; must be SHA256, SHA384 or SHA512")
//            return null
//        }
//        // HmacParams takes the variant before the hash type, which is the reverse of the slot
//        // order.
//        return HmacParams(
//            (primary as Int), (secondary as Int), (quaternary as HmacVariant), (tertiary as HmacHashType)
//        )
//    }

    fun getActiveFragmentList(): List<*> {
        // An empty list returns the shared immutable EMPTY_LIST. Otherwise a copy is taken under
        // the list's lock, so callers iterate a snapshot.
        if ((primary as ArrayList<*>).isEmpty()) {
            return Collections.EMPTY_LIST
        } else {
            synchronized((primary as ArrayList<*>)) {
                return ArrayList(primary as ArrayList<*>)
            }
        }
    }

    // Consent write/clear actions: the consent writer, key mapper and sync types are nowhere in the tree, so no action is handled.
//    override fun handleAction(
//        response: JSONObject, helper: String
//    ): Boolean {
//        val store = secondary as WrittenValuesStore
//        val application = primary as Application

//        when (helper) {
//            "write" -> {
//                val gugWrite =
//                    ConsentWriter(application)
//                val gdprKeys = response.keys()
//                val values = gugWrite.editors
//                val gdprValues = gugWrite.consentValues
//                while (gdprKeys.hasNext()) {
//                    val from = gdprKeys.next()
//                    val value = response.opt(from)
//                    value.toString()
//                    val context = gugWrite.context
//                    val to = PrefsKeyMapper.resolve(context, from)
//                    if (to !== null) {
//                        val tgt = to.key
//                        val prefs = to.fileName
//                        // One editor is kept per preferences file, so many keys for the same file
//                        // are written in a single commit.
//                        if (!values.containsKey(prefs)) {
//                            values.put(prefs, context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit())
//                        }
//                        val editor = values.get(prefs) as SharedPreferences.Editor
//                        // JSON numbers arrive as Int, Long or Double. A Double is stored as a
//                        // float, so it can lose precision (0.1 becomes about 0.100000001). Only
//                        // Int values of consent keys are collected for the consent sync below.
//                        if (value is Int) {
//                            editor.putInt(tgt, value)
//                            if (ConsentWriter.CONSENT_KEYS.contains(tgt)) {
//                                gdprValues.put(tgt, value)
//                            }
//                            store.writtenKeys.add(from)
//                            continue
//                        }
//                        if (value is Long) {
//                            editor.putLong(tgt, value)
//                            store.writtenKeys.add(from)
//                            continue
//                        }
//                        if (value is Double) {
//                            editor.putFloat(tgt, value.toFloat())
//                            store.writtenKeys.add(from)
//                            continue
//                        }
//                        if (value is Float) {
//                            editor.putFloat(tgt, value)
//                            store.writtenKeys.add(from)
//                            continue
//                        }
//                        if (value is Boolean) {
//                            editor.putBoolean(tgt, value)
//                            store.writtenKeys.add(from)
//                            continue
//                        }
//                        if (value is String) {
//                            editor.putString(tgt, value)
//                            store.writtenKeys.add(from)
//                            continue
//                        }
//                    }
//                    "Failed writing key: ".plus(from)
//                }
//                // The written_values set is committed before the per-file editors. commit writes
//                // synchronously.
//                store.prefs.edit()
//                    .putStringSet(
//                        "written_values",
//                        store.writtenKeys
//                    ).commit()
//                for (it in values.values) {
//                    (it as SharedPreferences.Editor).commit()
//                }
//                // Consent is pushed only when more than one consent value was collected in this
//                // call.
//                if (gdprValues.size > 1) {
//                    val sync = tertiary as ConsentSync
//                    val reflection = sync.reflection
//                    val available = reflection.available
//                    val metaData = reflection.metaData
//                    val consentTypeValueOf = reflection.consentTypeValueOf
//                    val consentStatusValueOf = reflection.consentStatusValueOf
//                    val setConsent = reflection.setConsentMethod
//                    val analytics = reflection.analyticsInstance
//                    var enabled = false
//                    // A null in available means the reflection lookup has not been tried yet.
//                    // After the first attempt, success or failure is cached and never retried.
//                    if (available.get() != null) {
//                        enabled = available.get() as Boolean
//                    } else {
//                        val context = reflection.context
//                        if (context == null) {
//                            available.set(false)
//                        } else {
//                            try {
//                                analytics.set(
//                                    FirebaseAnalytics::class.java.getDeclaredMethod("getInstance", Context::class.java)
//                                        .invoke(null, context)
//                                )
//                                setConsent.set(FirebaseAnalytics::class.java.getDeclaredMethod("setConsent", Map::class.java))
//                                val statusValueOf = ConsentStatusEnum::class.java.getDeclaredMethod("valueOf", String::class.java)
//                                val typeValueOf = ConsentTypeEnum::class.java.getDeclaredMethod("valueOf", String::class.java)
//                                consentStatusValueOf.set(statusValueOf)
//                                consentTypeValueOf.set(typeValueOf)
//                                available.set(true)
//                                enabled = true
//                            } catch (e: Exception) {
//                                available.set(false)
//                                enabled = false
//                            }
//                        }
//                    }
//                    if (enabled) {
//                        val context = sync.context
//                        if (metaData.get() == null) {
//                            try {
//                                // 128 is PackageManager.GET_META_DATA. On failure metaData stays
//                                // null and is tried again on the next sync.
//                                metaData.set(
//                                    PackageInfoSource.from(context)
//                                        .getApplicationInfo(128, context.packageName).metaData
//                                )
//                            } catch (e: PackageManager.NameNotFoundException) {
//                            } catch (e: NullPointerException) {
//                            }
//                        }
//                        val gdprApplies = gdprValues.get("IABTCF_gdprApplies") as Int?
//                        val refined: MutableMap<String, String> =
//                            HashMap<String, String>()
//                        for (key in gdprValues.keys) {
//                            if ("IABTCF_gdprApplies" == key) {
//                                continue
//                            } else {
//                                val consent: String
//                                val firebaseKey: String
//                                if ("UMP_CoMoAdPersonalizationPurposeConsentStatus" == key) {
//                                    firebaseKey =
//                                        "google_analytics_default_allow_ad_personalization_signals"
//                                    consent = "AD_PERSONALIZATION"
//                                } else if ("UMP_CoMoAnalyticsStoragePurposeConsentStatus" == key) {
//                                    firebaseKey = "google_analytics_default_allow_analytics_storage"
//                                    consent = "ANALYTICS_STORAGE"
//                                } else if ("UMP_CoMoAdStoragePurposeConsentStatus" == key) {
//                                    firebaseKey = "google_analytics_default_allow_ad_storage"
//                                    consent = "AD_STORAGE"
//                                } else if ("UMP_CoMoAdUserDataPurposeConsentStatus" == key) {
//                                    firebaseKey = "google_analytics_default_allow_ad_user_data"
//                                    consent = "AD_USER_DATA"
//                                } else {
//                                    continue
//                                }
//                                val status = gdprValues.get(key) as Int
//                                var granted = "GRANTED"
//                                // Status 1 maps to GRANTED and 2 to DENIED. Status 5 falls back to
//                                // the manifest meta-data default. Any other status leaves the
//                                // consent type out of the update.
//                                if (status == 1) {
//                                    refined[consent] = "GRANTED"
//                                } else if (status == 2) {
//                                    refined[consent] = "DENIED"
//                                } else if (status == 5) {
//                                    val def: Any? = if (metaData.get() != null) {
//                                        val value = (metaData.get() as Bundle).get(firebaseKey)
//                                        if (value != null) {
//                                            if (value is Boolean) {
//                                                value
//                                            } else if (value is String) {
//                                                value
//                                            } else null
//                                        } else null
//                                    } else null
//                                    if (def != null) {
//                                        if (def is Boolean) {
//                                            // A Boolean default of true grants. Any other Boolean
//                                            // value denies.
//                                            if (true != def) {
//                                                granted = "DENIED"
//                                            }
//                                            refined[consent] = granted
//                                        } else if (def is String && def == "eu_consent_policy" &&
//                                            ("AD_PERSONALIZATION" == consent || "AD_USER_DATA" == consent) &&
//                                            gdprApplies != null
//                                        ) {
//                                            // With the eu_consent_policy default, only ad
//                                            // personalization and ad user data are decided, and
//                                            // only when gdprApplies is known: 1 denies, and any
//                                            // other value grants.
//                                            if (gdprApplies == 1) {
//                                                granted = "DENIED"
//                                            }
//                                            refined[consent] = granted
//                                        }
//                                    }
//                                }
//                            }
//                        }
//                        "Update Firebase: ".plus(refined.toString())
//                        val param: MutableMap<Enum<*>, Enum<*>> =
//                            HashMap()
//                        val iterator = refined.keys.iterator()
//                        while (iterator.hasNext()) {
//                            val key = iterator.next()
//                            // Each consent key is converted separately, so one failed valueOf
//                            // drops only that entry.
//                            try {
//                                val p1 = (consentTypeValueOf.get() as Method).invoke(null, key) as Enum<*>
//                                val method = consentStatusValueOf.get() as Method
//                                param[p1] = method.invoke(null, refined[key]) as Enum<*>
//                            } catch (e: Exception) {
//                            }
//                        }
//                        // setConsent is called only if the lookup succeeded and at least one entry
//                        // was converted.
//                        if (setConsent.get() != null && !param.isEmpty()) {
//                            try {
//                                (setConsent.get() as Method).invoke(analytics.get(), param)
//                            } catch (e: Exception) {
//                            }
//                        }
//                    }
//                    gdprValues.clear()
//                    return true
//                }
//                return true
//            }
//            "clear" -> {
//                val keys = response.optJSONArray("keys")
//                if (keys != null && keys.length() != 0) {
//                    val ks = HashSet<String>()
//                    var i = 0
//                    val d = keys.length()
//                    while (i < d) {
//                        val r = keys.optString(i)
//                        // Empty key strings are skipped, and the set removes duplicates.
//                        if (!TextUtils.isEmpty(r)) {
//                            ks.add(r)
//                        }
//                        ++i
//                    }
//                    PrefsKeyMapper.clearKeys(application, ks)
//                    return true
//                }
//                "Action[clear]: wrong args.".plus(response.toString())
//                // A clear with missing or empty keys still reports the action as handled. Only
//                // unknown action names return false.
//                return true
//            }
//            else -> {}
//        }
//        return false
//    }
    fun handleAction(
        response: JSONObject, helper: String
    ): Boolean {
        return false
    }

    // Mode 20: nothing builds it.
//    override fun onCreateActionMode(
//        mode: SupportActionMode, menu: Menu
//    ): Boolean {
//        val listener = (primary as ActionMode.Callback)
//        val wrapper = wrapActionMode(mode)
//        val wrappers = (quaternary as SimpleArrayMap<Any?, Any?>)
//        // Menu wrappers are cached per menu in quaternary, so create and prepare pass the same
//        // wrapper to the listener.
//        var m = wrappers.get(menu) as Menu?
//        if (m === null) {
//            m = MenuWrapper(
//                (secondary as Context), menu as SupportMenu
//            )
//            wrappers.put(menu, m)
//        }
//        return listener.onCreateActionMode(wrapper, m)
//    }

    /**
     * Validates the set values and returns a new [AesGcmParams].
     */
    // AES-GCM parameters builder: its parameter types are nowhere in the tree.
//    fun buildAesGcmParameters(): AesGcmParams? {
//        val keySizeBytes = primary as Int?
//        if (keySizeBytes === null) {
//            SecurityErrors.raise("Key size is not set")
//            return null
//        }
//        val ivSizeBytes = secondary as Int?
//        if (ivSizeBytes === null) {
//            SecurityErrors.raise("IV size is not set")
//            return null
//        }
//        val variant =
//            quaternary as OutputVariant?
//        if (variant === null) {
//            SecurityErrors.raise("Variant is not set")
//            return null
//        }
//        // Presence is the only check here. Sizes are range-checked only when set through
//        // setKeySize and setIvSize. Note that the variant is checked before the tag size.
//        val tagSizeBytes = tertiary as Int?
//        if (tagSizeBytes === null) {
//            SecurityErrors.raise("Tag size is not set")
//            return null
//        }
//        return AesGcmParams(
//            keySizeBytes,
//            ivSizeBytes,
//            tagSizeBytes,
//            variant
//        )
//    }

    // Mode 20: nothing builds it.
//    override fun onActionItemClicked(
//        mode: SupportActionMode, menu: MenuItem
//    ): Boolean {
//        val listener = (primary as ActionMode.Callback)
//        val wrapper = wrapActionMode(mode)
//        // Unlike menus, item wrappers are not cached; a new one is built for each click.
//        val item = MenuItemWrapper(
//            (secondary as Context), menu as SupportMenuItem
//        )
//        return listener.onActionItemClicked(wrapper, item)
//    }

    /**
     * Pauses the timeout of the current record if it belongs to [view].
     */
    // Mode 19: nowhere in the tree.
//    fun cancelRequest(view: ManagedCallback?) {
//        synchronized(primary!!) {
//            if (isCurrentRequest(view)) {
//                val template = tertiary as CallbackRecord
//                if (!template.paused) {
//                    // Removing the queued messages is what stops the timeout. The paused flag
//                    // keeps a second cancel from doing anything and lets resumeRequest know to
//                    // reschedule.
//                    template.paused = true
//                    val mgr =
//                        secondary as Handler
//                    mgr.removeCallbacksAndMessages(
//                        template
//                    )
//                }
//            }
//        }
//    }

    // Mode 20: nothing builds it.
//    override fun onDestroyActionMode(mode: SupportActionMode) =
//        (primary as ActionMode.Callback).onDestroyActionMode(wrapActionMode(mode))

    fun setDefaultIvSize() {
        // 12 is one of the sizes setIvSize accepts.
        secondary = 12
    }

    /**
     * The runnable is stored under the lock before it is posted, so cancelDelayedTask can always
     * find it. The delay is 90 * 60 * 1000 = 5,400,000 ms, or 90 minutes.
     */
    // Mode 21: its task types are nowhere in the tree.
//    fun postDelayedTask(task: ScheduledTask) {
//        val wrapper = TaskRunnable(26, this, task)
//        synchronized(tertiary!!) {
//            (quaternary as LinkedHashMap<ScheduledTask, Runnable>)[task] = wrapper
//        }
//        ((primary as HandlerHolder)
//            .handler as Handler).postDelayed(wrapper, 90 * 60 * 1000L)
//    }

    // Mode 19: nowhere in the tree.
//    fun scheduleRequest(view: CallbackRecord) {
//        val handler = secondary as Handler
//        // Duration -2 schedules nothing. -1 waits 1500 ms. Zero and any other negative value wait
//        // 2750 ms, and a positive value is used as given. Pending messages for the record are
//        // removed first, so at most one timeout message per record is queued.
//        when (val delayMs = view.duration) {
//            -2 -> {}
//            -1 -> {
//                handler.removeCallbacksAndMessages(
//                    view
//                )
//                val m = Message.obtain(handler, 0, view)
//                handler.sendMessageDelayed(m, 1500L)
//            }
//            else -> {
//                val useDelay = if (delayMs > 0) {
//                    delayMs
//                } else 2750
//                handler.removeCallbacksAndMessages(
//                    view
//                )
//                val m = Message.obtain(handler, 0, view)
//                handler.sendMessageDelayed(m, useDelay.toLong())
//            }
//        }
//    }

    // Fragment-store kind: nowhere in the tree.
//    fun findFragmentRecursive(tag: String): ws? {
//        for (i in (secondary as HashMap<String?, aus?>).values) {
//            if (i !== null) {
//                val f = i.毊
//                val res = if (tag == f.轣) {
//                    f
//                } else {
//                    // The search is depth-first: each fragment's tag is checked, then the search
//                    // descends through f.鼜.毊.
//                    f.鼜.毊.findFragmentRecursive(tag)
//                }
//                if (res !== null) {
//                    return res
//                }
//            }
//        }
//        return null
//    }

    /**
     * Sets the size of the iv in bytes, only 12 byte and 16 byte ivs are supported.
     */
    @Throws(GeneralSecurityException::class)
    fun setIvSize(sizeInBytes: Int) {
        if (sizeInBytes != 12 && sizeInBytes != 16) {
            throw GeneralSecurityException(
                String.format(
                    "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                    sizeInBytes
                )
            )
        }
        secondary = sizeInBytes
    }

    // Mode 19: nowhere in the tree.
//    fun resumeRequest(view: ManagedCallback?) {
//        synchronized(primary!!) {
//            if (isCurrentRequest(view)) {
//                val template = tertiary as CallbackRecord
//                if (template.paused) {
//                    template.paused = false
//                    // Resuming reschedules from the record's full duration, not from the time left
//                    // when it was paused.
//                    scheduleRequest(
//                        template
//                    )
//                }
//            }
//        }
//    }

    fun topologicalSortVisit(
        node: Any?, result: ArrayList<Any?>, cycleDetection: HashSet<Any?>
    ) {
        // This is a depth-first post-order visit: a node is appended only after all of its
        // dependencies, so they come before it. cycleDetection holds the nodes on the current
        // path, and meeting one of them again means a cycle. For example, A depending on B and B
        // on C yields [C, B, A].
        if (result.contains(node)) return
        if (!cycleDetection.contains(node)) {
            cycleDetection.add(node)
            val deps = (secondary as SimpleArrayMap<Any?, Any?>).get(node) as ArrayList<*>?
            if (deps !== null) {
                val size = deps.size
                for (i in 0 until size) {
                    topologicalSortVisit(deps[i], result, cycleDetection)
                }
            }
            cycleDetection.remove(node)
            result.add(node)
            return
        }
        throw IllegalStateException("This graph contains cyclic dependencies")
    }

    // Fragment-store kind: nowhere in the tree.
//    fun getActiveFragmentInstances(): ArrayList<ws?> {
//        val list = ArrayList<ws?>()
//        for (stateManager in (secondary as HashMap<String?, aus?>).values) {
//            if (stateManager != null) {
//                list.add(stateManager.毊)
//            } else {
//                // Cleared slots are kept as null entries in the result.
//                list.add(null)
//            }
//        }
//        return list
//    }

    // Fragment-store kind: nowhere in the tree.
//    fun addFragment(items: ws) {
//        // Duplicates are detected with contains before the lock is taken. ス is set only after a
//        // successful add.
//        if ((primary as ArrayList<Any?>).contains(items)) {
//            StateErrors.raiseWithValue(
//                items,
//                "Fragment already added: "
//            )
//        } else {
//            synchronized((primary as ArrayList<Any?>)) {
//                (primary as ArrayList<Any?>).add(items)
//            }
//            items.ス = true
//        }
//    }

    /**
     * Validates the set values and returns a new [AesEaxParams].
     */
    // AES-EAX parameters builder: its parameter types are nowhere in the tree.
//    fun buildAesEaxParameters(): AesEaxParams? {
//        val keySizeBytes = primary as Int?
//        if (keySizeBytes === null) {
//            SecurityErrors.raise("Key size is not set")
//            return null
//        }
//        val variant = quaternary as AesEaxVariant?
//        if (variant === null) {
//            SecurityErrors.raise("Variant is not set")
//            return null
//        }
//        val ivSizeBytes = secondary as Int?
//        if (ivSizeBytes === null) {
//            SecurityErrors.raise("IV size is not set")
//            return null
//        }
//        val tagSizeBytes =
//            tertiary as Int?
//        if (tagSizeBytes === null) {
//            SecurityErrors.raise("Tag size is not set")
//            return null
//        }
//        return AesEaxParams(
//            keySizeBytes,
//            ivSizeBytes,
//            tagSizeBytes,
//            variant
//        )
//    }

    /**
     * Removes the pending runnable of [task] and its delayed post, if any.
     */
    // Mode 21: its task types are nowhere in the tree.
//    fun cancelDelayedTask(task: ScheduledTask) {
//        // The runnable is removed under the same lock that guards insertion, and removeCallbacks
//        // runs only if one was found.
//        val wrapper: Runnable? = synchronized(tertiary!!) {
//            (quaternary as LinkedHashMap<ScheduledTask, Runnable?>).remove(task)
//        }
//        if (wrapper !== null) {
//            ((primary as HandlerHolder)
//                .handler as Handler).removeCallbacks(wrapper)
//        }
//    }

    fun getExecutor(): Executor {
        return quaternary as Executor
    }

    fun putResultBundle(requestKey: String, result: Bundle?): Bundle? {
        val results =
            (tertiary as HashMap<String?, Bundle?>)
        // A null result removes the entry. Either way the previous bundle is returned.
        return if (result !== null) {
            results.put(requestKey, result)
        } else {
            results.remove(requestKey)
        }
    }

    // Mode 0 (the palette's swatches): its targets are LookupKey, which the tree holds as another kind's interface.
//    fun getKeyEntry(key: LookupKey): Swatch? {
//        return ((secondary as ArrayMap<Any?, Any?>).get(key)) as Swatch?
//    }

    /**
     * Sets the size of the AES key in bytes, only 16-byte, 24-byte and 32-byte keys are supported.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(sizeInBytes: Int) {
        if (sizeInBytes != 16 && sizeInBytes != 24 && sizeInBytes != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    sizeInBytes
                )
            )
        }
        primary = sizeInBytes
    }

    /**
     * Runs [loadAndPublish] once under the lock, unless it has already completed.
     */
    // Mode 8: its lock, completion and snapshot types are nowhere in the tree.
//    suspend fun runSuspending() {
//        val done: CompletionSignal = tertiary as CompletionSignalImpl
//        if (done.isCompleted()) {
//            return
//        }
//        val lock = secondary as SuspendLock
//        lock.lock()
//        try {
//            // The completion is checked again under the lock, so concurrent callers that all
//            // passed the fast check above still run loadAndPublish only once. If it throws, done
//            // stays incomplete, the finally block releases the lock, and the next caller tries
//            // again.
//            if (!done.isCompleted()) {
//                loadAndPublish()
//                done.complete(Unit)
//            }
//        } finally {
//            lock.unlock(null)
//        }
//    }

//    suspend fun loadAndPublish() {
//        val context = quaternary as SnapshotRepository
//        val observers = primary as List<*>?
//        val result: Snapshot = if (observers != null && !observers.isEmpty()) {
//            val scope = context.runner()
//            val latest = RefreshBlock(context, this, null)
//            scope.run(latest) as Snapshot
//        } else {
//            SnapshotRepository.refresh(context, false) as Snapshot
//        }
//        context.state.publish(result)
//    }

    override fun onStateChanged(enabled: Boolean) {
        val group = secondary as ViewGroup
        // The banner's ad types are nowhere in the tree (the ads SDK is not served): no ad loads, and the container is hidden.
//        if (enabled) {
//            val slot = quaternary as AdSlot
//            val activity = primary as Activity
//            val customView = tertiary as CustomAdView?
//            if (!AdsConfig.isAdEnabled()) {
//                group.visibility = 8
//                return
//            }
//            val point = Point()
//            DisplayUtils.getRealSize(activity, point)
//            // Screens whose height from getRealSize is under 440 dp get no ad. Visibility 8 is
//            // View.GONE.
//            if (DisplayUtils.pxToDp(point.y) < 440.0f) {
//                group.visibility = 8
//                return
//            }
//            val customFlag: Int = if (customView != null) {
//                1
//            } else {
//                0
//            }
//            // Both branches make the same consent check. Without consent the container is hidden
//            // before any view is added.
//            if (if (customFlag == 0) !AdConsent.canRequestAds(activity) else !AdConsent.canRequestAds(activity)) {
//                group.visibility = 8
//                return
//            }
//            slot.bannerView = null
//            slot.customView = null
//            val defaultUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/AAAAAAAAAA"
//            if (customView != null) {
//                // A custom view that is not a ViewGroup is neither added nor hidden, and no ad is
//                // loaded.
//                if (customView is ViewGroup) {
//                    slot.customView = customView
//                    // -2 is WRAP_CONTENT and 17 is Gravity.CENTER.
//                    val params = FrameLayout.LayoutParams(-2, -2, 17)
//                    group.addView(customView as ViewGroup, params)
//                    customView.LoadAd(
//                        activity,
//                        if (customFlag != 0) "ca-app-pub-XXXXXXXXXXXXXXXX/BBBBBBBBBB" else defaultUnitId,
//                        300,
//                        250,
//                        AdLoadListener(activity, slot)
//                    )
//                    slot.container = group
//                }
//                return
//            }
//            try {
//                val banner = BannerAdView(activity)
//                slot.bannerView = banner
//                group.addView(banner, FrameLayout.LayoutParams(-2, -2, 17))
//                val unitId = if (customFlag == 0) "ca-app-pub-XXXXXXXXXXXXXXXX/AAAAAAAAAA" else "ca-app-pub-XXXXXXXXXXXXXXXX/BBBBBBBBBB"
//                val format = AdFormat.STANDARD
//                val formats = Collections.singletonList(format)
//                val set = LinkedHashSet<Any?>()
//                val map = LinkedHashMap<Any?, Any?>()
//                val bundle = Bundle()
//                val set1 = HashSet<Any?>()
//                val set2 = HashSet<Any?>()
//                val map1 = LinkedHashMap<Any?, Any?>()
//                banner.loadAd(
//                    AdRequestConfig(unitId, set, null, map, bundle, set1, set2, map1, null, format, formats, null, false),
//                    AdLoadListener(activity, slot)
//                )
//                slot.container = group
//                return
//            } catch (e: Throwable) {
//                group.visibility = 8
//                return
//            }
//        }
        // When the state is disabled, the container is always hidden.
        group.visibility = 8
    }

    // Mode 20: nothing builds it.
//    override fun onPrepareActionMode(mode: SupportActionMode, menu: Menu): Boolean {
//        val listener =
//            (primary as ActionMode.Callback)
//        val wrapper =
//            wrapActionMode(mode)
//        val wrappers = (quaternary as SimpleArrayMap<Any?, Any?>)
//        var m = wrappers.get(menu) as Menu?
//        if (m == null) {
//            m = MenuWrapper(
//                secondary as Context,
//                menu as SupportMenu
//            )
//            wrappers.put(menu, m)
//        }
//        return listener.onPrepareActionMode(wrapper, m)
//    }

    // AES-CTR-HMAC key builder: its key and parameter types are nowhere in the tree.
//    fun buildAesCtrHmacAeadKey(): AesCtrHmacKey? {
//        val parameters = primary as AesCtrHmacParams?
//        if (parameters === null) {
//            SecurityErrors.raise("Cannot build without parameters")
//            return null
//        }
//        val aesCtrkeyBytes =
//            secondary as SecretKeyBytes?
//        if (aesCtrkeyBytes === null) {
//            SecurityErrors.raise("Cannot build without key material")
//            return null
//        }
//        val hmacKeyBytes =
//            tertiary as SecretKeyBytes?
//        if (hmacKeyBytes === null) {
//            SecurityErrors.raise("Cannot build without key material")
//            return null
//        }
//        // Each key's byte length must equal the size recorded in the parameters.
//        if (parameters.aesKeySize != (aesCtrkeyBytes.bytes as ByteSequence).data.size) {
//            SecurityErrors.raise("AES key size mismatch")
//            return null
//        }
//        if (parameters.hmacKeySize != (hmacKeyBytes.bytes as ByteSequence).data.size) {
//            SecurityErrors.raise("HMAC key size mismatch")
//            return null
//        }
//        val secretBig =
//            quaternary as Int?
//        if (parameters.hasIdRequirement() && secretBig === null) {
//            SecurityErrors.raise("Cannot create key without ID requirement with parameters with ID requirement")
//            return null
//        }
//        if (!(primary as AesCtrHmacParams).hasIdRequirement() && secretBig !== null) {
//            SecurityErrors.raise("Cannot create key with ID requirement with parameters without ID requirement")
//            return null
//        }
//        // NO_PREFIX gives an empty output prefix. TINK and CRUNCHY build the prefix from the ID,
//        // which the checks above guarantee is non-null here.
//        val prefix: ByteSequence = when ((primary as AesCtrHmacParams).variant) {
//            ParameterOption.NO_PREFIX -> OutputPrefixes.EMPTY_PREFIX
//            ParameterOption.TINK -> {
//                OutputPrefixes.tinkPrefix(secretBig as Int)
//            }
//            ParameterOption.CRUNCHY -> {
//                OutputPrefixes.legacyPrefix(secretBig as Int)
//            }
//            else -> {
//                ValueErrors.raiseWithValue(
//                    (primary as AesCtrHmacParams).variant,
//                    "Unknown AesCtrHmacAeadParameters.Variant: "
//                )
//                return null
//            }
//        }
//        return AesCtrHmacKey(
//            (primary as AesCtrHmacParams),
//            (secondary as SecretKeyBytes),
//            (tertiary as SecretKeyBytes),
//            prefix,
//            quaternary as Int?
//        )
//    }

    /**
     * Makes the pending record current and posts a message for it on the main handler.
     */
    // Mode 19: nowhere in the tree.
//    fun dispatchPendingRequestNow() {
//        val pending = quaternary as CallbackRecord?
//        if (pending !== null) {
//            // The pending record becomes current before the message is sent. If its callback is
//            // already gone, the current slot is cleared again, so no record without a callback
//            // stays current.
//            tertiary = pending
//            quaternary = null
//            val view = pending.callbackRef.get() as ManagedCallback?
//            if (view != null) {
//                val mgr = MainHandlerHolder.handler
//                mgr.sendMessage(mgr.obtainMessage(0, view.target))
//                return
//            }
//            tertiary = null
//        }
//    }

    fun getOrCreateEntry(type: KClass<*>, keysetName: String): ViewModel? {
        @Suppress("UNCHECKED_CAST")
        val modelType = type as KClass<ViewModel>
        // Lookup, creation and replacement all happen under the same lock, so two callers for one
        // name cannot both create an entry.
        return synchronized(quaternary!!) {
            var item = (primary as ViewModelStore).get(keysetName)
            if (modelType.isInstance(item)) {
                val factory = secondary as ViewModelProvider.Factory
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(item!!)
                }
            } else {
                val decryptedKs1 = MutableCreationExtras(tertiary as CreationExtras)
                decryptedKs1.set(ViewModelProvider.VIEW_MODEL_KEY, keysetName)
                val factory = secondary as ViewModelProvider.Factory
                item = try {
                    factory.create(modelType, decryptedKs1)
                } catch (ignore: AbstractMethodError) {
                    try {
                        factory.create(modelType.java, decryptedKs1)
                    } catch (ignore1: AbstractMethodError) {
                        factory.create(modelType.java)
                    }
                }
                // The store clears the entry being replaced when the new one is stored.
                (primary as ViewModelStore).put(keysetName, item)
            }
            item
        }
    }
}
