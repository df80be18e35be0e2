/*
 * Gathers unrelated static helpers plus a set of atomic-update methods for futures. The two date
 * formatters share the calendar fields datesCache and knowledgeLevel2, and they hold the class
 * monitor while using them. Both composable render functions follow one pattern. Each opens a
 * restart group, builds a dirty mask from the caller's flags and the composer's change checks,
 * then either renders or skips, and finally registers a restart lambda. Other helpers pack and
 * unpack numbers in longs, escape bytes, inflate RemoteViews stubs, suspend until a view lays out,
 * and move pending cache sizes from an event bus into the cache store.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.lorsaza.gphone.app2sd.pref.PrefsWnd
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler
import de.greenrobot.event.EventBus
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Each open instance method delegates to a field updater on a future. The cas methods
 * compare-and-set, the gas methods swap in a tombstone and return the previous head, and the put
 * methods do a lazy write.
 */
abstract class CommonUtils {
  companion object {
    /**
     * Scratch calendar shared by formatDate and formatDateRangeInLocale; both overwrite its time,
     * so touch it only while holding the CommonUtils class monitor.
     */
    @JvmField
    var knowledgeLevel2: GregorianCalendar? = null

    /**
     * Volatile so the unlocked null check in getMainHandler sees a handler published by another
     * thread.
     */
    @Volatile
    @JvmField
    var uiHandler: Handler? = null

    /**
     * Second scratch calendar, holding the start time in both date formatters; the same locking
     * rule as knowledgeLevel2 applies.
     */
    @JvmField
    var datesCache: GregorianCalendar? = null

    @JvmField
    val REMOVED_TASK = NamedSymbol("REMOVED_TASK", 6.toByte())

    @JvmField
    val CLOSED_EMPTY = NamedSymbol("CLOSED_EMPTY", 6.toByte())

    /**
     * Monitor used only by getMainHandler while it creates uiHandler.
     */
    @JvmField
    val MAIN_THREAD_MAIN_LOOPER_LOCK = Any()

    @JvmField
    val DEFAULT_MARKER = Marker(1.toByte())

    @JvmStatic
    fun throwUnsupported() {
      throw UnsupportedOperationException()
    }

    @JvmStatic
    fun computeHash(i: Int, s: String?): Int {
      return HashHelper.combine(i, s, 31)
    }

    /**
     * Escapes quotes, backslashes and control characters; other non-printable bytes become
     * three-digit octal escapes.
     */
    @JvmStatic
    fun escapeBytes(bytes: ByteArray): String {
      // Capacity is one char per byte; escaped bytes simply make the builder grow past it.
      val builder = StringBuilder(bytes.size)
      for (b in bytes) {
        // toInt sign-extends, so bytes 0x80 to 0xFF arrive as negative codes, fall outside 32..126
        // and take the octal branch.
        val code = b.toInt()
        when (code) {
          34 -> builder.append("\\\"")
          39 -> builder.append("\\'")
          92 -> builder.append("\\\\")
          7 -> builder.append("\\a")
          8 -> builder.append("\\b")
          9 -> builder.append("\\t")
          10 -> builder.append("\\n")
          11 -> builder.append("\\v")
          12 -> builder.append("\\f")
          13 -> builder.append("\\r")
          else -> {
            if (code in 32..126) {
              builder.append(code.toChar())
            } else {
              builder.append('\\')
              // The three octal digits come from bits 6-7, 3-5 and 0-2, and the masks drop the
              // sign extension. Example: byte -1 gives code -1 and digits 3, 7, 7, written as
              // \377; byte 0 becomes \000.
              builder.append((((code ushr 6) and 3) + 48).toChar())
              builder.append((((code ushr 3) and 7) + 48).toChar())
              builder.append(((code and 7) + 48).toChar())
            }
          }
        }
      }
      return builder.toString()
    }

    /**
     * Returns the handler bound to the main looper, creating it on first use.
     */
    @JvmStatic
    fun getMainHandler(): Handler {
      // The first check skips the lock once the handler exists; the second check inside the lock
      // stops two racing threads from each creating one.
      if (uiHandler == null) {
        val mainLooper = Looper.getMainLooper()
        synchronized(MAIN_THREAD_MAIN_LOOPER_LOCK) {
          val current = uiHandler
          if (current == null) {
            uiHandler = Handler(mainLooper)
          } else if (current.looper !== mainLooper) {
            throw RuntimeException(
              "UI thread looper is already set to ${current.looper} (Main thread looper is ${Looper.getMainLooper()}), cannot set to new looper $mainLooper"
            )
          }
        }
      }
      return uiHandler!!
    }

    /**
     * Builds a rect from a packed offset (high 32 bits x, low 32 bits y) and a packed size.
     */
    @JvmStatic
    fun unpackRect(long: Long, long2: Long): IntBounds {
      // The arithmetic shift keeps the sign, so a negative x stored in the high half stays
      // negative.
      val left = long.shr(32).toInt()
      // Masking and then calling toInt reads the low 32 bits as a signed value. Example: offset
      // (10 shl 32) or 20 with size (5 shl 32) or 7 yields left 10, top 20, right 15, bottom 27.
      val top = (long and 4294967295L).toInt()
      val right = long2.shr(32).toInt() + left
      val bottom = (long2 and 4294967295L).toInt() + top
      return IntBounds(left, top, right, bottom)
    }

    @JvmStatic
    fun formatDate(context: Context, locale: Locale, timeMs: Long): String {
      // The class monitor is held because both scratch calendars are overwritten below.
      synchronized(CommonUtils::class.java) {
        if (datesCache == null) {
          datesCache = GregorianCalendar()
        }
        // knowledgeLevel2 is also set to the end time by formatDateRangeInLocale. Here it is set
        // to the current time before the year is compared.
        if (knowledgeLevel2 == null) {
          knowledgeLevel2 = GregorianCalendar()
        }
        knowledgeLevel2!!.timeInMillis = System.currentTimeMillis()
        datesCache!!.timeInMillis = timeMs
        // Times in the current year go through the range formatter with equal start and end; any
        // other year falls back to the short date format with the full year kept.
        if (datesCache!!.get(Calendar.YEAR) == knowledgeLevel2!!.get(Calendar.YEAR)) {
          return DateRangeFormatter.formatRange(context, locale, timeMs, timeMs, 524304)
        }
        return getDateFormat(locale, true).format(timeMs)
      }
    }

    /**
     * Rounds each edge of the rect to the nearest integer.
     */
    @JvmStatic
    fun toRoundedRect(rect: FloatBounds): IntBounds {
      // Math.round on a Float rounds halves toward positive infinity, so 1.5 becomes 2 and -1.5
      // becomes -1.
      val left = Math.round(rect.left)
      val top = Math.round(rect.top)
      val right = Math.round(rect.right)
      val bottom = Math.round(rect.bottom)
      return IntBounds(left, top, right, bottom)
    }

    @JvmStatic
    fun renderWithState(
      modifier: UiModifier,
      provider: ValueProvider,
      holder: StateHolder,
      composer: ComposeContext,
      changedFlags: Int,
    ) {
      val defaultHolder = Defaults.STATE
      composer.startRestartGroup(-714464401)
      var dirty: Int
      // Each parameter owns a bit field in changedFlags. When the caller left a field zero, the
      // composer is asked, and 4 is set if it reports a change, otherwise 2, shifted into that
      // field. Example: changedFlags 0 and a changed modifier give dirty 4.
      if ((changedFlags and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changedFlags
      } else {
        dirty = changedFlags
      }
      if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(provider)) 32 else 16)
      }
      if ((changedFlags and 0x180) == 0) {
        // The third field tracks defaultHolder, while the holder parameter uses the fourth field,
        // at 2048 or 1024.
        dirty = dirty or (if (composer.changedInstance(defaultHolder)) 256 else 128)
      }
      if ((changedFlags and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(holder)) 2048 else 1024)
      }
      // 1170 is 2, 16, 128 and 1024 together. The second argument is false only when bit 0 is
      // clear and each of the four fields has its 2 bit set, which lets the composer skip this
      // pass.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        var value = composer.rememberedValue()
        // The first remembered slot holds the mutable value; it is created only while the slot is
        // still empty and is reused on later passes.
        if (value === ComposeSlots.EMPTY) {
          value = androidx.compose.runtime.haz.鱧(null, StateEvent.POLICY)
          composer.updateRememberedValue(value)
        }
        val mutableValue = value as MutableValue
        // Shifting by 6 moves the third field down to where rememberStateWrapper reads its flags.
        // Example: 256 shr 6 and 0xe gives 4, which forces a new wrapper.
        val wrapper = rememberStateWrapper(defaultHolder, composer, (dirty shr 6) and 0xe)
        Layouts.render(
          provider.provide(wrapper),
          RuntimeHelpers.composableLambda(
            274270255,
            ContentLambda(modifier, mutableValue, holder, wrapper, 0.toByte()),
            composer,
          ),
          composer,
          48,
        )
      } else {
        // A skipped pass renders nothing, but the restart lambda below is still registered.
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        // The lambda captures the original changedFlags, not dirty, so a restart computes the mask
        // afresh.
        scope.updateScope = RestartLambda(modifier, provider, holder, changedFlags, 2.toByte())
      }
    }

    @JvmStatic
    fun startBackgroundTask(context: Context) {
      Launcher.launch(Scopes.GLOBAL, DispatcherHolder.IO, 0, ContextTask(context, null, 0.toByte()), 2)
    }

    @JvmStatic
    fun packFloats(f: Float, f2: Float): Long {
      // Raw bits are used, so NaN payloads are kept exactly as given.
      val iBits = java.lang.Float.floatToRawIntBits(f)
      val iBits2 = java.lang.Float.floatToRawIntBits(f2)
      val shl = iBits.toLong().shl(32)
      // The mask stops sign extension. For example, f2 = -0.0f has raw bits 0x80000000, whose
      // toLong would fill the high half with ones and overwrite f.
      val retVal = shl.or(iBits2.toLong() and 4294967295L)
      return retVal
    }

    @JvmStatic
    fun rememberStateWrapper(holder: StateHolder, composer: ComposeContext, flags: Int): StateWrapper {
      // Examples: flags 4 makes (flags and 6) equal 4, which forces a rebuild. Flags 2 gives 2 xor
      // 6 = 4, which is not above 4, so the wrapper is reused unless the slot is empty. Flags 0
      // gives 6, so the composer is asked whether holder changed.
      val holderChanged =
        (((flags and 0xe) xor 6) > 4 && composer.changed(holder)) || (flags and 6) == 4
      var value = composer.rememberedValue()
      val empty = ComposeSlots.EMPTY
      if (holderChanged || value === empty) {
        value = StateWrapper(holder)
        composer.updateRememberedValue(value)
      }
      val wrapper = value as StateWrapper
      val wrapperChanged = composer.changed(wrapper)
      // The second remembered slot holds the dispose effect. It is rebuilt whenever the wrapper
      // instance changes, so the effect captures the wrapper returned on this pass.
      var effect = composer.rememberedValue()
      if (wrapperChanged || effect === empty) {
        effect = DisposeLambda(wrapper, 16.toByte())
        composer.updateRememberedValue(effect)
      }
      Effects.sideEffect(wrapper, effect as EffectBlock, composer)
      return wrapper
    }

    @JvmStatic
    fun findResult(node: Node): ResultNode? {
      if (node is WrapperNode) {
        return findResult(node.inner)
      }
      return null
    }

    @JvmStatic
    fun rememberLargeCacheEnabled(composer: ComposeContext): MutableValue? {
      val handler: NativeSharedPreferencesHandler? = PrefStore.handler
      val prefName: String? = PrefsWnd.PREF_NAME
      // The large cache defaults to on unless SystemInfo reports a limited system.
      val defaultValue: Boolean = !SystemInfo.isLimited()
      var flow = composer.rememberedValue()
      val primitiveType = java.lang.Boolean.TYPE
      val empty = ComposeSlots.EMPTY
      // The preference flow is created once and remembered. The stored value is read synchronously
      // into a second slot, so collection starts from the stored setting.
      if (flow === empty) {
        flow = PrefStore.observe(
          "noty_large_cache_enable",
          defaultValue,
          TypeRefs.typeOf(Boolean::class.javaObjectType),
          TypeRefs.primitiveTypeOf(primitiveType),
        )
        composer.updateRememberedValue(flow)
      }
      val prefFlow = flow as PrefFlow
      var initial = composer.rememberedValue()
      if (initial === empty) {
        val stored = PrefStore.get(
          "noty_large_cache_enable",
          defaultValue,
          TypeRefs.typeOf(Boolean::class.javaObjectType),
          TypeRefs.primitiveTypeOf(primitiveType),
        )
        // A null from the store reports the cast failure and ends the call with null.
        if (stored == null) {
          NullChecks.castFailure("null cannot be cast to non-null type kotlin.Boolean")
          return null
        }
        initial = stored as Boolean
        composer.updateRememberedValue(initial)
      }
      return StateCollectors.collect(prefFlow, initial, composer, 0)
    }

    @JvmStatic
    fun createLayoutSpec(id: Int, placement: Placement = Placement.DEFAULT, offset: Int = 0): LayoutSpec {
      // Arrays.asList with no arguments yields an empty fixed-size list, so the spec starts with
      // no items.
      return LayoutSpec(id, placement, offset, ItemList(Arrays.asList<Item>()))
    }

    @JvmStatic
    fun formatDateRange(context: Context, fromMs: Long, toMs: Long): String {
      // The class monitor is reentrant, so holding it here and taking it again inside
      // formatDateRangeInLocale does not block.
      synchronized(CommonUtils::class.java) {
        return formatDateRangeInLocale(context, LocaleHelper.currentLocale(), fromMs, toMs)
      }
    }

    @JvmStatic
    fun UiModifier.withBackground(
      brush: FillBrush?,
      shape: OutlineShape = ShapeDefaults.RECTANGLE,
      backgroundColor: ColorValue,
      backgroundAlpha: Float = 1.0f,
      tween: TransitionSpec?,
    ): UiModifier {
      return this.then(BackgroundElement(brush, shape, backgroundColor, backgroundAlpha, tween))
    }

    /**
     * Returns why the view is not visible to the user, or null when it is.
     */
    @JvmStatic
    fun getNotVisibleReason(view: View): String? {
      // Checks run in order and the first hit wins. A detached view reports notAttached even when
      // it is also gone, and alpha is examined only for a visible view.
      if (!view.isAttachedToWindow) {
        return "notAttached"
      }
      val visibility = view.visibility
      if (visibility == View.GONE) {
        return "viewGone"
      }
      if (visibility == View.INVISIBLE) {
        return "viewInvisible"
      }
      if (visibility != View.VISIBLE) {
        return "viewNotVisible"
      }
      // Only an alpha of exactly zero counts as hidden; any small positive alpha passes as
      // visible.
      if (view.alpha == 0.0f) {
        return "viewAlphaZero"
      }
      return null
    }

    @JvmStatic
    fun clearRange(array: Array<Any?>, from: Int, to: Int) {
      // Clears the half-open range from to to - 1. When from is not below to, nothing is cleared;
      // indices outside the array throw.
      var index = from
      while (index < to) {
        array[index] = null
        index++
      }
    }

    /**
     * Writes the pending cache sizes into the cache store, then clears the sticky request.
     */
    @JvmStatic
    fun flushPendingCacheSizes() {
      val bus: EventBus = Events.BUS
      // With no pending request, the method returns before clearing anything on the bus and posts
      // no state event.
      val pending = bus.蘩(StickyPending::class.java) as StickyPending? ?: return
      // An empty key set skips all storage work but still reaches the clearing and posting at the
      // end.
      if (pending.keys.size > 0) {
        val random = App.RANDOM
        val app = SharedHelpers.app()
        val editor = StorageEditor(Caches.STORE.backing as Storage)
        val cacheDb = app.cacheDb
        for (key in pending.keys as Set<String>) {
          // A key with no cache entry is skipped, and its stored value is left as it is.
          val sizes = cacheDb!!.findEntry(key) ?: continue
          val internalSize = sizes.internalSize
          val externalSize = sizes.externalSize
          // An entry whose internal and external sizes are both zero or less is removed from
          // storage instead of written.
          if (internalSize <= 0L) {
            if (externalSize <= 0L) {
              editor.remove(key)
              continue
            }
            if (externalSize <= 0L) {
              try {
                throw JSONException("JSONObject is illegal!")
              } catch (e: JSONException) {
                continue
              }
            }
          }
          val json: JSONObject
          try {
            // The stored form holds i for the internal size, x for the external size and u for the
            // write time in milliseconds; a failed put skips only that key.
            json = JSONObject()
            json.put("i", internalSize)
            json.put("x", externalSize)
            json.put("u", System.currentTimeMillis())
          } catch (e: JSONException) {
            continue
          }
          editor.put(json, key)
        }
        val store = Caches.STORE
        val cacheMap = store.entries as MutableMap<String, Any>
        // The editor's pending changes are copied into the in-memory map, then committed and
        // saved, all inside the map's lock.
        synchronized(cacheMap) {
          val changes = ((editor.changes as ChangeSet).snapshot() as EntryView).entries() as Set<Map.Entry<*, *>>
          for (entry in changes) {
            val key = entry.key as String
            val value = entry.value
            // A null change value means removal. A JSONObject is parsed into a CacheEntry, and one
            // that fails to parse leaves the old map value in place; other value types are
            // ignored.
            if (value == null) {
              cacheMap.remove(key)
              continue
            }
            if (value is JSONObject) {
              try {
                val cacheEntry = CacheEntry(value)
                cacheMap.put(key, cacheEntry)
              } catch (e: JSONException) {
              }
            }
          }
          editor.commit(true)
          store.save()
        }
        val busy = CacheNotifier.BUSY
        // The notifier refresh runs under the CacheNotifier class monitor.
        synchronized(CacheNotifier::class.java) {
          CacheNotifier.refresh(app.applicationContext, true, false, true)
        }
      }
      bus.纍(StickyPending::class.java)
      bus.騹(StateEvent(0.toByte()))
    }

    /**
     * Maps a packed color to one the platform can draw on this API level, converting it when needed.
     */
    @JvmStatic
    fun toPlatformColor(color: Long): Long {
      // The low 6 bits of the packed color hold the color space id.
      val spaceBits = 0x3fL and color
      val spaceId = spaceBits.toInt()
      val extendedRange = ColorSpaces.EXTENDED_RANGE
      // The extended range, API 36, Oklab and unspecified ids all go straight to sRGB conversion.
      if (spaceId != extendedRange.id) {
        val api36Space = ColorSpaces.API36_SPACE
        if (spaceId != api36Space.id && spaceId != ColorSpaces.OKLAB.id && spaceId != ColorSpaces.UNSPECIFIED.id) {
          if (PackedLongs.same(color, ColorPacker.pack(0.0f, 0.0f, 0.0f, 0.0f, extendedRange))) {
            return 0L
          }
          // Ids up to 15 are returned unchanged.
          if (spaceId <= 15) {
            return color
          }
          // HLG and PQ ids take the decrement path only on SDK 34 or later; on older SDKs they
          // fall through to sRGB conversion.
          if (spaceId != extendedRange.id &&
            (spaceId != ColorSpaces.BT2020_HLG.id && spaceId != ColorSpaces.BT2020_PQ.id || Build.VERSION.SDK_INT >= 34) &&
            (spaceId != api36Space.id || Build.VERSION.SDK_INT >= 36)
          ) {
            // The id field is lowered by one and all other bits are kept. Because the id is above
            // 15, the subtraction cannot borrow into the color bits. Example: id 20 becomes 19.
            return (color and 0x3fL.inv()) or (spaceBits - 1L)
          }
          return ColorConverter.convert(color, ColorSpaces.SRGB)
        }
      }
      return ColorConverter.convert(color, ColorSpaces.SRGB)
    }

    @JvmStatic
    fun formatDateRangeInLocale(context: Context, locale: Locale, fromMs: Long, toMs: Long): String {
      synchronized(CommonUtils::class.java) {
        if (datesCache == null) {
          datesCache = GregorianCalendar()
        }
        if (knowledgeLevel2 == null) {
          knowledgeLevel2 = GregorianCalendar()
        }
        // The start fills datesCache and the end fills knowledgeLevel2; the end is only compared,
        // never formatted.
        datesCache!!.timeInMillis = fromMs
        knowledgeLevel2!!.timeInMillis = toMs
        var timeFormat: Format?
        if (datesCache!!.get(Calendar.YEAR) == knowledgeLevel2!!.get(Calendar.YEAR)) {
          // Same year but a different month or day: the range formatter receives the start time as
          // both ends.
          if (datesCache!!.get(Calendar.MONTH) != knowledgeLevel2!!.get(Calendar.MONTH) ||
            datesCache!!.get(Calendar.DAY_OF_MONTH) != knowledgeLevel2!!.get(Calendar.DAY_OF_MONTH)
          ) {
            return DateRangeFormatter.formatRange(context, locale, fromMs, fromMs, 526872)
          }
          // Same year, month and day: only the start's time of day is shown, using the device's
          // time format.
          timeFormat = DateFormat.getTimeFormat(context)
          // A time format that is not a SimpleDateFormat is used as returned, without applying the
          // locale.
          if (timeFormat is SimpleDateFormat) {
            val oldPattern = timeFormat.toPattern()
            // re-create the pattern in the requested locale
            timeFormat = SimpleDateFormat(oldPattern, locale)
          }
        } else {
          timeFormat = null
        }
        // Different years: the short date with a two-digit year.
        return (timeFormat ?: getDateFormat(locale, false)).format(fromMs)
      }
    }

    /**
     * Suspends until the next layout change of the view.
     */
    @JvmStatic
    fun awaitLayout(view: ImageView, continuation: ContinuationHandle): Any? {
      val frame: LayoutWaitFrame
      // A set high bit on the label marks a frame handed back for resumption. Clearing the bit
      // reuses that frame; otherwise a new frame wraps the caller's continuation.
      if (continuation is LayoutWaitFrame && (continuation.label and Int.MIN_VALUE) != 0) {
        continuation.label = continuation.label - Int.MIN_VALUE
        frame = continuation
      } else {
        frame = LayoutWaitFrame(continuation)
      }
      val result = frame.result
      val label = frame.label
      // Label 0 is the first entry and label 1 is the resumption after the wait; any other label
      // is an error.
      if (label != 0) {
        if (label != 1) {
          Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
          return null
        }
        ResultChecks.throwOnFailure(result)
      } else {
        ResultChecks.throwOnFailure(result)
        // The label becomes 1 before suspending, so the resumed call takes the label-1 branch.
        frame.label = 1
        val waiter = CancellableWaiter(1, Intercepts.intercepted(frame))
        waiter.initCancellability()
        val listener = LayoutListener(waiter, 4.toByte())
        // Registers a cleanup that receives the view and the listener and runs if the wait is
        // cancelled.
        waiter.invokeOnCancellation(ListenerRemover(view, listener, 11.toByte()))
        // The listener is added only after the cancellation handler exists, so its cleanup is
        // already in place.
        view.addOnLayoutChangeListener(listener)
        val outcome = waiter.getResult()
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        // If the waiter has not completed, the suspended marker goes back to the caller; otherwise
        // the method finishes at once with Unit.
        if (outcome === suspended) {
          return suspended
        }
      }
      return UnitHolder.VALUE
    }

    /**
     * Makes the view stub inflate into a generated or given id and returns that id.
     */
    @JvmStatic
    fun inflateViewStub(
      views: RemoteViews,
      translationContext: TranslationContext,
      viewStubId: Int,
      layoutId: Int,
      inflatedId: Int?,
    ): Int {
      // A stub id of View.NO_ID (-1) is rejected at the end with an illegal-argument error.
      if (viewStubId != -1) {
        val id: Int
        if (inflatedId != null) {
          id = inflatedId
        } else {
          // Example: a counter at 4 gives next 5 and id 5 + FIRST_VIEW_ID; once the counter
          // reaches MAX_VIEW_COUNT, the call stops with an error.
          val next = translationContext.viewIdCounter.incrementAndGet()
          if (next >= ViewIds.MAX_VIEW_COUNT) {
            Errors.illegalState("There are too many views")
            return 0
          }
          id = next + ViewIds.FIRST_VIEW_ID
        }
        // An inflatedId of -1 keeps the stub's own inflated id and is returned as given.
        if (id != -1) {
          views.setInt(viewStubId, "setInflatedId", id)
        }
        // A layoutId of 0 keeps the layout already set on the stub.
        if (layoutId != 0) {
          views.setInt(viewStubId, "setLayoutResource", layoutId)
        }
        // Making a ViewStub visible is what makes it inflate.
        views.setViewVisibility(viewStubId, View.VISIBLE)
        return id
      }
      ArgChecks.illegalArgument("viewStubId must not be View.NO_ID")
      return 0
    }

    @JvmStatic
    fun renderSection(
      changed: Int,
      defaults: Int,
      holder: StateHolder?,
      palette: Palette?,
      content: FunctionBlock,
      trailing: FunctionBlock?,
      composer: ComposeContext,
      modifier: UiModifier?,
      enabled: Boolean,
    ) {
      var enabledValue = enabled
      composer.startRestartGroup(-833737008)
      var dirty: Int
      // Same field layout as renderWithState, with content in the first field.
      if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(content)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      // Bits in defaults mark parameters the caller omitted. An omitted parameter's field is set
      // to 3, so the composer is not asked about it. Example: defaults 2 sets 0x30 in dirty.
      val modifierDefault = defaults and 2
      if (modifierDefault != 0) {
        dirty = dirty or 0x30
      } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
      }
      val enabledDefault = defaults and 4
      if (enabledDefault != 0) {
        dirty = dirty or 0x180
      } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedFlag(enabledValue)) 256 else 128)
      }
      if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
      } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 2048 else 1024)
      }
      val trailingDefault = defaults and 0x10
      var trailingValue: FunctionBlock? = trailing
      if (trailingDefault != 0) {
        dirty = dirty or 0x6000
      } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(trailing)) 16384 else 8192)
      }
      val holderDefault = defaults and 0x20
      var holderValue: StateHolder? = holder
      if (holderDefault != 0) {
        dirty = dirty or 0x30000
      } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(holder)) 131072 else 65536)
      }
      val paletteDefault = defaults and 0x40
      if (paletteDefault != 0) {
        dirty = dirty or 0x180000
      } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(palette)) 1048576 else 524288)
      }
      val paletteValue: Palette?
      val modifierValue: UiModifier?
      if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        // Omitted parameters resolve here: an empty modifier, enabled true, and null for trailing,
        // holder and palette.
        modifierValue = if (modifierDefault != 0) Modifiers.EMPTY else modifier
        if (enabledDefault != 0) {
          enabledValue = true
        }
        if (trailingDefault != 0) {
          trailingValue = null
        }
        if (holderDefault != 0) {
          holderValue = null
        }
        paletteValue = if (paletteDefault != 0) null else palette
        SectionLayout.render(
          (dirty and 0x70) or 0x6c06 or (dirty and 0x380) or ((dirty shr 3) and 0x70000),
          0,
          RuntimeHelpers.composableLambda(
            -578020078,
            TitleLambda(null, holderValue, trailingValue, enabledValue, content),
            composer,
          ),
          paletteValue,
          RuntimeHelpers.composableLambda(-342921899, IconLambda(4.toByte(), null, enabledValue), composer),
          RuntimeHelpers.composableLambda(1167099926, SummaryLambda(holderValue, 4.toByte()), composer),
          composer,
          modifierValue,
          enabledValue,
        )
      } else {
        // On a skipped pass, the raw arguments are kept for the restart lambda.
        composer.skipToGroupEnd()
        paletteValue = palette
        modifierValue = modifier
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        // Captures changed and defaults exactly as passed, so a restart rebuilds the mask the same
        // way.
        scope.updateScope = SectionRestart(
          content,
          modifierValue,
          enabledValue,
          trailingValue,
          holderValue,
          paletteValue,
          changed,
          defaults,
        )
      }
    }

    /**
     * Returns the short date format; unless [fullYear] is set, the year is cut to two digits.
     */
    @JvmStatic
    fun getDateFormat(locale: Locale, fullYear: Boolean): java.text.DateFormat {
      val dateInstance = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, locale)
      if (!fullYear && dateInstance is SimpleDateFormat) {
        // Examples: M/d/yyyy becomes M/d/yy and d.M.y becomes d.M.yy, while a pattern already
        // holding yy is left alone.
        var pattern = dateInstance.toPattern()
        if (pattern.contains("yyyy")) {
          pattern = pattern.replace("yyyy", "yy")
        } else if (pattern.contains("yyy")) {
          pattern = pattern.replace("yyy", "yy")
        } else if (!pattern.contains("yy") && pattern.contains("y")) {
          // replace changes every y, but this branch runs only when the pattern has no yy.
          pattern = pattern.replace("y", "yy")
        }
        dateInstance.applyPattern(pattern)
      }
      return dateInstance
    }

    /**
     * Clears the interrupt flag of the current thread and runs the block to completion.
     */
    @JvmStatic
    fun runClearingInterrupt(block: FunctionBlock): Any? {
      // Any interrupt pending before the call is discarded here.
      Thread.interrupted()
      val task = SuspendTask(block, null, 25.toByte())
      return BlockingRunner.runBlocking(ContextHolder.EMPTY, task)
    }

    @JvmStatic
    fun withDraw(modifier: UiModifier, spec: DrawSpec): UiModifier {
      return modifier.then(DrawElement(spec))
    }

    @JvmStatic
    fun collectionToString(array: Array<Any?>, offset: Int, length: Int, owner: ArrayBackedList?): String {
      // The capacity guess is three chars per item plus the brackets; longer text simply grows the
      // builder.
      val builder = StringBuilder(length * 3 + 2)
      builder.append("[")
      for (index in 0 until length) {
        if (index > 0) {
          builder.append(", ")
        }
        val item = array[offset + index]
        // This identity check makes a list that holds itself print a placeholder instead of
        // recursing without end. A length of 0 gives [].
        if (item === owner) {
          builder.append("(this Collection)")
        } else {
          builder.append(item)
        }
      }
      return builder.append("]").toString()
    }
  }

  open fun casListeners(future: PendingFuture, expect: ListenerNode?, update: ListenerNode?): Boolean {
    // Replaces the listener head only if it still holds expect, returning the result of the shared
    // compare-and-set.
    return SharedHelpers.compareAndSet(FieldUpdaters.LISTENERS, future, expect, update)
  }

  open fun gasWaiters(future: PendingFuture): WaiterNode? {
    val tombstone = WaiterNode.TOMBSTONE
    // Leaves the tombstone in the waiter field and returns the previous head.
    return FieldUpdaters.WAITERS.getAndSet(future, tombstone) as WaiterNode?
  }

  open fun putThread(waiter: WaiterNode, thread: Thread?) {
    // lazySet is an ordered store that may become visible to other threads later than a volatile
    // write would.
    FieldUpdaters.WAITER_THREAD.lazySet(waiter, thread)
  }

  open fun gasListeners(future: PendingFuture): ListenerNode? {
    val tombstone = ListenerNode.TOMBSTONE
    return FieldUpdaters.LISTENERS.getAndSet(future, tombstone) as ListenerNode?
  }

  /**
   * Uses the same lazy ordered store as putThread, here on the waiter's next link.
   */
  open fun putNext(waiter: WaiterNode, next: WaiterNode?) {
    FieldUpdaters.WAITER_NEXT.lazySet(waiter, next)
  }

  open fun casWaiters(future: FutureBase, expect: WaiterNode?, update: WaiterNode?): Boolean {
    return SharedHelpers.compareAndSet(FieldUpdaters.WAITERS, future, expect, update)
  }

  open fun casValue(future: FutureBase, expect: Any?, update: Any?): Boolean {
    // Compare-and-set on the future's value field through the shared helper, like the other cas
    // methods.
    return SharedHelpers.compareAndSet(FieldUpdaters.VALUE, future, expect, update)
  }
}
