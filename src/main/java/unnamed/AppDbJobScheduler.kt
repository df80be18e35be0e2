/*
 * Implements a set of small interface callbacks in one class whose behavior is chosen by the byte
 * kind. get, toString and provideSummary branch on kind, while the other members behave the same
 * for every instance. Static helpers in the companion build a random token and open HTTP GET
 * connections. schedulePeriodicUpdate first inspects any existing UpdateAppDbPeriodicWorker work
 * and its tags. It then either runs an immediate app database update and returns false, or
 * enqueues unique periodic work with a 15-minute interval and returns true.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import androidx.compose.ui.unit.Density as ScreenDensity
import androidx.compose.ui.unit.LayoutDirection as LayoutDir
import androidx.core.util.Supplier
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.lorsaza.gphone.app2sd.main.PkgChgMgr.PkgChgUpdateAppDbJobV26.UpdateAppDbPeriodicWorker
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.AbstractMap.SimpleImmutableEntry as TableEntry
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Random
import java.util.UUID
import java.util.concurrent.Executors
import org.json.JSONObject

class AppDbJobScheduler(@JvmField val kind: Byte) : Supplier<Any>, SplitStrategy, EngineFactory, ScaleComputer,
    SpacingSource, KeyedValueListener, Preference.SummaryProvider<Preference>, VerticalArranger, HorizontalArranger, ByteSlicer, SourceFilter,
    CreationExtras.Key<Any>, SlotIdMarker, ErrorContextKey {

    companion object {
        /**
         * Only these first two slots are volatile, so a write to them is seen by other threads
         * without locking; defaultInstance and cachedInstance carry no such guarantee.
         */
        @JvmField @Volatile var sharedInstance: AppDbJobScheduler? = null
        @JvmField @Volatile var lazyInstance: AppDbJobScheduler? = null
        @JvmField var defaultInstance: AppDbJobScheduler? = null
        @JvmField var cachedInstance: AppDbJobScheduler? = null

        /**
         * Derives the name from the package, e.g. package a.b gives a.b_preferences.
         */
        @JvmStatic
        fun preferencesName(ctx: Context): String = "${ctx.packageName}_preferences"

        /** Builds a 22-character URL-safe token from a random UUID. */
        @JvmStatic
        fun generateRandomToken(): String {
            val uuid = UUID.randomUUID()

            // The buffer is one byte larger than the 16 bytes the two longs fill, which leaves
            // index 16 free for the copy below.
            val buffer = ByteBuffer.wrap(ByteArray(17))
            buffer.putLong(uuid.mostSignificantBits)
            buffer.putLong(uuid.leastSignificantBits)
            val array = buffer.array()

            // Apply the transformations after array extraction
            array[16] = array[0]
            // Byte 16 already holds the unmodified byte 0; here byte 0 keeps its low four bits and
            // gets 0x7 in its high four, e.g. 0xA3 becomes 0x73.
            array[0] = (array[0].toInt() and 0x0F or 0x70).toByte()

            val base64String = Base64.encode(array, 11).toString(Charset.defaultCharset())
            // Seventeen bytes encode to more than 22 characters, so only the first 132 bits of the
            // encoding are kept.
            return base64String.substring(0, 22)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(urlString: String): HttpGetResponse {
            val url = URL(urlString)
            val con = url.openConnection() as HttpURLConnection
            con.requestMethod = "GET"
            // connect() throws IOException on failure, which propagates to the caller; on success
            // the open connection is handed to the wrapper and nothing here disconnects it.
            con.connect()
            return HttpGetResponse(con)
        }
    }

    /**
     * Each call returns a fresh iterator over the splitter's matches within the sequence.
     */
    override fun findAll(hxz: TextSplitter, sequence: CharSequence): Iterator<*> = SplitIterator(hxz, sequence)

    @Throws(NoSuchAlgorithmException::class)
    override fun getKeyFactory(algorithm: String, provider: Provider?): Any? {
        // A null provider lets KeyFactory search the installed providers; otherwise only the given
        // one is used, and an unsupported algorithm throws NoSuchAlgorithmException.
        return if (provider == null) KeyFactory.getInstance(algorithm)
        else KeyFactory.getInstance(algorithm, provider)
    }

    // Divides the low 32-bit floats and packs the quotient into both halves.
    override fun divideAsFloatBits(left: Long, right: Long): Long {
        // Divides right by left, e.g. left holding the bits of 2.0f and right those of 6.0f give
        // 3.0f in both halves; a zero divisor yields infinity or NaN under float rules rather than
        // an exception.
        val f = java.lang.Float.intBitsToFloat((right and 0xffffffffL).toInt()) /
                java.lang.Float.intBitsToFloat((left and 0xffffffffL).toInt())

        return (java.lang.Float.floatToRawIntBits(f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(f).toLong() and 0xffffffffL)
    }

    /**
     * Kind 12 wraps a newly created single-thread executor on every call; every other kind gets
     * the shared empty value.
     */
    override fun get(): Any = when (kind) {
        12.toByte() -> ExecutorHolder(Executors.newSingleThreadExecutor(), 2.toByte())
        else -> EmptyValue.instance
    }

    override fun toString(): String = when (kind) {
        2.toByte() -> "Arrangement#SpaceBetween"
        6.toByte() -> "CompositionErrorContext"
        // For kind 25 the text combines the hash code in hex with a display name for Any, e.g. a
        // hash of 255 gives CreationExtras.Key@ff followed by that name in angle brackets.
        25.toByte() -> StringConcat.concat(
            "CreationExtras.Key@",
            hashCode().toString(16),
            "<",
            KotlinClassLookup.of(Any::class.java).displayName(),
            ">"
        )
        28.toByte() -> "ReusedSlotId"
        else -> super.toString()
    }

    override fun getDefaultFloat(): Float =  0f

    override fun onValueChanged(key: Int, value: Serializable?) {
    }

    /**
     * Kind 10 expects an EditTextPreference and every other kind a ListPreference; the cast throws
     * ClassCastException if the preference has another type.
     */
    override fun provideSummary(preference: Preference): CharSequence? =  when (kind) {
        10.toByte() -> {
            val editTextPreference = preference as EditTextPreference
            val text = editTextPreference.text
            // Null or empty text falls back to a string resource.
            if (!TextUtils.isEmpty(text)) text else editTextPreference.context.getString(2131886807)
        }

        else -> {
            val listPreference = preference as ListPreference
            val entries = listPreference.entries
            // findIndexOfValue is negative when the current value is not among the entry values,
            // which, like missing entries, gives null and so the fallback string.
            val summaryValue =
                if (listPreference.findIndexOfValue(listPreference.value) < 0 || entries == null) null
                else entries[listPreference.findIndexOfValue(listPreference.value)]

            if (!TextUtils.isEmpty(summaryValue)) {
                if (listPreference.findIndexOfValue(listPreference.value) < 0 || entries == null) null
                else entries[listPreference.findIndexOfValue(listPreference.value)]
            } else listPreference.context.getString(2131886807)
        }
    }

    override fun placeLtr(totalSize: Int, density: ScreenDensity, sizes: IntArray, outPositions: IntArray) {
        // Always lays out left to right, passing false whatever the density.
        ArrangementMath.placeSpaceBetween(totalSize, sizes, outPositions, false)
    }

    override fun placeByDirection(
        density: ScreenDensity,
        totalSize: Int,
        sizes: IntArray,
        direction: LayoutDir,
        outPositions: IntArray
    ) {
        // Only Ltr passes false; any other direction passes true to the same space-between
        // placement.
        if (direction == LayoutDir.Ltr) ArrangementMath.placeSpaceBetween(totalSize, sizes, outPositions, false)
        else ArrangementMath.placeSpaceBetween(totalSize, sizes, outPositions, true)
    }

    /**
     * Copies length bytes from offset, e.g. offset 2 and length 3 copy indexes 2 to 4; copyOfRange
     * pads with zeros if the end passes the array and throws if offset is negative or beyond it.
     */
    override fun copyRange(original: ByteArray, offset: Int, length: Int): ByteArray =
        Arrays.copyOfRange(original, offset, length + offset)

    override fun hasAppListCsv(source: BackupSource): Boolean {
        // The checks short-circuit, so findFile runs only on a location that exists and can be
        // read.
        val bool = source.location.exists()
                && source.location.canRead()
                && source.findFile("app_list.csv") != null
        return bool
    }

    suspend fun schedulePeriodicUpdate(context: Context): Boolean {
        val workManager = WorkScheduler.getManager(context)

        val workInfo = WorkScheduler.findWork(workManager, "UpdateAppDbPeriodicWorker")

        if (workInfo != null) {
            val tags = workInfo.tags
            val indJson = try {
                var parsed: JSONObject? = null
                for (tag in tags) {
                    // Only the first tag beginning with :ind: is parsed, from index 5, just past
                    // that prefix; a malformed payload is caught below and treated like no tag, so
                    // itv then reads as 0 and work is scheduled.
                    if (tag.startsWith(":ind:", false)) {
                        parsed = JSONObject(tag.substring(5))
                        break
                    }
                }
                parsed ?: JSONObject()
            } catch (_: Throwable) {
                JSONObject()
            }

            // interval is already 15 minutes: nothing to schedule
            if (indJson.optLong("itv", 0L) == 900000L) {
                val random: Random = RandomHolder.random
                val alert = AppSessions.current()
                val flags = ReceiverFlags.flags

                // Instead of rescheduling, an app database update runs right away, and only when
                // the session allows querying all packages; the lock on ItemsEncoder's class
                // serializes it with other code synchronized on that class.
                if (ReceiverFlags.isQueryAllPackagesGranted(alert)) {
                    synchronized(ItemsEncoder::class.java) {
                        AppDbUpdater.instance.update(alert, DbUpdateTask(alert, '\u0000'))
                    }
                }

                // False tells the caller no new work was enqueued.
                return false
            }
        }

        ErrorLog.log(context, "UpdateAppDbPeriodicWorker scheduled(15m)")

        // The input data carries itv as 900000 ms, the value the check above looks for on later
        // calls.
        val entries = arrayOf(TableEntry("itv", 900000L))
        val args = WorkDataBuilder(14.toByte())
        val entry = entries[0]
        val key = entry.key
        args.put(entry.value, key)

        val arg = args.build()

        val cst = NetworkRequestWrapper(null)
        val triggers = SetUtils.snapshot(LinkedHashSet<Any>())

        val constraints = WorkConstraints(cst, 1, false, false, false, false, -1L, -1L, triggers)

        // The repeat interval is 900000 ms, and the request is tagged both with the fixed name and
        // with a tag derived from the same input data.
        val request = PeriodicRequestBuilder(
            UpdateAppDbPeriodicWorker::class.java,
            900000L
        )
            .addTag("UpdateAppDbPeriodicWorker")
            .addTag(AlertBuilder.tagFor(arg))
            .setInputData(arg)
            .setConstraints(constraints)
            .build()

        try {
            try {
                // An IOException from launching the background log block is ignored, so enqueueing
                // still proceeds.
                CoroutineLauncher.launch(
                    AppScope.scope,
                    CoroutineDispatchers.background,
                    0,
                    WorkLogBlock("UpdateAppDbPeriodicWorker", null, 3.toByte()),
                    2
                )
            } catch (_: IOException) {
            }

            // The work is enqueued under the same unique name that the lookup above searches for.
            UniqueWorkContinuation(workManager, "UpdateAppDbPeriodicWorker", 1, Collections.singletonList(request), 0).enqueue()
        } catch (e: Throwable) {
            val state = AppState.current
            // Any failure to enqueue is reported but not rethrown.
            ErrorReporter.report("failed to enqueue unique periodic work, UpdateAppDbPeriodicWorker", e)
        }

        // True is returned even when enqueueing failed and was only reported.
        return true
    }
}
