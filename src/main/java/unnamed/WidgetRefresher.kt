/*
 * Refreshes clear-cache home-screen widgets. For each widget it loads the stored state, draws a
 * "loading" ring right away, computes cache sizes on a background dispatcher, then redraws the
 * ring with real storage totals and saves the package list. The companion object also schedules
 * WidgetFreezeAppsUpdateWorker through WorkManager, and the instance methods check WorkManager for
 * running or enqueued work. The kind field picks which branch forNumber and getValue take. byteAt
 * and substring read and slice the byte array held by a wj3 value.
 */
package unnamed

import ads_mobile_sdk.c20
import ads_mobile_sdk.us0
import ads_mobile_sdk.wj3

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.widget.RemoteViews

import androidx.work.OneTimeWorkRequest.Builder as WorkRequestBuilder
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl as WorkManagerHandle
import unnamed.NetworkRequestWrapper as NetworkRequestSpec
import unnamed.WorkConstraints as WorkConstraintSet

import com.lorsaza.gphone.app2sd.R
import com.lorsaza.gphone.app2sd.group.MyAppsDb
import com.lorsaza.gphone.app2sd.widget.ClearCache.WidgetClearCacheConfWnd
import com.lorsaza.gphone.app2sd.widget.ClearCache.WidgetClearCacheProvider
import com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsUpdateWorker
import com.lorsaza.gphone.app2sd.widget.WidgetMainWnd

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import androidx.concurrent.futures.await

import java.util.concurrent.TimeUnit

/**
 * kind is fixed at construction and only read by forNumber and getValue; the other members behave
 * the same for every kind.
 */
class WidgetRefresher(
    @JvmField val kind: Int
) : DataSource, CombinedCallbacks, KeyResolver, ValueProvider {
    /**
     * Shared instances for kinds 20 to 29, mostly read through getValue; 20 and 29 fall into its
     * else branch.
     */
    companion object {
        @JvmField val KIND_20: WidgetRefresher = WidgetRefresher(20)
        @JvmField val KIND_21: WidgetRefresher = WidgetRefresher(21)
        @JvmField val KIND_22: WidgetRefresher = WidgetRefresher(22)
        @JvmField val KIND_23: WidgetRefresher = WidgetRefresher(23)
        @JvmField val KIND_24: WidgetRefresher = WidgetRefresher(24)
        @JvmField val KIND_25: WidgetRefresher = WidgetRefresher(25)
        @JvmField val KIND_26: WidgetRefresher = WidgetRefresher(26)
        @JvmField val KIND_27: WidgetRefresher = WidgetRefresher(27)
        @JvmField val KIND_28: WidgetRefresher = WidgetRefresher(28)
        @JvmField val KIND_29: WidgetRefresher = WidgetRefresher(29)

        @JvmStatic
        suspend fun updateWidgets(
            context: Context,
            manager: AppWidgetManager,
            ids: IntArray?,
            calcCache: Boolean
        ) {
            val refresher = WidgetRefresher(0) // the provider's shared refresher is held nowhere; updateAll keeps no state
            // A null id array ends the call before any widget is touched.
            if (ids == null) {
                return
            }
            // The app-list sync before the refresh: AppSyncFlags, AppListProvider and ContinuationCallback are held nowhere.
            // if (AppSyncFlags.instance.enabled.get()) {
                // // Suspends until the provider's callback resumes it. A null list skips saving, but
                // // the widgets are still refreshed below.
                // val apps = suspendCancellableCoroutine<List<*>?> { cont ->
                    // AppListProvider.getInstance().requestApps(ContinuationCallback(cont))
                // }
                // if (apps != null) {
                    // MyAppsDb.saveApps(context, apps)
                // }
            // }
            // The refresh runs on a refresher of its own (updateAll keeps no state), not on the instance this call
            // came from.
            refresher.updateAll(context, manager, ids, calcCache)
        }

        /**
         * Enqueues a unique work request with a 5000-day initial delay, so it stays pending
         * instead of running; isAlwaysPendingScheduled looks for it by the same unique name.
         */
        @JvmStatic
        fun scheduleAlwaysPending(context: Context) {
            val network = NetworkRequestSpec(null)
            val restrictions = SetUtils.toSet(LinkedHashSet<Any>())
            val constraints = WorkConstraintSet(network, 1, false, false, false, false, -1L, -1L, restrictions)
            val workBuilder = WorkRequestBuilder(WidgetFreezeAppsUpdateWorker::class.java).addTag("WidgetFreezeAppsUpdateWorker_AlwaysPending").setInitialDelay(5000L, TimeUnit.DAYS).setConstraints(constraints)
            val request = workBuilder.build()
            // The unique name matches the tag set above and the name isAlwaysPendingScheduled
            // searches for; policy 2 decides what happens when work with this name already exists.
            WorkHelper.enqueueUniqueWork(WorkHelper.getWorkManager(context), "WidgetFreezeAppsUpdateWorker_AlwaysPending", 2, request)
        }

        /**
         * Replaces any queued WidgetFreezeAppsUpdateWorker run with a fresh one, delayed one
         * second unless runNow is true.
         */
        @JvmStatic
        fun scheduleUpdate(context: Context, runNow: Boolean) {
            Logger2.log(context, "worker WidgetFreezeAppsUpdateWorker schedule, run now=" + runNow)
            val network = NetworkRequestSpec(null)
            val restrictions = SetUtils.toSet(LinkedHashSet<Any>())
            val constraints = WorkConstraintSet(network, 1, false, false, false, false, -1L, -1L, restrictions)
            val workBuilder = WorkRequestBuilder(WidgetFreezeAppsUpdateWorker::class.java).addTag("WidgetFreezeAppsUpdateWorker").setConstraints(constraints)
            if (!runNow) {
                workBuilder.setInitialDelay(1L, TimeUnit.SECONDS)
            }
            val workManager = WorkHelper.getWorkManager(context)
            // Errors from cancelling the old tagged work are ignored, so the new request is still
            // enqueued.
            try {
                workManager.cancelAllWorkByTag("WidgetFreezeAppsUpdateWorker")
            } catch (_: Throwable) {
            }
            // The new request is enqueued after the cancel call, so it is not caught by that
            // cancel.
            WorkHelper.enqueue(workManager, workBuilder.build())
        }

        /** scheduleUpdate under the name WidgetRefreshCoroutine calls. */
        @JvmStatic
        fun enqueueWork(context: Context, runNow: Boolean) = scheduleUpdate(context, runNow)

        /** runRefresh under the name CacheCheckerTask calls. */
        @JvmStatic
        suspend fun runSuspendTask(context: Context) = runRefresh(context)

        /** The clear-cache widget's stored state for widgetId (IdsCleanupCoroutine kind 0 calls it under this name). */
        @JvmStatic
        fun load(context: Context, widgetId: Int): WidgetCacheState = IntMixer.loadState(context, widgetId)

        /** The ids of provider's widgets on the home screen, or null when there are none. */
        @JvmStatic
        fun findWidgetIds(context: Context, provider: Class<*>): IntArray? {
            val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, provider))
            // An empty array is turned into null, so callers need only one check for "no widgets".
            return if (ids == null || ids.isEmpty()) null else ids
        }

        @JvmStatic
        fun setClickIntent(context: Context, widgetId: Int, rv: RemoteViews) {
            val clickIntent = Intent(context, WidgetMainWnd::class.java)
            clickIntent.putExtra(WidgetMainWnd.KEY_WIDGET_MODE, 2)
            clickIntent.putExtra(WidgetMainWnd.KEY_COMPONENT, ComponentName(context, WidgetClearCacheConfWnd::class.java))
            clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            // Putting the intent's own URI form into its data makes each widget id's intent
            // distinct to Intent.filterEquals. Without it, FLAG_UPDATE_CURRENT would merge every
            // widget's PendingIntent into one, and all widgets would open with the last id's
            // extras.
            clickIntent.setData(Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME)))
            val piClick = Logger2.getActivityPendingIntent(context, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            rv.setOnClickPendingIntent(R.id.iv_widget, piClick)
        }

        /**
         * Runs a ContextTask of mode 3 on the refresh dispatcher and suspends until it finishes.
         */
        @JvmStatic
        suspend fun runRefresh(context: Context) {
            withContext(AppDispatchers.refreshDispatcher, ContextTask(context, null, 3))
        }
    }

    // Kind 13 takes an IDownloaderContext, a type held nowhere in the tree, and nothing constructs it.
    // constructor(downloader: IDownloaderContext) : this(13)
    constructor(flag: Boolean) : this(16)

    /**
     * Kind 15 maps number to a us0 constant and any other kind maps to a c20 constant. An unknown
     * number gives UNRECOGNIZED for kind 15 (e.g. 9) and UNSPECIFIED otherwise, so the result is
     * never null.
     */
    fun forNumber(number: Int): Any {
        when (kind) {
            15 -> {
                return when (number) {
                    1 -> us0.FORMAT_BANNER
                    2 -> us0.FORMAT_INTERSTITIAL
                    3 -> us0.FORMAT_REWARDED
                    4 -> us0.FORMAT_REWARDED_INTERSTITIAL
                    5 -> us0.FORMAT_APP_OPEN
                    6 -> us0.FORMAT_NATIVE
                    7 -> us0.FORMAT_ICON
                    8 -> us0.FORMAT_SWIPEABLE_INTERSTITIAL
                    0 -> us0.FORMAT_UNKNOWN
                    else -> null
                } ?: us0.UNRECOGNIZED
            }
            else -> {
                return when (number) {
                    1 -> c20.TAILORED_WARNING_CT_BASE
                    2 -> c20.TAILORED_WARNING_CT
                    3 -> c20.TAILORED_WARNING_CT_ACCOUNT_INFO
                    4 -> c20.TAILORED_WARNING_SUSPICIOUS_BASE
                    5 -> c20.TAILORED_WARNING_SUSPICIOUS
                    0 -> c20.UNSPECIFIED
                    else -> null
                } ?: c20.UNSPECIFIED
            }
        }
    }

    fun onScrollLimit(dx: Int, dy: Int, extent: Int, atLimit: Boolean) {
    }

    fun onScrollProgress(dx: Int, dy: Int, offset: Int, range: Int) {
    }

    /**
     * 依次刷新所有清除缓存小部件, 只有第一个小部件使用 calcCache, 其余都按 false 处理。
     * 出错时停止刷新。
     */
    suspend fun updateAll(context: Context, manager: AppWidgetManager, ids: IntArray, calcCache: Boolean) {
        try {
            var calc = calcCache
            for (id in ids) {
                updateWidget(context, manager, id, calc)
                calc = false
            }
        } catch (_: Exception) {
        }
    }

    fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    fun accept(payload: Payload) {
    }

    fun create(type: Class<*>): Component {
        // Any call fails at once; supports returns false for every type.
        throw IllegalStateException("This should never be called.")
    }

    fun supports(type: Class<*>): Boolean {
        return false
    }

    /**
     * 执行清除缓存小部件的刷新任务，包括计算缓存大小和更新小部件UI。
     *
     * @param context 应用上下文，用于获取资源和服务。
     * @param appWidgetManager AppWidgetManager实例，用于管理应用小部件。
     * @param widgetId 小部件ID，标识要更新的具体小部件实例。
     * @param calcCache 是否重新计算缓存
     */
    suspend fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int, calcCache: Boolean) {
        val manager = appWidgetManager
        var _cache = IntMixer.loadState(context, widgetId)
        // 确保宽度和高度信息的获取，存储到 _cache
        if (_cache.width == 0 || _cache.height == 0 || _cache.maxWidth == 0 || _cache.maxHeight == 0) {
            manager.getAppWidgetOptions(widgetId)?.let {
                val options = WidgetSizeOptions(it)
                _cache.width = options.minWidth
                _cache.maxWidth = options.maxWidth
                _cache.height = options.minHeight
                _cache.maxHeight = options.maxHeight
                _cache.save(context)
            }
        }

        val mgr = ProgressRingRenderer(context, 0)
        val width: Int
        val height: Int
        // 根据设备朝向，确定最终的width和height
        if (SystemStorageUtils.isPortrait(context)) {
            width = _cache.width
            height = _cache.maxHeight
        } else {
            width = _cache.maxWidth
            height = _cache.height
        }
        // 计算尺寸并考虑边距和屏幕尺寸
        var widgetSize = Math.min(width, height) - DeviceUtils.pxToDpRounded(context.resources.getDimensionPixelSize(R.dimen.widget_margin).toFloat()) * 2
        val size = Point()
        DisplayUtils.getScreenSize(context, size)
        size.x = DeviceUtils.pxToDpRounded(size.x.toFloat())
        size.y = DeviceUtils.pxToDpRounded(size.y.toFloat())
        // Clamped to the screen in dp and then converted to pixels. With a 360 x 640 dp screen,
        // the 94 above stays 94 dp.
        widgetSize = DeviceUtils.dpToPxRounded(Math.min(Math.min(widgetSize, size.x), size.y))

        val rv = RemoteViews(context.packageName, R.layout.layout_process_widget)
        // 初始绘制忽略空闲和使用的空间显示
        val bmp = mgr.renderProgress(0L, 0L, 100L, 100L, context.getString(R.string.loading), _cache.title, widgetSize)

        rv.setImageViewBitmap(R.id.iv_widget, bmp)
        setClickIntent(context, widgetId, rv)
        // The placeholder is pushed before the suspending cache call so it shows during the wait.
        manager.updateAppWidget(widgetId, rv)

        // 计算缓存
        lateinit var cacheResult: Pair<*, *>
        try {
            val groupId = _cache.groupId
            val loadComplete = _cache.loadComplete
            // CacheCalculator must return a Pair of the app list and a numeric total; any other
            // shape fails the casts below.
            cacheResult = withContext(AppDispatchers.cacheDispatcher, CacheCalculator(calcCache, context, groupId, loadComplete, null)) as Pair<*, *>
        } catch (_: Exception) {
            return
        }
        val apps = cacheResult.first as List<*>
        val total = cacheResult.second as Number
        Logger2.log(context, "clear cache widget (#${widgetId}), calc cache=${calcCache}, apps=${apps.size}, total cache=${total.toLong()}")
        val mgr2 = RemoteViews(context.packageName, R.layout.layout_process_widget)
        // The stored list is replaced, not merged, so packages missing from this run are dropped
        // before the save.
        _cache.packageNames.clear()
        @Suppress("UNCHECKED_CAST")
        _cache.packageNames.addAll(cacheResult.first as Collection<String>)
        _cache.save(context)
        val cache = total.toLong()
        val size2 = MiscUtils.formatFileSize(1, cache, false)
        val szTotal = StorageUtils.totalSpace(true)
        val szRootUnused = StorageUtils.getFreeDataSpace(true)
        // Used space is total minus free; the same widgetSize keeps the final image the size of
        // the placeholder.
        val bmp2 = mgr.renderProgress(szTotal - szRootUnused, cache, szRootUnused, szTotal, size2, _cache.title, widgetSize)
        mgr2.setImageViewBitmap(R.id.iv_widget, bmp2)
        // Without a title, the description is only the formatted size; with one, the title and
        // size sit on two lines.
        mgr2.setContentDescription(R.id.iv_widget, if (TextUtils.isEmpty(_cache.title)) {
            size2
        } else {
            _cache.title + "\n" + size2
        })
        setClickIntent(context, widgetId, mgr2)
        manager.updateAppWidget(widgetId, mgr2)
    }

    override fun resolve(first: String?, second: String?): String? {
        return null
    }

    fun iterator(splitter: TextSplitter, sequence: CharSequence): Iterator<*> {
        return SplitIterator(splitter, sequence)
    }

    fun onStart() {
    }

    /**
     * Returns true if any work under the unique name is RUNNING or ENQUEUED. Other states, or an
     * empty list, give false.
     */
    suspend fun isWorkActive(context: Context, name: String): Boolean {
        val wm = WorkManagerHandle.getInstance(context)
        // The unique work's infos through WorkManager's public call (its inlined status-future wiring,
        // WorkManager's internal loadStatusFuture, as comments).
        val database: WorkDatabase = wm.workDatabase
        // val taskExecutor = wm.workTaskExecutor
        // val query = TagQuery(name, 7)
        // val executor = taskExecutor.serialTaskExecutor as OrderedExecutor
        // val call = DatabaseCall(7, query, database)
        // val future = FutureAdapter.getFuture(NamedFutureTask(executor, "loadStatusFuture", call, 10))
        val work = wm.getWorkInfosForUniqueWork(name).await() as List<*>
        for (item in work) {
            val info = item as androidx.work.WorkInfo
            // Maps WorkManager's state to WorkState by enum name, so both enums must share those
            // constant names or valueOf throws.
            if (SetUtils.setOf(arrayOf(WorkState.RUNNING, WorkState.ENQUEUED)).contains(WorkState.valueOf(info.state.name))) {
                return true
            }
        }
        return false
    }

    /**
     * Kinds 21 and 23 return null. Every other kind reads one registry flag, and kinds 24 and 27
     * narrow the Long to Int. Kinds 20, 29 and any unlisted kind share the else branch.
     */
    override fun getValue(): Any? {
        when (kind) {
            21 -> {
                // Its flag holder is held nowhere: no value.
                // BooleanFlagProvider.instance.delegate.value as BooleanFlags
                // return BooleanFlags.flag.get() as Boolean
                return null
            }
            22 -> {
                // Each non-null branch calls FlagSupplierHolder.instance.get() before reading the
                // registry and discards its result.
                FlagSupplierHolder.instance.get()
                return FlagRegistry.instance.longFlag(1, 3600000L, "measurement.app_uninstalled_additional_ad_id_cache_time").get() as Long
            }
            23 -> {
                // Its flag holder is held nowhere: no value.
                // StringFlagProvider.instance.delegate.value as StringFlags
                // return StringFlags.flag.get() as String
                return null
            }
            24 -> {
                FlagSupplierHolder.instance.get()
                return (FlagRegistry.instance.longFlag(68, 10000L, "measurement.upload.max_conversions_per_day").get() as Long).toInt()
            }
            25 -> {
                FlagSupplierHolder.instance.get()
                return FlagRegistry.instance.stringFlag(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get() as String
            }
            26 -> {
                FlagSupplierHolder.instance.get()
                return FlagRegistry.instance.longFlag(29, 86400000L, "measurement.monitoring.sample_period_millis").get() as Long
            }
            27 -> {
                FlagSupplierHolder.instance.get()
                return (FlagRegistry.instance.longFlag(42, 10L, "measurement.sgtm.batch.retry_max_count").get() as Long).toInt()
            }
            28 -> {
                FlagSupplierHolder.instance.get()
                return FlagRegistry.instance.longFlag(50, 5000L, "measurement.sgtm.upload.min_delay_after_startup").get() as Long
            }
            else -> {
                FlagSupplierHolder.instance.get()
                return FlagRegistry.instance.longFlag(5, 86400000L, "measurement.config.cache_time").get() as Long
            }
        }
    }

    suspend fun isAlwaysPendingScheduled(context: Context): Boolean {
        val workManager = WorkHelper.getWorkManager(context)
        val helper = WorkHelper.instance
        // Scheduled means findWorkByName found something under the always-pending name; the state
        // of that work is not checked.
        val result = helper.findWorkByName(workManager, "WidgetFreezeAppsUpdateWorker_AlwaysPending")
        return result != null
    }

    fun onFinish() {
    }

    fun byteAt(value: wj3, index: Int): Byte {
        // Reads the byte through wj3's own accessor rather than indexing its array directly.
        return value.a(index)
    }

    fun substring(value: wj3, start: Int, end: Int): wj3 {
        // Requires 0 <= start <= end <= size. With size 10, (2, 5) copies 3 bytes starting at
        // index 2, (5, 5) gives an empty result, and (6, 5) throws.
        if (start < 0 || start > end || end > value.a.size) throw IndexOutOfBoundsException()

        val arr: ByteArray
        val len = end - start
        // A zero length skips the array copy and wraps a new empty array.
        if (len == 0) {
            arr = ByteArray(0)
        } else {
            arr = ByteArray(len)
            System.arraycopy(value.a, start, arr, 0, len)
        }
        return wj3(arr)
    }

    /**
     * The copy always has kind 16, whatever this instance's kind is.
     */
    fun copy(): WidgetRefresher {
        return WidgetRefresher(false)
    }
}
