/*
 * Gathers many small single-method interface implementations into one class. The kind byte passed
 * to the primary constructor selects the behaviour of toString and getCipherOrSignature. The
 * companion object holds static helpers: one shows a dialog fragment once per tag, one launches
 * the batch hide screen for a package list, one builds a list with added synthetic entries, and
 * three install, reuse or restore transparent state snapshots around a block. scheduleCacheCheck
 * derives the next notification-icon fire time from stored preferences. It then enqueues a unique
 * one-time CacheCheckerWorker, unless existing work already fires within a minute of that time.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import com.lorsaza.gphone.app2sd.R
import com.lorsaza.gphone.app2sd.main.CacheCheckerWorker
import com.lorsaza.gphone.app2sd.pref.PrefsWnd
import com.lorsaza.gphone.app2sd.wnd.BatchHideAppsWnd
import com.lorsaza.gphone.base.preference.rt.RingtonePreferenceCompat
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs
import org.json.JSONObject

/**
 * kind is the only instance state; the secondary constructors fix it, toString and
 * getCipherOrSignature branch on it, and the other overrides ignore it.
 */
class CacheWorkerScheduler(@JvmField val kind: Byte) : ValueProvider, ScrollFeedbackListener, IndexMapper, EngineFactory, ScaleDivider, ValueMapper, PreferenceSummaryProvider, VerticalArrangement, HorizontalArrangement, ByteRangeCopier, OpenHelperFactory, SpacedArrangement, ProtoListAccessor {

    /**
     * The host argument is not stored; only the kind value is set.
     */
    constructor(host: ComponentHost) : this(24.toByte())

    /**
     * Runs the FIPS compatibility check before wrapping the key as an AES key spec; when the check
     * fails, an error is raised and construction does not complete.
     */
    constructor(key: ByteArray, provider: Provider?) : this(23.toByte()) {
        if (!EnumUtils.isFipsCompatible(1)) {
            SecurityErrors.raise("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available")
            throw NullPointerException()
        }
        SecretKeySpec(key, "AES")
    }

    companion object {
        /**
         * Volatile, so a write on one thread is visible to reads on other threads without locking.
         */
        @JvmField
        @Volatile
        var sharedInstance: CacheWorkerScheduler? = null

        @JvmField
        var primaryInstance: CacheWorkerScheduler? = null

        @JvmField
        var secondaryInstance: CacheWorkerScheduler? = null

        /**
         * Returns true and shows nothing when a fragment with the dialog tag already exists, so
         * repeated calls do not stack dialogs; otherwise passes gid and the on state as arguments
         * and returns what DialogHelper.showDialog reports.
         */
        @JvmStatic
        fun showGidDialog(activity: FragmentActivity, onState: String, l: Long):Boolean {
            val fm = activity.supportFragmentManager
            val tag = GidDialogFragment.TAG
            val fragment = fm.findFragmentByTag(tag)
            if (fragment != null)
                return true
            val dlg = GidDialogFragment()
            val arg = Bundle()
            arg.putLong("gid", l)
            arg.putString("on", onState)
            dlg.arguments = arg
            return DialogHelper.showDialog(activity, dlg, fm, tag)
        }

        @JvmStatic
        fun startBatchHideApps(
            apf: Fragment, checkedPkgs: ArrayList<String>?,
            isHide: Boolean, requestCode: Int
        ) {
            // A null or empty list returns before any Intent is built.
            if (checkedPkgs.isNullOrEmpty() || checkedPkgs.isEmpty())
                return
            val activity = apf.requireActivity()
            val i = Intent(activity, BatchHideAppsWnd::class.java)
            // Passes the calling activity's ComponentName under crKey, together with the package
            // list and the hide flag.
            i.putExtra(
                BatchHideAppsWnd.crKey,
                ComponentName(activity, activity.javaClass)
            )
            i.putStringArrayListExtra(
                BatchHideAppsWnd.packageNamesKey,
                checkedPkgs
            )
            i.putExtra(BatchHideAppsWnd.hKey, isHide)
            // Started from the fragment, so the result comes back to the fragment with
            // requestCode.
            apf.startActivityForResult(i, requestCode, null)

        }

        /**
         * Returns the value held in LockUtils.threadSnapshot, cast to StateSnapshot; it may be
         * null.
         */
        @JvmStatic
        fun currentSnapshot(): StateSnapshot? = LockUtils.threadSnapshot.get() as StateSnapshot?

        @JvmStatic
        fun applySnapshotState(
            currentSnapshot: StateSnapshot?,
            nestedSnapshot: StateSnapshot,
            initialState: ObserverCallback?
        ) {
            // If the nested snapshot is the one already current, it was reused rather than
            // created, so only its read observer is put back; reuse of any non-transparent type is
            // reported as an illegal state.
            if (currentSnapshot === nestedSnapshot) {
                when (currentSnapshot) {
                    is TransparentMutableSnapshot -> currentSnapshot.readObserver = initialState
                    is TransparentReadonlySnapshot -> currentSnapshot.readObserver = initialState
                    else -> ErrorUtils.illegalState(currentSnapshot, "Non-transparent snapshot was reused: ")
                }
                return
            }

            // Otherwise the previous snapshot is reinstated first, so the current slot no longer
            // refers to the nested snapshot when it is disposed.
            StateSnapshot.restoreCurrent(currentSnapshot)
            nestedSnapshot.dispose()
        }

        @JvmStatic
        fun runInSnapshot(observer: ReadObserver, block: ClickHandler): Any? {
            val currentSnapshot = currentSnapshot()

            // Fast-path for reusing the existing root
            if (currentSnapshot is TransparentMutableSnapshot && currentSnapshot.threadId == ThreadUtils.currentThreadId()) {
                // Both observers are saved so the finally block restores them even if block
                // throws; the write observer keeps its value during the block.
                val initialState = currentSnapshot.readObserver
                val previousObserver = currentSnapshot.writeObserver
                try {
                    currentSnapshot.readObserver = LockUtils.mergedReadObserver(observer, initialState, true)
                    currentSnapshot.writeObserver = previousObserver
                    return block.invoke()
                } finally {
                    currentSnapshot.readObserver = initialState
                    currentSnapshot.writeObserver = previousObserver
                }
            }

            // A current snapshot that is not a MutableStateSnapshot gets a nested snapshot.
            // Otherwise a pooled transparent snapshot is reset and reused, or a new one is
            // created, wrapping the current mutable snapshot, which may be null.
            val transparent: StateSnapshot = if (currentSnapshot != null && currentSnapshot !is MutableStateSnapshot) {
                currentSnapshot.takeNestedSnapshot(observer)
            } else {
                val pooled = LockUtils.snapshotPool.acquire() as TransparentMutableSnapshot?
                if (pooled != null) {
                    pooled.reset(currentSnapshot as MutableStateSnapshot?, observer, true, false)
                    pooled
                } else {
                    TransparentMutableSnapshot(currentSnapshot as MutableStateSnapshot?, observer, null, true, false)
                }
            }

            // The nested try blocks restore the previous snapshot first and then dispose the
            // transparent one, even when block throws.
            return try {
                val previous = transparent.makeCurrent()
                try {
                    block.invoke()
                } finally {
                    StateSnapshot.restoreCurrent(previous)
                }
            } finally {
                transparent.dispose()
            }
        }

        /**
         * A transparent snapshot owned by the calling thread is reused after its read observer is
         * cleared; null, another type, or a snapshot owned by another thread gets a fresh
         * transparent snapshot that is made current.
         */
        @JvmStatic
        fun releaseSnapshot(primarySnapshot: StateSnapshot?): StateSnapshot {
            when (primarySnapshot) {
                is TransparentMutableSnapshot -> if (primarySnapshot.threadId == ThreadUtils.currentThreadId()) {
                    primarySnapshot.readObserver = null
                    return primarySnapshot
                }

                is TransparentReadonlySnapshot -> if (primarySnapshot.threadId == ThreadUtils.currentThreadId()) {
                    primarySnapshot.readObserver = null
                    return primarySnapshot
                }
            }

            return LockUtils.createTransparentSnapshot(primarySnapshot, null, false).also { it.makeCurrent() }

        }

        @JvmStatic
        fun buildListWithAll(holder: ValueHolder):ArrayList<Any> {
            // Copies the holder's collection, so the entries added below do not change the source.
            val args = ArrayList(holder.getValue() as Collection<Any>)
            val random = RandomHolder.random
            // Adds a synthetic all-packages entry with id -1, labelled with a "* " prefix.
            args.add(ListEntry(-1L, EnumUtils.concat(
                "* ",
                AlertBuilder.appContext().getString(R.string.all_packages)
            ), 12))
            // The second synthetic entry, with id -2, is only added on API 26 and above.
            if (Build.VERSION.SDK_INT>=26)
                args.add(ListEntry(-2L, EnumUtils.concat(
                    "* ",
                    AlertBuilder.appContext().getString(R.string.faked_frgs)
                ), 12))
            // Sorting runs after the additions, so the comparator decides where the synthetic
            // entries end up.
            CollectionUtils.sortWith(args, EntryComparator(8.toByte()))
            return args
        }
    }

    override fun get(): Any {
        return DefaultValue.INSTANCE
    }

    override fun onScrollLimit(start: Int, end: Int, extra: Int, flag: Boolean) {}

    override fun onScrollProgress(start: Int, end: Int, extra: Int, step: Int) {}

    /**
     * Kinds 2 and 6 return fixed labels; every other kind falls back to the default Object string.
     */
    override fun toString(): String {
        return when(kind) {
            2.toByte() -> "Arrangement#Center"
            6.toByte() -> "Empty"
            else -> super.toString()
        }
 
    }

    /**
     * If the stored list is immutable, it is replaced by a mutable copy that is written back at
     * the same offset, so later writes go to the stored instance. Capacity is 10 for an empty list
     * and double the size otherwise; for example, size 6 gives 12.
     */
    fun ensureCapacity(offset: Long, message: Any): ProtoList {
        var values = UnsafeAccess.getObject(offset, message) as ProtoList
        if (!(values as AbstractProtoList).isMutable) {
            val size = values.size
            val capacity = if (size == 0) 10 else size shl 1
            values = (values as CopyableProtoList).mutableCopyWithCapacity(capacity)
            UnsafeAccess.putObject(offset, message, values)
        }
        return values
    }

    override fun identityIndex(i: Int) = i

    /**
     * Kind 11 yields a Cipher and every other kind a Signature; a null provider uses the default
     * provider lookup for the algorithm.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getCipherOrSignature(algorithm:String, provider: Provider?):Any {
        return when (kind) {
            11.toByte() -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            else -> if (provider == null) Signature.getInstance( algorithm) else Signature.getInstance(algorithm, provider)
        }
    }

    suspend fun scheduleCacheCheck(context: Context, replaceExisting: Boolean) {
        val workManager = WorkHelper.getWorkManager(context)
        val existingWork = WorkHelper.findUniqueWork(workManager, "CacheCheckerWorker")

        val now = System.currentTimeMillis()
        val pName = PrefsWnd.componentKey
        // A stored value of 0 means no base time was recorded, so now is saved and used as the
        // base.
        val hour1st = AppPrefs.getLastNotyIconTime()
        val fireTime = if (hour1st == 0L) {
            PrefsStore.putLong(now, "last_noty_icon_time")
            now
        } else
            hour1st
        val every = AppPrefs.getNotyIconInterval()
        // Whole-day intervals align to the configured hour. For example, with every 48 and hour 9,
        // the base day's 09:00 is stepped forward 48 hours at a time until it is no longer before
        // now.
        val fireTime2 = if (every > 0 && every % 24 == 0) {
            val during = AppPrefs.getNotyIconDuring()
            val c = Calendar.getInstance()
            c.setTimeInMillis(fireTime)
            c.set(Calendar.HOUR_OF_DAY, during)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)
            var time2 = c.getTimeInMillis()
            while (time2 < now) {
                c.add(Calendar.HOUR_OF_DAY, every)
                time2 = c.getTimeInMillis()
            }
            time2
        } else {
            // Other intervals add every hours to the base; for example, a base of 10:00 with every
            // 6 gives 16:00. If that time is past, the base is reset to now and the result becomes
            // now plus the interval; with every 0 it is the base, or now once the base has passed.
            var time2 = fireTime + every * 3600000L
            if (time2 < now) {
                PrefsStore.putLong(now, "last_noty_icon_time")
                time2 = now + every * 3600000L
            }
            time2
        }

        // An existing unique work keeps its fire time as JSON in a tag prefixed with ":ind:"; a
        // missing or unparsable tag gives 0.
        if (existingWork != null) {
            // The scheduled fire time is kept in a tag prefixed with ":ind:"
            val nTime = try {
                existingWork.tags.first {
                    it.startsWith(":ind:")
                }.substring(5).let { JSONObject(it) }
            } catch (t: Throwable) {
                JSONObject()
            }.optLong("nt", 0L)
            // Leaves the existing work in place when it fires within 60 seconds of the new time,
            // whatever replaceExisting says.
            if (abs(fireTime2 - nTime) < 60000L) {
                return
            }
        }

        ScheduleLogger.log(context, "CacheCheckerWorker schedule work", fireTime2)
        // The fire time goes into the input data under "nt" and is also passed to
        // AlertBuilder.tagFor to build a tag.
        val pairs = arrayOf("nt" to fireTime2)
        val dataBuilder = KeyValueBuilder(14.toByte())
        for (pair in pairs) {
            // put takes the value first and the key second.
            dataBuilder.put(pair.second, pair.first)
        }
        val c = dataBuilder.build()

        // The initial delay is the fire time minus now, in milliseconds.
        val request =
            OneTimeRequestBuilder(CacheCheckerWorker::class.java).addTag("CacheCheckerWorker")
                .addTag(AlertBuilder.tagFor(c)).setInitialDelay(fireTime2-now, TimeUnit.MILLISECONDS).setInputData(c)
                .setConstraints(
                    WorkConstraints(
                        NetworkRequestHolder(null), 1, false, false, false, false, -1L, -1L,
                        SetUtils.toSet(LinkedHashSet<Any>())
                    )
                )
        request.backoffCriteriaSet = true
        val workSpec = request.workSpec
        workSpec.backoffPolicy = 1
        // 60000 ms lies inside the 10 s to 5 h range, so the backoff delay stays 60 seconds.
        workSpec.backoffDelay = RangeUtils.coerceIn(60000L, 10000L, 18000000L)

        // replaceExisting chooses which of two existing-work policy codes is used for the unique
        // name.
        WorkHelper.enqueueUniqueWork(
            workManager, "CacheCheckerWorker", if (replaceExisting) 1 else 4, request.build()
        )

    }

    /**
     * Treats each Long as two packed floats in the high and low 32 bits and divides l2's halves by
     * l's halves. The quotients are repacked the same way; for example, l2 = (6f, 8f) and l = (2f,
     * 4f) give (3f, 2f). Division by zero follows float rules.
     */
    override fun divideFloatPairs(l: Long, l2: Long): Long {
        val f = Float.fromBits(((l2 shr 32) and 0xFFFFFFFF).toInt()) / Float.fromBits(((l shr 32) and 0xFFFFFFFF).toInt())
        val f2 = Float.fromBits(((l2 shr 0) and 0xFFFFFFFF).toInt()) / Float.fromBits(((l shr 0) and 0xFFFFFFFF).toInt())
        val v = (java.lang.Float.floatToRawIntBits(f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(f2).toLong() and 0xFFFFFFFFL)
        return v
    }

    /**
     * Throws NameNotFoundException for an unknown package; the returned array may be null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(pm: PackageManager, packageName: String):Array<android.content.pm.Signature>? {
        val pkgInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return pkgInfo.signatures
    }

    override fun zeroFloat() = 0f

    override fun identityValue(startLength: Int) = startLength

    /**
     * The preference must be a RingtonePreferenceCompat, or the cast fails.
     */
    override fun getSummary(preference: Preference): CharSequence = (preference as RingtonePreferenceCompat).appContext.getString(R.string.pref_notification_ringtone_summary)

    /**
     * Same placement as the Ltr branch of reorderByDirection.
     */
    override fun reorderLtr(i: Int, resources: ResourceFactory, values: IntArray, others: IntArray)
    = Hashing.placeCenter(i, values, others, false)

    /**
     * Copies length bytes starting at from; bounds outside the array throw instead of padding.
     */
    override fun copyRange(bs: ByteArray, from: Int, length: Int): ByteArray {
        return bs.copyOfRange(from, from + length)
    }

    override fun reorderByDirection(
        resources: ResourceFactory,
        i: Int,
        values: IntArray,
        direction: LayoutDirection,
        others: IntArray
    ) {
        // placeCenter gets false for Ltr and true for any other direction.
        if (direction == LayoutDirection.Ltr) {
            Hashing.placeCenter(i, values, others, false)
            return
        } else {
            Hashing.placeCenter(i, values, others, true)
            return
        }
    }

    override fun createFromParams(params: FastScrollerHelper):OpenHelper {
        // Each params field is cast to the type the helper's constructor expects, so a field of
        // another type fails with ClassCastException.
        return FrameworkOpenHelper(params.scroller as Context, params.trackDrawableField as String?, params.view as TypedHolder, params.scrollbarTouched, params.scrollbarDragged)
    }


}
