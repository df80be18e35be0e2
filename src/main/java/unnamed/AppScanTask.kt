/*
 * Scans installed applications on a background thread, adds each package that is neither filtered
 * out nor already cached to the application's size cache, and streams progress to listeners
 * through the shared event bus. doInBackground publishes (count, app) pairs, and onProgressUpdate
 * wraps each pair in a pooled AppEvent. onPostExecute then posts a final event carrying the
 * negated count, replaces the sticky scan marker with a done marker, clears the cache's loading
 * flags and may start the hourly list export. The state field must be assigned before execution,
 * since onPostExecute dereferences it unconditionally, and both state and listener are cleared at
 * the end.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.AsyncTask

import com.lorsaza.gphone.app2sd.pref.PrefsWnd
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler

import de.greenrobot.event.EventBus

import java.util.Random
import kotlin.reflect.typeOf

/**
 * Scan installed app in background task
 */
class AppScanTask : BaseComponent() {

    @JvmField
    var state: PackageSizeCache? = null
    @JvmField
    var context: Context? = null
    @JvmField
    var listener: FlagsCallback? = null

    override fun onProgressUpdate(vararg values: Any?) {
        // values[0] is the running count and values[1] the AppItem, matching publish(progress,
        // app); because the count is incremented first, the first app arrives at position 1.
        val app = values[1] as AppItem
        val position = values[0] as Int
        // The holder and its pool are created lazily on first use and shared through AppEvent's
        // static slot; when the pool is empty, acquire yields null and a fresh AppEvent is built
        // instead.
        var holder = AppEvent.poolHolder
        if (holder == null) {
            holder = PoolHolder(14.toByte(), false)
            AppEvent.poolHolder = holder
        }
        var pool = holder.pool as ObjectPool?
        if (pool == null) {
            pool = ObjectPool(16)
            holder.pool = pool
        }
        val event = (pool.acquire() as AppEvent?) ?: AppEvent()
        event.app = app
        event.position = position
        AppEvents.bus.post(event)
    }

    override fun doInBackground(vararg params: Any?): Any? {
        val ctx = context
        val manager: PackageManager? = PackageUtils.getPackageManager(ctx)
        var progress = 0
        if (manager == null) {
            // With no package manager there is no scan and the result is 0, which onPostExecute
            // still posts as a done event at position 0.
            return 0
        }
        if (ArchivalSupport.isArchiveSupported() && AtomicFlags.needsReload.get()) {
            AtomicFlags.reload(ctx)
        }
        val random = RandomHolder.random
        val cache = MainApplication.getInstance().sizeCache
        val tag = PrefsWnd.TAG
        val scanCount = ScanStats.getScanCount()
        val scrambleLabels: Boolean
        // The signature check runs only on some scans, when the count is 10 or more and count % 5
        // == 4 (for example 14, 19 or 24), and only when a cached signature exists; otherwise
        // labels are kept.
        if (scanCount >= 10 && scanCount % 5 == 4 && PackageUtils.hasCachedSignature()) {
            // labels get scrambled when the fingerprint hash is not the expected one
            val fingerprint = Hashing.hashBytes(PackageUtils.getSignatureBytes(ctx))
            // A null digest is treated as hash 0, which also differs from the constant, so
            // scrambling is turned on in that case too.
            scrambleLabels = (fingerprint?.hashCode() ?: 0) != -1935103107
        } else {
            scrambleLabels = false
        }
        val filter = SystemPackageFilter(manager)
        try {
            val apps = PackageUtils.getInstalledApplicationsCompat(manager, 0L)
            ScanStats.onScan()
            for (info: ApplicationInfo in apps) {
                val packageName = info.packageName
                // Packages in the system filter and packages the cache already holds are skipped,
                // so a rescan only adds new entries and the progress count covers only those.
                if (packageName !in filter.packages && cache.getCachedItem(info.packageName) == null) {
                    val app = cache.addItem(manager, info, true)
                    if (app != null) {
                        if (scrambleLabels) {
                            // Each replacement label gets its own generator seeded from nanoTime,
                            // a length of 5 to 19 (nextInt(15) + 5) and characters with codes 34
                            // to 119 (nextInt(86) + 34).
                            val labelRandom = Random(System.nanoTime())
                            val length = labelRandom.nextInt(15) + 5
                            val builder = StringBuilder(length)
                            for (index in 0 until length) {
                                builder.append(Char(labelRandom.nextInt(86) + 34))
                            }
                            app.label = builder.toString()
                        }
                        progress++
                        helper.task.publish(progress, app)
                    }
                }
            }
        } catch (t: Throwable) {
            // A failure ends the loop but not the task; the apps added so far stay cached, and
            // their count is still returned.
            Logger.e("get installed apps", t)
        }
        if (!ArchivalSupport.isArchiveSupported()) {
            val pending = AtomicFlags.needsReload
        } else if (AtomicFlags.needsReload.get()) {
            // When archiving is supported, a reload requested while the scan ran is applied before
            // the result is returned.
            AtomicFlags.reload(ctx)
        }
        return progress
    }

    override fun onPostExecute(result: Any?) {
        val progress = result as Int
        var holder = AppEvent.poolHolder
        if (holder == null) {
            holder = PoolHolder(14.toByte(), false)
            AppEvent.poolHolder = holder
        }
        var pool = holder.pool as ObjectPool?
        if (pool == null) {
            pool = ObjectPool(16)
            holder.pool = pool
        }
        val event = (pool.acquire() as AppEvent?) ?: AppEvent()
        event.app = null
        // The final event has no app and a negated count, so 12 added apps give position -12;
        // progress events are always positive, but an empty scan yields 0.
        event.position = -progress
        val bus: EventBus = AppEvents.bus
        bus.post(event)
        // The sticky scan marker is removed before the shared ScanDoneEvent, created once and
        // reused, is posted sticky, so later subscribers see only the finished state.
        bus.removeStickyEvent(ScanStickyEvent::class.java)
        var finished = AppEventInteractions.instance
        if (finished == null) {
            finished = ScanDoneEvent()
            AppEventInteractions.instance = finished
        }
        bus.postSticky(finished)
        // This throws if state was never assigned; the resets mark the cache as loaded and no
        // longer owned by a loader.
        val cache = state!!
        cache.loading = false
        cache.dirty = false
        cache.loader = null
        val ctx = context
        val tag = PrefsWnd.TAG
        if (DeviceFeatures.isAtLeastQ() || RuntimePermissionsWnd.hasPermissions(ctx)) {
            val handler: NativeSharedPreferencesHandler = PrefsStore.handler
            val lastExportTime = PrefsStore.getValue("exportlatestime", 0L, typeOf<Long>(), Long::class) as Long
            // Because the difference is absolute, a clock set backwards also triggers an export
            // once the gap reaches an hour; with the last export at 10:00 and now 10:30, the gap
            // is 1,800,000 ms and nothing runs.
            val current = System.currentTimeMillis()
            // export at most once per hour
            if (Math.abs(current - lastExportTime) >= 3600000L) {
                // The timestamp is stored before the exporter starts, so even a failed export
                // waits a full hour before the next attempt.
                PrefsStore.putLong(current, "exportlatestime")
                val job = ExportTaskHost()
                job.context = ctx
                val task: BaseComponent = AppListExporter(job, true)
                // The exporter runs on AsyncTask's serial executor, queued behind any other task
                // using that executor.
                task.helper.task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, *emptyArray<Void>())
            }
        }
        val currentListener = listener
        if (currentListener != null) {
            currentListener.onFlagsChanged(true, state!!.hasPendingSizes())
        }
        // The listener is told (loaded, sizes still to read) before the cache's refresh is
        // scheduled and both references are cleared.
        state!!.scheduleRefresh()
        this.listener = null
        this.state = null
    }

}
