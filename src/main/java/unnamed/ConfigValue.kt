/*
 * Bundles unrelated behaviours into one value object, and the `kind` byte picks which one runs.
 * findValueByNumber turns a proto enum number into a constant for kinds 6, 12, 13 and everything
 * else. provide reads a boolean, long or string flag for kinds 17 to 29. The companion keeps one
 * shared instance for each kind from 16 to 29. It also enqueues WidgetFreezeAppsUpdateWorker as
 * unique one-time work, either as a normal update or as an "always pending" request that
 * isAlwaysPendingScheduled later finds by its unique name.
 */
package unnamed

import ads_mobile_sdk.at2
import android.app.Application
import android.content.Context
import androidx.glance.appwidget.UnmanagedSessionReceiver
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.work.OneTimeWorkRequest.Builder as OneTimeRequestBuilder
import androidx.work.OneTimeWorkRequest.Builder as WorkRequestBuilder
import com.google.android.material.slider.LabelFormatter
import com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsUpdateWorker
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/**
 * `kind` is fixed at construction and only findValueByNumber, toString and provide branch on it.
 * getFormattedValue, resolve, copyRange and isAlwaysPendingScheduled behave the same for every
 * kind, so one instance can serve any of these interfaces.
 */
class ConfigValue(@JvmField val kind: Byte) : NumberLookup, InstanceFactory, KeyResolver, ByteCopier, CreationExtras.Key<Any>, EnumResolver, LabelFormatter {

    /**
     * The SourceConfig argument is ignored and the kind is always 7, which has no branch of its
     * own. Both findValueByNumber and provide therefore send it to their else branches, giving the
     * format table and the package-list string flag.
     */
    constructor(source: SourceConfig) : this(7)

    // Maps a proto enum number to its constant for the selected kind
    override fun findValueByNumber(number: Int): Any? {
        val b = kind
        return when (b.toInt()) {
            // Delegates to yw1.a and replaces a null result with UNRECOGNIZED, so an unknown
            // number still yields a constant instead of null.
            6 -> {
                val yw = ads_mobile_sdk.yw1.a(number)
                yw ?: ads_mobile_sdk.yw1.UNRECOGNIZED
            }
            // Unknown numbers fall back to USER_POPULATION_UNSPECIFIED, not to an unrecognized
            // marker, so they cannot be told apart from the unspecified value.
            12 -> {
                val at = at2.a(number)
                at ?: at2.USER_POPULATION_UNSPECIFIED
            }
            13 -> {
                // The fallback is the same constant as number 0, so for example both 0 and 9
                // return UNSPECIFIED; only 1 to 5 map to the tailored warning constants.
                val e1: Enum<*> = ads_mobile_sdk.aa0.UNSPECIFIED
                val e: Enum<*>? = when (number) {
                    0 -> e1
                    1 -> ads_mobile_sdk.aa0.TAILORED_WARNING_CT_BASE
                    2 -> ads_mobile_sdk.aa0.TAILORED_WARNING_CT
                    3 -> ads_mobile_sdk.aa0.TAILORED_WARNING_CT_ACCOUNT_INFO
                    4 -> ads_mobile_sdk.aa0.TAILORED_WARNING_SUSPICIOUS_BASE
                    5 -> ads_mobile_sdk.aa0.TAILORED_WARNING_SUSPICIOUS
                    else -> null
                }
                e ?: e1
            }
            else -> {
                // Every kind without its own branch lands here, including 7 from the secondary
                // constructor. Numbers 0 to 9 map to the format constants, and anything else, such
                // as 10 or -1, returns UNRECOGNIZED.
                val e: Enum<*>? = when (number) {
                    0 -> ads_mobile_sdk.x31.FORMAT_UNKNOWN
                    1 -> ads_mobile_sdk.x31.FORMAT_BANNER
                    2 -> ads_mobile_sdk.x31.FORMAT_INTERSTITIAL
                    3 -> ads_mobile_sdk.x31.FORMAT_REWARDED
                    4 -> ads_mobile_sdk.x31.FORMAT_REWARDED_INTERSTITIAL
                    5 -> ads_mobile_sdk.x31.FORMAT_APP_OPEN
                    6 -> ads_mobile_sdk.x31.FORMAT_NATIVE
                    7 -> ads_mobile_sdk.x31.FORMAT_ICON
                    8 -> ads_mobile_sdk.x31.FORMAT_SWIPEABLE_INTERSTITIAL
                    9 -> ads_mobile_sdk.x31.FORMAT_SQUEEZEBACK
                    else -> null
                }
                e ?: ads_mobile_sdk.x31.UNRECOGNIZED
            }
        }
    }

    override fun toString(): String {
        return when (kind.toInt()) {
            // Kind 2 prints the identity-style hash in base 16 plus the qualified Application
            // class name. A hash of 255 gives "CreationExtras.Key@ff<android.app.Application>".
            2 -> {
                val hashCode = hashCode()
                Radix.check(16)
                Strings.concat(
                    "CreationExtras.Key@", Integer.toString(hashCode, 16), "<",
                    ClassRefs.of(Application::class.java).qualifiedName, ">"
                )
            }
            else -> super.toString()
        }
    }

    // loadCount: nothing calls it; WidgetDataSources and WidgetCounts are held nowhere
//    // Returns 0 when the count cannot be read
//    suspend fun loadCount(context: Context): Int {
//        val source = WidgetDataSources.forContext(context)
//        // Any exception yields 0, so callers cannot tell a failed read from a real count of 0.
//        return try {
//            (WidgetCounts.count(source) as Number).toInt()
//        } catch (e: Exception) {
//            0
//        }
//    }

    /** Kind 3: the circle widget's width sliders (5..100) labelled as a percent. */
    override fun getFormattedValue(value: Float): String =
        String.format(Strings.defaultLocale(), "%d%%", value.toInt())

    /**
     * Both arguments are ignored and null is always returned, so the fallback is never passed back
     * to the caller.
     */
    override fun resolve(key: String?, fallback: String?): String? = null

    /**
     * Looks up work by the same unique name that scheduleAlwaysPending enqueues under. The result
     * is true whenever findWork returns anything for that name.
     */
    suspend fun isAlwaysPendingScheduled(context: Context): Boolean {
        val manager = WorkScheduler.getManager(context)
        val scheduler = WorkScheduler.DEFAULT
        val work = scheduler.findWork(manager, "WidgetFreezeAppsUpdateWorker_AlwaysPending")
        return work != null
    }

    /**
     * Copies `length` bytes starting at `offset` into a new array. A length of 0 returns an empty
     * array, a negative length fails when the array is created, and a range past the end of source
     * makes System.arraycopy throw.
     */
    override fun copyRange(source: ByteArray, offset: Int, length: Int): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(source, offset, copy, 0, length)
        return copy
    }

    /**
     * Each branch first touches its supplier singleton and then reads one flag from the matching
     * factory, so the supplier is set up before the flag is read. The return type depends on kind:
     * Boolean for 17 to 23, Int for 24 and 27, Long for 26 and 28, and String for 25 and every
     * other kind.
     */
    override fun provide(): Any? {
        return when (kind.toInt()) {
            17 -> {
                val config = AdsConfigSupplier.INSTANCE.holder.instance as AdsConfig
                AdsConfig.enabledFlag.get() as Boolean
            }
            18 -> {
                AdsExperimentSupplier.INSTANCE.get()
                AdsExperimentFlags.factory.booleanFlag(6, "45784434", false).get() as Boolean
            }
            19 -> {
                AdsExperimentSupplier.INSTANCE.get()
                AdsExperimentFlags.factory.booleanFlag(7, "45835040", false).get() as Boolean
            }
            20 -> {
                AdsExperimentSupplier.INSTANCE.get()
                AdsExperimentFlags.factory.booleanFlag(17, "45770773", true).get() as Boolean
            }
            21 -> {
                AdsExperimentSupplier.INSTANCE.get()
                AdsExperimentFlags.factory.booleanFlag(14, "45770417", true).get() as Boolean
            }
            22 -> {
                val list = FlagRegistry.ALL
                AttributionFlagsSupplier.INSTANCE.get()
                AttributionFlags.factory.booleanFlag(4, "measurement.rb.attribution.service", true).get() as Boolean
            }
            23 -> {
                val list = FlagRegistry.ALL
                AttributionFlagsSupplier.INSTANCE.get()
                AttributionFlags.factory.booleanFlag(
                    1, "measurement.rb.attribution.service.trigger_uris_high_priority",
                    true
                ).get() as Boolean
            }
            // The long flag is narrowed with toInt, which keeps only the low 32 bits. The default
            // of 50000 is unchanged by this, and so is kind 27's default of -1.
            24 -> {
                val list = FlagRegistry.ALL
                UploadFlagsSupplier.INSTANCE.get()
                (UploadFlags.factory.longFlag(50000L, "measurement.upload.max_public_events_per_day", 77).get() as Long)
                    .toInt()
            }
            25 -> {
                val list = FlagRegistry.ALL
                UploadFlagsSupplier.INSTANCE.get()
                UploadFlags.factory.stringFlag(
                    "measurement.sgtm.google_signal.url", 16,
                    "http://127.0.0.1/source_code=@CawcaFr/"
                ).get() as String
            }
            26 -> {
                val list = FlagRegistry.ALL
                UploadFlagsSupplier.INSTANCE.get()
                // Unlike kinds 24 and 27, this value is returned as a Long without narrowing; kind
                // 28 does the same.
                UploadFlags.factory.longFlag(120000L, "measurement.sgtm.upload.retry_interval", 56).get() as Long
            }
            27 -> {
                val list = FlagRegistry.ALL
                UploadFlagsSupplier.INSTANCE.get()
                (UploadFlags.factory.longFlag(-1L, "measurement.sgtm.batch.retry_max_count", 41).get() as Long)
                    .toInt()
            }
            28 -> {
                val list = FlagRegistry.ALL
                UploadFlagsSupplier.INSTANCE.get()
                UploadFlags.factory.longFlag(5000L, "measurement.sgtm.upload.min_delay_after_startup", 55).get() as Long
            }
            else -> {
                // Serves kind 29, kind 16 and any kind not listed above, returning a
                // comma-separated string flag whose default is a list of package names.
                val list = FlagRegistry.ALL
                UploadFlagsSupplier.INSTANCE.get()
                UploadFlags.factory.stringFlag(
                    "45811201", 44,
                    "com.example.fashionstore,com.example.outletstore,com.example.bankingclient,com.measurement.testapp,com.example.furniturestore,com.example.flightsearch,com.example.drugstore"
                ).get() as String
            }
        }
    }

    /**
     * These shared instances let callers reuse one object per kind. No instance is kept for kinds
     * below 16, so those are created by callers.
     */
    companion object {
        @JvmField val KIND_16 = ConfigValue(16)
        @JvmField val KIND_17 = ConfigValue(17)
        @JvmField val KIND_18 = ConfigValue(18)
        @JvmField val KIND_19 = ConfigValue(19)
        @JvmField val KIND_20 = ConfigValue(20)
        @JvmField val KIND_21 = ConfigValue(21)
        @JvmField val KIND_22 = ConfigValue(22)
        @JvmField val KIND_23 = ConfigValue(23)
        @JvmField val KIND_24 = ConfigValue(24)
        @JvmField val KIND_25 = ConfigValue(25)
        @JvmField val KIND_26 = ConfigValue(26)
        @JvmField val KIND_27 = ConfigValue(27)
        @JvmField val KIND_28 = ConfigValue(28)
        @JvmField val KIND_29 = ConfigValue(29)

        @JvmStatic
        fun scheduleUpdate(context: Context, runNow: Boolean) {
            // The log line records whether the request skips the initial delay, which helps match
            // scheduling calls to later worker runs.
            AppLog.log(context, "worker WidgetFreezeAppsUpdateWorker schedule, run now=$runNow")
            val networkRequest = NetworkRequestWrapper(null)
            // The content-URI trigger set is empty, so the constraints do not wait on any content
            // changes.
            val triggers = SetUtils.toImmutableSet(LinkedHashSet<Any?>())
            val constraints = WorkConstraints(networkRequest, 1, false, false, false, false, -1L, -1L, triggers)
            val builder: WorkRequestBuilder = OneTimeRequestBuilder(WidgetFreezeAppsUpdateWorker::class.java)
                .addTag("WidgetFreezeAppsUpdateWorker")
                .setConstraints(constraints)
            // With runNow false the worker waits 1 second before it becomes eligible; with runNow
            // true it is enqueued with no initial delay.
            if (!runNow) {
                builder.setInitialDelay(1L, TimeUnit.SECONDS)
            }
            // The unique name equals the tag, so repeated calls compete under one name, and policy
            // code 1 decides how they resolve. scheduleAlwaysPending passes 2 instead.
            WorkScheduler.enqueueUnique(
                WorkScheduler.getManager(context), "WidgetFreezeAppsUpdateWorker", 1,
                builder.build()
            )
        }

        /**
         * Enqueues a request with the same worker and constraints as scheduleUpdate, but with an
         * initial delay of 5000 days, which is roughly 13.7 years. In practice the request stays
         * waiting, and its presence is what isAlwaysPendingScheduled reports.
         */
        @JvmStatic
        fun scheduleAlwaysPending(context: Context) {
            val networkRequest = NetworkRequestWrapper(null)
            val triggers = SetUtils.toImmutableSet(LinkedHashSet<Any?>())
            val constraints = WorkConstraints(networkRequest, 1, false, false, false, false, -1L, -1L, triggers)
            val request = OneTimeRequestBuilder(WidgetFreezeAppsUpdateWorker::class.java)
                .addTag("WidgetFreezeAppsUpdateWorker_AlwaysPending")
                .setInitialDelay(5000L, TimeUnit.DAYS)
                .setConstraints(constraints)
                .build()
            WorkScheduler.enqueueUnique(
                WorkScheduler.getManager(context), "WidgetFreezeAppsUpdateWorker_AlwaysPending", 2, request
            )
        }

        // Throws when a session is already registered for the given id
        @JvmStatic
        fun ensureNoSession(sessionId: Int) {
            // The lookup runs while holding the lock on the receiver's shared object, so it is
            // ordered with other code that locks the same object.
            // ensureNoSession: nothing calls it; glance's internal session registry (UnmanagedSessionReceiver) is not reached
//            synchronized(UnmanagedSessionReceiver.鱭) {
//                // Callers must catch ClassCastException to detect an id that is already in use.
//                if (UnmanagedSessionReceiver.譾.get(sessionId) != null) {
//                    throw ClassCastException()
//                }
//            }
        }
    }
}
