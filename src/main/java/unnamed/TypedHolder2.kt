package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.accessibility.AccessibilityNodeInfo

import androidx.core.os.HandlerCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorsaza.gphone.app2sd.free.MainApp
import com.lorsaza.gphone.app2sd.frg.AppListFragment
import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg
import com.lorsaza.gphone.app2sd.wnd.FreezeAppsWnd
import com.lorsaza.gphone.app2sd.wnd.MoveAppsWnd
import com.lorsaza.gphone.app2sd.wnd.PrefWnd
import com.lorsaza.gphone.playbilling.BillingManager

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.security.NoSuchAlgorithmException
import java.security.Security
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import javax.crypto.NoSuchPaddingException

/**
 * One holder type serves many roles, chosen by kind; each method casts value to the type its role
 * expects, so calling a method meant for a different kind throws ClassCastException.
 */
class TypedHolder2(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
) : SearchListener, FlagsCallback {
    // The other supertypes are nowhere in the tree (ValueSupplier here is a get() provider): see their roles below.
//) : ValueSupplier, MenuItemCallback, MenuPresenterCallback, SearchListener, BillingStateListener,
//    ChannelSupplier, CipherSupplier, ProgressCallback {

    /**
     * The starting value comes from initialValue; kinds it does not list get the thread's default
     * uncaught exception handler, which may be null.
     */
    constructor(kind: Int) : this(kind, initialValue(kind))

    // Kind 27's HostContext/HostOptions and the message writers' CodedWriter/CodedOutput owner are nowhere in the tree.
//    constructor(host: HostContext, options: HostOptions) : this(27, host)
//
//    constructor(writer: CodedWriter) : this(28, writer) {
//        // The writer keeps a reference back to this holder, which the message schemas later
//        // receive when writing.
//        writer.owner = this
//    }
//
//    constructor(output: CodedOutput) : this(8, output) {
//        ArgChecks.checkNotNull(output, "output")
//        output.owner = this
//    }

    constructor(flag: Boolean) : this(4, AtomicBoolean(flag))

    /** Kind 7: the result handler of PurchaseQueryListener's purchases query. */
    constructor(listener: PurchaseQueryListener, kind: Byte) : this(kind.toInt(), listener)

    /** Kinds 19 (AppListFragment) and 20 (ManageAllAppsFrg): the list's callback of PackageSizeCache.startLoading. */
    constructor(owner: Any, kind: Byte) : this(kind.toInt(), owner)

    /**
     * Kinds 19 and 20: the size cache has loaded the apps. A changed list asks for sizes again by
     * message 130 after 60 ms; an unchanged one runs the free-cache check when the list's window is
     * the default top window. Then the list's packages are read from the cache and shown, and the
     * window gets their count (HostWrapper holds the same steps for another version of the lists).
     */
    override fun onFlagsChanged(systemFlag: Boolean, userDataFlag: Boolean) {
        when (kind) {
            19 -> {
                val frg = value as AppListFragment
                val activity = frg.activity ?: return
                if (systemFlag || userDataFlag) {
                    Logger2.log(activity, "request to get pkgs size: app list changed(move apps)")
                    frg.messageHandler.sendEmptyMessageDelayed(130, 60)
                } else if (PrefWnd.getDefaultTopWndIndex(activity) == 3) {
                    frg.showFreeAllCacheIfNeeded()
                }
                // The phone page lists the apps movable to SD (filter 1), the SD page those on SD
                // (2), the third page (list mode 2) the apps that cannot move (4).
                val filter = if (frg.listMode.toInt() == 2) 4 else if (frg.isExternal) 2 else 1
                frg.packageArray = frg.sizeCache.getPackageNames(activity, filter, frg.sortIndex, frg.reverseSort, true, false)
                showItems(frg.selectionHolder, frg.packageArray, frg.sizeCache, frg.appGrid)
                (activity as MoveAppsWnd).updateSelectCount(frg, frg.packageArray?.size ?: 0)
                frg.updateStorageInfo()
            }
            else -> {
                val frg = value as ManageAllAppsFrg
                val activity = frg.activity ?: return
                if (systemFlag || userDataFlag) {
                    Logger2.log(activity, "request to get pkgs size: app list changed(manage apps)")
                    frg.uiHandler.sendEmptyMessageDelayed(130, 60)
                } else {
                    // The free-cache check runs only when the default top window index pairs with
                    // this list mode: 2 with 1, 4 with 4, 5 with 2, and 6 with 6.
                    val topIndex = PrefWnd.getDefaultTopWndIndex(activity)
                    val mode = frg.listMode.toInt()
                    if (topIndex == 2 && mode == 1 || topIndex == 4 && mode == 4
                        || topIndex == 5 && mode == 2 || topIndex == 6 && mode == 6) {
                        frg.launchFreeAllCacheIfNeeded()
                    }
                }
                // List modes 2 to 7 are single-bit filters from 16 to 512; any other mode lists all.
                val filter = when (frg.listMode.toInt()) {
                    3 -> 32
                    2 -> 16
                    5 -> 128
                    4 -> 64
                    7 -> 512
                    6 -> 256
                    else -> 65535
                }
                frg.deferredKeys = frg.appLoader.getPackageNames(activity, filter, frg.sortIndex, frg.reverseSort, frg.showLabelsFlag, frg.reverseSortFlag)
                showItems(frg.selectionHolder, frg.deferredKeys, frg.appLoader, frg.gridView)
                (activity as AppsHostActivity).onAppCountChanged(frg, frg.deferredKeys?.size ?: 0)
                frg.updateMemInfo()
            }
        }
    }

    /** Shows the cache's items of the packages in the list's adapter, in their order. */
    private fun showItems(holder: SelectionHolder?, packages: Array<String>?, cache: PackageSizeCache, grid: android.widget.GridView?) {
        val adapter = holder as? SelectionAdapter ?: return
        adapter.setItems(packages.orEmpty().mapNotNull { cache.getCachedItem(it) })
        (grid?.adapter as? android.widget.BaseAdapter)?.notifyDataSetChanged()
    }

    /** Kind 7: the query's result and the purchases found go to the listener's callback. */
    fun onResult(result: ResponseInfo, purchases: java.util.ArrayList<*>) {
        (value as PurchaseQueryListener).callback.dispatchUpdate(result, purchases)
    }

    // The billing connection's listener is SetupListener; this copy's BillingStateListener and retry delay are nowhere.
//    override val isSupported get() = true
//
//    override fun bind(result: ResponseResult) {
//        (value as BillingManager).onSetupFinished(result, true)
//    }
//
//    override fun onDisconnected() {
//        val manager = value as BillingManager
//        manager.isReady = false
//        manager.isSetupRunning = false
//        // Losing the connection clears both state flags and resets the retry delay to 1000 ms.
//        manager.retryDelayMs = 1000L
//        if (DebugConfig.isLogEnabled()) {
//            AppContext.getApp() as MainApp
//            AppLog.debug("IAB: disconnected")
//        }
//    }

    override fun showWindow() {
        when (kind) {
            12 -> {
                val wnd = value as FreezeAppsWnd
                (wnd.pagerAdapter.currentFragment as? ManageAllAppsFrg)?.applyFilter(
                    null
                )
                wnd.setFrozen(true)
            }
            else -> {
                val wnd = value as MoveAppsWnd
                (wnd.pagerAdapter.currentFragment as? AppListFragment)?.applyFilter(null)
                wnd.setSearchMode(true)
            }
        }
    }

    /**
     * The filter is cleared both when the window is shown and when it is hidden, so the current
     * list never stays filtered across the change.
     */
    override fun hideWindow() {
        when (kind) {
            12 -> {
                val wnd = value as FreezeAppsWnd
                (wnd.pagerAdapter.currentFragment as? ManageAllAppsFrg)?.applyFilter(
                    null
                )
                wnd.setFrozen(false)
            }
            else -> {
                val wnd = value as MoveAppsWnd
                (wnd.pagerAdapter.currentFragment as? AppListFragment)?.applyFilter(null)
                wnd.setSearchMode(false)
            }
        }
    }

    // Kind 11 and the weather kind: AppInfoFactory, Ref, DeviceInfoSource, WeatherInfo, FrameRoute are nowhere in the tree.
//    override fun get(): Any? = when (kind) {
//        11 -> {
//            AppInfoFactory.createAppInfo((value as Ref).value as DeviceInfoSource)
//        }
//        else -> {
//            WeatherInfo((value as FrameRoute).get() as WeatherData)
//        }
//    }

    override fun setQuery(query: String?) {
        when (kind) {
            12 -> {
                val f = (value as FreezeAppsWnd).pagerAdapter.currentFragment
                if (f is ManageAllAppsFrg) {
                    f.applyFilter(query)
                }
            }
            else -> {
                val f = (value as MoveAppsWnd).pagerAdapter.currentFragment
                if (f is AppListFragment) {
                    f.applyFilter(query)
                }
            }
        }
    }

    // The menu callbacks' BaseMenuBuilder, MenuItemHandler, ActionMenu and ShowcaseView are nowhere in the tree.
//    override fun onItemAction(menu: BaseMenuBuilder) {
//    }

    @Throws(FileNotFoundException::class)
    fun openChannel(): FileChannel = FileInputStream(value as File).channel

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun createCipher(cipherName: String): Any? = (value as CipherFactory).let { factory ->
        val allCandidates = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
            .mapNotNull { name -> Security.getProvider(name) }

        var lastEx: Exception? = null
        // Providers are tried in array order and the first that yields a cipher wins. Providers
        // not installed on the device are dropped by mapNotNull, so if none is present, or all
        // fail, the call falls through to the null-provider request.
        for (candidate in allCandidates) {
            try {
                return@let factory.createCipher(cipherName, candidate)
            } catch (e: Exception) {
                if (lastEx == null) {
                    lastEx = e
                }
            }
        }

        return@let factory.createCipher(cipherName, null)
    }

    // (see above)
//    override fun dispatchItem(menu: BaseMenuBuilder?, item: MenuItem): Boolean = (value as MultiPurposeHolder).cache.let { cache ->
//        if (cache != null) {
//            ((cache as MultiTargetDispatcher).target as MenuItemHandler).isEnabledAt(item.itemId)
//        } else false
//    }
//
//    override fun onWindowChanged(menu: BaseMenuBuilder, allMenusAreClosing: Boolean) {
//        (value as ActionMenu).dismiss(menu)
//    }
//
//    override fun setProgress(maxSlots: Float) {
//        (value as ShowcaseView).progress.setProgress(maxSlots)
//    }
//
//    override fun onMenuOpened(menu: BaseMenuBuilder): Boolean {
//        // 108 is the support action bar feature id
//        (value as ActionMenu).window.callback?.onMenuOpened(108, menu)
//        return true
//    }

    // Kind 22's FontPair/Wrapper (the map's key and entry) are nowhere in the tree.
//    /**
//     * Entries are created on first lookup and keep their insertion order in the LinkedHashMap.
//     */
//    fun getOrCreateEntry(key: FontPair): Wrapper {
//        val map = value as LinkedHashMap<Any?, Any?>
//        var wrapper = map[key]
//        if (wrapper == null) {
//            wrapper = Wrapper(key)
//            map[key] = wrapper
//        }
//        return wrapper as Wrapper
//    }
//
//    fun removeEntry(key: FontPair) = (value as LinkedHashMap<Any?, Any?>).remove(key) as Wrapper?
//
//    fun drainMatching(target: String): List<Any?> {
//        val map = value as LinkedHashMap<Any?, Any?>
//        val toRemove = LinkedHashMap<Any?, Any?>()
//        for ((key, entry) in map) {
//            if (CommonUtils.equalsNullSafe((key as FontPair).id, target)) {
//                toRemove[key] = entry
//            }
//        }
//        // Keys are gathered first and removed afterwards, because removing from map inside the
//        // first loop would throw ConcurrentModificationException.
//        for (key in toRemove.keys) {
//            map.remove(key)
//        }
//        return AppListUtils.toList(toRemove.values)
//    }

    // Kind 26's SuspendAction, RunningTask(Impl) and RunBlock are nowhere in the tree.
//    /**
//     * Any task already held in the reference is cancelled and awaited before the new block is
//     * started.
//     */
//    suspend fun runSuspending(action: SuspendAction): Any? = (value as AtomicReference<*>).let { ref ->
//        (ref.get() as RunningTask?)?.let {
//            val task = it as RunningTaskImpl
//            task.cancelPending(null)
//            task.awaitNext()
//        }
//        val cont = RunBlock(this, action, null, 22)
//        CoroutineHelpers.runWith(cont)
//    }

    // RecyclerView's item-animation callbacks: HolderInfo/Route are nowhere and the view's members are package-private.
//    fun animateMove(item: ViewHolderBase, oldRecord: HolderInfo, newRecord: HolderInfo?) = (value as RecyclerView).run {
//        mRecycler.unscrapView(item)
//        addAnimatingView(item)
//        item.setIsRecyclable(false)
//        val changed = mItemAnimator as Route
//        val fromX = oldRecord.left
//        val fromY = oldRecord.top
//        val view = item.itemView
//        val toX = if (newRecord == null) view.left else newRecord.left
//        val toY = if (newRecord == null) view.top else newRecord.top
//        // A removed item, or one whose position did not change, is not animated. It is reported
//        // finished at once, and success stays true so the runner is still posted.
//        val success = if (item.isRemoved || (fromX == toX && fromY == toY)) {
//            changed.dispatchMoveFinished(item)
//            changed.mMoveAnimations.add(item)
//            true
//        } else {
//            // The view is laid out at its destination before animateMoveImpl runs from the old
//            // coordinates. For example, old (0, 40) and new (0, 120) lays the view out at y 120
//            // and animates it from y 40.
//            view.layout(toX, toY, toX + view.width, toY + view.height)
//            changed.animateMoveImpl(item, fromX, fromY, toX, toY)
//        }
//
//        if (success) {
//            postAnimationRunner()
//        }
//    }
//
//    fun animateAppear(item: ViewHolderBase, oldRecord: HolderInfo?, newRecord: HolderInfo) = (value as RecyclerView).run {
//        item.setIsRecyclable(false)
//        val changed = mItemAnimator as Route
//        // A move is animated only when an earlier record exists and its position differs.
//        // Otherwise the item starts at alpha 0 and is queued as a pending appearance.
//        val success = if (oldRecord != null && (oldRecord.left != newRecord.left || oldRecord.top != newRecord.top)) {
//            changed.animateMoveImpl(item, oldRecord.left, oldRecord.top, newRecord.left, newRecord.top)
//        } else {
//            changed.dispatchMoveFinished(item)
//            item.itemView.alpha = 0.0f
//            changed.mPendingAppearances.add(item)
//            true
//        }
//
//        if (success) {
//            postAnimationRunner()
//        }
//    }

    // The message writer kinds: CodedWriter, WritableMessage, OutputMessage are nowhere in the tree.
//    @Throws(IOException::class)
//    fun writeMessage(fieldNumber: Int, value: Any, message: MessageSchema2) {
//        val os = this.value as CodedWriter
//        val msg = value as WritableMessage
//        // Wire type 2 is length-delimited: the tag comes first, then the byte size, then the body,
//        // so the size has to be known before anything is written.
//        os.writeTag(fieldNumber, 2)
//        os.writeRaw(msg.getSerializedSize(message))
//        message.writeTo(msg, this)
//    }
//
//    fun writeGroup(fieldNumber: Int, value: Any, schema: MessageSchema3) {
//        val os = this.value as CodedOutput
//        val msg = value as OutputMessage
//        // Wire types 3 and 4 mark the start and end of a group, and both tags carry the same field
//        // number around the body.
//        os.writeTag(fieldNumber, 3)
//        schema.writeTo(msg, os.owner)
//        os.writeTag(fieldNumber, 4)
//    }
//
//    fun writeNested(fieldNumber: Int, value: Any, schema: MessageSchema3) {
//        val msg = value as OutputMessage
//        val input = this.value as CodedOutput
//        input.writeTag(fieldNumber, 2)
//        input.writeLength(msg.size(schema))
//        schema.writeTo(msg, this)
//    }

    companion object {

        @Volatile
        @JvmStatic
        var flagActive: Boolean = false

        private fun initialValue(kind: Int): Any? = when (kind) {
            5 -> null
            26 -> AtomicReference<Any?>(null)
            22 -> LinkedHashMap<Any, Any>()
            20 -> LinkedHashSet<Any?>()
            // From API 28 the helper builds an async main-looper Handler. Older releases try the
            // three-argument Handler constructor through reflection with async set to true, and
            // use a plain main-looper Handler if that constructor is absent or cannot be called.
            9 -> if (Build.VERSION.SDK_INT >= 0x1C) {
                HandlerCompat.createAsync(
                    Looper.getMainLooper()
                )
            } else {
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(Looper.getMainLooper(), null, true)
                } catch (e: IllegalAccessException) {
                    Handler(Looper.getMainLooper())
                } catch (e: InstantiationException) {
                    Handler(Looper.getMainLooper())
                } catch (e: NoSuchMethodException) {
                    Handler(Looper.getMainLooper())
                } catch (e: InvocationTargetException) {
                    // Unchecked causes are rethrown unchanged. A checked cause is reported and
                    // then replaced by a NullPointerException, so this branch never returns a
                    // Handler.
                    val cause = e.cause
                    if (cause is RuntimeException) throw cause
                    if (cause is Error) throw cause
                    ErrorReporter.report(cause)
                    throw NullPointerException()
                }
            }

            29 -> ConfigResult()
            else -> Thread.getDefaultUncaughtExceptionHandler()
        }

        @JvmStatic
        fun ofCollectionItem(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            heading: Boolean,
            selected: Boolean,
        ): TypedHolder2 {
            return TypedHolder2(
                1,
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected)
            )
        }
    }
}
