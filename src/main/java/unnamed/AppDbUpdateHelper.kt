/*
 * Collects unrelated helpers behind one class that implements many factory and callback
 * interfaces. The companion object holds stateless utilities: query-string splitting, percent
 * decoding and encoding built on okio Buffer, a single HTTP GET, a dialog launcher, scheduling of
 * the periodic app-database update, and reflective finishing of an activity. Every message hook
 * pulls an IBinder token out of a message payload by reflection and passes it to finishActivity.
 * Instance methods build SQLite open helpers, SSL socket adapters and key-pair generators. They
 * also resolve TLS cipher suites through the shared TlsCipherSuite.cache map, which cipherSuiteFor
 * also writes.
 */
package unnamed

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Message
import androidx.fragment.app.FragmentActivity
import androidx.sqlite.db.SupportSQLiteOpenHelper as RequestHandle
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as RequestCallback
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as RequestParams
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as RequestHandleFactory
import com.lorsaza.gphone.app2sd.acs.BgAutoAccessPipWnd
import com.lorsaza.gphone.app2sd.main.PkgChgMgr.PkgChgUpdateAppDbJobV26.UpdateAppDbPeriodicWorker
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyPairGenerator
import java.security.Provider
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLSocket
import okio.Buffer
import org.json.JSONObject

class AppDbUpdateHelper: InstanceProvider, RequestHandleFactory, SocketAdapterFactory, CipherFactory, ColorEvaluator, ActivityMessageHook, CoroutineKey.Key, MacAlgorithm {
    companion object {
        @Throws(IllegalAccessException::class, InvocationTargetException::class, NoSuchMethodException::class)
        @JvmStatic
        fun finishActivity(token: IBinder?) {
            // Reaches the activity manager service through the static getService method by
            // reflection, so the receiver passed to invoke is null.
            val am = ActivityManager::class.java.getDeclaredMethod("getService")
            val ams = am.invoke(null)

            // Looks the method up on the runtime class of the service object with the signature
            // (IBinder, int, Intent, int). Lookup or invoke failures propagate as the declared
            // exceptions.
            val f = ams.javaClass.getDeclaredMethod("finishActivity", IBinder::class.java, Int::class.javaPrimitiveType, Intent::class.java, Int::class.javaPrimitiveType)
            f.isAccessible = true
            f.invoke(ams, token, 0, null, 0)
        }

        @JvmStatic
        fun splitQuery(query: String): ArrayList<String?> {
            // Flattens the query into alternating name and value entries. For example,
            // "a=1&b&c=x=y" gives [a, 1, b, null, c, x=y].
            val result = ArrayList<String?>()
            var pos = 0

            // Uses <= so that an empty query, or one ending in '&', still adds a final empty name
            // with a null value. For example, "" gives ["", null].
            while (pos <= query.length) {
                var ampIndex = query.indexOf('&', pos)
                if (ampIndex == -1) {
                    ampIndex = query.length
                }

                var equalsIndex: Int = query.indexOf('=', pos)
                // The '=' search starts at pos and may land in a later pair, so it only counts
                // when it comes before this pair's '&'.
                if (equalsIndex == -1 || equalsIndex > ampIndex) {
                    result.add(query.substring(pos, ampIndex))
                    result.add(null)
                } else {
                    result.add(query.substring(pos, equalsIndex))
                    result.add(query.substring(equalsIndex + 1, ampIndex))
                }

                pos = ampIndex + 1
            }
            return result
        }

        @JvmStatic
        fun cipherSuiteFor(helper: AppDbUpdateHelper, javaName: String): TlsCipherSuite {
            val result = TlsCipherSuite(javaName)
            // Replaces any cached suite for this name without checking, unlike lookup, which
            // reuses an existing entry.
            TlsCipherSuite.cache[javaName] = result
            return result
        }

        @JvmStatic
        fun isPercentEncoded(pos: Int, encoded: String, limit: Int): Boolean {
            // Needs two more characters strictly before limit, both valid hex digits. For example,
            // "%4G" fails because HexDigits.decode('G') is -1.
            return (pos + 2) < limit && encoded[pos] == '%' &&
                    HexDigits.decode(encoded[pos + 1]) != -1 && HexDigits.decode(encoded[pos + 2]) != -1
        }

        @JvmStatic
        fun showHiddenGroupDialog(activity: FragmentActivity, pkgName: String, gid: Long): Boolean {
            val fm = activity.supportFragmentManager
            val tag = GroupNameDialogFragment.TAG
            // A fragment with this tag already showing counts as success, so repeated calls never
            // stack duplicate dialogs.
            if (fm.findFragmentByTag(tag) != null) {
                return true
            }

            val dialog = GroupNameDialogFragment()
            dialog.setArguments(ActivityLauncher.bundleOf(Pair2<String, Any>("gid", gid), Pair2<String, Any>("on", pkgName)))
            return DialogHelper.showDialog(activity, dialog, fm, tag)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openConnection(urlString: String): HttpGetResponse {
            val url = URL(urlString)
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            // connect sends the GET, so network errors surface here as IOException.
            conn.connect()
            return HttpGetResponse(conn)
        }

        @JvmStatic
        fun handleMessage(msg: Message?) {
            try {
                // A null message, a payload without a declared arg1 field (superclass fields are
                // not searched), a non-IBinder value or a reflection failure in finishActivity all
                // end silently in the catch.
                val clz = msg!!.obj::class.java
                val df = clz.getDeclaredField("arg1")
                df.isAccessible = true
                val token = df.get(msg.obj) as IBinder?
                finishActivity(token)
            } catch (e: Throwable) {
            }
        }

        @JvmStatic
        suspend fun scheduleUpdate(context: Context): Boolean {
            val tag = "UpdateAppDbPeriodicWorker"
            val workManager = WorkScheduler.getManager(context)
            val workInfo = WorkScheduler.findWork(workManager, tag)
            // With no existing work under this tag, control goes straight to scheduling a new
            // request.
            if (workInfo != null) {
                val tags = workInfo.tags
                // The settings of an existing request are kept as JSON in its ":ind:" tag.
                var jsTag = try {
                    // When no tag starts with ":ind:", first throws, so the empty JSON fallback
                    // yields itv 0 and the work is rescheduled.
                    JSONObject(tags.first { it.startsWith(":ind:") }.substring(5))
                } catch (t: Throwable) {
                    JSONObject()
                }
                // 1000 * 60 * 15 = 900000 ms. If the existing request already has this 15-minute
                // interval it is not replaced. Instead one immediate update runs, but only when
                // the query-all-packages check passes, and the method returns false.
                if (jsTag.optLong("itv", 0L) == 1000 * 60 * 15L) {
                    val random = RandomHolder.random
                    val session = AppSessions.current()
                    val flags = ReceiverFlags.flags
                    if (ReceiverFlags.isQueryAllPackagesGranted(session)) {
                        // Holding the ItemsEncoder class lock makes this update exclusive with any
                        // other code that locks the same class object.
                        synchronized(ItemsEncoder::class.java) {
                            AppDbUpdater.instance.update(session, DbUpdateTask(16, session))
                        }
                    }
                    return false
                }
            }
            Logger2.info(context, "$tag scheduled(15m)")
            val pairs = arrayOf(Pair2<String, Any>("itv", 1000 * 60 * 15L))
            val dataBuilder = WorkDataBuilder()
            val pair = pairs[0]
            dataBuilder.putValue(pair.second, pair.first)
            val data = dataBuilder.build()
            val constraints = WorkConstraints(NetworkRequestWrapper(null), 1, false, false, false, false, -1L, -1L, LinkedHashSet<Any>().toSet())
            // The input data carries itv = 900000, the value the check above compares against on
            // the next call.
            val periodicWork = PeriodicRequestBuilder(UpdateAppDbPeriodicWorker::class.java, 1000 * 60 * 15L)
                .addTag(tag)
                .addTag(AlertBuilder.tagFor(data))
                .setInputData(data)
                .setConstraints(constraints)
                .build()
            try {
                WorkLogBlock.trackEvent(tag)
                // Enqueues the request as unique work under the tag name. Any failure is reported
                // and swallowed, so the method still returns true.
                UniqueWorkContinuation(workManager, tag, 1, Collections.singletonList(periodicWork), 0).enqueue()
            } catch (t: Throwable) {
                val category = ErrorCategory.DEFAULT
                ErrorReporter.report("failed to enqueue unique periodic work, $tag", t)
            }
            return true
        }

        @JvmStatic
        fun decode(pos: Int, limit: Int, flags: Int, encoded: String): String {
            var pos = pos
            var limit = limit
            // Flag 1 resets the start to 0, flag 2 extends the end to the whole string, and flag 4
            // keeps '+' literal instead of turning it into a space.
            if (flags and 1 != 0) {
                pos = 0
            }
            if (flags and 2 != 0) {
                limit = encoded.length
            }
            val plusIsSpace: Boolean = flags and 4 == 0

            // Fast path: when the range holds no '%' (and no '+' while plusIsSpace is set), the
            // substring is returned unchanged without building a buffer.
            for (i in pos until limit) {
                val c = encoded[i]
                if (c != '%' && (c != '+' || !plusIsSpace)) {
                    continue
                }

                val out = Buffer()
                // Copies the untouched prefix before the first special character, then decodes
                // from there to limit.
                out.writeUtf8(encoded, pos, i)
                var index = i
                while (index < limit) {
                    val codePoint = encoded.codePointAt(index)
                    if (codePoint == '%'.code && index + 2 < limit) {
                        val high = HexDigits.decode(encoded[index + 1])
                        val low = HexDigits.decode(encoded[index + 2])
                        // A malformed escape such as "%zz", or a '%' too close to limit, is not
                        // decoded and falls through to be copied as a literal code point.
                        if (high != -1 && low != -1) {
                            out.writeByte((high shl 4) + low)
                            // Skips the '%' and both hex digits, so index moves 3 chars. For
                            // example, "a%20b+c" decodes to "a b c".
                            index += 2 + Character.charCount(codePoint)
                            continue
                        }
                    } else if (codePoint == '+'.code && plusIsSpace) {
                        out.writeByte(' '.code)
                        index++
                        continue
                    }
                    out.writeUtf8CodePoint(codePoint)
                    index += Character.charCount(codePoint)
                }
                return out.readUtf8()
            }

            return encoded.substring(pos, limit)
        }

        @JvmStatic
        fun encode(pos: Int, limit: Int, flags: Int, encoded: String, alreadyEncoded: String): String {
            var pos = pos
            var limit = limit
            val encode: Int

            // Flags 1 and 2 widen the range as in decode. The inverted flags below each turn a 0
            // into the condition that triggers escaping.
            if (flags and 1 != 0) {
                pos = 0
            }
            if (flags and 2 != 0) {
                limit = encoded.length
            }

            // Flag 64 sets encode to 0, so code points at or above 0x80 are escaped. Flag 8 forces
            // every '%' to be escaped. Flag 16 leaves a lone '%' unescaped. Flag 32 stops treating
            // '+' as special.
            encode = if (flags and 64 != 0) 0 else 1
            val keepPercent = if (flags and 8 != 0) 0 else 1
            val strict = if (flags and 16 != 0) 0 else 1
            val plusIsSpace = if (flags and 32 != 0) 0 else 1

            var input: Buffer? = null
            var index = pos
            while (index < limit) {
                val codePoint = encoded.codePointAt(index)

                // First pass: scans for the first code point that needs work. If none is found,
                // the original substring is returned at the end.
                if (codePoint < 0x20 || codePoint == 0x7f || (codePoint >= 0x80 && encode == 0) ||
                        alreadyEncoded.contains(codePoint.toChar()) ||
                        codePoint == '%'.code && (keepPercent == 0 || strict != 0 && !isPercentEncoded(index, encoded, limit)) ||
                        codePoint == '+'.code && plusIsSpace != 0) {
                    val out = Buffer()
                    // Copies the clean prefix, then rewrites the rest of the range one code point
                    // at a time with the same tests inverted.
                    out.writeUtf8(encoded, pos, index)
                    while (index < limit) {
                        val current = encoded.codePointAt(index)
                        // Tabs and line breaks are dropped when percent signs are kept.
                        if (keepPercent == 0 ||
                                current != '\t'.code && current != '\n'.code &&
                                current != '\u000c'.code && current != '\r'.code) {
                            if (current == '+'.code && plusIsSpace != 0) {
                                // With percent signs kept, '+' stays as is. When flag 8 forces
                                // escaping, it becomes "%2B".
                                val plus = if (keepPercent != 0) "+" else "%2B"
                                out.writeUtf8(plus, 0, plus.length)
                            } else if (current >= 0x20 && current != 0x7f &&
                                    (current < 0x80 || encode != 0) &&
                                    !alreadyEncoded.contains(current.toChar()) &&
                                    (current != '%'.code || keepPercent != 0 && (strict == 0 || isPercentEncoded(index, encoded, limit)))) {
                                out.writeUtf8CodePoint(current)
                            } else {
                                // Percent encode each UTF-8 byte of this code point.
                                if (input == null) {
                                    input = Buffer()
                                }
                                // The scratch buffer is created once and drained for each code
                                // point. For example, U+00E9 is written as the UTF-8 bytes C3 A9,
                                // which become two %XX triplets.
                                input.writeUtf8CodePoint(current)

                                while (!input.exhausted()) {
                                    val b = input.readByte()
                                    out.writeByte('%'.code)
                                    // Masks the byte to 0..255, then indexes HexAlphabet.chars by
                                    // the high nibble and then the low nibble. For example, 0x20
                                    // emits '%', chars[2] and chars[0].
                                    out.writeByte(HexAlphabet.chars[(b.toInt() and 0xff) shr 4 and 0xf].code)
                                    out.writeByte(HexAlphabet.chars[b.toInt() and 0xf].code)
                                }
                            }
                        }
                        index += Character.charCount(current)
                    }
                    return out.readUtf8()
                }

                index += Character.charCount(codePoint)
            }

            return encoded.substring(pos, limit)
        }
    }

    @JvmField
    val kind: Int

    constructor(key: ByteArray, keyTransform: Provider?) {
        kind = 27
        // The key constructor can only complete when BoringCryptoCheck.check(1) passes. Otherwise
        // it logs a warning and throws before the key is wrapped.
        if (!BoringCryptoCheck.check(1)) {
            CryptoLog.warn("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available")
            throw NullPointerException()
        }
        SecretKeySpec(key, "AES")
    }
    constructor(kind: Int) {
        this.kind = kind
    }
    constructor(variant: VariantTag) {
        this.kind = 9
    }

    override fun get(): Any {
        return SingletonHolder.INSTANCE
    }

    override fun onMessage(msg: Message?) {
        handleMessage(msg)
    }

    override fun create(bly: RequestParams): RequestHandle {
        // Passes each configuration field straight through to PlatformSQLiteOpenHelper, including
        // the no-backup-directory and data-loss-on-recovery options.
        val openHelper = PlatformSQLiteOpenHelper(bly.context as Context?, bly.name, bly.callback as RequestCallback?, bly.useNoBackupDirectory, bly.allowDataLossOnRecovery)

        return openHelper
    }

    override fun createSocket(sslSocket: SSLSocket): SslSocketAdapter? {
        // The original class is kept only for the error message, because the loop overwrites
        // currentClass.
        var currentClass: Class<*>? = sslSocket.javaClass
        val originalClass = currentClass
        // Walk up to the OpenSSLSocketImpl superclass of the socket's class.
        while (currentClass != null) {
            if (currentClass.simpleName == "OpenSSLSocketImpl") {
                break
            }
            currentClass = currentClass.superclass
        }
        // Reaching the top of the hierarchy without a match reports the socket type and yields no
        // adapter.
        if (currentClass == null) {
            ErrorReporter.report("No OpenSSLSocketImpl superclass of socket of type $originalClass")
            return null;
        }

        return OpenSslDelegate(currentClass)
    }

    override fun createCipher(transformation: String?, provider: Provider?): Any {
        return when {
            // Despite the method name, this returns a KeyPairGenerator for the given algorithm,
            // taken from the explicit provider when one is supplied.
            provider == null -> KeyPairGenerator.getInstance(transformation)
            else -> KeyPairGenerator.getInstance(transformation, provider)
        }
    }

    override fun onColorChanged(percent: Float, startColor: Float, endColor: Float): ColorValue {
        // Both channels interpolate between the same start and end at the same percent, with the
        // last two arguments swapped between the first and second value.
        val intArr = ColorValue(
            ColorUtils.interpolateInt(startColor, endColor, percent, 255, 0),
            ColorUtils.interpolateInt(startColor, endColor, percent, 0, 255),
            false
        )
        return intArr
    }

    override fun onPageMessage(msg: Message?) {
        handleMessage(msg)
    }

    override fun onTokenMessage(msg: Message?) {
        try {
            // Same reflective path as handleMessage, but the token is read from a declared field
            // named "token" rather than "arg1". Every failure is swallowed.
            val clz = msg!!.obj::class.java
            val df = clz.getDeclaredField("token")
            df.isAccessible = true
            val token = df.get(msg.obj) as IBinder?

            finishActivity(token)
        } catch (e: Throwable) {
        }
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        // Matches by class-name prefix only, so any socket class under that package qualifies.
        return sslSocket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt" + ".")
    }

    override fun onExtraMessage(msg: Message?) {
        handleMessage(msg)
    }

    @Synchronized
    fun lookup(javaName: String): TlsCipherSuite {
        // The cache is shared by all instances, and @Synchronized locks only this instance while
        // reading and writing it.
        var result = TlsCipherSuite.cache[javaName]
        if (result != null) return result

        // Reuse the suite registered under the other protocol prefix, if any.
        var cipherSuiteName = javaName
        // For example, a miss on "TLS_RSA_WITH_AES_128_CBC_SHA" tries
        // "SSL_RSA_WITH_AES_128_CBC_SHA" and, on a hit, stores that same object under the TLS
        // name.
        if (javaName.startsWith("TLS_")) {
            cipherSuiteName = "SSL_" + javaName.substring(4)
        } else if (javaName.startsWith("SSL_")) {
            cipherSuiteName = "TLS_" + javaName.substring(4)
        }

        result = TlsCipherSuite.cache[cipherSuiteName]
        if (result == null) {
            result = TlsCipherSuite(javaName)
        }
        // Whether reused or newly created, the result is cached under the requested name, so the
        // next call returns at the first lookup.
        TlsCipherSuite.cache[javaName] = result
        return result
    }

    suspend fun startOverlay(context: Context, gid: Int, type: Int, tag: String, packageName: String) {
        // Waits on OverlayReadyCheck before the component and window state are read.
        // OverlayReadyCheck(context, 1) is nowhere in the tree: the check read is the window's created flag
        Waits.pollUntil(150L, 1000L) { BgAutoAccessPipWnd.created }

        // val state = OverlayState.mode (unused; OverlayState is nowhere in the tree)
        var show: Boolean? = true
        // The initial true is replaced by the component's enabled state, so show is never null
        // when it is unwrapped below.
        ComponentName(context, BgAutoAccessPipWnd::class.java).let {
            show = ComponentChecker.isComponentEnabled(context, it)
        }
        // The progress is posted only when the component is enabled and the window has been
        // created. Otherwise the request is just logged.
        if(show!! != true || BgAutoAccessPipWnd.created == false) {
            // The log records both the enabled flag and the window's created flag, so a maintainer
            // can tell which condition blocked the post.
            val log = "acs.Toast: ignore update request as cur is hide, bIsShow=" + show + ", m_bOnCreateCalled=" + BgAutoAccessPipWnd.created
            Logger2.info(context, log)
        }
        else AppEvents.instance.post(ToastMessage(gid, type, tag, packageName))
    }
}
