/*
 * Answers several unrelated requests through one class, with the constructor's kind choosing which
 * configured value provide() returns. It reads remote flag values, builds a per-priority scheduler
 * config and answers WebView speculative-loading queries with empty values. It also draws the
 * freeze-apps widget and builds ringtone preference summaries. For widgets, updateWidgets calls
 * updateWidget for each id in turn. updateWidget loads the stored config, shows a loading bitmap,
 * loads the group's apps off the main thread, saves them and then shows the final bitmap. The
 * companion adds helpers for making stored lists mutable, writing varints and refreshing widgets
 * after reloading apps into MyAppsDb.
 */
package unnamed

import ads_mobile_sdk.kv
import ads_mobile_sdk.rj3
import ads_mobile_sdk.rk3
import ads_mobile_sdk.sk3

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.graphics.Point
import android.net.Uri
import android.text.TextUtils
import android.widget.RemoteViews

import androidx.preference.Preference

import com.lorsaza.gphone.app2sd.group.MyAppsDb
import com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsConfWnd
import com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsProvider
import com.lorsaza.gphone.app2sd.widget.WidgetMainWnd
import com.lorsaza.gphone.base.preference.rt.RingtonePreferenceCompat

import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.chromium.support_lib_boundary.SpeculativeLoadingParametersBoundaryInterface

/**
 * kind is read only by provide(); every other override returns the same result whatever kind
 * holds.
 */
open class CompositeHandler(@JvmField val kind: Int) : EnumLookup, ValueProvider,
    SpeculativeLoadingParametersBoundaryInterface, FlagSource, SummaryProvider, ToggleListener, TextFilter,
    WidgetRefresher {

    companion object {
        @JvmField
        var instance: CompositeHandler? = null

        /**
         * These nine shared instances differ only in kind, 21 through 29, which picks the branch
         * of provide() each one answers; kind 29 is served by the else branch.
         */
        @JvmField
        val PRIMARY_FLAG = CompositeHandler(21)

        @JvmField
        val SECONDARY_FLAG = CompositeHandler(22)

        @JvmField
        val STRING_FLAG = CompositeHandler(23)

        @JvmField
        val MAX_PUBLIC_EVENTS_PER_DAY = CompositeHandler(24)

        @JvmField
        val UPLOAD_URL = CompositeHandler(25)

        @JvmField
        val SGTM_UPLOAD_RETRY_INTERVAL = CompositeHandler(26)

        @JvmField
        val SGTM_BATCH_RETRY_MAX_WAIT = CompositeHandler(27)

        @JvmField
        val SGTM_UPLOAD_BATCHES_RETRIEVAL_LIMIT = CompositeHandler(28)

        @JvmField
        val SGTM_BATCH_LONG_QUEUING_THRESHOLD = CompositeHandler(29)

        /** Returns the list stored at [offset] in [target], replacing it with a mutable copy first if needed. */
        @JvmStatic
        fun ensureMutableList(target: Any?, offset: Long): ProtoList {
            // Reads the field straight from target's memory at the raw offset, so offset must
            // belong to a ProtoList field of that object.
            var list = UnsafeAccess.getObject(target, offset) as ProtoList
            if (!(list as AbstractProtoList).isMutable) {
                val size = list.size
                // Capacity doubles the current size, or becomes 10 for an empty list, so a list of
                // 4 is copied with room for 8.
                list = list.copyWithCapacity(if (size == 0) 10 else size + size)
                // Storing the copy back means later calls find it mutable and return it without
                // copying again.
                UnsafeAccess.putObject(offset, target, list)
            }
            return list
        }

        @JvmStatic
        fun bindClickIntent(context: Context, widgetId: Int, views: RemoteViews) {
            // The intent opens WidgetMainWnd in mode 3 and names the config window and this widget
            // id, so a tap opens that widget's settings.
            val intent = Intent(context, WidgetMainWnd::class.java)
            intent.putExtra(WidgetMainWnd.EXTRA_MODE, 3)
            intent.putExtra(WidgetMainWnd.EXTRA_COMPONENT, ComponentName(context, WidgetFreezeAppsConfWnd::class.java))
            intent.putExtra("appWidgetId", widgetId)
            // makes the intent unique per widget so the pending intents do not replace each other
            intent.data = Uri.parse(intent.toUri(1))
            // The click target is the same view id that updateWidget fills with the rendered
            // bitmap.
            views.setOnClickPendingIntent(2131297313, AppUtils.activityPendingIntent(context, intent, 134217728))
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            // Builds a path with one straight segment from the start point to the end point.
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        suspend fun runInBackground(context: Context) {
            // Suspends the caller until ContextTask has finished on the io dispatcher.
            withContext(AppDispatchers.io, ContextTask(context, null, 4))
        }

        @JvmStatic
        fun pairsOf(handler: CompositeHandler, rows: List<Int>, columns: List<Int>): Set<IndexPair> {
            // Builds the cross product of rows and columns, so rows [1, 2] and columns [5] give
            // (1, 5) and (2, 5); repeated pairs collapse in the set, and handler plays no part.
            return rows.flatMap { row -> columns.map { column -> IndexPair(row, column) } }.toSet()
        }

        @JvmStatic
        suspend fun refreshWidgets(context: Context, manager: AppWidgetManager, ids: IntArray?) {
            val updater = WidgetFreezeAppsProvider.updater
            // A null id array ends the call before any apps are loaded or widgets are drawn.
            if (ids == null) {
                return
            }
            // Apps are reloaded only once the ready flag is set; the coroutine waits until
            // AppsCallback resumes it, and a null result skips the database write.
            if (AppState.instance.ready.get()) {
                val apps = suspendCancellableCoroutine<List<*>?> { continuation ->
                    AppsRepository.getInstance().loadApps(AppsCallback(continuation))
                }
                if (apps != null) {
                    MyAppsDb.updateApps(context, apps)
                }
            }
            // Widgets are redrawn even when loading was skipped or returned nothing.
            updater.updateWidgets(context, manager, ids)
        }

        /** Writes [value] as a base-128 varint, zig-zag encoded when [zigZag] is set. */
        @JvmStatic
        @Throws(IOException::class)
        fun writeVarint(value: Long, output: rk3, zigZag: Boolean) {
            val parts = longArrayOf(2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L, 4368198174L,
                449620248L, 1652701270L, 1629190168L)
            val first = parts[0]
            val mask = ((first.inv() and parts[1] or parts[2]) + (first and parts[3] or parts[4]) - parts[5] +
                    parts[6]) xor (parts[7] % parts[8])
            val shift = BitMix.mix(1027101999, 1121861623, 2097482120, 23637094) xor 0x47a381c
            var remaining = value
            if (zigZag) {
                // Zig-zag maps small negative numbers to small unsigned ones: -1 becomes 1 and 1
                // becomes 2, so both fit in one byte.
                remaining = (remaining + remaining) xor (remaining shr 63)
            }
            var count = 1
            while (true) {
                val low = remaining and mask
                // The unsigned shift feeds zeros into the high bits, so the loop also ends for
                // negative input.
                remaining = remaining ushr 7
                // more stays true while bits remain; the count check holds for every positive
                // count, so emptiness alone ends the loop.
                val more = !(remaining == 0L && count >= 0)
                var byteValue = low.toInt()
                if (more) {
                    // Every byte except the last gets the 0x80 continuation bit, which tells the
                    // reader that another byte follows.
                    byteValue = ((byteValue or 0x80) shl shift) shr shift
                }
                output.a.write(byteValue.toByte())
                if (!more) {
                    return
                }
                count++
            }
        }

        @JvmStatic
        fun ofLong(value: Long): sk3 {
            return sk3.a(rj3(value))
        }
    }

    override fun findByNumber(number: Int): Any? {
        // A null from the lookup becomes kv.UNRECOGNIZED, so callers never receive null.
        val value = kv.a(number)
        return value ?: kv.UNRECOGNIZED
    }

    override fun get(): Any? {
        val clock = TimeSource(8)
        val configs = HashMap<Priority, ConfigValue>()
        val noFlags: Set<SchedulingFlag>? = Collections.emptySet()
        if (noFlags == null) {
            NullChecks.fail("Null flags")
            return null
        }
        // Each priority gets two long values and a set of scheduling flags; only VERY_LOW requires
        // the device to be idle.
        configs[Priority.DEFAULT] = ConfigValue(30000L, 86400000L, noFlags)
        configs[Priority.HIGHEST] = ConfigValue(1000L, 86400000L, noFlags)
        val idleFlags: Set<SchedulingFlag>? =
            Collections.unmodifiableSet(HashSet(Arrays.asList(SchedulingFlag.DEVICE_IDLE)))
        if (idleFlags == null) {
            NullChecks.fail("Null flags")
            return null
        }
        configs[Priority.VERY_LOW] = ConfigValue(86400000L, 86400000L, idleFlags)
        // Adding a Priority constant without an entry here makes this method fail and return null.
        if (configs.keys.size < Priority.values().size) {
            Errors.illegalState("Not all priorities have been configured")
            return null
        }
        HashMap<Any, Any>()
        return SchedulerConfig(clock, configs)
    }

    /**
     * The speculative-loading answers send no extra headers, supply no No-Vary-Search data and
     * keep JavaScript off.
     */
    override fun getAdditionalHeaders(): Map<String, String> {
        return HashMap()
    }

    override fun getNoVarySearchData(): InvocationHandler? {
        return null
    }

    override fun isJavaScriptEnabled(): Boolean {
        return false
    }

    suspend fun updateWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        val config = WidgetConfigStore.load(context, widgetId)
        // A zero in any stored dimension means the size was never recorded; it is then read from
        // the widget options and saved, and it stays zero if no options exist.
        if (config.minWidth == 0 || config.minHeight == 0 || config.maxWidth == 0 || config.maxHeight == 0) {
            val options = manager.getAppWidgetOptions(widgetId)
            if (options != null) {
                val size = WidgetSize(options)
                config.minWidth = size.minWidth
                config.maxWidth = size.maxWidth
                config.minHeight = size.minHeight
                config.maxHeight = size.maxHeight
                config.save(context)
            }
        }
        val renderer = WidgetIconRenderer(context, 1)
        val portrait = ScreenUtils.isPortrait(context)
        // Portrait uses the minimum width with the maximum height, and landscape the reverse.
        val width = if (portrait) config.minWidth else config.maxWidth
        val height = if (portrait) config.maxHeight else config.minHeight
        // Twice the dimension resource is taken off the smaller side; the result is then capped by
        // the screen's width and height in dp and converted to pixels. For example, sides 200 and
        // 150 with a resource of 8 give 134.
        var iconSize = Math.min(width, height) - context.resources.getDimensionPixelSize(2131165282) * 2
        val screen = Point()
        Dimens.getDisplaySize(context, screen)
        screen.x = Dimens.toDp(screen.x)
        screen.y = Dimens.toDp(screen.y)
        iconSize = Dimens.toPx(Math.min(Math.min(iconSize, screen.x), screen.y))

        // show a placeholder while the group's apps are loaded
        val loadingViews = RemoteViews(context.packageName, 2131494348)
        val loadingText = context.getString(2131886321)
        // The placeholder is drawn as 0 out of 100 with the loading text.
        loadingViews.setImageViewBitmap(2131297313, renderer.render(0, 100, iconSize, loadingText, config.title))
        bindClickIntent(context, widgetId, loadingViews)
        manager.updateAppWidget(widgetId, loadingViews)

        val result = try {
            // Apps are loaded on the default dispatcher; any exception ends the update and leaves
            // the placeholder on screen.
            withContext(AppDispatchers.default, LoadGroupAppsTask(config.groupId, null, context)) as AppsResult
        } catch (e: Exception) {
            return
        }
        AppUtils.log(context, "freeze apps widget (#$widgetId), apps=${result.apps.size}")
        val views = RemoteViews(context.packageName, 2131494348)
        val apps = result.apps
        val total = result.total
        val savedApps = config.apps
        // The stored list is replaced with the fresh result and saved before the final bitmap is
        // drawn.
        savedApps.clear()
        savedApps.addAll(apps)
        config.save(context)
        // The count is formatted with the current locale, so the digits follow that locale.
        val countText = String.format(LocaleUtils.current(), "%d", apps.size)
        views.setImageViewBitmap(2131297313, renderer.render(apps.size, total, iconSize, countText, config.title))
        views.setContentDescription(
            2131297313,
            if (!TextUtils.isEmpty(config.title)) config.title + "\n" + countText else countText
        )
        bindClickIntent(context, widgetId, views)
        manager.updateAppWidget(widgetId, views)
    }

    override fun onToggle(enabled: Boolean) {}

    suspend fun loadCount(context: Context): Int {
        val countFlow = AppUtils.itemCountFlow(context)
        // Only the flow's first value is used, and any failure while waiting for it gives 0.
        val count = try {
            (Flows.first(countFlow) as Number).toInt()
        } catch (e: Exception) {
            0
        }
        return count
    }

    suspend fun updateWidgets(context: Context, manager: AppWidgetManager, ids: IntArray) {
        try {
            // Widgets are updated one after another, each awaited before the next starts.
            for (widgetId in ids) {
                updateWidget(context, manager, widgetId)
            }
        } catch (e: Exception) {
            // a failing widget stops the remaining updates
        }
    }

    fun matches(text: CharSequence): Boolean {
        return false
    }

    override fun provide(): Any? {
        // Kinds 21 to 23 first force their supplier's value, discard it and then read a static
        // flag. The other kinds prepare MeasurementFlags and read a flag by number, default and
        // key; for example, kind 26 defaults to 600000. Kinds 24 and 28 are narrowed to Int, and
        // any kind not listed falls to the else branch.
        when (kind) {
            21 -> {
                PrimaryFlags.INSTANCE.supplier.value as PrimaryFlagValues
                return PrimaryFlagValues.flag.get() as Boolean
            }
            22 -> {
                SecondaryFlags.INSTANCE.supplier.value as SecondaryFlagValues
                return SecondaryFlagValues.flag.get() as Boolean
            }
            23 -> {
                StringFlags.INSTANCE.supplier.value as StringFlagValues
                return StringFlagValues.flag.get() as String
            }
            24 -> {
                MeasurementFlags.INSTANCE.get()
                return (FlagFactory.INSTANCE.longFlag(72, 50000L, "measurement.upload.max_public_events_per_day")
                    .get() as Long).toInt()
            }
            25 -> {
                MeasurementFlags.INSTANCE.get()
                return FlagFactory.INSTANCE.stringFlag(78, "measurement.upload.url", "https://app-measurement.com/a")
                    .get() as String
            }
            26 -> {
                MeasurementFlags.INSTANCE.get()
                return FlagFactory.INSTANCE.longFlag(51, 600000L, "measurement.sgtm.upload.retry_interval")
                    .get() as Long
            }
            27 -> {
                MeasurementFlags.INSTANCE.get()
                return FlagFactory.INSTANCE.longFlag(43, 21600000L, "measurement.sgtm.batch.retry_max_wait")
                    .get() as Long
            }
            28 -> {
                MeasurementFlags.INSTANCE.get()
                return (FlagFactory.INSTANCE.longFlag(46, 5L, "measurement.sgtm.upload.batches_retrieval_limit")
                    .get() as Long).toInt()
            }
            else -> {
                MeasurementFlags.INSTANCE.get()
                return FlagFactory.INSTANCE.longFlag(40, 240000L, "measurement.sgtm.batch.long_queuing_threshold")
                    .get() as Long
            }
        }
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        // Any preference that is not a RingtonePreferenceCompat fails this cast with
        // ClassCastException.
        val ringtonePreference = preference as RingtonePreferenceCompat
        if (ringtonePreference.ringtone == null) {
            // With no ringtone set, the summary is a fixed string resource instead of a title.
            return ringtonePreference.context.getString(2131886778)
        }
        return ringtonePreference.ringtoneTitle()
    }
}
