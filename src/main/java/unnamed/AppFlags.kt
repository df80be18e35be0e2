/*
 * Gathers scheduling helpers and one multi-purpose class, AppFlags, whose methods pick their
 * behaviour from the int kind given at construction. The companion object queues WorkManager jobs:
 * an hourly periodic size-history run, a one-time clear-cache run, and a long-delayed clear-cache
 * request. It also registers permission items, builds preference dialogs and merges protobuf map
 * fields. runHistoryUpdate first reads the existing work's stored interval and re-enqueues only
 * when that interval differs, and scheduleClearCacheWork cancels earlier requests under its tag
 * before queuing a new one. Instances serve as Firebase flag providers, a clock, a byte copier, an
 * enum lookup and a failure logger.
 */
package unnamed

import ads_mobile_sdk.at0
import android.content.Context
import androidx.core.widget.NestedScrollView
import androidx.preference.DialogPreference
import androidx.work.OneTimeWorkRequest.Builder as OneTimeWorkBuilder
import androidx.work.impl.WorkManagerImpl as WorkManagerHandle
import androidx.work.impl.utils.taskexecutor.SerialExecutor
import unnamed.NetworkRequestWrapper as NetworkSpec
import unnamed.PeriodicRequestBuilder as PeriodicWorkBuilder
import unnamed.WorkConstraints as WorkRequestSpec
import com.lorsaza.gphone.app2sd.group.SizeHistoryUpdateWorker
import com.lorsaza.gphone.app2sd.widget.ClearCache.WidgetClearCacheUpdateWorker
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import androidx.work.ExistingPeriodicWorkPolicy
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.events.Subscriber
import com.google.protobuf.MapFieldLite as LiteMap
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class AppFlags(val kind: Int): Clock, EnumResolver, FailureListener, ByteCopier, // its NestedScrollView attach interface is held nowhere (the tree's ScrollController is compose's scrollable state)
    StartPolicy, ComponentFactory<Any>, Provider {
    companion object {
        @Volatile var cachedInstance: AppFlags? = null
        var lastInstance: AppFlags? = null
        /**
         * These instances differ only in kind, which get() uses to choose the flag to read.
         */
        val flagBoolean = AppFlags(20)
        val flagGbraidCampaign = AppFlags(21)
        val flagCampaignParams = AppFlags(22)
        val flagRealtimeEvents = AppFlags(23)
        val flagUploadLimit = AppFlags(24)
        val flagSgtmApps = AppFlags(25)
        val flagRetryMaxWait = AppFlags(26)
        val flagMinDelay = AppFlags(28)
        val flagBackoffPeriod = AppFlags(29)

        // Bits 4, 8 and 0x10 of defaultsMask select the defaults for the lower bound, the upper bound and the flag.
        @JvmStatic
        fun registerFlag(kind: String, minSdk: Int, defaultsMask: Int, signature: String, forE2e: Boolean) {
            // Example: with a mask of 12, min becomes Int.MIN_VALUE and max becomes Int.MAX_VALUE,
            // while enabled stays forE2e. Without bit 8, max is always 28 and minSdk plays no part
            // in it.
            val min = if ((defaultsMask and 4) != 0) Int.MIN_VALUE else minSdk
            val max = if ((defaultsMask and 8) != 0) Int.MAX_VALUE else 28
            val enabled = if ((defaultsMask and 0x10) != 0) true else forE2e
            SettingsHostActivity.registry.add(PermissionItem(kind, min, max, signature, enabled))
        }

        private fun runHistoryUpdateRest(appInfo: Context, workManager: WorkManagerHandle): Boolean {
            DebugLog.log(appInfo, "HistoryUpdateWorker scheduled(1h)")

            val pair = ValuePair("itv", 3600000L)
            val dataBuilder = ArrayBoxingMap()
            dataBuilder.putValue(pair.second, pair.first as String)
            val manualData = dataBuilder.toBundle()

            val networkSpec = NetworkSpec(null)
            val triggers = AppListUtils.toImmutableSet(LinkedHashSet<Any?>())
            // Both clear-cache schedulers build this same constraint set.
            val constraints = WorkRequestSpec(networkSpec, 1, false, false, false, false, -1L, -1L, triggers)

            // The period is 3600000 ms, the one hour named in the log line above. runHistoryUpdate
            // compares that same value with the itv it reads back.
            val workRequest = PeriodicWorkBuilder(SizeHistoryUpdateWorker::class.java, 3600000L)
                .addTag("HistoryUpdateWorker")
                .addTag(DataTags.fromData(manualData))
                .setInputData(manualData)
                .setConstraints(constraints)
                .build()

            // Under UPDATE, WorkManager changes an existing unique periodic work of this name in
            // place and does not replace it. An enqueue failure is only logged, and the method
            // still returns true.
            try {
                // was WorkManager's inlined UPDATE path ("enqueueUniquePeriodic_" + name on the serial task executor)
                workManager.enqueueUniquePeriodicWork(
                    "HistoryUpdateWorker",
                    ExistingPeriodicWorkPolicy.UPDATE,
                    workRequest
                )
            } catch (t: Throwable) {
                ContextUtils.logError("failed to enqueue unique periodic work, HistoryUpdateWorker", t)
            }

            return true
        }

        @JvmStatic
        suspend fun runHistoryUpdate(appInfo: Context): Boolean {
            val workManager = WorkManagerHelper.getWorkManager(appInfo)

            val w = WorkManagerHelper.KIND_15.queryWorkInfoForName(
                workManager,
                "HistoryUpdateWorker"
            )

            if (w != null) {
                // The work's settings are kept as JSON in a tag prefixed with ":ind:".
                val ex = try {
                    // If there is no ":ind:" tag, first throws. If the JSON is malformed, the
                    // constructor throws. In either case the catch yields an empty object, so itv
                    // reads as 0 and the work is enqueued again.
                    w.tags.first { it.startsWith(":ind:") }.substring(5).let { JSONObject(it) }
                } catch (e: Throwable) {
                    JSONObject()
                }
                // An itv of 3600000 means the hourly work is already in place. The method then
                // only starts the size-history run and returns false. Any other value, including a
                // missing work entry, takes the re-enqueue path, which returns true.
                if (ex.optLong("itv", 0L) == 3600000L) {
                    scheduleSizeHistory(appInfo, 6)
                    return false
                }
            }
            return runHistoryUpdateRest(appInfo, workManager)
        }

        @JvmStatic
        fun scheduleSizeHistory(context: Context, amsToClear: Int) {
            val scope = CoroutineDispatcher2.instance

            // Nothing runs below Android 10.
            if (!AppWidgetUtils.isAndroid10OrLater()) return

            // If the "size_hist_enable" preference is absent, it counts as true, so the run is
            // skipped only when the preference is explicitly set to false.
            if (!NotyPrefHandler.getPrefs(context).getBoolean(
                    "size_hist_enable",
                    true
                )
            ) return

            // The size-history run hands SizeHistoryUpdateWorker's work to WorkManager.
            SizeRefreshCoroutine.launch(
                scope, Dispatchers2.background, 0, SizeHistoryTask(0L, null, context), 2
            )
        }

        @JvmStatic
        fun createFragment(preference: DialogPreference): androidx.fragment.app.DialogFragment? {
            // The lookup uses the preference's exact runtime class, so a subclass gets no dialog
            // unless it has its own entry. The result is also null when the registered class has
            // no public no-argument constructor or fails to instantiate.
            val clazz = PreferenceDialogHandler.dialogRegistry[preference.javaClass] as Class<*>? ?: return null
            return try {
                clazz.getDeclaredConstructor().newInstance() as androidx.fragment.app.DialogFragment
            } catch (e: Throwable) { null }
        }

        @JvmStatic
        fun scheduleClearCacheWork(context: Context, allowRetry: Boolean, forced: Boolean) {
            DebugLog.log(
                context,
                "worker $WORKER_TAG schedule, calc cache=$allowRetry, run now=$forced"
            )

            val pair = ValuePair("cc", allowRetry)
            val dataBuilder = ArrayBoxingMap()
            dataBuilder.putValue(pair.second, pair.first as String)
            val data = dataBuilder.toBundle()

            val networkSpec = NetworkSpec(null)

            val triggers = AppListUtils.toImmutableSet(LinkedHashSet<Any?>())

            val constraints = WorkRequestSpec(networkSpec, 1, false, false, false, false, -1L, -1L, triggers)

            val builder = OneTimeWorkBuilder(WidgetClearCacheUpdateWorker::class.java)
                .addTag(WORKER_TAG)
                .setInputData(data)
                .setConstraints(constraints)
            // A call that is not forced waits one second before the worker runs.
            if (!forced) builder.setInitialDelay(1L, TimeUnit.SECONDS)

            val workManager = WorkManagerHelper.getWorkManager(context)

            // Cancelling by this exact tag leaves the "_AlwaysPending" request alone, because that
            // request carries a different tag. Any cancel error is ignored, and the new request is
            // enqueued anyway.
            try {
                // was the library's inlined cancelAllWorkByTag: launchOperation(tracer, "CancelWorkByTag_" + tag, serial task executor, cancel by tag)
                workManager.cancelAllWorkByTag("WidgetClearCacheUpdateWorker")
            } catch (t: Throwable) {}
            workManager.enqueue(builder.build())
        }

        private const val WORKER_TAG = "WidgetClearCacheUpdateWorker"

        @JvmStatic
        fun scheduleAlwaysPendingClearCache(context: Context) {
            val networkSpec = NetworkSpec(null)
            val triggers = AppListUtils.toImmutableSet(LinkedHashSet<Any?>())
            val constraints = WorkRequestSpec(networkSpec, 1, false, false, false, false, -1L, -1L, triggers)
            // With a 5000-day initial delay, the request stays queued under its unique name, so
            // hasAlwaysPendingClearCache can find it.
            val workRequest = OneTimeWorkBuilder(WidgetClearCacheUpdateWorker::class.java)
                .addTag("WidgetClearCacheUpdateWorker_AlwaysPending")
                .setInitialDelay(5000L, TimeUnit.DAYS)
                .setConstraints(constraints)
                .build()
            WorkManagerHelper.enqueueUniqueWork(
                WorkManagerHelper.getWorkManager(context),
                "WidgetClearCacheUpdateWorker_AlwaysPending",
                2,
                workRequest,
            )
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun mergeInto(base: Any?, extra: Any?): LiteMap<Any?, Any?> {
            var merged = base as LiteMap<Any?, Any?>
            val other = extra as LiteMap<Any?, Any?>
            // An empty extra returns base as it is, without copying.
            if (other.isEmpty()) return merged
            // An immutable base is copied before the merge, so the caller's map is left unchanged
            // and a new map is returned. A mutable base is merged in place and returned as the
            // same object.
            if (!merged.isMutable) merged = merged.mutableCopy()
            merged.mergeFrom(other) // ensureMutable + putAll
            return merged
        }
    }

    override fun toString(): String {
        return when (kind) {
            3 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }

    override fun copyRange(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        // Both branches return a new array holding bytes offset through offset+length-1. For
        // example, offset 2 with length 3 copies indices 2, 3 and 4.
        when ((kind)) {
            15 -> {
                val r = ByteArray(length)
                System.arraycopy(bytes, offset, r, 0, length)
                return r
            }

            else -> return bytes.copyOfRange(offset, length + offset)
        }
    }

    /**
     * 0 maps to TAG_UNKNOWN, and every other number maps to UNRECOGNIZED. If TAG_UNKNOWN were
     * null, the elvis operator would return UNRECOGNIZED for 0 as well.
     */
    override fun findValueByNumber(number: Int): Any? {
        return when (number) {
            0 -> at0.TAG_UNKNOWN
            else -> null
        } ?: at0.UNRECOGNIZED
    }

    fun attach(view: NestedScrollView) {}

    override fun create(container: ComponentContainer): Any {
        return AnalyticsConnectorImpl.getInstance(container.get(FirebaseApp::class.java), container.get(Context::class.java), container.get(Subscriber::class.java)) // the registrar's package-private zza
    }

    /**
     * Returns true when WorkManager has any work info under the unique name that
     * scheduleAlwaysPendingClearCache uses.
     */
    suspend fun hasAlwaysPendingClearCache(context: Context): Boolean {
        val workManager = WorkManagerHelper.getWorkManager(context)
        val info = WorkManagerHelper.KIND_15.queryWorkInfoForName(
            workManager,
            "WidgetClearCacheUpdateWorker_AlwaysPending"
        )
        return info != null
    }

    override fun get(): Any {
        // Most branches first evaluate FlagRegistry.ALL and ConfigFlagsHolder.supplier.get() and
        // discard the results, then read a flag through FlagFactory with a default value.
        return when (kind) {
            // For kind 23, the branch's value is FlagRegistry.ALL itself.
            23 -> {
                FlagRegistry.ALL
                // kind 23 (flagRealtimeEvents, read by no one): its string flag's holder (StringFlagsHolder/StringFlags) is held nowhere
//                val flags = StringFlagsHolder.INSTANCE.supplier.value as StringFlags
//                StringFlags.flag.get() as String
            }
            25 -> {
                FlagRegistry.ALL
                ConfigFlagsHolder.supplier.get()
                FlagFactory.INSTANCE.stringFlag(
                    44,
                    "measurement.sgtm.service_upload_apps_list",
                    ""
                ).get() as String
            }
            // The long flag is narrowed to Int, so a value outside the Int range would wrap
            // around.
            24 -> {
                FlagRegistry.ALL
                ConfigFlagsHolder.supplier.get()
                (FlagFactory.INSTANCE.longFlag(
                    74,
                    10L,
                    "measurement.upload.max_realtime_events_per_day"
                ).get() as Long).toInt()
            }
            else -> {
                when (kind) {
                    // Passing null to get reads the flag without a context argument, and the
                    // result is cast to Boolean.
                    21 -> {
                        val flags = MeasurementFlags.gbraidCampaignFlag // was the gbraid-campaign flag's holder (BooleanFlagsHolder)
                        flags.get(null) as Boolean
                    }
                    22 -> {
                        FlagRegistry.ALL
                        ConfigFlagsHolder.supplier.get()
                        FlagFactory.INSTANCE.stringFlag(
                            4,
                            "measurement.gbraid_campaign.campaign_params_triggering_info_update",
                            "gclid,gbraid,gad_campaignid"
                        ).get() as String
                    }
                    26 -> {
                        FlagRegistry.ALL
                        ConfigFlagsHolder.supplier.get()
                        FlagFactory.INSTANCE.longFlag(
                            52,
                            21600000L,
                            "measurement.sgtm.upload.retry_max_wait"
                        ).get() as Long
                    }
                    28 -> {
                        FlagRegistry.ALL
                        ConfigFlagsHolder.supplier.get()
                        FlagFactory.INSTANCE.longFlag(
                            49,
                            1000L,
                            "measurement.sgtm.upload.min_delay_after_broadcast"
                        ).get() as Long
                    }
                    else -> {
                        // Any kind not handled above, such as 20 or 29, reads the backoff-period
                        // flag.
                        FlagRegistry.ALL
                        ConfigFlagsHolder.supplier.get()
                        FlagFactory.INSTANCE.longFlag(
                            63,
                            43200000L,
                            "measurement.upload.backoff_period"
                        ).get() as Long
                    }
                }
            }
        }
    }

    /**
     * Returns wall-clock time, which can jump when the device clock is changed.
     */
    override fun now(): Long {
        return System.currentTimeMillis();
    }

    override fun onFailure(e: Exception) {
        ContextUtils.logError("get update availability failure", e) // logged under ContextUtils.logTag()
    }
}
