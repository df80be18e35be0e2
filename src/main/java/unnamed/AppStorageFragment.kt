/*
 * Shows storage figures for one app: a circle preview for slot 0, plus slot 1 (cache) and slot 2
 * (extra) previews when available, along with size labels and either an SD or an internal panel.
 * onCreateView binds the views, restores its flags, starts an asynchronous load, fills in the
 * last-clean date and registers a status receiver. Each status broadcast and each onStart reruns
 * loadStorageStats against the same root view. That method builds each config on the calling
 * context, runs its update on the IO dispatcher, then resumes to apply it to the views.
 * onDestroyView unregisters the receiver, and setSizeText formats a size with an optional rounded
 * percentage of a total.
 */
package unnamed


import com.lorsaza.gphone.app2sd.R
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorsaza.gphone.app2sd.widget.circle.PreviewView
import java.text.DateFormat
import java.util.Locale
import kotlinx.coroutines.withContext

class AppStorageFragment : BaseFragment() {
    lateinit var sdPanel: View
    lateinit var internalPanel: View
    lateinit var titleText: TextView
    lateinit var appSizeText: TextView
    lateinit var totalSizeText: TextView
    lateinit var dataSizeText: TextView
    lateinit var cacheSizeText: TextView
    /**
     * Filled in by loadStorageStats; cacheStats stays null when the cache panel is hidden, and the
     * warning check later reads its count.
     */
    var appStats: WidgetCircleConfig? = null
    var extraStats: WidgetCircleConfig? = null
    var cacheStats: WidgetCircleConfig? = null
    lateinit var extraRow: View
    lateinit var compactRow: View
    /**
     * When true, onCreateView hides both panels and the extra row and shows the compact row, and
     * updatePanels leaves visibility alone.
     */
    var compact = false
    var onSd = false
    var statusReceiver: PackageChangeReceiver? = null
    /**
     * Returns early while rootView is null; outside compact mode exactly one of the SD and
     * internal panels ends up visible, chosen by onSd.
     */
    fun updatePanels() {
        rootView ?: return
        if (!compact) {
            sdPanel.visibility = if (onSd) View.VISIBLE else View.GONE
            internalPanel.visibility = if (onSd) View.GONE else View.VISIBLE
        }
    }

    /**
     * All three configs share mode 99 and the same title and differ only in slot; indexOf for 0, 1
     * and 2 gives positions in labels, and a negative position for 1 or 2 hides that panel.
     */
    suspend fun loadStorageStats(ctx: Context, rv: View) {
        val label = ctx.getString(R.string.app_storage)
        val io = CoroutineDispatchers.ioDispatcher
        val isLd = if (StorageUtils.useLargeLayout(ctx)) 1 else 0
        val appStats = WidgetCircleConfig.create(ctx, AppWidgetManager.INVALID_APPWIDGET_ID, isLd)
        appStats.load(ctx)
        val sizeVals = appStats.labels
        // Only the slot 1 and slot 2 positions are checked for being negative; the slot 0 position
        // is used directly to pick the app label.
        val appSizeIdx = appStats.indexOf(ctx, 0)
        val cacheSizeIdx = appStats.indexOf(ctx, 1)
        val dataIdx = appStats.indexOf(ctx, 2)
        this.appStats = appStats
        appStats.mode = 99
        appStats.slot = 0
        appStats.title = label
        // The update runs on the IO dispatcher, while the view changes after it run back on the
        // context the coroutine was launched on.
        withContext(io) {
            appStats.update(ctx)
        }
        var pv = rv.requireChild(R.id.preview) as PreviewView
        pv.setConfig(appStats)
        pv.autoSize = false
        pv.invalidate()
        (rv.requireChild(R.id.app_label) as TextView).text = sizeVals[appSizeIdx]
        appSizeText.setTextColor(appStats.primaryColor)
        totalSizeText.setTextColor(appStats.primaryColor)
        dataSizeText.setTextColor(appStats.secondaryColor)
        cacheSizeText.setTextColor(appStats.tertiaryColor)
        // The cache preview is shown only when the platform supports storage stats and slot 1 has
        // a label; otherwise cacheStats is cleared so the warning count reads 0.
        if (!PlatformUtils.isStorageStatsSupported() || cacheSizeIdx < 0) {
            cacheStats = null
            rv.requireChild(R.id.cache_panel).visibility = View.GONE
        } else {
            cacheStats = WidgetCircleConfig.create(ctx, AppWidgetManager.INVALID_APPWIDGET_ID, isLd)
            cacheStats!!.mode = 99
            cacheStats!!.slot = 1
            cacheStats!!.title = label
            withContext(io) {
                cacheStats!!.update(ctx)
            }
            pv = rv.requireChild(R.id.preview_cache) as PreviewView
            pv.setConfig(cacheStats!!)
            pv.autoSize = false
            pv.invalidate()

            (rv.requireChild(R.id.cache_label) as TextView).text = sizeVals[cacheSizeIdx]
            rv.requireChild(R.id.cache_panel).visibility = View.VISIBLE
        }

        if (dataIdx < 0) {
            extraStats = null
            rv.requireChild(R.id.extra_panel).visibility = View.GONE
        } else {
            extraStats = WidgetCircleConfig.create(ctx, AppWidgetManager.INVALID_APPWIDGET_ID, isLd)
            extraStats!!.mode = 99
            extraStats!!.slot = 2
            extraStats!!.title = label
            withContext(io) {
                extraStats!!.update(ctx)
            }
            pv = rv.requireChild(R.id.preview_extra) as PreviewView
            pv.setConfig(extraStats!!)
            pv.autoSize = false
            pv.invalidate()

            (rv.requireChild(R.id.extra_label) as TextView).text = sizeVals[dataIdx]
            rv.requireChild(R.id.extra_panel).visibility = View.VISIBLE
        }
    }

    /**
     * Holds the fragment strongly; a broadcast that arrives after the view is gone is ignored, and
     * otherwise the stats are reloaded into the current root view.
     */
    class PackageChangeReceiver(private val fragment: AppStorageFragment) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val rootView = fragment.rootView ?: return
            ViewUtils.launch(fragment) { fragment.loadStorageStats(context, rootView) }
        }
    }

    override fun onStart() {
        super.onStart()
        rootView?.also { rv -> ViewUtils.launch(this) { loadStorageStats(requireCtx(), rv) } }
    }

    /**
     * Clearing the field after unregistering makes a second call skip the unregister.
     */
    override fun onDestroyView() {
        statusReceiver?.also {
            ReceiverRegistry.unregister(requireCtx(), it)
            statusReceiver = null
        }
        viewDestroyed = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Saved values take priority over the current field defaults.
        savedInstanceState?.also {
            compact = it.getBoolean(KEY_COMPACT, compact)
            showDate = it.getBoolean(KEY_SHOW_DATE, showDate)
            showWarning = it.getBoolean(KEY_SHOW_WARNING, showWarning)
        }
        val rv = inflater.inflate(R.layout.fragment_app_storage, container, false)
        sdPanel = rv.requireChild(R.id.sd_panel)
        titleText = rv.requireChild(R.id.summary) as TextView
        internalPanel = rv.requireChild(R.id.internal_panel)
        extraRow = rv.requireChild(R.id.extra_stats)
        compactRow = rv.requireChild(R.id.compact_row)
        appSizeText = rv.requireChild(R.id.app_size) as TextView
        totalSizeText = rv.requireChild(R.id.total_size) as TextView
        dataSizeText = rv.requireChild(R.id.extra_size) as TextView
        cacheSizeText = rv.requireChild(R.id.cache_size) as TextView
        if (compact) {
            internalPanel.visibility = View.GONE
            sdPanel.visibility = View.GONE
            extraRow.visibility = View.GONE
            compactRow.visibility = View.VISIBLE
        }
        // Saved state wins over arguments when present, so a restored fragment keeps its last
        // onSd; it is false if neither holds the key.
        onSd = (savedInstanceState ?: arguments)?.getBoolean(KEY_ON_SD, false) ?: false
        // Zeroes only the horizontal padding and keeps the layout's top and bottom padding.
        if (arguments?.getBoolean(KEY_PADDED_LAYOUT, false) == true) {
            rv.setPadding(0, rv.paddingTop, 0, rv.paddingBottom)
        }

        val ctx = requireCtx()
        ViewUtils.launch(this) {
            loadStorageStats(requireCtx(), rv)
            // The warning can appear only after the load, when slot 1 reports a positive count and
            // storage is not emulated; if the emulation check throws, it counts as not emulated.
            if (showWarning) {
                var isEm = false
                try {
                    isEm = Environment.isExternalStorageEmulated()
                } catch (ex: Throwable) {
                }
                val cachePkgCount = cacheStats?.count ?: 0L
                if (cachePkgCount > 0 && !isEm) {
                    rv.requireChild(R.id.warnPanel).visibility = View.VISIBLE
                }
            }
        }

        val cacheTime = rv.requireChild(R.id.cache_time) as TextView
        if (showDate) {
            val lastWorkTime = PackageStatsLoader.getLastCleanTime(ctx)
            val sb = StringBuilder(32)
            val dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
            sb.append(resources.getString(R.string.cache_cleared))
            // A last-clean time of zero or less shows "---" after the label instead of a date.
            if (lastWorkTime <= 0) {
                sb.append("---")
            } else {
                sb.append(dateFormat.format(lastWorkTime))
            }
            cacheTime.text = sb
        } else {
            cacheTime.visibility = View.GONE
        }

        // Runs after onSd has been read, so the first visibility matches the restored or passed-in
        // location.
        updatePanels()

        // A new receiver is registered each time the view is created and is paired with the
        // unregister in onDestroyView.
        statusReceiver = PackageChangeReceiver(this)
        val filter = IntentFilter("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated")
        ReceiverRegistry.register(requireCtx(), statusReceiver!!, filter)

        return rv
    }

    /**
     * Only the four flags are saved; the stats are reloaded rather than restored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_ON_SD, onSd)
        outState.putBoolean(KEY_COMPACT, compact)
        outState.putBoolean(KEY_SHOW_DATE, showDate)
        outState.putBoolean(KEY_SHOW_WARNING, showWarning)
    }

    var showDate = true
    var showWarning = true

    companion object {
        @JvmField
        val KEY_PADDED_LAYOUT = AppStorageFragment::class.java.name + ".rlrp"
        @JvmField
        val KEY_ON_SD = AppStorageFragment::class.java.name + ".lc"
        @JvmField
        val KEY_COMPACT = AppStorageFragment::class.java.name + ".saso"
        @JvmField
        val KEY_SHOW_DATE = AppStorageFragment::class.java.name + ".slut"
        @JvmField
        val KEY_SHOW_WARNING = AppStorageFragment::class.java.name + ".ssncecm"

        @JvmStatic
        fun setSizeText(sizeText: TextView, size: Long, total: Long) {
            val ctx = sizeText.context
            if (total < 0 || size < 0) {
                sizeText.text = ctx.getString(R.string.unknown)
                return
            }
            if (total == 0L || size == 0L) {
                sizeText.text = String.format("%s", FormatUtils.formatSize(2, size, false))
            } else {
                var percent = size * 100f / total
                percent += 0.5f
                // Locale.US keeps the percentage digits in ASCII whatever the device locale.
                sizeText.text = String.format(Locale.US, "%s (%d%%)", FormatUtils.formatSize(2, size, false), percent.toInt())
            }
        }
    }
}
