/*
 * Wraps Firebase Crashlytics behind a small state machine, turns a collected set of widget
 * modifiers into calls on an Android RemoteViews, and holds unrelated static helpers: binding
 * arguments by position, naming states, building URLs with analytics parameters, computing a
 * certificate public-key pin, opening links in a custom tab, and mapping file IOExceptions. The
 * Crashlytics methods share `crashlyticsState` and `collectionEnabled`.
 * `setCollectionEnabledInternal` must run successfully before `log2`, `logException` or
 * `logUncaughtException` send anything. `applyRemoteViewsStyle` first lets `ApplyStyleBlock` fill
 * a set of holders, then reads them back in a fixed order of size, click action, dimension,
 * padding, enabled state, description and visibility.
 */
package unnamed

import ads_mobile_sdk.oo0
import ads_mobile_sdk.tk0

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.RemoteViews

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.Objects

import okio.ByteString
import okio._Base64
import okio._SegmentedByteString

abstract class CrashlyticsHelper : PageController {
    /**
     * Abstract per-instance value that every concrete subclass must supply; nothing in this class
     * reads it.
     */
    abstract fun getPriority(): Long
    
    companion object {
        @JvmField
        val colorCache = SettingKey(15)
        
        @JvmField
        val D50_XYZ_WHITE = floatArrayOf(0.964212f, 1.0f, 0.825188f)
        
        @JvmField
        val WHITE_POINT_C = WhitePoint(0.31006f, 0.31616f)
        
        @JvmField
        val WHITE_POINT_D50 = WhitePoint(0.34567f, 0.35850f)
        
        @JvmField
        val WHITE_POINT_D55 = WhitePoint(0.32168f, 0.33767f)
        
        @JvmField
        val WHITE_POINT_D65 = WhitePoint(0.31271f, 0.32902f)
        
        /**
         * Crashlytics state shared by the logging methods: 0 means `setCollectionEnabledInternal`
         * has not run yet, 1 means its last call succeeded, and 2 means `FirebaseCrashlytics`
         * threw during it.
         */
        @JvmField
        var crashlyticsState: Char = '\u0000'
        /**
         * Last value successfully passed to `setCrashlyticsCollectionEnabled`; a failed call
         * leaves it as it was.
         */
        @JvmField
        var collectionEnabled = true
        
        @JvmField
        val defaultScheduler = CacheRef(1)
        
        /**
         * Returns false only for signed bytes -128..-65 (0x80..0xBF). For example, 0xBF is -65 and
         * gives false, 0xC0 is -64 and gives true, and 'A' is 65 and gives true.
         */
        @JvmStatic
        fun isUtf8ContinuationByte(b: Byte): Boolean {
            return b > -65
        }
        
        @JvmStatic
        fun updateCollectionEnabled(context: Context, enable: Boolean) {
            // Turning collection on falls back to off when the INTERNET permission is missing or
            // the user-level "udc" flag is set. These early returns also skip the StartupTask
            // launch below.
            if (enable) {
                if (!PermissionUtils.hasAllPermissions(context, "android.permission.INTERNET")) {
                    setCollectionEnabledInternal(context, false)
                    return
                }
                if (isCollectionDisabledByUser()) {
                    setCollectionEnabledInternal(context, false)
                    return
                }
            } else if (isCollectionDisabledByUser()) {
                val str = "crashlytics disabled by user"
                ProtoUtils.isFlagEnabled(context, str)
            }
            
            setCollectionEnabledInternal(context, enable)
            // Only after a successful `setCollectionEnabledInternal` is `StartupTask(1)` handed to
            // `CommonUtils.launchNow`. If Crashlytics threw, the state is 2 and nothing is
            // launched.
            if (crashlyticsState == 1.toChar()) {
                val instance = BaseApplication.instance
                ContextUtils.getTopActivity()
                CommonUtils.launchNow(StartupTask(1))
            }
        }
        
        @JvmStatic
        fun isCollectionDisabledByUser(): Boolean {
            // Reads the "udc" boolean from the "_Crashlytics" remote section and treats a missing
            // value as false.
            return RemoteSettings.getSection("_Crashlytics").getBoolean("udc", false)
        }
        
        @JvmStatic
        fun setCollectionEnabledInternal(context: Context, enabled: Boolean) {
            // Any Throwable from Crashlytics, including `getInstance` failing, sets the state to 2
            // instead of propagating, so the logging methods then stay silent.
            try {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.setCrashlyticsCollectionEnabled(enabled)
                // The previous-crash message is only reported when enabling; disabling never
                // checks `didCrashOnPreviousExecution`.
                if (enabled && crashlytics.didCrashOnPreviousExecution()) {
                    val str = "a crash detected during previous execution"
                    ProtoUtils.isFlagEnabled(context, str)
                }
                collectionEnabled = enabled
                crashlyticsState = 1.toChar()
            } catch (th: Throwable) {
                crashlyticsState = 2.toChar()
            }
        }
        
        @JvmStatic
        fun log2(message: String) {
            // Sends the message only when the state is 1 and collection is enabled, and swallows
            // any failure from Crashlytics, so callers never see an exception.
            if (crashlyticsState == 1.toChar() && collectionEnabled) {
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (th: Throwable) {
                }
            }
        }
        
        @JvmStatic
        fun logUncaughtException(thread: Thread?, th: Throwable) {
            // Does nothing unless Crashlytics started and collection is on. Otherwise it writes up
            // to two breadcrumbs through `log2`, so both pass the same gate.
            if (crashlyticsState != 1.toChar() || !collectionEnabled) {
                return
            }
            // A null thread is written as "null"; a null thread name falls back to "none".
            log2("thread=" + ((if (thread == null) "null" else thread.name) ?: "none") + ", ex=" + th)
            val instance = BaseApplication.instance
            val topActivity = ContextUtils.getTopActivity()
            // Without a top activity only the thread and exception line is logged.
            if (topActivity == null) {
                return
            }
            try {
                // A failure while resolving the top component is ignored, and the first breadcrumb
                // remains logged.
                val component = AppUtils.emptyHelper.getTopComponent(topActivity)
                log2("top activity=${component?.toShortString() ?: "null"}")
            } catch (th2: Throwable) {
            }
        }
        
        @JvmStatic
        fun logException(e: Throwable) {
            // Records the throwable as a non-fatal event under the same gate as `log2`; errors
            // from Crashlytics are dropped.
            if (crashlyticsState == 1.toChar() && collectionEnabled) {
                try {
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e2: Throwable) {
                }
            }
        }
        
        @JvmStatic
        fun applyRemoteViewsStyle(
            translationContext: WidgetTranslationContext,
            appWidgetAdapterViewInfo: RemoteViews,
            style: Modifier2,
            layoutInfo: WidgetInsertedViewInfo
        ) {
            // Each holder starts empty, and `ApplyStyleBlock` receives all of them. After
            // `invokeWith` returns, each value is cast to the type this method expects, and a null
            // value means that part is not applied.
            val context = translationContext.context
            val amountHolder = MutableHolder(0)
            val amount2Holder = MutableHolder(0)
            val colorProviderHolder = MutableHolder(0)
            val sizeHolder = MutableHolder(0)
            val visibilityHolder = MutableHolder(0)
            // Visibility is preset to Visible so the final visibility step always has a value,
            // even when the style sets none.
            visibilityHolder.value = WidgetVisibility.Visible
            val actionModifierHolder = MutableHolder(0)
            val enabledHolder = MutableHolder(0)
            val alignmentHolder = MutableHolder(0)
            val configModifierHolder = MutableHolder(0)
            
            style.invokeWith(Unit, ApplyStyleBlock(actionModifierHolder, amountHolder, amount2Holder, context, appWidgetAdapterViewInfo, layoutInfo, colorProviderHolder, visibilityHolder, sizeHolder, translationContext, alignmentHolder, enabledHolder, configModifierHolder))
            
            val value = amountHolder.value as ComplexWidthValue?
            val value2 = amount2Holder.value as ComplexHeightValue?
            val dimensionMap = DimensionResolver.dimensionMap
            val complexViewId = layoutInfo.complexViewId
            val mainViewId = layoutInfo.mainViewId
            
            // A complex view id of -1 means no complex layout, so width and height are applied
            // directly to the main view through `applyComplexWidth` and `applyComplexHeight`.
            if (complexViewId == -1) {
                if (value != null) {
                    applyComplexWidth(context, appWidgetAdapterViewInfo, value, mainViewId)
                }
                if (value2 != null) {
                    applyComplexHeight(context, appWidgetAdapterViewInfo, value2, mainViewId)
                }
            } else {
                // A complex view on API 31 or newer goes to `throwIllegalState`. If that returns,
                // the method stops before any action, padding or visibility is applied.
                if (Build.VERSION.SDK_INT >= 31) {
                    ProtoSerializationAdapter.throwIllegalState("There is currently no valid use case where a complex view is used on Android S")
                    return
                }
                val rawWidth = value?.value
                val rawHeight = value2?.value
                
                // The stub is inflated only when at least one side is a fixed dp or resource size.
                // When both sides are wrap, default, match-parent or null, nothing is inflated
                // here.
                if (isFixedDimension(rawWidth) || isFixedDimension(rawHeight)) {
                    val complexSame = rawWidth is DefaultInstance || rawWidth is WrapContentSize
                    val complexSame2 = rawHeight is DefaultInstance || rawHeight is WrapContentSize
                    
                    // Picks one of four stub layouts depending on which sides are default or
                    // wrap-content. For example, a dp width with a wrap-content height has only
                    // `complexSame2` true and picks the third layout.
                    val inflateResId = when {
                        complexSame && complexSame2 -> 2131494325
                        complexSame -> 2131494326
                        complexSame2 -> 2131494327
                        else -> 2131494328
                    }
                    
                    val inflatedId = ProtoUtils.inflateViewStub(appWidgetAdapterViewInfo, translationContext, 2131297741, inflateResId, null)
                    
                    // A dp width is converted to pixels and truncated by `toInt`. For example, 48
                    // dp at density 2.0 gives 96 px.
                    if (rawWidth is DpDimension) {
                        val metrics = context.resources.displayMetrics
                        appWidgetAdapterViewInfo.setInt(inflatedId, "setWidth", TypedValue.applyDimension(1, rawWidth.value, metrics).toInt())
                    } else if (rawWidth is ResourceDimension) {
                        appWidgetAdapterViewInfo.setInt(inflatedId, "setWidth", context.resources.getDimensionPixelSize(rawWidth.resourceId))
                    } else {
                        // Any width that is not dp, resource, wrap, default, match-parent or null
                        // calls `Assertions.fail` and stops the whole method, skipping the later
                        // steps.
                        if (!(CommonUtils.equalsNullSafe(rawWidth, WrapContentSize) ||
                              CommonUtils.equalsNullSafe(rawWidth, DefaultInstance) ||
                              CommonUtils.equalsNullSafe(rawWidth, MatchParentSize) ||
                              rawWidth == null)) {
                            Assertions.fail()
                            return
                        }
                    }
                    
                    // Same conversion and validation as the width path, applied to the height and
                    // set through "setHeight" on the inflated view.
                    if (rawHeight is DpDimension) {
                        val metrics = context.resources.displayMetrics
                        appWidgetAdapterViewInfo.setInt(inflatedId, "setHeight", TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rawHeight.value, metrics).toInt())
                    } else if (rawHeight is ResourceDimension) {
                        appWidgetAdapterViewInfo.setInt(inflatedId, "setHeight", context.resources.getDimensionPixelSize(rawHeight.resourceId))
                    } else {
                        if (!(CommonUtils.equalsNullSafe(rawHeight, WrapContentSize) ||
                              CommonUtils.equalsNullSafe(rawHeight, DefaultInstance) ||
                              CommonUtils.equalsNullSafe(rawHeight, MatchParentSize) ||
                              rawHeight == null)) {
                            Assertions.fail()
                            return
                        }
                    }
                }
            }
            
            (actionModifierHolder.value as WidgetActionModifier?)?.let {
                val action = it.action
                // Clicks go to `actionTargetId` when the translation context sets one, and
                // otherwise to the main view.
                val targetId = translationContext.actionTargetId ?: mainViewId
                try {
                    // Views inside a lazy collection get a fill-in intent rather than their own
                    // PendingIntent, because RemoteViews collection items are clickable only
                    // through fill-in intents merged with the collection's template. Any Throwable
                    // while building the intent is swallowed, and the view is left without a click
                    // handler.
                    if (translationContext.isLazyCollectionDescendant) {
                        appWidgetAdapterViewInfo.setOnClickFillInIntent(targetId, AppWidgetUtils.createFillInIntent(action, translationContext, targetId, ElementNode(11)))
                    } else {
                        appWidgetAdapterViewInfo.setOnClickPendingIntent(targetId, AppWidgetUtils.createFillInPendingIntent(action, translationContext, targetId, ElementNode(11)))
                    }
                } catch (th: Throwable) {
                    Objects.toString(action)
                }
            }
            
            (sizeHolder.value as DimensionValue?)?.let {
                // The dimension modifier is only applied on API 31 or newer; on older versions it
                // is silently ignored.
                if (Build.VERSION.SDK_INT >= 31) {
                    AdapterSetter.applyDimension(appWidgetAdapterViewInfo, mainViewId, it)
                }
            }
            
            (colorProviderHolder.value as PaddingSpec?)?.let {
                val resources = context.resources
                // Each side's padding is the dp total of its resource dimensions plus its literal
                // dp value, so resource and literal paddings on the same side add up.
                val leftDp = GlanceUtilsKt.totalDpFromResources(it.paddingLeft.resourceDimens, resources) + it.paddingLeft.value
                val startDp = GlanceUtilsKt.totalDpFromResources(it.paddingStart.resourceDimens, resources) + it.paddingStart.value
                val topDp = GlanceUtilsKt.totalDpFromResources(it.paddingTop.resourceDimens, resources) + it.paddingTop.value
                val rightDp = GlanceUtilsKt.totalDpFromResources(it.paddingRight.resourceDimens, resources) + it.paddingRight.value
                val endDp = GlanceUtilsKt.totalDpFromResources(it.paddingEnd.resourceDimens, resources) + it.paddingEnd.value
                val bottomDp = GlanceUtilsKt.totalDpFromResources(it.paddingBottom.resourceDimens, resources) + it.paddingBottom.value
                
                // Start and end paddings swap sides in right-to-left layouts
                val isRtl = translationContext.isRtl
                // For example, with start 8, end 4 and left 0 dp, LTR gives a left of 8 and a
                // right of 4, while RTL gives a left of 4 and a right of 8.
                val totalLeft = leftDp + (if (isRtl) endDp else startDp)
                val totalRight = rightDp + (if (!isRtl) endDp else startDp)
                
                val metrics = context.resources.displayMetrics
                // All four totals are converted from dp to pixels and truncated to whole pixels,
                // then applied to `layoutInfo.mainViewId` together.
                appWidgetAdapterViewInfo.setViewPadding(
                    layoutInfo.mainViewId,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, totalLeft, metrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topDp, metrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, totalRight, metrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomDp, metrics).toInt()
                )
            }
            
            // A non-null alignment goes to `failUnreachable` and skips the enabled,
            // content-description and visibility steps.
            if (alignmentHolder.value != null) {
                Assertions.failUnreachable()
            } else {
                (enabledHolder.value as EnabledValue?)?.let {
                    appWidgetAdapterViewInfo.setBoolean(mainViewId, "setEnabled", it.value)
                }
                
                (configModifierHolder.value as SemanticsConfigModifier?)?.let {
                    // The content-description semantics value is read as a list, and its items are
                    // joined into one string with `AppListUtils.join`; no list means no
                    // description is set.
                    val list = it.configuration.map[GlanceUtilsKt.contentDescriptionKey] as List<*>?
                    list?.let { desc -> appWidgetAdapterViewInfo.setContentDescription(mainViewId, AppListUtils.join(desc, null, null, null, 0, null, 63)) }
                }
                
                // Depends on the declaration order of `WidgetVisibility`: ordinal 0 goes to 0, 1
                // to 4 and 2 to 8, which are the codes `setViewVisibility` takes. Reordering that
                // enum changes which code each value maps to.
                val visibility = when ((visibilityHolder.value as WidgetVisibility).ordinal) {
                    0 -> 0
                    1 -> 4
                    2 -> 8
                    else -> {
                        Assertions.fail()
                        return
                    }
                }
                appWidgetAdapterViewInfo.setViewVisibility(mainViewId, visibility)
            }
        }
        
        @JvmStatic
        fun isFixedDimension(complex: DimensionValue?): Boolean {
            // Dp and resource sizes count as fixed. The known symbolic sizes and null return
            // false, and any other value is passed to `Assertions.fail` before false is returned.
            return when (complex) {
                is DpDimension, is ResourceDimension -> true
                else -> {
                    if (!(CommonUtils.equalsNullSafe(complex, WrapContentSize) ||
                          CommonUtils.equalsNullSafe(complex, DefaultInstance) ||
                          CommonUtils.equalsNullSafe(complex, MatchParentSize) ||
                          complex == null)) {
                        Assertions.fail()
                    }
                    false
                }
            }
        }
        
        @JvmStatic
        fun applyComplexWidth(context: Context, remoteViews: RemoteViews, width: ComplexWidthValue, viewId: Int) {
            val value = width.value
            // Below API 31 nothing is applied here. A resolved width outside match-parent, default
            // and wrap only logs a warning, because such widths need the complex-layout path.
            if (Build.VERSION.SDK_INT < 31) {
                if (!AppUtils.asListOrEmpty(arrayOf<DimensionValue>(MatchParentSize, DefaultInstance, WrapContentSize)).contains(DimensionResolver.resolveDimension(value, context))) {
                    LogHelper.logWarning("Using a width of ", value, " requires a complex layout before API 31")
                    return
                }
            } else if (Build.VERSION.SDK_INT >= 33 || !AppUtils.asListOrEmpty(arrayOf<DimensionValue>(MatchParentSize, WrapContentSize)).contains(value)) {
                AdapterSetter.applyWidth(remoteViews, viewId, value)
            }
        }
        
        @JvmStatic
        fun applyComplexHeight(context: Context, remoteViews: RemoteViews, height: ComplexHeightValue, viewId: Int) {
            // Same API rules as `applyComplexWidth`, applied to the height through
            // `AdapterSetter.applyHeight`.
            val value = height.value
            if (Build.VERSION.SDK_INT < 31) {
                if (!AppUtils.asListOrEmpty(arrayOf<DimensionValue>(MatchParentSize, DefaultInstance, WrapContentSize)).contains(DimensionResolver.resolveDimension(value, context))) {
                    LogHelper.logWarning("Using a height of ", value, " requires a complex layout before API 31")
                    return
                }
            } else if (Build.VERSION.SDK_INT >= 33 || !AppUtils.asListOrEmpty(arrayOf<DimensionValue>(MatchParentSize, WrapContentSize)).contains(value)) {
                AdapterSetter.applyHeight(remoteViews, viewId, value)
            }
        }
        
        @JvmStatic
        fun bindArgs(statement: ProtoWriter, args: Array<Any?>?) {
            // A null array binds nothing. Otherwise each element is written at its 1-based
            // position, so `args[0]` goes to position 1.
            if (args != null) {
                for (i in args.indices) {
                    val arg = args[i]
                    val protoPosition = i + 1
                    // Null arguments are written with `writeEndGroup` at their position rather
                    // than skipped, so later positions do not shift.
                    if (arg == null) {
                        statement.writeEndGroup(protoPosition)
                    } else if (arg is ByteArray) {
                        statement.writeBytes(protoPosition, arg)
                    } else if (arg is Float) {
                        statement.writeDouble(protoPosition, arg.toDouble())
                    } else if (arg is Double) {
                        statement.writeDouble(protoPosition, arg)
                    } else if (arg is Long) {
                        statement.writeLong(protoPosition, arg)
                    } else if (arg is Int) {
                        statement.writeLong(protoPosition, arg.toLong())
                    } else if (arg is Short) {
                        statement.writeLong(protoPosition, arg.toLong())
                    } else if (arg is Byte) {
                        statement.writeLong(protoPosition, arg.toLong())
                    } else if (arg is String) {
                        statement.writeString(protoPosition, arg)
                    } else if (arg is Boolean) {
                        statement.writeLong(protoPosition, if (arg) 1L else 0L)
                    } else {
                        // An unsupported type stops binding with an exception, and the arguments
                        // before it are already written to the statement.
                        throw IllegalArgumentException("Cannot bind $arg at index $protoPosition " + "Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
                    }
                }
            }
        }
        
        @JvmStatic
        fun describeState(state: Int): String? {
            // Maps states 0 to 8 to their names. Any other value goes to `StateChecks.fail` with
            // an "Unknown state" message, and null is returned if that call returns.
            return when (state) {
                0 -> "NOT_STARTED"
                1 -> "STARTED"
                2 -> "REDIRECT_RECEIVED"
                3 -> "AWAITING_FOLLOW_REDIRECT"
                4 -> "AWAITING_READ"
                5 -> "READING"
                6 -> "ERROR"
                7 -> "COMPLETE"
                8 -> "CANCELLED"
                else -> {
                    StateChecks.fail(HashUtils.concatWithInt(state, "Unknown state "))
                    null
                }
            }
        }
        
        @JvmStatic
        fun hasSource(event: MotionEvent, i: Int): Boolean {
            // True only when every bit of `i` is set in the event source. For example, source
            // 0x1002 with `i` = 0x2 gives true, and with `i` = 0x3 gives false.
            return (event.source and i) == i
        }
        
        @JvmStatic
        fun assignViewAction(bufferState: BufferState, action: List<ChildItem>, actionTarget: ActionTarget) {
            val isNullOrEmpty = action.isEmpty()
            if (isNullOrEmpty) {
                return
            }
            val n = action.size
            // For each child, the slot range runs from the item's start to the next item's start.
            // The first slot in that range supplies the value, and an empty range falls back to
            // `ConstantHolder.DEFAULT_POOL`.
            for (i in 0 until n) {
                val indexOfItem = bufferState.indexOfItem(action[i])
                val startOf = bufferState.startOf(indexOfItem)
                val findSlot = bufferState.findSlot(bufferState.data, startOf)
                val end = bufferState.endOf(bufferState.data, bufferState.startOf(indexOfItem + 1))
                
                val obj = if (findSlot < end) {
                    val index = bufferState.slotIndex(findSlot)
                    bufferState.values[index]
                } else {
                    ConstantHolder.DEFAULT_POOL 
                }
                
                (obj as? StateHolder)?.let {
                    it.holder = actionTarget
                }
            }
        }

        
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun appendAnalyticsParams(url: URL, analyticsIds: tk0, config: oo0?): URL {
            // Without a config the fixed placeholder string is used as the parameter to replace.
            // `FileComparer.replaceParam` substitutes `analyticsIds.c` for it.
            val appId = config?.L() ?: "%5Bgw_fbsaeid%5D"
            val intermediateUrl = FileComparer.replaceParam(url.toString(), appId, analyticsIds.c)
            val builder = Uri.parse(intermediateUrl).buildUpon()
            // `gmp_app_id` and `fbs_aiid` are appended whether or not the URL already has them,
            // while `fbs_aeid` is only added when it is absent after the replacement.
            builder.appendQueryParameter("gmp_app_id", analyticsIds.a)
            builder.appendQueryParameter("fbs_aiid", analyticsIds.b)
            if (builder.build().getQueryParameter("fbs_aeid") == null) {
                builder.appendQueryParameter("fbs_aeid", analyticsIds.c)
            }
            // Rebuilding a `java.net.URL` from the final string is where `MalformedURLException`
            // can arise.
            return URL(builder.build().toString())
        }
        
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun getPublicKeyPin(certificate: X509Certificate): String {
            // Copies the DER-encoded public key over its full length after the range checks, then
            // hashes the copy with SHA-256 over the count returned by `byteString.驎()`.
            val encoded = certificate.publicKey.encoded
            val size = encoded.size
            _SegmentedByteString.驎(encoded.size.toLong(), 0L, size.toLong())
            RangeChecks.checkToIndex(size, encoded.size)
            val toArray = Arrays.copyOfRange(encoded, 0, size)
            val byteString = ByteString(toArray)
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(toArray, 0, byteString.驎())
            val digested = digest.digest()
            
            // Padded Base64 encoding of the SHA-256 digest
            val table = _Base64.驎
            // Output length is four characters per started group of three bytes. A 32-byte SHA-256
            // digest gives (32 + 2) / 3 × 4 = 44 characters.
            val base64 = ByteArray((digested.size + 2) / 3 * 4)
            val fullEnd = digested.size - digested.size % 3
            var index = 0
            var outIndex = 0
            while (index < fullEnd) {
                // Bytes are signed, so each is masked with 0xff before shifting right. Without the
                // mask, a negative byte would produce a negative table index.
                val b0 = digested[index].toInt()
                val b1 = digested[index + 1].toInt()
                val b2 = digested[index + 2].toInt()
                index += 3
                base64[outIndex] = table[(b0 and 0xff) shr 2]
                base64[outIndex + 1] = table[((b0 and 3) shl 4) or ((b1 and 0xff) shr 4)]
                base64[outIndex + 2] = table[((b1 and 0xf) shl 2) or ((b2 and 0xff) shr 6)]
                base64[outIndex + 3] = table[b2 and 0x3f]
                outIndex += 4
            }
            // For a 32-byte digest, `fullEnd` is 30. That leaves 2 bytes, which fill three
            // characters and one '=' padding byte (61). A single leftover byte would fill two
            // characters and two padding bytes.
            when (digested.size - fullEnd) {
                1 -> {
                    val b0 = digested[index].toInt()
                    base64[outIndex] = table[(b0 and 0xff) shr 2]
                    base64[outIndex + 1] = table[(b0 and 3) shl 4]
                    base64[outIndex + 2] = 61
                    base64[outIndex + 3] = 61
                }
                2 -> {
                    val b0 = digested[index].toInt()
                    val b1 = digested[index + 1].toInt()
                    base64[outIndex] = table[(b0 and 0xff) shr 2]
                    base64[outIndex + 1] = table[((b0 and 3) shl 4) or ((b1 and 0xff) shr 4)]
                    base64[outIndex + 2] = table[(b1 and 0xf) shl 2]
                    base64[outIndex + 3] = 61
                }
            }
            // The encoded text and "sha256/" are passed to `CommonUtils.withPrefix` to form the
            // returned pin string.
            return CommonUtils.withPrefix(String(base64, CharsetHolder.charset), "sha256/")
        }
        
        @JvmStatic
        fun openCustomTab(context: Context, uri: Uri): Boolean {
            // Only an Activity context tries the custom-tab path. Any exception there falls
            // through to the plain VIEW intent below.
            if (context is Activity) {
                try {
                    var color: Int? = null
                    val toolbarColor = ThemeAttrUtils.getThemeInt(context, 2130968924, 0)
                    // A theme value of 0 counts as unset. A set toolbar color is forced fully
                    // opaque, so 0x00336699 becomes 0xFF336699, while the secondary color is used
                    // as it is.
                    val toolbarColorInt = if (toolbarColor != 0) toolbarColor or -0x1000000 else null
                    val secondaryColor = ThemeAttrUtils.getThemeInt(context, 2130968926, 0)
                    if (secondaryColor != 0) color = secondaryColor
                    
                    val builder = CustomTabsBuilder()
                    builder.intent = Intent("android.intent.action.VIEW")
                    builder.callback = AppTaskHelper(11)
                    builder.flagSet = true
                    val intent = builder.intent as Intent
                    
                    val extras = Bundle()
                    if (toolbarColorInt != null) {
                        extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColorInt)
                    }
                    if (color != null) {
                        extras.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", color)
                    }
                    builder.extras = extras
                    
                    // The color-scheme extra is 1 when the theme boolean is true or missing, and 2
                    // otherwise.
                    val scheme = if (ThemeAttrUtils.getThemeBoolean(2130969379, context, true)) 1 else 2
                    intent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", scheme)
                    intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                    intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true)
                    
                    val customTabsIntent = builder.build()
                    val launchIntent = customTabsIntent.intent as Intent
                    val customTabsPackageName = KeyFormatter.getCustomTabsPackage(context)
                    
                    // The tab is pinned to the package `KeyFormatter` returns only when that name
                    // is non-empty; otherwise the system chooses the handler.
                    if (!TextUtils.isEmpty(customTabsPackageName)) {
                        launchIntent.setPackage(customTabsPackageName)
                    }
                    launchIntent.data = uri
                    context.startActivity(launchIntent, customTabsIntent.animationBundle as Bundle?)
                    return true
                } catch (e: Exception) {
                }
            }
            
            // Fallback for non-Activity contexts and for custom-tab failures: a VIEW intent for
            // the uri with `intent.flags` set before `startActivity`. If this launch also fails, a
            // confirm dialog is shown and false is returned.
            try {
                val intent = Intent("android.intent.action.VIEW")
                intent.data = uri
                intent.flags = 268435456
                context.startActivity(intent)
                return true
            } catch (e2: Exception) {
                ConfirmDialogFragment.show(context, context.getString(2131886231), context.getString(2131886267))
                return false
            }
        }
        
        @JvmStatic
        fun createReflectiveHook(c: Class<*>, str: String, str2: String): ReflectiveHook {
            // Builds the hook and touches the class of `ReflectionSupport.factory` before
            // returning it.
            val hook = ReflectiveHook(c, str, str2)
            ReflectionSupport.factory.javaClass
            return hook
        }
        
        @JvmStatic
        suspend fun readFileWithRetry(file: File, block: suspend () -> Any?): Any? {
            // Runs the block once. `StoreCorruptionException` is rethrown unchanged, and any other
            // IOException is replaced by the exception `AppWidgetUtils.describeFileError` returns.
            return try {
                block()
            } catch (e: IOException) {
                if (e is StoreCorruptionException) {
                    throw e
                }
                // Every branch of these nested checks calls `describeFileError` with the same file
                // and exception, so the thrown result does not depend on whether the file exists,
                // is a file, or is readable or writable. Errors other than IOException pass
                // through untouched.
                throw when {
                    file.exists() -> {
                        when {
                            file.isFile -> {
                                when {
                                    file.canRead() -> {
                                        if (file.canWrite()) AppWidgetUtils.describeFileError(file, e)
                                        else AppWidgetUtils.describeFileError(file, e)
                                    }
                                    else -> {
                                        if (file.canWrite()) AppWidgetUtils.describeFileError(file, e)
                                        else AppWidgetUtils.describeFileError(file, e)
                                    }
                                }
                            }
                            else -> {
                                when {
                                    file.canRead() -> {
                                        if (file.canWrite()) AppWidgetUtils.describeFileError(file, e)
                                        else AppWidgetUtils.describeFileError(file, e)
                                    }
                                    else -> {
                                        if (file.canWrite()) AppWidgetUtils.describeFileError(file, e)
                                        else AppWidgetUtils.describeFileError(file, e)
                                    }
                                }
                            }
                        }
                    }
                    else -> AppWidgetUtils.describeFileError(file, e)
                }
            }
        }
    }
    
    /**
     * Empty override: state changes from the `PageController` callback are ignored here.
     */
    override fun onStateChanged(state: Int) {
    }
    
    /**
     * Empty override: scroll callbacks are ignored.
     */
    override fun onScroll(offset: Float, position: Int, pixelOffset: Int) {
    }
}
