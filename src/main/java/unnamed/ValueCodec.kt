package unnamed

import ads_mobile_sdk.kd
import ads_mobile_sdk.md
import ads_mobile_sdk.pv1
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.widget.RemoteViews
import com.google.gson.JsonObject
import androidx.fragment.app.Fragment as DelayedSourceOwner
import androidx.sqlite.SQLiteConnection as ItemRequest
import androidx.sqlite.SQLiteStatement as SqlCursor
import java.io.Closeable
import java.io.IOException

/**
 * Writes values through cursors created from [typeName].
 */
internal abstract class ValueCodec {

    internal abstract val typeName: String

    abstract fun writeValue(writer: SqlCursor, value: Any)

    fun encodeTo(writer: ItemRequest, value: Any?) {
        if (value == null) return
        writer.prepare(typeName).use { widget ->
            writeValue(widget, value)
            widget.step()
        }
    }

    fun encodeAndMeasure(writer: ItemRequest, value: Any?): Long {
        // A null value creates no cursor and returns -1. use closes the cursor even if writeValue
        // throws.
        if (value == null) return -1L
        writer.prepare(typeName).use { widget ->
            writeValue(widget, value)
            widget.step()
        }
        return SqlHelpers.lastInsertRowId(writer)
    }

    fun encodeAll(writer: ItemRequest, values: Collection<*>?): LongArray {
        if (values == null) return LongArray(0)
        return writer.prepare(typeName).use { bundle ->
            LongArray(values.size) { index ->
                val v = values.elementAt(index)
                // Null elements write nothing and yield -1, so the result always has values.size
                // entries in iteration order.
                if (v == null) {
                    -1L
                } else {
                    writeValue(bundle, v)
                    bundle.step()
                    // The cursor is reset after each value so the next value starts fresh; the
                    // size is read after each flush.
                    bundle.reset()
                    SqlHelpers.lastInsertRowId(writer)
                }
            }
        }
    }

    companion object {

        @JvmField internal val settings: ComposeKey = ComposeKey(
            -534462653,
            false,
            SettingsConfig(28),
        )

        // registry..getInstance: nothing reads them; their classes (PrefetchCallbackAdapter, DispatcherHelper, StoreHolder, ServiceConnector, Scheduler) are held nowhere
//        @JvmField internal val registry = PrefetchCallbackAdapter(10 + 6)

//        @JvmField internal val dispatcher = DispatcherHelper()

//        @JvmField internal val cache = StoreHolder(1 + 4)

//        @JvmField internal val logger = Logger(10 + 5)

//        @JvmField internal var instance: ServiceConnector? = null

//        fun lookup(scheduler: Scheduler, message: RequestConfig): Any? =
//            scheduler.handlers.get(message)

//        internal fun getInstance(context: Context, intent: Intent): ServiceHandle =
//            synchronized(this) {
//                // Later calls return the existing instance and ignore their context and intent.
//                // The application context keeps the shared instance from holding the caller's
//                // context.
//                instance ?: ServiceConnector(context.applicationContext, intent)
//                    .apply {
//                        connection.listeners.add(this)
//                        this@Companion.instance = this
//                    }
//            }

        internal fun playTogetherWithDelay(
            animatorSet: AnimatorSet,
            animators: ArrayList<Animator>,
        ) {
            var totalDuration = 0L
            for (i in animators.indices) {
                val animation = animators[i]
                // The set must last as long as the child that finishes last. Example: (delay 100,
                // duration 200) and (delay 0, duration 250) give 300.
                totalDuration = maxOf(totalDuration, animation.startDelay + animation.duration)
            }
            val oneAnimator = ValueAnimator.ofInt(0, 0)
                .setDuration(totalDuration)
            // This mutates the caller's list. An empty list still gets one zero-length animator.
            animators.add(0, oneAnimator)
            animatorSet.playTogether(animators)
        }

        fun parseAdValue(jsonObject: JsonObject): kd {
            val type = pv1.a(jsonObject, "type", "")
            val precision = pv1.a(jsonObject, "precision", "")
            val currencyCode = pv1.a(jsonObject, "currency", "")
            var valueMicros = pv1.g(jsonObject, "value")
            val adType = when (type) {
                "CPM" -> md.CPM
                "CPC" -> md.CPC
                "ONE_PIXEL" -> {
                    // ONE_PIXEL values are scaled down by 1000.
                    valueMicros /= 1000L
                    md.ONE_PIXEL
                }
                else -> md.UNKNOWN
            }
            // Unrecognised or missing precision strings map to 1.
            val precisionType = when (precision) {
                "ESTIMATED" -> 2
                "PUBLISHER_PROVIDED" -> 3
                "PRECISE" -> 4
                else -> 1
            }
            return kd(adType, valueMicros, precisionType, currencyCode)
        }

        // parseAdValueSafe: nothing calls it; AdValueSupport is held nowhere
//        fun parseAdValueSafe(jsonObject: JsonObject): kd? = try {
//            val adType = AdValueSupport.adTypeFromNumber(jsonObject.get("type_num").asInt())
//            val valueMicros = jsonObject.get("value").asLong()
//            // precision_num 1..3 maps to 2..4, the same codes parseAdValue produces; any other
//            // number gives 1.
//            val precisionType = when (jsonObject.get("precision_num").asInt()) {
//                1 -> 2
//                2 -> 3
//                3 -> 4
//                else -> 1
//            }
//            val currencyCode = jsonObject.get("currency").asString()
//            kd(adType, valueMicros, precisionType, currencyCode)
//        } catch (e: Exception) {
//            // Any failure, including a missing field, is recorded and yields null. An exception
//            // without a message is recorded by its class name.
//            AdValueSupport.errorRecordFor(e).messages.add(e.message ?: e.javaClass.name)
//            null
//        }

        // ensureTrue: nothing calls it; BaseConfigLoader and EnsureTrueBlock are held nowhere
//        suspend fun ensureTrue(source: ObservableValue) {
//            val value = source.current()
//            // Null also passes this check; only false skips the block.
//            if (value != false) {
//                GeneratedBase.runOn(
//                    BaseConfigLoader.mainImmediateDispatcher,
//                    EnsureTrueBlock(source, null, 9)
//                )
//            }
//        }

        // wrapMessage: nothing calls it; StringFormatter.wrap is held nowhere
//        internal fun wrapMessage(viewWidth: Int, text: String): String =
//            StringFormatter.wrap(viewWidth, text)

        /**
         * Only these three reflection exceptions become false. Others propagate, and a non-Boolean
         * result throws ClassCastException.
         */
        internal fun invokeBooleanSafely(handler: ClickHandler): Boolean = try {
            handler.invoke() as Boolean
        } catch (e: ClassNotFoundException) {
            // Missing reflective targets count as false.
            false
        } catch (e: NoSuchMethodException) {
            false
        } catch (e: NoSuchFieldException) {
            false
        }

        @JvmStatic
        fun newDelayedSource(handler: DelayedSourceOwner, outgoing: Int): FlvSecondaryHolder =
            FlvSecondaryHolder(IndexedSource(outgoing, 1 + 3), 0)

        // newIntSource: nothing calls it; IntSourceOwner is held nowhere
//        fun newIntSource(handler: IntSourceOwner, defaultValue: Int): FlvSecondaryHolder =
//            FlvSecondaryHolder(IndexedSource(defaultValue, 1 + 4))

        fun createEmpty(): SupervisorJobImpl = SupervisorJobImpl(null)

        // createFlow: nothing calls it; FlowNode, ValueRef and SourceMap are held nowhere
//        fun createFlow(source: ObservableValue, predicate: UnaryFunction): FlowNode {
//            val dependencies = ValueRef()
//            val unset = ObservableValue.UNSET
//            val node: FlowNode
//            // The node is seeded only when both the source and the mapped value are already set;
//            // otherwise it starts unset.
//            if (source.value !== unset) {
//                val delegate = predicate.invoke(source.current()) as ObservableValue?
//                if (delegate != null && delegate.value !== unset) {
//                    // Start from the mapped source's current value.
//                    node = FlowNode(delegate.current())
//                    node.sources = SourceMap()
//                } else {
//                    node = FlowNode()
//                }
//            } else {
//                node = FlowNode()
//            }
//            val callback = TextSelectionMenuCallback(predicate, dependencies, node, 0)
//            node.addSource(source, ChangeCallback(callback, 13))
//            return node
//        }

        // createSubscriber: nothing calls it; Subscriber, SourceOptions and SourceCallback are held nowhere
//        fun createSubscriber(
//            scope: SourceConfig,
//            dispatcherFactory: SourceOptions,
//            cold: Boolean,
//            lazy: Boolean,
//            handler: SourceCallback,
//        ): Source =
//            Subscriber(
//                scope,
//                dispatcherFactory,
//                cold,
//                lazy,
//                handler,
//            )

        @JvmStatic
        fun createSingleSource(source: ObservableValue<*>): LiveSource {
//            val result = SingleSource(1)
//            result.addSource(source, ActionRunnable(result, 3))
            val result = LiveSource(source) // SingleSource is held nowhere: LiveSource is the status source its callers hold
            return result
        }

        @Throws(IOException::class)
        internal fun StringBuilder.appendDescriptor(type: Class<*>) {
            var ttype = type
            // One "[" per array dimension, then the element type; e.g. int[][] gives "[[I" and
            // String gives "Ljava/lang/String;".
            while (ttype.isArray) {
                append("[")
                ttype = ttype.componentType
            }
            if (ttype == Void.TYPE) {
                append("V")
                return
            }
            if (ttype == Integer.TYPE) {
                append("I")
                return
            }
            if (ttype == java.lang.Long.TYPE) {
                append("J")
                return
            }
            if (ttype == java.lang.Short.TYPE) {
                append("S")
                return
            }
            if (ttype == java.lang.Byte.TYPE) {
                append("B")
                return
            }
            if (ttype == java.lang.Boolean.TYPE) {
                append("Z")
                return
            }
            if (ttype == Character.TYPE) {
                append("C")
                return
            }
            if (ttype == java.lang.Float.TYPE) {
                append("F")
                return
            }
            if (ttype == java.lang.Double.TYPE) {
                append("D")
                return
            }
            append("L")
            append(ttype.getName().replace('.', '/'))
            append(";")
        }

        @JvmStatic
        @JvmName("updateWidget")
        internal fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, id: Int) {
            val data = ActivityHelper.getWidgetState(context, id)
            val packageName = context.packageName
            val remoteViews = RemoteViews(packageName, 2131494347)
            val intent = Intent(
                context,
                AlertBuilder.getAppState().activityClass
            )
            intent.putExtra(IntentExtras2.FROM_WIDGET, 1)
            intent.putExtra("gi", data.itemId)
            intent.putExtra("fo", data.folderId)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Setting the data to the intent's own URI makes intents for different widget ids
            // differ under Intent.filterEquals, which ignores extras; without it
            // FLAG_UPDATE_CURRENT would let one widget's PendingIntent overwrite another's extras.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)))
            val pendingIntent = PendingIntentHelper.getPendingActivity(
                context,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            remoteViews.setOnClickPendingIntent(2131297867, pendingIntent)
            remoteViews.setInt(
                2131296428,
                "setImageAlpha",
                Color.alpha(data.colorA)
            )
            // The filter uses the color at full opacity; transparency is applied separately
            // through setImageAlpha.
            remoteViews.setInt(
                2131296428,
                "setColorFilter",
                AppUiUtils.withAlpha(data.colorA, 255)
            )
            remoteViews.setInt(
                2131297317,
                "setImageAlpha",
                Color.alpha(data.colorB)
            )
            remoteViews.setInt(
                2131297317,
                "setColorFilter",
                AppUiUtils.withAlpha(data.colorB, 255)
            )
            remoteViews.setTextViewText(2131297855, data.label)
            appWidgetManager.updateAppWidget(id, remoteViews)
        }

        // invokeAndAwait: nothing calls it; it needs LongResult, ProducerTask and RunPriority, held nowhere
//        suspend fun invokeAndAwait(runner: TaskRunner, value: Long): LongResult {
//            val holder = ResultHolder()
//            val job = ProducerTask(runner, value, holder, null)
//            runner.execute(RunPriority.Default, job)
//            return LongResult(runner.resolve(holder.value))
//        }

        fun measureTextBounds(
            textPaint: TextPaint,
            text: CharSequence,
            start: Int,
            end: Int,
        ): Rect {
            if (text is Spanned) {
                // Text with metric-affecting spans is measured one span run at a time.
                val spanned = text
                // Searching from start - 1 also finds a span that begins exactly at start. If the
                // first transition is end, no span boundary falls inside the range and one plain
                // measurement is enough.
                val nextTransitionPoint = spanned.nextSpanTransition(
                    start - 1,
                    end,
                    MetricAffectingSpan::class.java
                )
                if (nextTransitionPoint != end) {
                    val maxBounds = Rect()
                    val bounds = Rect()
                    val bufferPaint = TextPaint()
                    var temp = start
                    while (temp < end) {
                        val nextTransition = spanned.nextSpanTransition(
                            temp,
                            end, MetricAffectingSpan::class.java
                        )
                        val spans = spanned.getSpans(
                            temp,
                            nextTransition,
                            MetricAffectingSpan::class.java
                        )
                        // The paint is reset from textPaint for every run, so span changes from an
                        // earlier run never carry into the next.
                        bufferPaint.set(textPaint)
                        for (span in spans) {
                            val spanStart = spanned.getSpanStart(span)
                            val spanEnd = spanned.getSpanEnd(span)
                            if (spanStart != spanEnd) {
                                span.updateMeasureState(bufferPaint)
                            }
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ActivityResultUtil.getTextBounds29(
                                bufferPaint,
                                text,
                                temp,
                                nextTransition,
                                bounds
                            )
                        } else {
                            bufferPaint.getTextBounds(
                                text.toString(),
                                temp,
                                nextTransition,
                                bounds
                            )
                        }
                        // Run widths are summed; top keeps the minimum and bottom the maximum.
                        // maxBounds starts at zero, so top never ends above 0, bottom never below
                        // 0, and left stays 0.
                        maxBounds.right += bounds.width()
                        maxBounds.top = minOf(maxBounds.top, bounds.top)
                        maxBounds.bottom = maxOf(maxBounds.bottom, bounds.bottom)
                        temp = nextTransition
                    }
                    return maxBounds
                }
            }
            val bounds = Rect()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityResultUtil.getTextBounds29(textPaint, text, start, end, bounds)
            } else {
                textPaint.getTextBounds(text.toString(), start, end, bounds)
            }
            return bounds
        }

        /**
         * Cycles 0 through 5. Any other value, including negatives, restarts at 0.
         */
        internal fun nextIndex(index: Int): Int = when (index) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }

        internal fun hashInt(input: Int): Int {
            var k = input
            // Both multiplications wrap on overflow. The result depends only on input, and 0
            // always maps to 0.
            k *= -862048943
            k = Integer.rotateLeft(k, 15)
            k *= 461845907
            return k
        }

        internal inline fun closeQuietly(closeable: Closeable?, cause: Throwable?) {
            when {
                closeable == null -> {
                }

                // With no pending cause, a failure from close() propagates. With one, it is
                // attached as suppressed so the original cause is what gets thrown.
                cause == null -> closeable.close()
                else -> try {
                    closeable.close()
                } catch (suppressed: Throwable) {
                    Throwables.addSuppressed(cause, suppressed)
                }
            }
        }
    }
}
