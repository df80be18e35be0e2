package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Region
import android.os.Bundle
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResult
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader

import com.lorsaza.gphone.app2sd.root.RootFuncWnd
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.internal.zai
//import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory  (held nowhere; its one use is a comment)

import java.io.IOException
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * The kind byte picks which behaviour applies, and target holds that kind's object. Each method
 * casts target to its own expected type, so calling it on a holder of another kind throws
 * ClassCastException.
 */
//open class MultiCallbackHolder : DelegateCallback, ProgressHandler, ToolbarListener, ResultCallback, Dispatcher, Binder2, Closeable2, CompletionListener, Receiver, FileChannelOpener, Sink2, Tracker, Supplier, Observer, Handler2 {
open class MultiCallbackHolder : LoaderManager.LoaderCallbacks<Any?>, Binder2, FileChannelOpener { // the other interfaces are held nowhere
    val kind: Byte
    var target: Any? = null

    /**
     * Kind 24 holds the list that getTaskResult copies.
     */
    constructor(mappings: List<Any?>?) {
        kind = 24
        target = mappings
    }

    // FloatPair is held nowhere, and nothing in the tree constructs this kind: kept as comments.
//    constructor(left: Float, top: Float) {
//        kind = 6
//        target = FloatPair(left, top)
//    }

    constructor(kind: Byte) {
        this.kind = kind
        when (kind) {
            7.toByte() -> {
                // this kind keeps no target
            }
            // Kinds 9 (shared-store trim) and 10 (SuspendLock): their classes are held nowhere and nothing constructs them; kept as comments.
//            9.toByte() -> {
//                target = Cache(null)
//                val defaults = StoreDefaults.DEFAULT
//                if (StoreSettings.current() != null && StoreSettings.current()!!.periodicTrim) {
//                    val store = getOrCreateStore("1")
//                    val savedAt = store.getLong("t")
//                    val currentTimeMillis = System.currentTimeMillis()
//                    // A zero timestamp means none is stored yet. It is recorded without trimming,
//                    // so the first trim comes at least 30 days later.
//                    if (savedAt == 0L) {
//                        val editor = StoreEditor(store)
//                        editor.putLong(currentTimeMillis, "t")
//                        editor.commit(true)
//                    } else if (currentTimeMillis >= savedAt + 2592000000L) {
//                        // trim the shared store at most once every 30 days
//                        if (store.backend != null) {
//                            // Trim runs under store.lock. A trim failure is only logged, so the
//                            // timestamp below is still renewed.
//                            synchronized(store.lock) {
//                                val backend = store.backend!!
//                                try {
//                                    backend.storage.trim()
//                                } catch (e: Throwable) {
//                                    backend.logError("Trim()", e)
//                                }
//                            }
//                        }
//                        // Renewed even if backend was null or trim threw, so the next attempt
//                        // waits another 2,592,000,000 ms (30 × 86,400,000).
//                        val editor = StoreEditor(store)
//                        editor.putLong(currentTimeMillis, "t")
//                        editor.commit(true)
//                    }
//                }
//            }
//            10.toByte() -> target = SuspendLock()
            else -> target = Region()
        }
    }

    constructor(target: Any?, kind: Byte) {
        this.kind = kind
        this.target = target
    }

    // The scheduler/provider, FloatPair, AnimatedHost and SurfaceState of the kinds below are held nowhere, and nothing in the tree constructs this kind: kept as comments.
//    /**
//     * Non-20 kinds expect a Supplier of a Scheduler and schedule the timeout 10,000 ms (10 s)
//     * ahead. Both the runnable and its future are returned.
//     */
//    override fun get(): Any? {
//        when (kind) {
//            20.toByte() -> {
//                val holder = target as ProviderHolder
//                val wrapped = WrappedProvider(holder.provider as Supplier?)
//                return ProviderResult(wrapped)
//            }
//            else -> {
//                val scheduler = (target as Supplier).get() as Scheduler
//                val action = TimeoutAction.DEFAULT
//                val timeout = TimeoutRunnable(action)
//                val future: ScheduledFuture<*> = scheduler.executor.schedule(timeout, 10000L, TimeUnit.MILLISECONDS)
//                return ScheduledTimeout(timeout, future)
//            }
//        }
//    }

//    override fun get(ordinal: Int): FloatSpec? {
//        val mFloatPair = target as FloatPair?
//        return mFloatPair
//    }

//    override fun setAlpha(alpha: Float) {
//        val mHost = target as AnimatedHost
//        mHost.view.setAlpha(alpha)
//    }

    fun setRegion(value: Bounds) {
        val mRegion = target as Region
        mRegion.set(value.left, value.top, value.right, value.bottom)
    }

//    override fun clearFlag(mask: BillingCommand) {
//        val mHost = target as SurfaceState
//        // The flag is cleared under the onSurfaceChanged monitor. The mask argument is not used.
//        synchronized(mHost.onSurfaceChanged) {
//            mHost.flag = false
//        }
//    }

    /**
     * A null target does nothing. Text editors take focus themselves. Otherwise the focused view,
     * or else the content root, gets the posted runnable, and only while its window has focus.
     */
    open fun requestFocusSafely() {
        val contentView = target as View?
        if (contentView != null) {
            val toFocus: View?
            if (contentView.isInEditMode || contentView.onCheckIsTextEditor()) {
                contentView.requestFocus()
                toFocus = contentView
            } else {
                toFocus = contentView.rootView.findFocus()
            }
            val activity = toFocus ?: contentView.rootView.findViewById<View?>(android.R.id.content)
            if (activity != null && activity.hasWindowFocus()) {
                activity.post(ViewRunnable(activity, 29.toByte()))
            }
        }
    }

    open fun hideSoftInput() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    // BundleUploader's kind 21: the measurement services it reads (AppServices, appStoreHolder, EventTask) are held nowhere (BundleUploader itself waits on them): kept as comments.
//    override fun logEvent(tag: String?, s: String?, bundle: Bundle?) {
//        // TextUtils.isEmpty is true for null too. Without a tag, the event is dropped, with a
//        // warning only when appServices is present.
//        val empty = TextUtils.isEmpty(tag)
//        val nativeListener = target as BundleUploader
//        if (empty) {
//            val mNativeListener = nativeListener.appServices
//            if (mNativeListener != null) {
//                val holder = mNativeListener.appStoreHolder
//                AppServices.checkInitialized(holder)
//                holder.logger.warn(s, "AppId not known when logging event")
//            }
//            return
//        }
//        // The event is logged asynchronously on the preferences executor.
//        nativeListener.getPreferences().execute(EventTask(this, tag, s, bundle, 10.toByte()))
//    }

//    /**
//     * Holds the SuspendLock (kind 10) around the callback. Every exit after the lock is taken,
//     * normal or thrown, inline or resumed at label 2, unlocks it.
//     */
//    fun runSuspend(callback: SingleArgFunction, continuation: CoroutineContinuation?): Any? {
//        var block = callback
//        // a continuation with the high bit set is being resumed and is reused
//        val call = if (continuation is LockedCallContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
//            continuation.label = continuation.label - Int.MIN_VALUE
//            continuation
//        } else {
//            LockedCallContinuation(this, continuation)
//        }
//        var value = call.result
//        val suspended = CoroutineSignals.COROUTINE_SUSPENDED
//        val lock: SuspendLock
//        when (call.label) {
//            0 -> {
//                ResultHelpers.throwOnFailure(value)
//                lock = target as SuspendLock
//                // The block is kept in the continuation so that a resume at label 1, after the
//                // lock is acquired, can still run it.
//                call.block = block as ContinuationLambda
//                call.lock = lock
//                call.label = 1
//                if (lock.lock(call) === suspended) return suspended
//            }
//            1 -> {
//                lock = call.lock
//                block = call.block as SingleArgFunction
//                ResultHelpers.throwOnFailure(value)
//            }
//            2 -> {
//                lock = call.lock
//                try {
//                    ResultHelpers.throwOnFailure(value)
//                } catch (e: Throwable) {
//                    lock.unlock(null)
//                    throw e
//                }
//                lock.unlock(null)
//                return value
//            }
//            else -> {
//                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
//                return null
//            }
//        }
//        try {
//            // The block reference is dropped before invoking, since label 2 no longer needs it.
//            call.block = null
//            call.lock = lock
//            call.label = 2
//            value = block.invoke(call)
//            if (value === suspended) return suspended
//        } catch (e: Throwable) {
//            lock.unlock(null)
//            throw e
//        }
//        lock.unlock(null)
//        return value
//    }

//    /**
//     * Synchronized on the cache so that concurrent callers with the same name share one
//     * NamedStore. The store is opened only on a miss.
//     */
//    fun getOrCreateStore(mapping: String): NamedStore {
//        val cache = target as Cache
//        synchronized(cache) {
//            val prefsCache = cache.get(mapping) as NamedStore?
//            if (prefsCache == null) {
//                val snapshot = KeyValueStoreFactory.open("_comm", 2, null)
//                val newStore = NamedStore(snapshot, mapping)
//                cache.put(mapping, newStore)
//                return newStore
//            }
//            return prefsCache
//        }
//    }

//    /**
//     * Kind 11 transacts the zai and reports a null result at once, so sink must be non-null there.
//     * Other kinds send a binder callback plus payload bytes with code 31, and the result arrives
//     * through ResultCallbackStub.
//     */
//    override fun accept(downstream: Any?, rows: Any?) {
//        val sink = rows as TaskResultSink?
//        when (kind) {
//            11.toByte() -> {
//                val nativeListener = (downstream as ServiceClient).getService() as ClientServiceProxy
//                val data = target as zai?

//                val parcel = Parcel.obtain()
//                parcel.writeInterfaceToken(nativeListener.descriptor)
//                ParcelWriter.writeParcelable(parcel, data)
//                nativeListener.transact(parcel)
//                sink!!.setResult(null)
//                return
//            }
//            else -> {
//                val nativeListener = downstream as ApiClient
//                val bool = ApiClientConfig.CODE
//                val mHost2 = ResultCallbackStub(sink)
//                val nativeListener2 = nativeListener.getService() as DataServiceProxy
//                val localFeatures = (target as PayloadSource).payload()
//                val parcel2 = nativeListener2.obtainParcel()
//                ParcelHelper.writeBinder(parcel2, mHost2)
//                parcel2.writeByteArray(localFeatures)
//                nativeListener2.send(parcel2, 31)
//                return
//            }
//        }
//    }

//    /**
//     * Only failures are forwarded. A successful task does nothing here, and a failed task must
//     * carry an exception.
//     */
//    override fun onComplete(task: AsyncResult) {
//        if (!task.isSuccessful()) {
//            val mSink = target as TaskResultSink
//            val ex = task.getException()!!
//            mSink.setException(ex)
//        }
//    }

    // The billing result reader (ProxyBillingActivityV2's receiver field, Logger2.fromIntent), AsyncResult's state and ResultHelpers are held nowhere, and nothing in the tree constructs this kind: kept as comments.
//    override fun onActivityResult(payload: Any?) {
//        val mHost = target as ProxyBillingActivityV2
//        val result = payload as ActivityResult
//        val intent = result.data
//        // The receiver gets the intent's response code whatever the activity result was. The
//        // activity is finished in every case.
//        val responseCode = Logger2.fromIntent(intent, "ProxyBillingActivityV2").code
//        val resultReceiver = mHost.鑆
//        if (resultReceiver != null) {
//            resultReceiver.send(responseCode, intent?.extras)
//        }
//        val resultCode = result.resultCode
//        if (resultCode != Activity.RESULT_OK || responseCode != 0) {
//            Log.isLoggable("ProxyBillingActivityV2", Log.WARN)
//        }
//        mHost.finish()
//    }

//    override fun getTaskResult(task: AsyncResult): Any? {
//        val mList = ArrayList<Any?>()
//        // A copy is taken, so later changes to the target list do not alter the result.
//        val tempList = target as List<Any?>
//        mList.addAll(tempList)
//        return ResultHelpers.resultOf(mList)
//    }

    @Throws(IOException::class)
    override fun openFileChannel(): FileChannel? {
        val userState = target as ParcelFileDescriptor
        val length = userState.statSize
        // statSize is -1 when the descriptor is not a regular file. AutoCloseInputStream closes
        // the descriptor along with the stream.
        if (length != -1L) {
            return ParcelFileDescriptor.AutoCloseInputStream(userState).channel
        }
        // Closed before raising so that the descriptor is not left open.
        userState.close()
        Failures.failState("Not a file: " + userState)
        return null
    }

    // SessionHandle, MenuList and MenuCallbackHost are held nowhere, and nothing in the tree constructs this kind: kept as comments.
//    /**
//     * Returning false leaves the selection unhandled.
//     */
//    override fun onMenuItemSelected(caller: MenuList, item: MenuItem): Boolean {
//        return false
//    }

//    override fun close() {
//        val adaptee = target as SessionHandle
//        adaptee.close()
//    }

//    override fun onMenuPrepared(menu: MenuList) {
//        val mHost = target as MenuCallbackHost
//        // While showing, the panel is closed. Otherwise it opens only if onPreparePanel accepts
//        // the menu.
//        val isShowing = mHost.host.host.isShowing()
//        val trackingCallback = mHost.callback
//        // 108 is the support action bar feature id
//        if (isShowing) {
//            trackingCallback.onPanelClosed(108, menu)
//            return
//        }
//        if (trackingCallback.onPreparePanel(0, null, menu)) {
//            trackingCallback.onMenuOpened(108, menu)
//        }
//    }

    /**
     * Kind 0: RootFuncWnd's size-load callbacks (androidx LoaderManager, PackageSizeCache.LOADER_ID).
     * When the sizes are in, the loader is dropped and the list is told the current scroll state.
     */
    override fun onLoadFinished(loader: Loader<Any?>, payload: Any?) {
        val pkgSizeObserver = payload as Boolean?
        val mContext = target as RootFuncWnd
        mContext.supportLoaderManager.destroyLoader(loader.id) // was the obfuscated destroy of loader.typeId
        val funExtra = RootFuncWnd.funExtra
        val mode = mContext.mMode
        // StatsFeature and CommonUtils.flushPendingStats are held nowhere: pending stats are not flushed here.
//        // Pending stats are flushed only in mode 4, and only when StatsFeature is registered.
//        if (mode == 4 && AppEvents.instance.find(StatsFeature::class.java) != null) {
//            CommonUtils.flushPendingStats()
//        }
        val mBaseAdapter = mContext.mAdapter
        mBaseAdapter?.notifyScroll(mContext.mScrollOffset)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Any?> { // was newLoaderCallbacks()
        val context = target as RootFuncWnd
        val funExtra = RootFuncWnd.funExtra
        val loader = PackageSizeLoader(context)
        return loader
    }

    /** The callbacks keep nothing of the loader's data, so a reset has nothing to drop. */
    override fun onLoaderReset(loader: Loader<Any?>) {
    }

    // HsdpDeepLinkServiceFactory's lambda and KindHolder are held nowhere, and nothing in the tree constructs this kind: kept as comments.
    /**
     * Kind 12 builds the payload from the context. Every other kind returns the kind of a
     * KindHolder target.
     */
//    override fun getPayload(): Any? {
//        when (kind) {
//            12.toByte() -> {
//                return HsdpDeepLinkServiceFactory.`_lambda$createInternal$1`(target as Context?)
//            }
//            else -> {
//                val mHost = target as KindHolder
//                return mHost.kind
//            }
//        }
//    }
}
