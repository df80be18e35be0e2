package unnamed

import ads_mobile_sdk.d72
import ads_mobile_sdk.jo

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.RemoteViews
import android.widget.Toast

import androidx.glance.appwidget.UnmanagedSessionReceiver
import androidx.preference.Preference
import androidx.webkit.StartUpLocation as BlockingStartUpLocation
import androidx.webkit.WebViewStartUpResult

import com.lorsaza.gphone.app2sd.R
import androidx.glance.appwidget.AppWidgetId as WidgetId
import androidx.preference.Preference.OnPreferenceClickListener as PreferenceClickHandler

import org.chromium.support_lib_boundary.SpeculativeLoadingConfigBoundaryInterface

// kind selects which of the implemented behaviours this instance provides
// EnumMapper/FormLoadFailureListener/FlagSupplier/StartListener/StopListener are nowhere in the tree and StateFactory names another class there: those kinds stand as plain members below.
//class FlagSource(val kind: Int) : EnumMapper, SpeculativeLoadingConfigBoundaryInterface, PreferenceClickHandler,
//    WebViewStartUpResult, FormLoadFailureListener, FlagSupplier, StateFactory, EventCallback, StartListener,
//    StopListener {
class FlagSource(val kind: Int) : SpeculativeLoadingConfigBoundaryInterface, PreferenceClickHandler,
    WebViewStartUpResult, EventCallback {

    /**
     * Kind 15 maps ordinal 0 or 1 and falls back to UNKNOWN for anything else. Every other kind
     * defers to d72 and falls back to USER_POPULATION_UNSPECIFIED.
     */
    fun mapOrdinal(ordinal: Int): Any {
        return when (kind) {
            15 -> {
                val value = when (ordinal) {
                    0 -> jo.UNKNOWN
                    1 -> jo.COLLECTED_BIDDING_SIGNAL
                    else -> null
                }
                value ?: jo.UNKNOWN
            }
            else -> d72.a(ordinal) ?: d72.USER_POPULATION_UNSPECIFIED
        }
    }

    override fun getMaxPrefetches(): Int = throw NullPointerException()

    override fun getMaxPrerenders(): Int = throw NullPointerException()

    override fun getMaxTimePerTaskInUiThreadMillis(): Long? = null

    override fun getNonUiThreadBlockingStartUpLocations(): List<BlockingStartUpLocation>? = null

    override fun getPrefetchTTLSeconds(): Int = throw NullPointerException()

    override fun getTotalTimeInUiThreadMillis(): Long? = null

    override fun getUiThreadBlockingStartUpLocations(): List<BlockingStartUpLocation>? = null

    override fun toString(): String {
        return when (kind) {
            3 -> "SharingStarted.Lazily"
            else -> super.toString()
        }
    }

    // The state-event kind: its event type is nowhere in the tree.
//    override fun onEvent(event: StateEvent) {
//    }

    /**
     * Returns false only when the preference isn't hosted in an Activity. Otherwise the click is
     * consumed and each path that can't show the form completes flag with false.
     */
    override fun onPreferenceClick(pref: Preference): Boolean {
        val context = pref.context as? Activity ?: return false
        val toast = ActivityNavigator.makeToast(context, R.string.app_industry_gdpr_info_failed, Toast.LENGTH_LONG)
        // The consent SDK's privacy-options form (and its restriction and dismiss types) is nowhere in the tree: the click reports the failure toast.
//        val flag = DelegateHolder2(21, toast, pref, false)

//        if (PrivacySettings.getInstance().isRestricted()) {
//            flag.complete(false)
//        } else {
//            if (!ConsentManager.isPrivacyOptionsRequired()) {
//                flag.complete(false)
//            } else {
//                if (ActivityUtils2.IsWndInvalid(context)) {
//                    flag.complete(false)
//                } else {
//                    try {
//                        UiUtils.showPrivacyOptionsForm(context, FormDismissedListener(context, flag, 0))
//                    } catch (e: Throwable) {
//                        // A failure while showing the form is logged and reported as false rather
//                        // than propagated.
//                        ProtoUtils.logError(context, "show privacy options form err", e, false)
//                        flag.complete(false)
//                    }
//                }
//            }
//        }
        toast.show()
        return true
    }

    // The consent form's load-failure kind: its error type is nowhere in the tree.
//    override fun onFormLoadFailed(error: DialogBuilderHolder) {
//        "Failed to load and cache a form, error=" + (error.message as String?)
//    }

    /**
     * An ID with no AppWidget info, or any failure while checking it, makes this return without
     * refreshing or updating.
     */
    // The Glance widget refresh kind: its widget manager, state store and widget types are nowhere in the tree.
//    suspend fun updateWidgetAsync(
//        context: RandomHolder,
//        appWidgetId: Int
//    ) {
//        var widgetId: WidgetId? = null
//        try {
//            if (GlanceWidgetManager(context).appWidgetManager.getAppWidgetInfo(appWidgetId) == null) {
//                throw IllegalArgumentException("Invalid AppWidget ID.")
//            }
//            widgetId = WidgetId(appWidgetId)
//        } catch (ignored: Throwable) {
//        }
//        if (widgetId == null) {
//            return
//        }
//        // Stored state is refreshed before the widget is redrawn.
//        WidgetStateStore.refresh(context, widgetId)
//        GlanceWidget(11).update(context, widgetId)
//    }

    // The initial-state kind: its state type is nowhere in the tree.
//    override fun createInitialState(): Any {
//        return EmptyState()
//    }

    fun onStart() {
    }

    /**
     * kind selects the flag. Each branch calls MeasurementFlagsInit.supplier.get() before reading
     * from the factory.
     */
    fun getValue(): Any? {
        return when (kind) {
            21 -> {
                // Its flag provider and holder types are nowhere in the tree: the flag answers off.
//                FlagProviders.instance.supplier.value as BooleanFlagHolder
//                BooleanFlagHolder.flag.get() as Boolean
                false
            }
            22 -> {
                MeasurementFlagsInit.supplier.get()
                MeasurementFlagFactory.factory.createString(
                    14,
                    "measurement.edpb.events_cached_in_no_data_mode",
                    "_f,_v,_cmp"
                ).get() as String?
            }
            23 -> {
                // This flag, 24 and 27 are narrowed from Long to Int. Flags 26, 28 and the default
                // are returned as Long.
                MeasurementFlagsInit.supplier.get()
                (MeasurementFlagFactory.factory.createLong(69, 1000L, "measurement.upload.max_error_events_per_day")
                    .get() as Long).toInt()
            }
            24 -> {
                MeasurementFlagsInit.supplier.get()
                (MeasurementFlagFactory.factory.createLong(100000L.let { 20 }, 100000L, "measurement.store.max_stored_events_per_app")
                    .get() as Long).toInt()
            }
            25 -> {
                MeasurementFlagsInit.supplier.get()
                MeasurementFlagFactory.factory.createString(
                    45,
                    "measurement.sgtm.upload.backoff_http_codes",
                    "404,429,503,504"
                ).get() as String?
            }
            26 -> {
                MeasurementFlagsInit.supplier.get()
                MeasurementFlagFactory.factory.createLong(41, 1800000L, "measurement.sgtm.batch.retry_interval")
                    .get() as Long?
            }
            27 -> {
                MeasurementFlagsInit.supplier.get()
                (MeasurementFlagFactory.factory.createLong(47, 5000L, "measurement.sgtm.upload.max_queued_batches")
                    .get() as Long).toInt()
            }
            28 -> {
                MeasurementFlagsInit.supplier.get()
                MeasurementFlagFactory.factory.createLong(
                    48,
                    600000L,
                    "measurement.sgtm.upload.min_delay_after_background"
                ).get() as Long?
            }
            else -> {
                MeasurementFlagsInit.supplier.get()
                MeasurementFlagFactory.factory.createLong(79, 3600000L, "measurement.upload.window_interval")
                    .get() as Long?
            }
        }
    }

    fun onStop() {
    }

    companion object {
        @JvmField
        var sharedInstance: FlagSource? = null

        /**
         * Kind 17 has no branch of its own in mapOrdinal or getValue, so it takes the d72 path and
         * the default flag.
         */
        @JvmField
        val USER_POPULATION_MAP = FlagSource(17)

        @JvmField
        val CONFIG_FLAG = FlagSource(21)

        @JvmField
        val EVENTS_CACHED_IN_NO_DATA_MODE = FlagSource(22)

        @JvmField
        val MAX_ERROR_EVENTS_PER_DAY = FlagSource(23)

        @JvmField
        val MAX_STORED_EVENTS_PER_APP = FlagSource(24)

        @JvmField
        val SGTM_UPLOAD_BACKOFF_HTTP_CODES = FlagSource(25)

        @JvmField
        val SGTM_BATCH_RETRY_INTERVAL = FlagSource(26)

        @JvmField
        val SGTM_UPLOAD_MAX_QUEUED_BATCHES = FlagSource(27)

        @JvmField
        val SGTM_UPLOAD_MIN_DELAY_AFTER_BACKGROUND = FlagSource(28)

        @JvmField
        val UPLOAD_WINDOW_INTERVAL = FlagSource(29)

        @JvmStatic
        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val pref = AppInfo.load(context, appWidgetId)
            val packageName = context.getPackageName()
            val views = RemoteViews(packageName, R.layout.app_gp_widget_layout)
            val appContext = BaseApplication.getInstance()
            val clazz: Class<*>? = appContext.mainActivityClass
            val intent = Intent(context, clazz)
            intent.putExtra(ExtraKeys.LAUNCH_SOURCE, 1)
            intent.putExtra("gi", pref.groupId)
            intent.putExtra("fo", pref.folderId)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // The intent's own URI is set as its data so each widget's PendingIntent is distinct.
            // With FLAG_UPDATE_CURRENT, intents differing only in extras would share one
            // PendingIntent and overwrite each other's group and folder.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)))
            views.setOnClickPendingIntent(
                R.id.main_layout,
                PendingIntentHelper.getActivity(context, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            )
            // Transparency is applied through setImageAlpha from the colour's alpha byte. For
            // example, 0x80FF0000 gives an image alpha of 128, while the colour filter below is
            // built with 255.
            views.setInt(
                R.id.icon,
                "setImageAlpha",
                Color.alpha(pref.iconColor)
            )
            views.setInt(
                R.id.icon,
                "setColorFilter",
                ActivityNavigator.withAlpha(pref.iconColor, 255)
            )
            // The delete icon gets the same alpha and filter treatment as the main icon.
            views.setInt(
                R.id.delete,
                "setImageAlpha",
                Color.alpha(pref.deleteColor)
            )
            views.setInt(
                R.id.delete,
                "setColorFilter",
                ActivityNavigator.withAlpha(pref.deleteColor, 255)
            )
            views.setTextViewText(R.id.name, pref.title)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        fun isMainThread(): Boolean {
            return (Looper.myLooper() == Looper.getMainLooper())
        }

        // Glance's session lock and map are library internals (obfuscated), nowhere to join; nothing calls this.
//        fun ensureNotBound(appWidgetId: Int) {
//            // The check runs under the shared lock and throws when an entry already exists for
//            // appWidgetId.
//            synchronized(UnmanagedSessionReceiver.驎) {
//                if (UnmanagedSessionReceiver.灡.get(appWidgetId) != null) {
//                    throw ClassCastException()
//                }
//            }
//        }
    }
}
