package unnamed

import ads_mobile_sdk.bc3
import ads_mobile_sdk.dk1
import ads_mobile_sdk.dr0
import ads_mobile_sdk.fp
import ads_mobile_sdk.si
import ads_mobile_sdk.v61
import ads_mobile_sdk.wd3

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RemoteViews
import androidx.compose.runtime.Composer
import androidx.concurrent.futures.ResolvableFuture
import androidx.glance.GlanceModifier
import androidx.glance.text.TextStyle
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.SQLiteStatement as SqlStatement

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

abstract class ProtoUtils {

    abstract fun writeTo(statement: SqlStatement, value: Any)
    abstract fun getSchemaName(): String

    abstract fun initialize()

    open fun clearState() {}

    /**
     * Null inserts nothing and returns -1. Otherwise the return is the connection's last insert
     * row id after the statement runs. use closes the statement even if binding throws.
     */
    open fun measureValue(connection: SqlConnection, value: Any?): Long {
        if (value == null) return -1L

        val statement = connection.prepare(getSchemaName())
        statement.use {
            writeTo(statement, value)
            statement.step()
        }
        return SqlHelpers.lastInsertRowId(connection)
    }

    /**
     * Like measureValue but returns nothing; null is ignored.
     */
    open fun writeValue(connection: SqlConnection, value: Any?) {
        if (value == null) return

        val statement = connection.prepare(getSchemaName())
        statement.use {
            writeTo(statement, value)
            statement.step()
        }
    }

    /**
     * One prepared statement is reused for every element and reset after each step so it can be
     * bound again. Ids come back in collection order, with -1 for null elements, which are not
     * inserted. A null collection gives an empty array.
     */
    open fun serializeAllSizes(connection: SqlConnection, values: Collection<*>?): LongArray {
        if (values == null) return LongArray(0)

        val statement = connection.prepare(getSchemaName())
        return statement.use {
            val size = values.size
            val ids = LongArray(size)
            for (index in 0 until size) {
                val value = CollectionAccess.itemAt(index, values)
                ids[index] = if (value != null) {
                    writeTo(statement, value)
                    statement.step()
                    statement.reset()
                    SqlHelpers.lastInsertRowId(connection)
                } else {
                    -1L
                }
            }
            ids
        }
    }

    companion object {

        @JvmField
        var customReporter: CrashReporter? = null

        @JvmField
        var defaultReporter: CrashReporter? = null

        @JvmField
        val sharedAction = ActionLambda(18)

        // MapperLambda (its kind 18 included) is held nowhere, and nothing reads this.
        // @JvmField
        // val sharedMapper = MapperLambda(18)

        @JvmField
        val sharedFactory = FactoryLambda(3)

        @JvmField
        val sharedProvider = ProviderLambda(null, 10)

        /**
         * Decodes the rest of a varint whose first byte had its continuation bit set. position
         * points just past that byte, and each byte adds 7 bits, lowest group first. The value
         * goes to registers.a and the return is the index after the last byte consumed. Example:
         * bytes 0xAC 0x02 give 0x2C or (2 shl 7) = 300.
         */
        @JvmStatic
        fun readVarint32Slow(first: Int, buffer: ByteArray, position: Int, registers: si): Int {
            val low7 = first and 0x7f
            val after1 = position + 1
            val byte1 = buffer[position]
            // A non-negative byte has its high (continuation) bit clear, so it is the last byte of
            // the varint.
            if (byte1 >= 0) {
                registers.a = low7 or (byte1.toInt() shl 7)
                return after1
            }
            val value14 = low7 or ((byte1.toInt() and 0x7f) shl 7)
            val after2 = position + 2
            val byte2 = buffer[after1]
            if (byte2 >= 0) {
                registers.a = value14 or (byte2.toInt() shl 14)
                return after2
            }
            val value21 = value14 or ((byte2.toInt() and 0x7f) shl 14)
            val after3 = position + 3
            val byte3 = buffer[after2]
            if (byte3 >= 0) {
                registers.a = value21 or (byte3.toInt() shl 21)
                return after3
            }
            val value28 = value21 or ((byte3.toInt() and 0x7f) shl 21)
            var current = position + 4
            val byte4 = buffer[after3]
            if (byte4 >= 0) {
                registers.a = value28 or (byte4.toInt() shl 28)
                return current
            }
            // Only the low 4 bits of the fifth byte fit in a 32-bit Int. The rest shift out.
            val value = value28 or ((byte4.toInt() and 0x7f) shl 28)
            // skip the remaining continuation bytes of an oversized varint
            var next: Int
            // A negative int written as a 64-bit varint takes ten bytes, and only its low 32 bits
            // are kept.
            while (true) {
                next = current + 1
                if (buffer[current] >= 0) {
                    break
                }
                current = next
            }
            registers.a = value
            return next
        }

        /**
         * True for whole numbers ≥ 0. Positive infinity also passes, since floor leaves it
         * unchanged.
         */
        @JvmStatic
        fun isNonNegativeInteger(value: ScriptValue?): Boolean {
            if (value == null) {
                return false
            }
            val number = value.asDouble()
            return !number.isNaN() && number >= 0.0 && number.equals(Math.floor(number))
        }

        /**
         * Returns false without reporting when context is null or the service isn't ready.
         * defaultReporter is used when there is no customReporter or the build is debuggable.
         * isServiceReady has already required defaultReporter to be set.
         */
        @JvmStatic
        fun logMessage(context: Context?, message: String?): Boolean {
            if (context == null || !isServiceReady()) {
                return false
            }
            val reporter = customReporter
            return if (reporter == null || isDebuggable()) {
                defaultReporter!!.report(context, message, ReportDefaults.noCause, false)
            } else reporter.report(context, message, ReportDefaults.noCause, false)
        }

        /**
         * Same reporter choice and readiness check as logMessage, passing throwable and fatal
         * through.
         */
        @JvmStatic
        fun logError(context: Context?, message: String?, throwable: Throwable?, fatal: Boolean): Boolean {
            if (context == null || !isServiceReady()) {
                return false
            }
            val reporter = customReporter
            return if (reporter == null || isDebuggable()) {
                defaultReporter!!.report(context, message, throwable, fatal)
            } else reporter.report(context, message, throwable, fatal)
        }

        /**
         * Truncates toward zero. NaN gives 0.0, while infinities and ±0.0 pass through unchanged.
         * Example: -2.7 gives -2.0.
         */
        @JvmStatic
        fun toInteger(number: Double): Double {
            if (number.isNaN()) {
                return 0.0
            }
            if (!number.isInfinite() && number != 0.0 && number != 0.0) {
                return (if (number > 0.0) 1 else -1) * Math.floor(Math.abs(number))
            }
            return number
        }

        /**
         * Reads a varint length and then decodes that many bytes with wd3.a. The string goes to
         * registers.c and the return is the position after it.
         */
        @JvmStatic
        fun parseString(buffer: ByteArray, position: Int, registers: si): Int {
            val start = readVarint32(buffer, position, registers)
            val length = registers.a
            if (length >= 0) {
                var decoded = ""
                // A zero length returns at start without calling the decoder.
                if (length == 0) {
                    registers.c = ""
                    return start
                }
                if (length == 0) {
                    val processor = wd3.a
                } else {
                    decoded = wd3.a.a(buffer, start, length)
                }
                registers.c = decoded
                return start + length
            }
            // A 32-bit length varint with its top bit set reads as negative, and it is rejected
            // here.
            ProtoErrors.fail("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
            return 0
        }

        /**
         * Fast path for one-byte varints (0..127). Longer ones go to readVarint32Slow. The value
         * lands in registers.a and the return is the next position.
         */
        @JvmStatic
        fun readVarint32(buffer: ByteArray, position: Int, registers: si): Int {
            val next = position + 1
            val first = buffer[position]
            if (first >= 0) {
                registers.a = first.toInt()
                return next
            }
            return readVarint32Slow(first.toInt(), buffer, next, registers)
        }

        /**
         * Same length-prefixed layout as parseString, but the result is bytes built by fp and the
         * length must fit in what remains of buffer.
         */
        @JvmStatic
        fun parseBytes(buffer: ByteArray, position: Int, registers: si): Int {
            val start = readVarint32(buffer, position, registers)
            val length = registers.a
            if (length >= 0) {
                // Written as buffer.size - start rather than start + length, so a huge length
                // cannot overflow Int and pass the check.
                if (length <= buffer.size - start) {
                    if (length == 0) {
                        // Zero-length fields reuse fp.b instead of copying.
                        registers.c = fp.b
                        return start
                    }
                    registers.c = fp.a(buffer, start, length)
                    return start + length
                }
                ProtoErrors.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
                return 0
            }
            ProtoErrors.fail("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
            return 0
        }

        /**
         * Converts a runtime value to plain Java values. Undefined becomes null and null becomes
         * an empty string. Objects become a HashMap and arrays an ArrayList. Anything else becomes
         * its Double when numberValue is not NaN, and its string value otherwise.
         */
        @JvmStatic
        fun toPlainObject(value: ScriptValue?): Any? {
            if (ScriptValue.UNDEFINED == value) {
                return null
            }
            if (ScriptValue.NULL_VALUE == value) {
                return ""
            }
            if (value is MapValue) {
                return toJavaMap(value)
            }
            if (value is ListValue) {
                val arrayList = ArrayList<Any>()
                var index = 0
                while (index < value.length()) {
                    if (index >= value.length()) {
                        val capacity = index.toString().length + 21
                        val message = HashUtils.appendValues(StringBuilder(capacity), "Out of bounds index: ", index)
                        throw java.util.NoSuchElementException(message)
                    }
                    val next = index + 1
                    val plainObject = toPlainObject(value.elementAt(index))
                    // Undefined elements convert to null and are dropped, so the list can be
                    // shorter than the array and later indices shift down.
                    if (plainObject != null) {
                        arrayList.add(plainObject)
                    }
                    index = next
                }
                return arrayList
            }
            return if (value!!.asDouble().isNaN()) value.asString() else value.asDouble()
        }

        /**
         * Little-endian: the byte at position is least significant. Example: bytes 01 00 00 80
         * give 0x80000001, a negative Int.
         */
        @JvmStatic
        fun readFixed32(position: Int, buffer: ByteArray): Int {
            // Each byte is masked with 0xff so the sign extension of a negative byte cannot set
            // higher bits.
            val low = (buffer[position].toInt() and 0xff) or
                ((buffer[position + 1].toInt() and 0xff) shl 8) or
                ((buffer[position + 2].toInt() and 0xff) shl 16)
            return ((buffer[position + 3].toInt() and 0xff) shl 24) or low
        }

        /**
         * API 34 and later use the typed lookup. Older versions read the extra untyped and return
         * null when it isn't an instance of type.
         */
        @JvmStatic
        fun getParcelableExtraCompat(intent: Intent, name: String, type: Class<*>): Any? {
            if (Build.VERSION.SDK_INT >= 34) {
                return intent.getParcelableExtra(name, type)
            }
            val parcelableExtra = intent.getParcelableExtra<Parcelable>(name)
            return if (type.isInstance(parcelableExtra)) parcelableExtra else null
        }

        /**
         * Packed repeated field: one length prefix followed by back-to-back varints, each appended
         * to list, which must be a v61. Example: length 3 with bytes 01 96 01 appends 1 and 150.
         */
        @JvmStatic
        fun parsePackedVarint32List(buffer: ByteArray, position: Int, list: ProtoList, registers: si): Int {
            val intList = list as v61
            var current = readVarint32(buffer, position, registers)
            val length = registers.a
            if (length >= 0) {
                if (length <= buffer.size - current) {
                    val end = length + current
                    while (current < end) {
                        val next = current + 1
                        val first = buffer[current]
                        if (first >= 0) {
                            registers.a = first.toInt()
                            current = next
                        } else {
                            current = readVarint32Slow(first.toInt(), buffer, next, registers)
                        }
                        intList.b(registers.a)
                    }
                    // A final varint that runs past end leaves current beyond it, and that
                    // mismatch is rejected.
                    if (current == end) {
                        return current
                    }
                    ProtoErrors.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
                    return 0
                }
                ProtoErrors.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
                return 0
            }
            ProtoErrors.fail("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
            return 0
        }

        /**
         * NaN, infinities and zero give 0. Anything else is truncated toward zero, reduced modulo
         * 2^32, and its low 32 bits are kept. Example: -1.5 gives -1 (0xFFFFFFFF); 4294967297.0
         * gives 1.
         */
        @JvmStatic
        fun toUint32(number: Double): Int {
            if (!number.isNaN() && !number.isInfinite() && number != 0.0) {
                return ((if (number > 0.0) 1 else -1) * Math.floor(Math.abs(number)) % 4.294967296E9).toLong().toInt()
            }
            return 0
        }

        /**
         * Every registered handler sees the exception, even when an earlier one throws. A handler
         * that throws is reported to the thread's uncaught handler, wrapped with the original
         * attached as suppressed unless it rethrew that same exception. Afterwards the exception
         * always goes to the current thread's uncaught handler.
         */
        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            for (handler in ExceptionHandlerRegistry.handlers) {
                try {
                    handler.handleException(context, exception)
                } catch (handlerError: Throwable) {
                    val reported: Throwable
                    if (exception === handlerError) {
                        reported = exception
                    } else {
                        reported = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                        reported.addSuppressed(exception)
                    }
                    val thread = Thread.currentThread()
                    val uncaughtExceptionHandler = thread.uncaughtExceptionHandler
                    try {
                        uncaughtExceptionHandler.uncaughtException(thread, reported)
                    } catch (ignored: Throwable) {
                    }
                }
            }
            // A failure to attach the diagnostic must not stop delivery to the uncaught handler.
            try {
                exception.addSuppressed(ContextDiagnostic(context))
            } catch (ignored: Throwable) {
            }
            val thread = Thread.currentThread()
            val uncaughtExceptionHandler = thread.uncaughtExceptionHandler
            try {
                uncaughtExceptionHandler.uncaughtException(thread, exception)
            } catch (ignored: Throwable) {
            }
        }

        /**
         * registers.d is the nesting depth shared by every nested parse. Once the counter reaches
         * 100 the parse is refused, so deeply nested input cannot exhaust the stack. On success
         * the depth is restored and registers.c is set to message.
         */
        @JvmStatic
        fun parseGroup(message: Any?, schema: ParserSchema, buffer: ByteArray, position: Int, limit: Int, endTag: Int, registers: si): Int {
            val parser = schema as dk1
            if (++registers.d < 100) {
                val result = parser.a(message, buffer, position, limit, endTag, registers)
                registers.d--
                registers.c = message
                return result
            }
            ProtoErrors.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
            return 0
        }

        /**
         * Same reporter choice as logMessage. key is sent with value 0 through the reporter's
         * sender, which must be an EventSender.
         */
        @JvmStatic
        fun isFlagEnabled(context: Context?, key: String?): Boolean {
            if (context == null || !isServiceReady()) {
                return false
            }
            val reporter = customReporter
            return if (reporter == null || isDebuggable()) {
                (defaultReporter!!.sender as EventSender).send(context, key, 0L)
            } else (reporter.sender as EventSender).send(context, key, 0L)
        }

        /**
         * Keeps a field the schema doesn't know, chosen by wire type (low 3 bits of tag): 0
         * varint, 1 fixed64, 2 length-delimited, 3 group up to its end tag, 5 fixed32. The value
         * is stored into fields and the return is the next position. Field number 0 (tag ushr 3 ==
         * 0) and any other wire type fail.
         */
        @JvmStatic
        fun parseUnknownField(tag: Int, buffer: ByteArray, position: Int, limit: Int, fields: bc3, registers: si): Int {
            if (tag ushr 3 != 0) {
                val wireType = tag and 7
                if (wireType != 0) {
                    if (wireType != 1) {
                        if (wireType != 2) {
                            if (wireType != 3) {
                                if (wireType == 5) {
                                    fields.a(tag, readFixed32(position, buffer))
                                    return position + 4
                                }
                                ProtoErrors.fail("Protocol message contained an invalid tag (zero).")
                                return 0
                            }
                            // Group contents are collected in their own bc3 and added to fields as
                            // one value.
                            val group = bc3.b()
                            // The end tag has the same field number with wire type 4. Example: tag
                            // 0x0B (field 1, type 3) ends at 0x0C.
                            val endTag = (tag and 7.inv()) or 4
                            if (++registers.d < 100) {
                                var current = position
                                var lastTag = 0
                                while (current < limit) {
                                    current = readVarint32(buffer, current, registers)
                                    lastTag = registers.a
                                    if (lastTag == endTag) {
                                        break
                                    }
                                    current = parseUnknownField(lastTag, buffer, current, limit, group, registers)
                                }
                                // The depth is restored before the result is checked. Success
                                // needs the end tag to appear within limit; running out of input
                                // first fails.
                                registers.d--
                                if (current <= limit && lastTag == endTag) {
                                    fields.a(tag, group)
                                    return current
                                }
                                ProtoErrors.fail("Failed to parse the message.")
                                return 0
                            }
                            ProtoErrors.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                            return 0
                        }
                        val start = readVarint32(buffer, position, registers)
                        val length = registers.a
                        if (length >= 0) {
                            if (length <= buffer.size - start) {
                                if (length == 0) {
                                    fields.a(tag, fp.b)
                                } else {
                                    fields.a(tag, fp.a(buffer, start, length))
                                }
                                return start + length
                            }
                            ProtoErrors.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
                            return 0
                        }
                        ProtoErrors.fail("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
                        return 0
                    }
                    fields.a(tag, readFixed64(position, buffer))
                    return position + 8
                }
                // Varint fields go through the 64-bit reader, so values above 32 bits are kept
                // whole.
                val end = readVarint64(buffer, position, registers)
                fields.a(tag, registers.b)
                return end
            }
            ProtoErrors.fail("Protocol message contained an invalid tag (zero).")
            return 0
        }

        /**
         * Same as isFlagEnabled, but sends the given value.
         */
        @JvmStatic
        fun isFlagEnabledWithValue(context: Context?, key: String?, value: Long): Boolean {
            if (context == null || !isServiceReady()) {
                return false
            }
            val reporter = customReporter
            return if (reporter == null || isDebuggable()) {
                (defaultReporter!!.sender as EventSender).send(context, key, value)
            } else (reporter.sender as EventSender).send(context, key, value)
        }

        /** isFlagEnabledWithValue under the name BackgroundSyncTask calls. */
        @JvmStatic
        fun putLong(context: Context?, key: String?, value: Long): Boolean = isFlagEnabledWithValue(context, key, value)

        /** logMessage under the name AutoAccessSrvc calls. */
        @JvmStatic
        fun appendLog(context: Context?, message: String?): Boolean = logMessage(context, message)

        /**
         * Prepares a ViewStub inside RemoteViews and returns the id it will inflate to. The id is
         * inflatedId when given. Otherwise it is the next counter value from layoutContext offset
         * by ViewIdRange.firstId, and allocation fails once the counter reaches
         * ViewIdRange.maxViews.
         */
        @JvmStatic
        fun inflateViewStub(views: RemoteViews, layoutContext: TranslationContext, viewStubId: Int, layoutId: Int, inflatedId: Int?): Int {
            if (viewStubId != -1) {
                val intValue: Int
                if (inflatedId != null) {
                    intValue = inflatedId
                } else {
                    val incrementAndGet = layoutContext.lastViewId.incrementAndGet()
                    if (incrementAndGet >= ViewIdRange.maxViews) {
                        StateChecks.fail("There are too many views")
                        return 0
                    }
                    intValue = incrementAndGet + ViewIdRange.firstId
                }
                // An explicit inflatedId of -1 (View.NO_ID) leaves the stub's inflated id
                // unchanged.
                if (intValue != -1) {
                    views.setInt(viewStubId, "setInflatedId", intValue)
                }
                // layoutId 0 keeps the layout the stub already has.
                if (layoutId != 0) {
                    views.setInt(viewStubId, "setLayoutResource", layoutId)
                }
                // 0 is View.VISIBLE, and making a ViewStub visible inflates it.
                views.setViewVisibility(viewStubId, 0)
                return intValue
            }
            ArgumentChecks.fail("viewStubId must not be View.NO_ID")
            return 0
        }

        /**
         * Ready only with a default reporter and an enabled config. In non-debuggable builds a
         * customReporter is also required.
         */
        @JvmStatic
        @Synchronized
        fun isServiceReady(): Boolean {
            if (defaultReporter == null) {
                return false
            }
            val config = ReporterConfigs.current()
            if (config == null || !ConfigChecks.isEnabled(config)) {
                return false
            }
            return if (isDebuggable()) {
                true
            } else customReporter != null
        }

        /**
         * Non-packed repeated field. The tag of the first value was already consumed by the
         * caller. Reading continues while the next tag equals tag, and stops before limit.
         */
        @JvmStatic
        fun parseVarint32List(tag: Int, buffer: ByteArray, position: Int, limit: Int, list: ProtoList, registers: si): Int {
            val intList = list as v61
            var current = readVarint32(buffer, position, registers)
            intList.b(registers.a)
            while (current < limit) {
                var next = current + 1
                val tagByte = buffer[current]
                if (tagByte >= 0) {
                    registers.a = tagByte.toInt()
                } else {
                    next = readVarint32Slow(tagByte.toInt(), buffer, next, registers)
                }
                // A different tag ends the run. current still points at that tag, so the caller
                // reads it again.
                if (tag != registers.a) {
                    break
                }
                // For a one-byte value the next position is next + 1. readVarint32Slow overwrites
                // it for longer values.
                current = next + 1
                val valueByte = buffer[next]
                if (valueByte >= 0) {
                    registers.a = valueByte.toInt()
                } else {
                    current = readVarint32Slow(valueByte.toInt(), buffer, current, registers)
                }
                intList.b(registers.a)
            }
            return current
        }

        /**
         * Properties whose value is undefined are left out rather than stored as null.
         */
        @JvmStatic
        fun toJavaMap(value: MapValue): HashMap<String?, Any?> {
            val hashMap = HashMap<String?, Any?>()
            val properties = value.properties
            val arrayList = ArrayList(properties.keys)
            val size = arrayList.size
            for (i in 0..<size) {
                // Every key must be a String, or the cast throws.
                val key = arrayList[i] as String
                val plainObject = toPlainObject(value.getProperty(key))
                if (plainObject != null) {
                    hashMap[key] = plainObject
                }
            }
            return hashMap
        }

        /**
         * Values of different classes are never equal. NaN equals nothing, including itself.
         * Objects and arrays compare by identity.
         */
        @JvmStatic
        fun valuesEqual(first: ScriptValue, second: ScriptValue): Boolean {
            if (first.javaClass != second.javaClass) {
                return false
            }
            if (first is UndefinedValue || first is JsNull) {
                return true
            }
            if (first is NumberValue) {
                if (!first.asDouble().isNaN() && !second.asDouble().isNaN()) {
                    return first.asDouble().equals(second.asDouble())
                }
                return false
            }
            if (first is StringValue) {
                return first.asString() == second.asString()
            }
            if (first is BooleanValue) {
                return first.asBoolean() == second.asBoolean()
            }
            return first === second
        }

        /**
         * Repeated message field, one element per matching tag. Each element is a fresh
         * schema.newMessage(), merged and then passed to finish before it is added. registers.c is
         * left holding the last element.
         */
        @JvmStatic
        fun parseRepeatedMessage(schema: ParserSchema, tag: Int, buffer: ByteArray, position: Int, limit: Int, list: ProtoList, registers: si): Int {
            val target: dr0 = schema.newMessage()
            var parsedPos = parseLengthDelimited(target, schema, buffer, position, limit, registers)
            schema.finish(target)
            registers.c = target
            list.add(target)
            while (parsedPos < limit) {
                var currentPos = parsedPos + 1
                val tagByte = buffer[parsedPos]
                if (tagByte >= 0) {
                    registers.a = tagByte.toInt()
                } else {
                    currentPos = readVarint32Slow(tagByte.toInt(), buffer, currentPos, registers)
                }
                if (tag != registers.a) {
                    break
                }
                val nextTarget: dr0 = schema.newMessage()
                parsedPos = parseLengthDelimited(nextTarget, schema, buffer, currentPos, limit, registers)
                schema.finish(nextTarget)
                registers.c = nextTarget
                list.add(nextTarget)
            }
            return parsedPos
        }

        /**
         * Reports through ArgumentCountErrors unless arguments has exactly expected entries.
         */
        @JvmStatic
        fun checkExactSize(operation: String, expected: Int, arguments: List<*>) {
            if (arguments.size == expected) {
                return
            }
            ArgumentCountErrors.report(operation, expected, arguments.size, " operation requires ")
        }

        /**
         * The switch to the IO dispatcher is skipped when the store isn't dirty.
         */
        // Nothing calls it; CacheStore and StoreFlushTask are held nowhere.
        // @JvmStatic
        // suspend fun flushIfDirty(store: CacheStore) {
            // if (store.dirty) {
                // withContext(AppDispatchers.io, StoreFlushTask(store, null, 2))
            // }
        // }

        /**
         * The finally block stops composer, ticker, watchdog and sessionScope whether
         * receiveEvents returns, throws or is cancelled.
         */
        // Nothing calls it; its session classes (SessionScope, Session, FrameTicker, SessionComposer ...) are held nowhere.
        // @JvmStatic
        // suspend fun runComposition(scope: SessionScope, context: Context, session: Session, callbacks: SessionCallbacks, options: SessionOptions) {
            // val ticker = FrameTicker(scope)
            // val watchdog = scope.launch(block = WatchdogTask(2, null, 8))
            // val owner = scope.owner
            // val clock = FrameClock(50)
            // val started = StateFlows.create(false)
            // val errorHandler = SessionErrorHandler(scope, session, context)
            // val supervisor = Jobs.newSupervisor()
            // val parentJob = owner.currentContext()[Job]
            // if (parentJob != null) {
                // parentJob.invokeOnCompletion(CancelOnCompletion(1, supervisor))
            // }
            // val sessionContext = owner.currentContext().plus(supervisor).plus(errorHandler)
            // val sessionScope = SessionCoroutineScope(sessionContext)
            // val binding = ClockBinding()
            // binding.clock = clock
            // binding.pending = ArrayList()
            // binding.frameSource = clock
            // binding.frameLock = clock.lock
            // val composer = SessionComposer(sessionScope, binding)
            // try {
                // scope.launch(ticker, block = ComposeTask(composer, session, context, sessionScope, scope, null))
                // scope.launch(block = UpdateTask(sessionScope, session, started, context, clock, scope, callbacks, null))
                // // Events are received only after started has become true.
                // FlowAwait.first(started, IsTruePredicate(2, null))
                // session.receiveEvents(context, EventHandler(scope, callbacks, session, ticker))
            // } finally {
                // composer.close()
                // ticker.stop()
                // watchdog.cancel(null)
                // sessionScope.cancelScope()
            // }
        // }

        /**
         * Little-endian eight-byte read. Eight bytes must follow position, or the array access
         * throws.
         */
        @JvmStatic
        fun readFixed64(position: Int, buffer: ByteArray): Long {
            val low = (buffer[position].toLong() and 0xffL) or
                ((buffer[position + 1].toLong() and 0xffL) shl 8) or
                ((buffer[position + 2].toLong() and 0xffL) shl 16) or
                ((buffer[position + 3].toLong() and 0xffL) shl 24) or
                ((buffer[position + 4].toLong() and 0xffL) shl 32) or
                ((buffer[position + 5].toLong() and 0xffL) shl 40) or
                ((buffer[position + 6].toLong() and 0xffL) shl 48)
            return ((buffer[position + 7].toLong() and 0xffL) shl 56) or low
        }

        /**
         * Same walk as parseUnknownField, but values are discarded and only the returned position
         * matters. Groups are skipped recursively under the same depth limit.
         */
        @JvmStatic
        fun skipField(tag: Int, buffer: ByteArray, position: Int, limit: Int, registers: si): Int {
            if (tag ushr 3 != 0) {
                val wireType = tag and 7
                if (wireType != 0) {
                    if (wireType != 1) {
                        if (wireType != 2) {
                            if (wireType != 3) {
                                if (wireType == 5) {
                                    return position + 4
                                }
                                ProtoErrors.fail("Protocol message contained an invalid tag (zero).")
                                return 0
                            }
                            val endTag = (tag and 7.inv()) or 4
                            if (++registers.d < 100) {
                                var current = position
                                var lastTag = 0
                                while (current < limit) {
                                    current = readVarint32(buffer, current, registers)
                                    lastTag = registers.a
                                    if (lastTag == endTag) {
                                        break
                                    }
                                    current = skipField(lastTag, buffer, current, limit, registers)
                                }
                                registers.d--
                                if (current <= limit && lastTag == endTag) {
                                    return current
                                }
                                ProtoErrors.fail("Failed to parse the message.")
                                return 0
                            }
                            ProtoErrors.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                            return 0
                        }
                        // Length-delimited: skips the length varint plus its payload.
                        return readVarint32(buffer, position, registers) + registers.a
                    }
                    return position + 8
                }
                return readVarint64(buffer, position, registers)
            }
            ProtoErrors.fail("Protocol message contained an invalid tag (zero).")
            return 0
        }

        /**
         * Reads a length prefix and merges exactly that many bytes into message through schema.
         * The bound is limit, not the buffer size.
         */
        @JvmStatic
        fun parseLengthDelimited(message: Any?, schema: ParserSchema, buffer: ByteArray, position: Int, limit: Int, registers: si): Int {
            var start = position + 1
            // Inline one-byte length. A negative byte means continuation, and readVarint32Slow
            // receives that raw signed byte and masks it.
            var length = buffer[position].toInt()
            if (length < 0) {
                start = readVarint32Slow(length, buffer, start, registers)
                length = registers.a
            }
            // limit - start avoids Int overflow, as in parseBytes.
            if (length >= 0 && length <= limit - start) {
                if (++registers.d < 100) {
                    val end = start + length
                    schema.merge(message, buffer, start, end, registers)
                    registers.d--
                    registers.c = message
                    return end
                }
                ProtoErrors.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                return 0
            }
            ProtoErrors.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
            return 0
        }

        // Nothing calls it; CacheStore and StoreLoadTask are held nowhere.
        // @JvmStatic
        // suspend fun loadInBackground(store: CacheStore, context: Context): Any? {
            // return withContext(AppDispatchers.io, StoreLoadTask(store, context, null))
        // }

        @JvmStatic
        fun checkMaxSize(operation: String, expected: Int, arguments: ArrayList<*>) {
            if (arguments.size <= expected) {
                return
            }
            ArgumentCountErrors.report(operation, expected, arguments.size, " operation requires at most ")
        }

        /**
         * 64-bit form of readVarint32. It accumulates into a Long in registers.b, so every byte of
         * a ten-byte varint contributes.
         */
        @JvmStatic
        fun readVarint64(buffer: ByteArray, position: Int, registers: si): Int {
            val next = position + 1
            val first = buffer[position].toLong()
            if (first >= 0L) {
                registers.b = first
                return next
            }
            var current = position + 2
            var nextByte = buffer[next]
            // first is a sign-extended Long, so it is masked to 7 bits before the next group is
            // combined.
            var value = (first and 0x7fL) or ((nextByte.toInt() and 0x7f).toLong() shl 7)
            var shift = 7
            while (nextByte < 0) {
                nextByte = buffer[current]
                shift += 7
                value = value or ((nextByte.toInt() and 0x7f).toLong() shl shift)
                current++
            }
            registers.b = value
            return current
        }

        @JvmStatic
        fun checkMinSize(operation: String, expected: Int, arguments: List<*>) {
            if (arguments.size >= expected) {
                return
            }
            ArgumentCountErrors.report(operation, expected, arguments.size, " operation requires at least ")
        }

        @JvmStatic
        fun emitTextNode(text: String, modifier: GlanceModifier, style: TextStyle, maxLines: Int, composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(-192911377)
            val dirty = (if (composer.changed(text)) 4 else 2) or changed
            val modifierDefaulted = defaults and 2
            val actualModifier: GlanceModifier
            if ((((if (modifierDefaulted != 0) dirty or 0x30 else dirty or (if (composer.changed(modifier)) 32 else 16)) or
                    (if (composer.changed(style)) 256 else 128)) and 0x493) == 1170 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
                actualModifier = modifier
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    actualModifier = modifier
                } else if (modifierDefaulted != 0) {
                    actualModifier = GlanceModifier
                } else {
                    actualModifier = modifier
                }
                composer.endDefaults()
                composer.startReplaceGroup(1849434622)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = NodeFactories.TEXT
                    composer.updateRememberedValue(remembered)
                }
                val reference = remembered as KFunction<*>
                composer.endReplaceGroup()
                val factory = reference as () -> Any?
                composer.startReplaceGroup(-1115894518)
                composer.startReplaceGroup(1886828752)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, text, PropertySetter(9))
                NodeUpdater.set(composer, actualModifier, PropertySetter(10))
                NodeUpdater.set(composer, style, PropertySetter(11))
                val maxLinesSetter = PropertySetter(12)
                // maxLines is remembered, and it is applied again only when inserting or when it
                // differs from the remembered value.
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), maxLines)) {
                    composer.updateRememberedValue(maxLines)
                    composer.apply(maxLines, maxLinesSetter)
                }
                composer.endNode()
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(TextNodeRestarter(text, actualModifier, style, maxLines, changed, defaults))
            }
        }

        /** emitTextNode under the name ArgsInvoker and MultiCaseFunction call. */
        @JvmStatic
        fun LabeledText(text: String, modifier: GlanceModifier, style: TextStyle, maxLines: Int, composer: Composer, changed: Int, defaults: Int) =
            emitTextNode(text, modifier, style, maxLines, composer, changed, defaults)

        /**
         * Must be called from the producer's own coroutine. It suspends until the channel closes
         * or the coroutine is cancelled, and onClose runs in both cases.
         */
        @JvmStatic
        suspend fun awaitClose(producer: ProducerScope<*>, onClose: () -> Unit) {
            if (coroutineContext[Job] !== producer) {
                StateChecks.fail("awaitClose() can only be invoked from the producer context")
                return
            }
            try {
                suspendCancellableCoroutine<Any?> { continuation ->
                    producer.channel.invokeOnClose(ResumeOnClose(10, continuation))
                }
            } finally {
                onClose.invoke()
            }
        }

        /**
         * Caps the steps counted under "runtime.counter" at 1,000,000. Through toUint32 a missing
         * or non-numeric count (NaN + 1) becomes 0, so counting restarts from 0.
         */
        @JvmStatic
        fun incrementInstructionCounter(state: ScriptEnvironment) {
            val count = toUint32(state.getValue("runtime.counter").asDouble() + 1.0)
            if (count <= 1000000) {
                val counterValue: Double = count.toDouble()
                state.putValue("runtime.counter", NumberValue(counterValue))
                return
            }
            StateChecks.fail("Instructions allowed exceeded")
        }

        /**
         * A dead observer can't be used for removal, so the view's current observer is tried
         * instead, and removal happens only on a live one.
         */
        @JvmStatic
        fun removeGlobalLayoutListenerSafely(view: View, viewTreeObserver: ViewTreeObserver, onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener) {
            var currentObserver = viewTreeObserver
            if (!currentObserver.isAlive()) {
                currentObserver = view.getViewTreeObserver()
            }
            if (currentObserver != null && currentObserver.isAlive()) {
                currentObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
            }
        }

        /**
         * Throws if ReporterConfigs.current() is null. The callers here reach it only after
         * isServiceReady has seen a config.
         */
        @JvmStatic
        @Synchronized
        fun isDebuggable(): Boolean {
            return ReporterConfigs.current()!!.debuggable
        }

        /**
         * A null or empty id fails. A non-numeric id throws from toInt before the lookup.
         */
        @JvmStatic
        fun getCommandById(commandId: String?): Command? {
            val command = if (!commandId.isNullOrEmpty()) Command.BY_ID.get(commandId.toInt()) else null
            if (command == null) {
                ArgumentChecks.fail(StringUtils2.join("Unsupported commandId ", commandId))
            }
            return command
        }

        /**
         * An exception from resolver.attach completes the returned future exceptionally instead of
         * propagating. The tag defaults to the resolver's class and is replaced by a non-null
         * result.
         */
        @JvmStatic
        fun runAndCapture(resolver: FutureResolver): WeakFutureWrapper {
            val completer = FutureCompleter()
            completer.cancellationFuture = ResolvableFuture.create()
            val future = WeakFutureWrapper(completer)
            completer.future = future
            completer.tag = resolver.javaClass
            return try {
                val result = resolver.attach(completer)
                if (result != null) {
                    completer.tag = result
                }
                future
            } catch (e: Exception) {
                future.setException(e)
                future
            }
        }
    }
}
