/*
 * Holds helpers for one app: a byte-level binary search for a suffix rule, scheduling of the
 * cache-check worker, locking a file with retries, and finishing an activity by its token through
 * reflection. The instance methods implement several small interfaces; `kind` selects the
 * behaviour of `toString` and `createCipher`. Every message handler sends its binder token to
 * `finishActivityByToken` and discards any failure, while the companion's `finishActivityByToken`
 * itself passes its reflection exceptions to the caller. `scheduleCacheCheck` keeps its anchor
 * time in preferences and compares it with the time stored in the scheduled work's tags, so
 * repeated calls do not re-enqueue the same run.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.os.IBinder
import android.os.Message
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.datastore.core.CorruptionException
import androidx.preference.R
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest.Builder as WorkRequestBuilder
import com.lorsaza.gphone.app2sd.main.CacheCheckerWorker
import com.lorsaza.gphone.app2sd.wnd.BatchHideAppsWnd
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileLock
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Calendar
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import javax.crypto.KeyAgreement
import kotlin.math.abs
import kotlinx.coroutines.delay
import org.json.JSONObject

class AppTaskHelper(
    @JvmField val kind: Int
) : LimitChecker, CoroutineKey, CipherFactory, LabelResolver, ScaleCalculator,
    PreferenceSummaryProvider, FinishActivityHandler, ErrorCodeHandler {
    companion object {
        @JvmField
        var instance: AppTaskHelper? = null

        /**
         * Binary search over `reversedLabelBytes`, read as sorted lines that each end in '\n', for
         * the line equal to the rule labels from `reversedRuleIndex` onward joined by dots (e.g.
         * labels "a","b" compare as "a.b"). Bytes are masked with 0xff, so the comparison is
         * unsigned. It returns the matching line, or null when the range empties. The search reads
         * past `mid` without bounds checks, so the last line must also end in '\n'.
         */
        @JvmStatic
        fun lookupPublicSuffix(
            reversedLabelBytes: ByteArray,
            reversedRuleBytes: Array<ByteArray>,
            reversedRuleIndex: Int
        ): String? {
            var low = 0
            var high = reversedLabelBytes.size
            while (low < high) {
                // `mid` can be any byte of a line; the walk below moves it to that line's first
                // byte, and the walk stops at -1 so the first line starts at 0.
                var mid = (low + high) / 2
                // Walk back to the newline that precedes the current line.
                while (mid > -1 && reversedLabelBytes[mid] != '\n'.code.toByte()) {
                    mid--
                }
                mid++

                // Measure the line up to its terminating newline.
                var end = 1
                while (reversedLabelBytes[mid + end] != '\n'.code.toByte()) {
                    end++
                }
                // Equals `end`, the line's length without its newline.
                val publicSuffixLength = mid + end - mid

                // Compare the line with the rule labels, joined by dots.
                var compareResult = 0
                var labelIndex = 0
                var ruleIndex = reversedRuleIndex
                var ruleByteIndex = 0
                var escape_dot = false
                while (true) {
                    val ruleByte: Int
                    if (escape_dot) {
                        ruleByte = '.'.code
                        escape_dot = false
                    } else {
                        ruleByte = reversedRuleBytes[ruleIndex][ruleByteIndex].toInt() and 0xff
                    }
                    // A negative result means the line sorts after the rule text; a positive one
                    // means it sorts before.
                    compareResult = ruleByte - (reversedLabelBytes[mid + labelIndex].toInt() and 0xff)
                    if (compareResult != 0) break

                    labelIndex++
                    ruleByteIndex++
                    // The whole line has been compared.
                    if (labelIndex == publicSuffixLength) break

                    if (reversedRuleBytes[ruleIndex].size != ruleByteIndex) continue

                    // No more rule labels left.
                    if (ruleIndex == reversedRuleBytes.size - 1) break

                    // Continue with the next rule label, separated by a dot.
                    ruleIndex++
                    ruleByteIndex = -1
                    escape_dot = true
                }

                // Zero means one text is a prefix of the other, so the remaining rule length
                // decides. A line "a" against rule text "a.b" leaves more rule bytes, so the
                // search moves up. A rule shorter than the line moves down.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        // Move to the upper half.
                        low = mid + end + 1
                        continue
                    }
                    val overlap = publicSuffixLength - labelIndex
                    var ruleLength = reversedRuleBytes[ruleIndex].size - ruleByteIndex
                    for (i in ruleIndex + 1 until reversedRuleBytes.size) {
                        ruleLength += reversedRuleBytes[i].size
                    }
                    if (ruleLength >= overlap) {
                        if (ruleLength <= overlap) {
                            // Exact match.
                            return String(
                                reversedLabelBytes,
                                mid,
                                publicSuffixLength,
                                StandardCharsets.UTF_8
                            )
                        }
                        low = mid + end + 1
                        continue
                    }
                }
                // Move to the lower half.
                high = mid - 1
            }
            return null
        }

        @JvmStatic
        suspend fun scheduleCacheCheck(ctx: Context, updateIfExists: Boolean) {
            // Looks up the existing work under the unique name; it is null when nothing is
            // scheduled.
            val workMgr = WorkScheduler.getManager(ctx)
            val workInfo =
                WorkScheduler.DEFAULT.findWork(workMgr, "CacheCheckerWorker")

            val now1 = System.currentTimeMillis()
            var nextRunTime =
                PrefUtils.getPrefs(ctx).getLong("last_noty_icon_time", 0L)
            // A zero anchor means no time has been stored yet, so the current time is stored and
            // used.
            if (0L == nextRunTime) {
                nextRunTime = now1

                val edit = PrefUtils.getPrefs(ctx).edit()
                edit.putLong("last_noty_icon_time", nextRunTime)
                Coroutines.applyEditor(edit)
            }
            val interval = AppPrefs.getNotyIconInterval()
            // Intervals that are not a positive multiple of 24 hours run relative to the anchor.
            // With a 6-hour interval and an anchor 10 hours old, the anchor resets to now and the
            // next run is now plus 6 hours.
            if (interval <= 0 || interval % 24 != 0) {
                val during = interval * 3600000L
                nextRunTime += during
                if (nextRunTime < now1) {
                    nextRunTime = now1

                    val edit = PrefUtils.getPrefs(ctx).edit()
                    edit.putLong("last_noty_icon_time", nextRunTime)
                    Coroutines.applyEditor(edit)

                    nextRunTime += during
                }
            } else {
                // Whole-day intervals run at the hour stored in "noty_icon_during". The anchor's
                // day is set to that hour, then stepped forward by `interval` hours until it is no
                // longer in the past.
                val duringTime = Integer.parseInt(
                    PrefUtils.getPrefs(ctx).getString("noty_icon_during", 0.toString())
                )
                val cal = Calendar.getInstance()

                cal.timeInMillis = nextRunTime
                cal[Calendar.HOUR_OF_DAY] = duringTime
                cal[Calendar.MINUTE] = 0
                cal[Calendar.SECOND] = 0
                cal[Calendar.MILLISECOND] = 0
                nextRunTime = cal.timeInMillis
                while (nextRunTime < now1) {
                    cal.add(Calendar.HOUR_OF_DAY, interval)
                    nextRunTime = cal.timeInMillis
                }
            }
            // If the scheduled run is within one minute of the computed time, nothing is enqueued
            // again.
            if (workInfo != null) {
                // The scheduled time is stored in a tag prefixed with ":ind:".
                val tagExt = try {
                    val indexedTag = workInfo.tags.firstOrNull { it.startsWith(":ind:") }
                    if (indexedTag != null) JSONObject(indexedTag.substring(5)) else JSONObject()
                } catch (e: Throwable) {
                    JSONObject()
                }
                val t = tagExt.optLong("nt", 0L)
                if (abs(nextRunTime - t) < 60000L) return
            }

            AppLog.log(ctx, "CacheCheckerWorker schedule work", nextRunTime)
            val workData = arrayOf(Pair2("nt", nextRunTime))
            val dataBuilder = WorkDataBuilder()
            val entry = workData[0]
            dataBuilder.put(entry.second, entry.first)
            val bundle = dataBuilder.build()

            val request = WorkRequestBuilder(CacheCheckerWorker::class.java)
                .addTag("CacheCheckerWorker")
                .addTag(bundle.toIndexedJson())
                .setInitialDelay(nextRunTime - now1, TimeUnit.MILLISECONDS)
                .setInputData(bundle)
                .setConstraints(
                    WorkConstraints(
                        NetworkRequestWrapper(null), 1, false, false, false, false,
                        -1L, -1L, LinkedHashSet<Any>().toSet()
                    )
                )
            request.backoffCriteriaSet = true
            val workSpec = request.workSpec
            workSpec.backoffPolicy = BackoffPolicy.LINEAR
            // The coerce leaves 60 s unchanged, because it lies inside the 10 s to 5 h range.
            workSpec.backoffDelayDuration = 60000L.coerceIn(10000L, 18000000L)

            // The existing-work policy depends on `updateIfExists`; both values go straight to
            // `enqueueUnique` under the same unique name.
            val policy = if (updateIfExists) 1 else 4
            WorkScheduler.enqueueUnique(
                workMgr, "CacheCheckerWorker",
                policy, request.build()
            )
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Finds the activity manager through `ActivityManagerNative.getDefault` and calls its
         * `finishActivity(token, 0, null, false)` by reflection. Any reflection failure is thrown
         * to the caller.
         */
        fun finishActivityByToken(token: IBinder) {
            val cls = Class.forName("android.app.ActivityManagerNative")
            val getDefault = cls.getDeclaredMethod("getDefault")
            val am = getDefault.invoke(null)
            val method = am.javaClass.getDeclaredMethod(
                "finishActivity",
                IBinder::class.java, Int::class.javaPrimitiveType, Intent::class.java,
                Boolean::class.javaPrimitiveType
            )
            method.invoke(am, token, 0, null, false)
        }

        @JvmStatic
        fun isFirstRun(ctx: Context): Boolean {
            val appCount = PrefUtils.getPrefs(ctx).getInt("app_use_count", 0)
            if (appCount > 1) return false
            return !RemoteSettings.instance.getSection("AppSetupShowDescFrg")
                .getBoolean("d", false)
        }

        @JvmStatic
        fun openBatchHideApps(
            fragment: Fragment,
            pkgNames: java.util.ArrayList<String>?,
            hideHandle: Boolean,
            reqCode: Int
        ) {
            if (pkgNames == null) return
            if (pkgNames.isEmpty()) return
            if (pkgNames.isEmpty()) return

            val activity = fragment.requireActivity()
            val intent = Intent(activity, BatchHideAppsWnd::class.java)
            intent.putExtra(BatchHideAppsWnd.crKey, ComponentName(activity, activity.javaClass))

            intent.putStringArrayListExtra(BatchHideAppsWnd.packageNamesKey, pkgNames)
            intent.putExtra(BatchHideAppsWnd.hKey, hideHandle)
            fragment.startActivityForResult(intent, reqCode, null)
        }

        @JvmStatic
        @Throws(IOException::class)
        suspend fun lockFileWithRetry(fos: FileOutputStream): FileLock {
            var remains = 10L
            val max = TimeUnit.MINUTES.toMillis(1L)
            while (remains <= max) {
                try {
                    return fos.channel.lock(0L, Long.MAX_VALUE, false)
                } catch (ex: IOException) {
                    if (ex.message != null) {
                        if (ex.message!!.contains("Resource deadlock would occur")) {
                            delay(remains)
                            remains = remains shl 1
                            continue
                        }
                    }

                    throw ex
                }
            }

            return fos.channel.lock(0L, Long.MAX_VALUE, false)
        }
    }

    override fun toString(): String {
        return when (kind) {
            9 -> "Empty"
            else -> super.toString()
        }
    }

    /**
     * True when `lower` is greater than `upper`.
     */
    override fun hasExceededLimit(bounds: ScaledBounds): Boolean {
        var z = false
        if (bounds.lower > bounds.upper) z = true
        return z
    }

    override fun computeScaledSize(
        viewWidth: Float, viewHeight: Float, originalWidth: Float,
        originalHeight: Float, scalePercent: Float, paddingH: Float,
        paddingV: Float
    ): ScaledBounds {
        val dimen = ColorUtils.interpolate(
            originalHeight,
            paddingH,
            viewHeight,
            originalWidth,
            viewWidth,
            true
        )
        // Both factors divide by caller values, so a zero `originalHeight` or `paddingH` gives an
        // infinite or NaN float instead of an exception.
        val factorW = dimen / originalHeight
        val factorX = dimen / paddingH
        val dimen2 = scalePercent * factorW
        val dimen3 = paddingV * factorX
        return ScaledBounds(factorW, factorX, dimen, dimen2, dimen, dimen3)
    }

    /**
     * `content` comes from the primary task and `title` from the fallback task. Each stays empty
     * if its task fails, its result has the wrong type, or the fallback yields null.
     */
    suspend fun resolveLabel(source: LabelSource): ResolvedLabel {
        var title = ""
        var content = ""
        try {
            try {
                val r = source.primaryTask().awaitTask() as TextResult
                content = r.value
            } catch (ex: Exception) {
                content = ""
            }

            val fallback = source.fallbackTask().awaitTask() as String?
            if (fallback != null) {
                title = fallback
            }
        } catch (ex: Exception) {
            // Keep the empty title.
        }
        return ResolvedLabel(title, content)
    }

    /**
     * Like the other finish handlers, expects a binder in `msg.obj` and ignores every failure.
     */
    override fun handleFinishActivityLate(msg: Message) {
        try {
            val token = msg.obj as android.os.IBinder
            finishActivityByToken(token)
        } catch (e: Throwable) {
        }
    }

    /**
     * Moves the bottom edge up by the bounds' span times `factor`, e.g. lower 2, upper 10, factor
     * 0.5 lowers `bottom` by 4.
     */
    override fun shrinkBottom(
        rect: RectF,
        factor: Float,
        scaleParams: ScaledBounds
    ) {
        val b1 = Math.abs(scaleParams.upper - scaleParams.lower)
        rect.bottom -= b1 * factor
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createCipher(algorithm: String, provider: Provider?): Any? {
        return when (kind) {
            14 -> {
                val md = if (provider == null) {
                    KeyAgreement.getInstance(algorithm)
                } else {
                    KeyAgreement.getInstance(algorithm, provider)
                }

                md
            }
            else -> {
                val md = if (provider == null) MessageDigest.getInstance(algorithm)
                else MessageDigest.getInstance(algorithm, provider)

                md
            }
        }
    }

    override fun computeColor(dimen: Float, left: Float, right: Float): ColorValue {
        // Maps `dimen` between `left` and `right` onto 0 to 255.
        val g = ColorUtils.interpolateInt(left, right, dimen, 0, 255)
        return ColorValue(255, g, true)
    }

    override fun handleFinishActivity(msg: Message) {
        try {
            val token = msg.obj as android.os.IBinder
            finishActivityByToken(token)
        } catch (e: Throwable) {
        }
    }

    /**
     * Reads the private "token" field of `msg.obj` instead of using the message object itself as
     * the token.
     */
    override fun handleTokenMessage(msg: Message) {
        try {
            val obj = msg.obj
            val tokenField = obj.javaClass.getDeclaredField("token")
            tokenField.isAccessible = true
            val token = tokenField.get(obj) as android.os.IBinder
            finishActivityByToken(token)
        } catch (e: Throwable) {
        }

    }

    override fun handleErrorCode(code: Int, obj: Any?) {
        when (code) {
            6, 7, 8 -> {
                val ex = obj as Throwable?
            }
        }
    }

    /**
     * Never returns normally; the declared return type only satisfies the interface.
     */
    override fun throwUnchecked(exception: CorruptionException): Any? {
        throw exception
    }

    override fun handleFinishActivityAlt(msg: Message) {
        try {
            val token = msg.obj as android.os.IBinder
            finishActivityByToken(token)
        } catch (e: Throwable) {
        }
    }

    /**
     * Assumes a ListPreference and shows the localized "not set" text when no entry is selected.
     */
    override fun getSummary(pref: Preference): CharSequence? {
        val pref2 = pref as ListPreference

        if (TextUtils.isEmpty(pref2.entry))
            return pref2.context.getString(R.string.not_set)

        return pref2.entry
    }
}
