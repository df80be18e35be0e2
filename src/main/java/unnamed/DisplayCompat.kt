/*
 * Bundles several unrelated adapter roles into one class whose readValue and toString behaviour is
 * chosen by a one-byte tag fixed at construction. The roles are JSON persistence of
 * SessionConfigData, window and screen bound calculation for an Activity, reflective finishing of
 * an activity from a Message, rendering a Drawable into a square Bitmap on coroutines, and merging
 * unknown protocol-buffer fields read from a stream. The companion holds pre-built tagged
 * instances, a lazily created singleton, and static helpers that mirror the member ones for a
 * second proto field type. Apart from that singleton, the only state touched is the drawable
 * bounds that drawToBitmap restores and the unknownFields slot installed on a message.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.os.Message
import android.view.WindowManager
import java.io.FileInputStream
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Executor

class DisplayCompat : WindowBoundsCalculator, ConfigStoreSerializer, ErrorHandler, ActivityFinisher, InstanceFactory, Codec, ActionHandler {
    /**
     * Selects the branch taken by readValue and toString; tags matched in neither fall through to
     * their default branches.
     */
    val typeTag: Byte

    constructor(tag: Byte) {
        typeTag = tag
    }

    /**
     * Ignores its argument and stores tag 9, so getInstance, which passes 3 here, yields an
     * instance tagged 9.
     */
    constructor(type: Int) {
        typeTag = 9
    }

    override fun getDefaultValue(): Any? {
        // Returns the same shared companion object on every call.
        return defaultConfig
    }

    override fun readFrom(stream: FileInputStream): Any? {
        // Reads the whole stream into bytes, decodes them to text and parses that with the shared
        // JSON format. Any Exception from those steps is rewrapped as DataCorruptionException, so
        // callers see one error type.
        try {
            val json = JsonFormat.shared
            val text = TextDecoding.decode(StreamUtils.readBytes(stream))
            return json.decodeFromString(SessionConfigData.serializer(), text)
        } catch (e: Exception) {
            throw DataCorruptionException("Cannot parse session configs", e)
        }
    }

    @Override
    override fun toString(): String {
        // Only tags 7 and 12 have fixed names; any other tag uses the inherited
        // class-name-and-hash form.
        return when (typeTag.toInt()) {
            7 -> "sans-serif"
            12 -> "ReferentialEqualityPolicy"
            else -> super.toString()
        }
    }

    override fun writeTo(value: Any?, output: OutputSink) {
        // The unchecked cast throws ClassCastException for any other type before anything reaches
        // the sink.
        val configs = value as SessionConfigData
        // Encodes with the same shared JSON instance and serializer that readFrom uses for
        // parsing.
        output.write(
            JsonFormat.shared.encodeToString(SessionConfigData.serializer(), configs)
                .toByteArray(TextCharsets.DEFAULT)
        )
    }

    override fun provideExecutor(container: DatabaseHolder): Any {
        // Looks up the Executor registered under the background qualifier and wraps it through
        // ExecutorAdapters; a missing entry is passed on as null.
        return ExecutorAdapters.adapt(
            container.get(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)) as Executor?
        )
    }

    override fun handleMessage(message: Message) {
        // Delegates to the companion helper, which takes the activity token from an arg1 field on
        // the message's obj.
        finishActivityFromArg1(message)
    }

    /**
     * Returns an array of the new bitmap and true when it had to render, an array of the existing
     * bitmap and false for a BitmapDrawable, or null if rendering threw.
     */
    suspend fun drawToBitmap(drawable: Drawable?, max: Int): Any? {
        // Side length of the square output bitmap.
        val cpx2: Int = BitmapSizes.resolve(max)
        var drawable2 = drawable
        return if (drawable !is BitmapDrawable) {
            try {
                val constantState = drawable?.constantState
                // Prefers a fresh instance from the constant state, so the setBounds below leaves
                // the caller's drawable alone. Without a constant state it falls back to the
                // original drawable.
                drawable2 = (constantState?.newDrawable() ?: drawable)
                // True only when no copy was made, meaning drawing will temporarily change the
                // caller's own bounds.
                val isUnwrappable = drawable2 == drawable
                // The bitmap comes from a task run on the render context, before any drawing
                // starts.
                val createBitmap = CoroutineRunner.runOn(
                    DispatcherPool.renderContext,
                    BitmapTask(cpx2, null, 0.toByte())
                ) as Bitmap
                val canvas = Canvas(createBitmap)
                // The original bounds are only restored when drawing on the caller's own drawable
                val c =
                    if (isUnwrappable) Rect(drawable2!!.bounds) else null
                try {
                    // Fits the drawable to the full bitmap; a resolved side of 96 gives bounds
                    // 0,0,96,96.
                    drawable2!!.setBounds(0, 0, cpx2, cpx2)
                    CoroutineRunner.runOn(DispatcherPool.renderContext, DrawTask(drawable2, canvas, null, 1.toByte()))
                } finally {
                    // Runs in finally, so the caller's bounds come back even when the draw task
                    // throws.
                    if (c != null)
                        drawable2!!.setBounds(c)
                }
                arrayOf<Any>(createBitmap, true)
            } catch (e: Throwable) {
                // Any Throwable from copying, allocating or drawing turns into a null result.
                null
            }
        } else {
            // No rendering is needed here, so the drawable's own bitmap is returned with false.
            arrayOf<Any>(drawable.bitmap, false)
        }
    }

    override fun finishActivityFromToken(message: Message) {
        try {
            // Reads a private field named token from the message object by reflection. Any
            // failure, including a missing field or a null obj, is silently ignored.
            val declaredField = message.obj.javaClass.getDeclaredField("token")
            declaredField.isAccessible = true
            finishActivity(declaredField[message.obj] as IBinder)
        } catch (e: Throwable) {
        }
    }

    override fun getAppBounds(activity: Activity): Rect {
        val rect = Rect()
        val configuration = activity.resources.configuration
        try {
            // Reads the hidden windowConfiguration of the current Configuration. In multi-window
            // mode its getBounds is used, otherwise its getAppBounds.
            val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
            declaredField.isAccessible = true
            val getDeclaredField = declaredField[configuration]
            if (activity.isInMultiWindowMode) {
                rect.set(
                    (getDeclaredField.javaClass.getDeclaredMethod("getBounds")
                        .invoke(getDeclaredField) as Rect)
                )
            } else {
                rect.set(
                    (getDeclaredField.javaClass.getDeclaredMethod("getAppBounds")
                        .invoke(getDeclaredField) as Rect)
                )
            }
        } catch (e: Exception) {
            // Only reflection failures fall back to the default display's rect size; any other
            // exception propagates.
            when (e) {
                is NoSuchFieldException, is NoSuchMethodException, is IllegalAccessException, is InvocationTargetException ->
                    activity.windowManager.defaultDisplay.getRectSize(rect)

                else -> throw e
            }
        }
        val windowManager = activity.windowManager.defaultDisplay
        val point = Point()
        // The real size includes system decorations, giving the full-display reference that the
        // edges below are compared against.
        windowManager.getRealSize(point)
        if (!activity.isInMultiWindowMode) {
            // Add the navigation bar back to the edge it occupies
            val resources = activity.resources
            // Looks up the platform navigation bar height; the height is 0 when the resource id is
            // not found.
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val dimensionPixelSize = if (identifier > 0) {
                resources.getDimensionPixelSize(identifier)
            } else {
                0
            }
            val i = rect.bottom
            // Checks bottom, then right, then left, and extends at most one edge. For example,
            // bottom 2280 with a 120 bar and real height 2400 moves bottom to 2400.
            if (i + dimensionPixelSize == point.y) {
                rect.bottom = i + dimensionPixelSize
            } else {
                val i2 = rect.right
                // Reached only when the bottom did not line up; the right edge is extended when
                // the bar exactly fills the gap to the real width.
                if (dimensionPixelSize + i2 == point.x) {
                    rect.right = i2 + dimensionPixelSize
                } else if (rect.left == dimensionPixelSize) {
                    rect.left = 0
                }
            }
        }
        // Runs only while the bounds are still smaller than the real display in either dimension
        // and the activity is not in multi-window mode.
        if ((rect.width() < point.x || rect.height() < point.y) && !activity.isInMultiWindowMode) {
            // Extend the bounds over the display cutout's safe insets
            val displayCutout = CutoutHelper.getCutout(windowManager)
            // Without a cutout the bounds stay as computed above.
            if (displayCutout != null) {
                // Each edge moves only when its offset equals that side's safe inset exactly; for
                // example, top 80 with a top inset of 80 becomes 0.
                if (rect.left == CutoutHelper.getSafeInsetLeft(displayCutout)) {
                    rect.left = 0
                }
                if (point.x - rect.right == CutoutHelper.getSafeInsetRight(displayCutout)) {
                    rect.right += CutoutHelper.getSafeInsetRight(displayCutout)
                }
                if (rect.top == CutoutHelper.getSafeInsetTop(displayCutout)) {
                    rect.top = 0
                }
                if (point.y - rect.bottom == CutoutHelper.getSafeInsetBottom(displayCutout)) {
                    rect.bottom += CutoutHelper.getSafeInsetBottom(displayCutout)
                }
            }
        }
        return rect
    }

    /**
     * Reads one field whose tag is already in source.tag and stores it in fields, an
     * UnknownFieldsCompat, under the rebuilt tag. Returns false only for an end-group tag inside a
     * group, which stops the enclosing loop; every other outcome returns true or throws.
     */
    fun mergeFieldFromStreamCompat(depth: Int, source: FieldReader, fields: Any?): Boolean {
        val reader = source.input as ProtoInputCompat
        val wireType = source.tag
        // The low three bits are the wire type and the rest is the field number; tag 0x1A gives
        // field 3, wire type 2.
        val fieldNumber = wireType ushr 3
        return when (wireType and 7) {
            0 -> {
                source.expectWireType(0)
                // The varint is read as a 64-bit value and stored under field<<3|0.
                val long = reader.readInt64()
                (fields as UnknownFieldsCompat).storeField(fieldNumber shl 3 or 0, long)
                true
            }

            1 -> {
                source.expectWireType(1)
                val fixed64 = reader.readFixed64()
                (fields as UnknownFieldsCompat).storeField(fieldNumber shl 3 or 1, fixed64)
                true
            }

            2 -> {
                // Length-delimited payloads are read whole and stored as one bytes value.
                val bytes = source.readBytesField()
                (fields as UnknownFieldsCompat).storeField(fieldNumber shl 3 or 2, bytes)
                true
            }

            3 -> {
                // Fields of the group collect into a fresh mutable container that starts with
                // capacity 8.
                val mutableCopy =
                    UnknownFieldsCompat(0, IntArray(8), arrayOfNulls<Any>(8), true)
                // Same field number with wire type 4; a start tag of 0x1B (field 3) expects 0x1C.
                val endGroupTag = wireType and 7.inv() or 4

                var nestedDepth = depth
                // Depth counts open groups, so an incoming depth of 99 throws before any nested
                // field is read.
                if (++nestedDepth >= 100) {
                    throw ProtoParseException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                }
                // Keeps merging until the next field number is Int.MAX_VALUE or a nested call
                // returns false on an end-group tag, which is then left in source.tag.
                while (source.readFieldNumber() != Int.MAX_VALUE && mergeFieldFromStreamCompat(
                        nestedDepth,
                        source,
                        mutableCopy
                    )) {
                }
                // A loop that stopped on anything but the matching end tag, including a different
                // group's end, throws.
                if (endGroupTag != source.tag) {
                    throw ProtoParseException("Protocol message end-group tag did not match expected tag.")
                }
                // Freezes the group before it is attached to the parent.
                if (mutableCopy.mutable) {
                    mutableCopy.mutable = false
                }

                (fields as UnknownFieldsCompat).storeField(fieldNumber shl 3 or 3, mutableCopy)
                true
            }

            4 -> {
                // Inside a group, the end tag returns false to close it; at top level there is no
                // group to close, so it is an error.
                if (depth != 0) {
                    false
                } else {
                    throw ProtoParseException("Protocol message end-group tag did not match expected tag.")
                }
            }

            5 -> {
                source.expectWireType(5)
                val fixed32 = reader.readFixed32()
                (fields as UnknownFieldsCompat).storeField(fieldNumber shl 3 or 5, fixed32)
                true
            }

            else -> throw ProtoParseException.invalidWireType()
        }
    }

    override fun getRealScreenBounds(activity: Activity): Rect {
        // "window" is the window service name, so this is the activity's WindowManager.
        val realMetrics = (activity.getSystemService("window") as WindowManager).defaultDisplay
        val point = Point()
        realMetrics.getRealSize(point)
        // The full physical display size anchored at the origin, ignoring multi-window mode,
        // insets and cutouts.
        return Rect(0, 0, point.x, point.y)
    }

    /**
     * On the first write, swaps the shared EMPTY instance for a new mutable container on the
     * message, so EMPTY itself is never filled. An existing container is returned unchanged; the
     * identity check means only that exact instance counts as empty.
     */
    fun getOrCreateUnknownFields(from: Any?): UnknownFieldsCompat {
        val message = from as ProtoMessageCompat

        var value = message.unknownFields
        if (value === UnknownFieldsCompat.EMPTY) {
            value =
                UnknownFieldsCompat(0, IntArray(8), arrayOfNulls<Any>(8), true)
            message.unknownFields = value
        }

        return value
    }

    override fun onDispatchMessage(message: Message) {
        finishActivityFromArg1(message)
    }

    override fun onBindMessage(message: Message) {
        finishActivityFromArg1(message)
    }

    suspend fun dispatch(item: ClickHandler?) {
        // The handler task runs on the load context first. The paired task on the result context
        // starts only after that call returns, and only for a non-null item.
        CoroutineRunner.runOn(DispatcherPool.loadContext, HandlerTask(item, null, 5.toByte()))
        if (item != null)
            CoroutineRunner.runOn(
                DispatcherPool.resultContext,
                HandlerPairTask(item, item, null, 9.toByte())
            )
    }

    override fun readValue(reader: JsonTokenReader, scale: Float): Any? {
        return when (typeTag.toInt()) {
            // Tag 11 delegates to scaled reading, tag 3 reads a colour, and any other tag reads a
            // two-number pair.
            11 -> JsonParsing.readScaled(reader, scale)

            3 -> {
                // Color components may be given either as 0..1 fractions or as 0..255 values
                val b = reader.peek() == 1
                if (b) reader.beginArray()
                var nextDouble = reader.nextDouble()
                var nextDouble2 = reader.nextDouble()
                var nextDouble3 = reader.nextDouble()
                // Alpha is optional and defaults to 1.0.
                val nextDouble4 = if (reader.peek() == 7) reader.nextDouble() else 1.0
                if (b) reader.endArray()
                // Scales only when all three colour components are at most 1. For example, 0.5,
                // 0.2, 1.0 with no alpha becomes 127, 51, 255 with alpha 255; otherwise alpha is
                // used as read.
                val nextDouble5 =
                    if (nextDouble <= 1.0 && nextDouble2 <= 1.0 && nextDouble3 <= 1.0) {
                        nextDouble *= 255.0
                        nextDouble2 *= 255.0
                        nextDouble3 *= 255.0
                        if (nextDouble4 <= 1.0) nextDouble4 * 255.0 else nextDouble4
                    } else {
                        nextDouble4
                    }
                Color.argb(nextDouble5.toInt(), nextDouble.toInt(), nextDouble2.toInt(), nextDouble3.toInt())
            }

            else -> {
                val b2 = reader.peek() == 1
                if (b2)
                    reader.beginArray()
                // The first two numbers become x and y; any further elements are skipped so the
                // reader ends past the value.
                val x = reader.nextDouble().toFloat()
                val y = reader.nextDouble().toFloat()
                while (reader.hasNext()) {
                    reader.skipValue()
                }
                if (b2)
                    reader.endArray()
                // Divides by 100 and multiplies by scale; 50 and 200 with scale 2 give 1.0 and
                // 4.0.
                ScalePair(x / 100f * scale, y / 100f * scale)
            }
        }
    }

    override fun referenceEquals(other: Any?, current: Any?): Boolean {
        // Compares identity, so two distinct but equal objects count as different.
        return other === current
    }

    companion object {
        /**
         * Guards creation of instance in getInstance.
         */
        val lock = Any()

        @Volatile
        var instance: DisplayCompat? = null

        fun getInstance(): DisplayCompat {
            // Takes the lock on every call, even after instance is set; the !! holds because
            // assignment and read happen under the same lock.
            return synchronized(lock) {
                if (instance == null) {
                    instance = DisplayCompat(3)
                }
                instance!!
            }
        }

        fun finishActivityFromArg1(message: Message) {
            try {
                // Same reflective pattern as finishActivityFromToken, but reads a field named
                // arg1; every failure is swallowed.
                val declaredField = message.obj.javaClass.getDeclaredField("arg1")
                declaredField.isAccessible = true
                finishActivity(declaredField[message.obj] as IBinder)
            } catch (e: Throwable) {
            }
        }

        // Finishes the activity behind the token through the hidden ActivityManagerNative API
        fun finishActivity(iBinder: IBinder) {
            // Reflection failures here propagate; finishActivityFromArg1 and
            // finishActivityFromToken catch everything it throws.
            val invoke =
                Class.forName("android.app.ActivityManagerNative").getDeclaredMethod("getDefault")
                    .invoke(null as Any?)
            // Passes zero and null for the remaining arguments after the token.
            invoke.javaClass.getDeclaredMethod(
                "finishActivity",
                IBinder::class.java,
                Integer.TYPE,
                Intent::class.java,
                Integer.TYPE
            ).invoke(invoke, iBinder, 0, null as Any?, 0)
        }

        /**
         * Pre-built instances, one per tag; tags 9, 16 and 18 have no entry here.
         */
        val typeOne: DisplayCompat = DisplayCompat(1.toByte())
        val typeTwo: DisplayCompat = DisplayCompat(2.toByte())
        val typeThree: DisplayCompat = DisplayCompat(3.toByte())
        val typeFour: DisplayCompat = DisplayCompat(4.toByte())
        val typeFive: DisplayCompat = DisplayCompat(5.toByte())
        val typeSix: DisplayCompat = DisplayCompat(6.toByte())
        val typeSeven: DisplayCompat = DisplayCompat(7.toByte())
        val typeEight: DisplayCompat = DisplayCompat(8.toByte())
        val typeTen: DisplayCompat = DisplayCompat(10.toByte())
        val typeEleven: DisplayCompat = DisplayCompat(11.toByte())
        val typeTwelve: DisplayCompat = DisplayCompat(12.toByte())
        val typeThirteen: DisplayCompat = DisplayCompat(13.toByte())
        val typeFourteen: DisplayCompat = DisplayCompat(14.toByte())
        /**
         * Returned by getDefaultValue; all five constructor arguments are null.
         */
        val defaultConfig: SessionConfigData =
            SessionConfigData(null, null, null, null, null)
        val typeFifteen: DisplayCompat = DisplayCompat(15.toByte())
        val typeSeventeen: DisplayCompat = DisplayCompat(17.toByte())
        val typeNineteen: DisplayCompat = DisplayCompat(19.toByte())
        val typeTwenty: DisplayCompat = DisplayCompat(20.toByte())
        val typeTwentyOne: DisplayCompat = DisplayCompat(21.toByte())
        val typeTwentyTwo: DisplayCompat = DisplayCompat(22.toByte())
        val typeTwentyThree: DisplayCompat = DisplayCompat(23.toByte())
        val typeTwentyFour: DisplayCompat = DisplayCompat(24.toByte())
        val typeTwentyFive: DisplayCompat = DisplayCompat(25.toByte())
        val typeTwentySix: DisplayCompat = DisplayCompat(26.toByte())
        val typeTwentySeven: DisplayCompat = DisplayCompat(27.toByte())
        val typeTwentyEight: DisplayCompat = DisplayCompat(28.toByte())

        /**
         * Same merge logic as mergeFieldFromStreamCompat, but for UnknownFields read from
         * ProtoInput. Errors go through ProtoErrors.fail and WireErrors, and if those calls
         * return, the method returns false.
         */
        fun mergeFieldFromStream(depth: Int, source: FieldReader, fields: Any?): Boolean {
            val reader = source.input as ProtoInput
            val wireType = source.tag
            val fieldNumber = wireType ushr 3
            when (wireType and 7) {
                0 -> {
                    source.requireWireType(0)
                    (fields as UnknownFields).storeField(fieldNumber shl 3 or 0, reader.readInt64())
                    return true
                }

                1 -> {
                    source.requireWireType(1)
                    (fields as UnknownFields).storeField(fieldNumber shl 3 or 1, reader.readFixed64())
                    return true
                }

                2 -> {
                    val bytes = source.readByteString()
                    (fields as UnknownFields).storeField(
                        fieldNumber shl 3 or 2,
                        bytes
                    )
                    return true
                }

                3 -> {
                    val group = UnknownFields(0, IntArray(8), arrayOfNulls<Any>(8), true)
                    // -8 clears the low three bits, the same as `and 7.inv()` in the member
                    // version.
                    val endGroupTag = wireType and -8 or 4

                    var nestedDepth = depth
                    // The nesting limit of 100 matches the member version, but exceeding it goes
                    // through ProtoErrors.fail.
                    if (++nestedDepth < 100) {
                        var merged: Boolean
                        do {
                            val fieldType = source.nextFieldNumber()
                            if (fieldType == Int.MAX_VALUE) {
                                break
                            }
                            merged =
                                mergeFieldFromStream(
                                    nestedDepth,
                                    source,
                                    group,
                                )
                        } while (merged)

                        // The end tag must match the group's start field, or the group is reported
                        // and not stored.
                        if (endGroupTag != source.tag) {
                            ProtoErrors.fail("Protocol message end-group tag did not match expected tag.")
                            return false
                        } else {
                            if (group.mutable) {
                                group.mutable = false
                            }

                            (fields as UnknownFields).storeField(fieldNumber shl 3 or 3, group)
                            return true
                        }
                    } else {
                        ProtoErrors.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                        return false
                    }
                }

                4 -> {
                    // Within a group this simply ends the loop; at top level an end-group tag is
                    // reported as an error.
                    if (depth != 0) {
                        return false
                    }
                    ProtoErrors.fail("Protocol message end-group tag did not match expected tag.")
                    return false
                }

                5 -> {
                    source.requireWireType(5)
                    (fields as UnknownFields).storeField(
                        fieldNumber shl 3 or 5,
                        reader.readFixed32()
                    )
                    return true
                }

                else -> {
                    // Wire types 6 and 7 are not handled and are reported through WireErrors.
                    WireErrors.invalidWireType()
                    return false
                }
            }
        }

        fun launchInScope(block: WorkItem) {
            // Hands block, wrapped in a LaunchTask, to launchJob on the app-wide scope instead of
            // running it inline.
            CoroutineRunner.launchJob(AppScope.instance, null, 0, LaunchTask(block, null, 10.toByte()), 3)
        }

        /**
         * Companion counterpart of getOrCreateUnknownFields for ProtoMessage and UnknownFields,
         * using the same EMPTY replacement rule.
         */
        fun getOrCreateMessageUnknownFields(from: Any?): UnknownFields {
            val message = from as ProtoMessage

            var value = message.unknownFields
            if (value === UnknownFields.EMPTY) {
                value = UnknownFields(0, IntArray(8), arrayOfNulls<Any>(8), true)
                message.unknownFields = value
            }

            return value
        }

        /**
         * Prefixes "WM-" and keeps at most the first 20 characters, so the result never exceeds
         * the builder's capacity of 23. For example, a 25-character name keeps only its first 20
         * characters.
         */
        fun createWorkTag(params: String): String {
            val length = params.length
            return StringBuilder(23).apply {
                append("WM-")
                if (length >= 20) {
                    val substring = params.substring(0, 20)
                    append(substring)
                } else {
                    append(params)
                }
            }.toString()

        }

    }
}
