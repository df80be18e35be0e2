/*
 * Gathers top-level helpers for Compose slot walks, composable node emitters, packed 64-bit offset
 * and size arithmetic, Android context, theme and activity checks, Glance parameters, remote
 * config start-up and blocking coroutines. Several functions fill module-level caches on their
 * first call and reuse them afterward: the back-arrow icon, the maximum value, the activity
 * manager and the cache-deletion method lookup. Both composable emitters follow the same order:
 * open a restart group, skip if the inputs are unchanged, otherwise create or reuse a node, set
 * its values, run its content, then close the groups in reverse. updateRange writes the holder
 * states that computeRect reads. runBlocking hands off to runBlockingCoroutine, which parks the
 * calling thread until its coroutine completes.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.IPackageDataObserver
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.vector.PathNode

import com.lorsaza.gphone.app2sd.root.RootBatchHandleAppsWorker
import com.lorsaza.gphone.app2sd.root.RootFuncWnd
import com.google.android.material.slider.Slider

import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.concurrent.locks.LockSupport

// Walks from the given group up through its parents, recording one entry per group.
fun collectList(drs1: SlotReader, i: Int, integer: Int?): ArrayList<Any?> {
    var i = i
    // o is the value attached to the current entry: the first entry gets the caller's integer, and
    // each later entry gets the anchor of the group visited just before it.
    var o: Any? = integer
    val xq = ListBuilder(drs1, 0.toByte())
    // i1 and hox1 stay one step ahead of i: they hold the parent index and the current group's
    // anchor, ready for the next entry.
    var i1 = drs1.parentOf(i)
    var hox1 = drs1.anchorAt(i)
    while (i >= 0) {
        // Groups without an object key get the composer's empty marker instead.
        val o1 = if (drs1.hasObjectKey(i)) drs1.objectKey(drs1.groups, i) else ComposerMarker.empty
        xq.addEntry(drs1.groupKey(i), o1, drs1.table.sourceInfo(i), o)
        // A non-negative parent means another group lies above, so every tracked value shifts up
        // one level. Example: for group 7 under 3 under 0, entries are added for 7, then 3, then
        // 0.
        if (i1 >= 0) {
            val hox2 = drs1.anchorAt(i1)
            val i2 = drs1.parentOf(i1)
            val hox3 = hox1
            hox1 = hox2
            i = i1
            i1 = i2
            o = hox3
            continue
        }
        // The parent index is negative here, so assigning it to i ends the loop after this entry.
        i = i1
        o = hox1
    }
    return xq.entries
}

/**
 * Filled by getArrowBackIcon on its first call and returned unchanged after that.
 */
var cachedArrowBackIcon: VectorIcon? = null

/**
 * Builds the icon once, stores it in cachedArrowBackIcon, and returns that same instance on every
 * later call.
 */
fun getArrowBackIcon(): VectorIcon {
    val cached = cachedArrowBackIcon
    if (cached != null) {
        return cached
    }
    val ctc1 = VectorBuilder(
        "AutoMirrored.Filled.ArrowBack",
        24.0f,
        24.0f,
        24.0f,
        24.0f,
        0L,
        0,
        true,
        96
    )
    val cnk1 = SolidFill(-72057594037927936L)
    // The path traces the arrow in the 24 by 24 viewport: (20,11) left to (7.83,11), up to
    // (13.42,5.41), to the tip corner (12,4), down to (4,12), to (12,20), to (13.41,18.59), to
    // (7.83,13), right to (20,13), and up 2 back to (20,11).
    val list = ArrayList<Any>(32)
    list.add(PathNode.MoveTo(20.0f, 11.0f))
    list.add(PathNode.HorizontalTo(7.83f))
    list.add(PathNode.RelativeLineTo(5.59f, -5.59f))
    list.add(PathNode.LineTo(12.0f, 4.0f))
    list.add(PathNode.RelativeLineTo(-8.0f, 8.0f))
    list.add(PathNode.RelativeLineTo(8.0f, 8.0f))
    list.add(PathNode.RelativeLineTo(1.41f, -1.41f))
    list.add(PathNode.LineTo(7.83f, 13.0f))
    list.add(PathNode.HorizontalTo(20.0f))
    list.add(PathNode.RelativeVerticalTo(-2.0f))
    list.add(PathNode.Close)
    VectorBuilder.addPathData(ctc1, list, cnk1)
    val built = ctc1.build()
    cachedArrowBackIcon = built
    return built
}

/**
 * Multiplies the alpha packed in l by f. NaN or any f of 1 or more returns l unchanged. Example:
 * alpha 0.8 with f 0.5 becomes 0.4.
 */
fun applyAlpha(f: Float, l: Long): Long {
    if (java.lang.Float.isNaN(f) || f >= 1.0f) {
        return l
    }
    return PackedRect.withAlpha(PackedRect.alphaOf(l) * f, l)
}

/**
 * Stores the new position l and origin l2 when either differs from the stored value, or when z
 * forces it. deltaState always becomes l1 minus l2.
 */
fun updateRange(hvu1: ContainerHolder, l: Long, l1: Long, l2: Long, z: Boolean) {
    val eqx1 = hvu1.originState
    val eqx2 = hvu1.offsetState
    val eqx3 = hvu1.deltaState
    val eqx4 = hvu1.sizeState
    // originState holds a Size2 and sizeState holds an Offset2; each is compared through its own
    // packed equality.
    if (!Size2.isEqual((eqx1.value as Size2).packed, l2) ||
        !Offset2.isEqual((eqx4.value as Offset2).packed, l) || z
    ) {
        val ehf1 = Offset2(l)
        eqx4.value = ehf1
        val eqx5 = hvu1.originState
        val cns1 = Size2(l2)
        eqx5.value = cns1
        // With z, offsetState shifts by the change in delta, because deltaState is read here
        // before it is overwritten below. Example: old delta 10 and old offset 4 with l1 - l2 = 15
        // give 15 - (10 - 4) = 9, a shift of 5.
        if (z) {
            val l3 = Size2.minus(
                Size2.minus(l1, l2),
                Size2.minus(
                    (eqx3.value as Size2).packed,
                    (eqx2.value as Size2).packed
                )
            )
            val cns2 = Size2(l3)
            eqx2.value = cns2
        }
    }
    // Runs on every call, whether or not the values above changed.
    val l3 = Size2.minus(l1, l2)
    val cns1 = Size2(l3)
    eqx3.value = cns1
}

/**
 * Returns at once; BatchHandleAppsSuspend runs on AppScope.scope using the default dispatcher. The
 * arguments are passed on in the order i, list, i1, list1.
 */
fun launchBatch(wnd: RootFuncWnd, i: Int, i1: Int, list: ArrayList<String>, list1: ArrayList<String>) {
    CoroutineLauncher.launch(AppScope.scope, CoroutineDispatchers.defaultDispatcher, 0, BatchHandleAppsSuspend(wnd, i, list, i1, list1, null), 2)
}

/**
 * Emits one node from ComposeKey.nodeFactory, sets l and fhb1 on it, and runs cmu1 as its content.
 */
fun SurfaceContent(l: Long, fhb1: ContentAlignment, cmu1: ComposeKey, ijl1: ComposerScope, i: Int) {
    ijl1.startRestartGroup(1266032519)
    // The body is skipped only when the merged mask, and 0x93, equals 146: bits 2, 16 and 128 set
    // and bit 1 clear. A changed l contributes 4 instead of 2, and a changed fhb1 contributes 32
    // instead of 16; both of those bits fall outside 0x93.
    if ((((if (ijl1.changed(l)) 4 else 2) or i or (if (ijl1.changed(
            fhb1
        )) 32 else 16)) and 0x93) == 146 && ijl1.skipping
    ) {
        ijl1.skipToGroupEnd()
    } else {
        // Movable group keyed by l, so the node keeps its identity when the same l appears at a
        // different position.
        ijl1.startMovableGroup(1181514974, l)
        var o: Any? = ijl1.rememberedValue()
        // The empty marker means nothing has been remembered yet, so the factory is stored once
        // per slot.
        if (o === ComposerMarker.empty) {
            o = ComposerKey.nodeFactory
            ijl1.updateRememberedValue(o)
        }
        val acp1 = o as ClickHandler
        ijl1.startReplaceableGroup(-683746039)
        ijl1.startReplaceableGroup(-548224868)
        // A node can only be emitted into a ComposerApplier; any other applier ends in an
        // exception.
        if (ijl1.applier !is ComposerApplier) {
            GeneratedBase.throwInvalidApplier()
            throw NullPointerException()
        }
        ijl1.startNode()
        // While inserting, a new node is created from the factory; otherwise the existing node at
        // this position is reused.
        if (ijl1.inserting) {
            ijl1.createNode(acp1)
        } else {
            ijl1.useNode()
        }
        val l1: Long = l
        GeneratedBase.setNodeValue(UpdateLambda(0.toByte()), ijl1, l1)
        GeneratedBase.setNodeValue(UpdateLambda(1.toByte()), ijl1, fhb1)
        cmu1.invoke(ijl1, 6)
        ijl1.endNode()
        ijl1.endReplaceableGroup()
        ijl1.endReplaceableGroup()
        ijl1.endMovableGroup()
    }
    // When a scope is returned, KindedInvoker is registered with the same arguments so the body
    // can run again when that scope is invalidated.
    val hyr1 = ijl1.endRestartGroup()
    if (hyr1 != null) {
        hyr1.updateScope(KindedInvoker(l, fhb1, cmu1, i, 0) as Function2<ComposerScope, Int, Unit>)
    }
}

/**
 * A detached node only triggers a warning; the owner is still requested and cast to View.
 */
fun getAndroidView(ilz1: NodeHandle): View {
    if (!ilz1.node.isAttached) {
        Logger2.warn("Cannot get View because the Modifier node is not currently attached.")
    }
    return UiSupport.requireOwner(ilz1) as View
}

/**
 * slice() gives a buffer whose position 0 is bs[i] and whose capacity is i1. The wrapper therefore
 * sees only that range, but it shares bs, so writes through either one show in the other.
 */
fun wrapBuffer(bs: ByteArray, i: Int, i1: Int): ByteWrapper {
    return ByteWrapper(ByteBuffer.wrap(bs, i, i1).slice(), 4.toByte())
}

/**
 * Searches groups from i up to, but not including, i1, depth first. Returns the first group with
 * key 206, object key ElementKey.referenceKey, and a first slot that unwraps to a RefHolder whose
 * ref is ihj1; returns null when none matches.
 */
fun findNodeIndex(
    drs1: SlotReader,
    ihj1: CompositionRef,
    i: Int,
    i1: Int
): Int? {
    var i = i
    val `is` = drs1.groups
    while (true) {
        var dwt1: RefHolder? = null
        if (i >= i1) {
            return null
        }
        // The groups array holds five ints per group. The int at offset 3, added to i, gives the
        // index just past the group and its subtree; that index bounds the recursion and starts
        // the next sibling. Example: group 10 with value 4 gives 14.
        val i2 = `is`[i * 5 + 3] + i
        if (drs1.hasObjectKeyAt(i) && drs1.groupKey(i) == 206 && EventUtils2.areEqual(
                drs1.objectKey(`is`, i),
                ElementKey.referenceKey
            )
        ) {
            val o = drs1.groupGet(i, 0)
            // If the slot is not a SlotHolder, or it unwraps to something other than a RefHolder,
            // dwt1 stays null and the group does not match.
            val bec1: SlotHolder? = if (o is SlotHolder) o else null
            val iyo1 = bec1?.unwrap()
            if (iyo1 is RefHolder) {
                dwt1 = iyo1
            }
            if (dwt1 != null && dwt1.ref === ihj1) {
                return i
            }
        }
        // Only groups where containsMark is true are searched inside, starting at the first child
        // i+1 and bounded by i2.
        if (drs1.containsMark(i)) {
            i++
            val number = findNodeIndex(drs1, ihj1, i, i2)
            if (number != null) {
                return number
            }
        }
        // Moves to the next sibling, past the subtree just checked.
        i = i2
    }
}

/**
 * True only when c is in the caller's package and some running task reports that component as its
 * top activity.
 */
fun isActivityOnTop(context: Context, c: Class<*>): Boolean {
    val name = ComponentName(context, c)
    val sz = ContextHolder.activityManagerCache
    val equals: Boolean = context.packageName == name.packageName
    var z = false
    if (!equals) {
        return false
    }
    // The ActivityManager is fetched once from the application context and kept in
    // activityManagerCache for later calls.
    var manager = sz.value as ActivityManager?
    if (manager == null) {
        manager = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        sz.value = manager
    }
    var list: List<ActivityManager.RunningTaskInfo>? = null
    // Any failure from getRunningTasks is swallowed; the list stays null and the result is false.
    try {
        list = manager.getRunningTasks(Integer.MAX_VALUE)
    } catch (e: Throwable) {
    }
    if ((if (list == null) 0 else list.size) >= 1) {
        val iterator: Iterator<ActivityManager.RunningTaskInfo> = list!!.iterator()
        // Returns false when the tasks run out; leaving the loop means a task's top activity
        // equals name.
        do {
            if (!iterator.hasNext()) {
                return z
            }
        } while (name != iterator.next().topActivity)
        z = true
    }
    return z
}

/**
 * The rectangle starts at offsetState plus originState and takes its size from sizeState, the same
 * states that updateRange writes.
 */
fun computeRect(hvu1: ContainerHolder): Rect {
    return BoundsFactory.fromOffsetAndSize(
        Size2.plus(
            (hvu1.offsetState.value as Size2).packed,
            (hvu1.originState.value as Size2).packed
        ),
        (hvu1.sizeState.value as Offset2).packed
    )
}

/**
 * Returns bounds only when fgh1 is one of the children's coordinators and is attached. They are
 * the cached bounds when not stale, otherwise bounds rebuilt from the mapped origin and the
 * extent. A null, absent or detached coordinator gives null.
 */
fun findLayoutNode(hsg1: NodeTree, fgh1: LayoutCoordinator?): Rect? {
    if (fgh1 != null) {
        val faf1 = hsg1.children
        val os = faf1.content
        val i = faf1.count
        for (i1 in 0 until i) {
            if (EventUtils2.areEqual((os[i1] as NodeEntry).coordinator, fgh1)) {
                if (fgh1.attached) {
                    if (!fgh1.stale) {
                        return fgh1.cachedBounds
                    }
                    return BoundsFactory.fromOffsetAndSize(
                        Transforms.mapPosition(
                            fgh1.origin(),
                            CoroutineLauncher.coordinatorOf(fgh1),
                            6
                        ), NodeUtils.toSize(CoroutineLauncher.coordinatorOf(fgh1).extent)
                    )
                }
                return null
            }
        }
        return null
    }
    return null
}

/**
 * Wraps context in a ThemedContext using the overlay read through styleAttrs. It then applies each
 * non-zero style read through is, and finally the theme read through themeAttrs. Returns context
 * itself when no overlay is set or the context already uses it.
 */
fun wrapWithStyles(
    context: Context,
    set: AttributeSet?,
    i: Int,
    i1: Int,
    `is`: IntArray
): Context {
    val is1 = IntArray(1)
    val array: TypedArray = context.obtainStyledAttributes(set, styleAttrs, i, i1)
    is1[0] = array.getResourceId(0, 0)
    array.recycle()
    val i2 = is1[0]
    // i3 is 1 when the context is already themed with the same overlay, so a wrapped context is
    // not wrapped again.
    val i3 = if (context is ThemedContext && context.themeResId == i2) 1 else 0
    if (i2 != 0 && i3 == 0) {
        val cy1 = ThemedContext(context, i2)
        val length = `is`.size
        val is2 = IntArray(length)
        // Styles from is are read with the same default attribute and style resource as the
        // overlay; entries that resolve to 0 are skipped when applying.
        if (`is`.size > 0) {
            val array1: TypedArray = context.obtainStyledAttributes(set, `is`, i, i1)
            for (i4 in `is`.indices) {
                is2[i4] = array1.getResourceId(i4, 0)
            }
            array1.recycle()
        }
        // Each style is applied with force set to true in array order, so a later entry overrides
        // an earlier one for the same attribute.
        for (i4 in 0 until length) {
            val i5 = is2[i4]
            if (i5 != 0) {
                cy1.theme.applyStyle(i5, true)
            }
        }
        // Read without defaults. The first attribute wins; the second is used only when the first
        // is 0.
        val array1: TypedArray = context.obtainStyledAttributes(set, themeAttrs)
        var resourceId = array1.getResourceId(0, 0)
        val resourceId1 = array1.getResourceId(1, 0)
        array1.recycle()
        if (resourceId == 0) {
            resourceId = resourceId1
        }
        // Applied last, so this theme overrides both the overlay and the styles from is.
        if (resourceId != 0) {
            cy1.theme.applyStyle(resourceId, true)
        }
        return cy1
    }
    return context
}

/**
 * Set by getMaxValue while holding its lock.
 */
var cachedMaxValue: Int? = null

/**
 * The first call stores Int.MAX_VALUE; every call returns that stored value.
 */
@Synchronized
fun getMaxValue(): Int {
    var integer = cachedMaxValue
    if (integer == null) {
        integer = Int.MAX_VALUE
        cachedMaxValue = integer
    }
    return integer
}

/**
 * Emits one node from ClipKey.nodeFactory with ikm1 and a horizontal alignment set on it. Its
 * content is built from the items cab1 adds to a fresh list.
 */
fun ClipContent(
    ikm1: NodeModifier,
    cab1: UnaryFunction,
    ijl1: ComposerScope,
    i: Int
) {
    ijl1.startRestartGroup(1060451148)
    // Same skip test as SurfaceContent. 0x10 is always merged in, and cab1 contributes 128 when
    // unchanged or 256 when changed, so a changed cab1 falls outside 0x93 and prevents the skip.
    if ((((if (ijl1.changed(ikm1)) 4 else 2) or i or 0x10 or (if (ijl1.changedInstance(
            cab1
        )) 256 else 128)) and 0x93) == 146 && ijl1.skipping
    ) {
        ijl1.skipToGroupEnd()
    } else {
        ijl1.startDefaults()
        // With bit 1 of i set and defaults still valid, the composer skips to the end of the
        // defaults group.
        if ((i and 1) != 0 && !ijl1.defaultsInvalid) {
            ijl1.skipToGroupEnd()
        }
        ijl1.endDefaults()
        var o: Any? = ijl1.rememberedValue()
        if (o === ComposerMarker.empty) {
            o = ClipKey.nodeFactory
            ijl1.updateRememberedValue(o)
        }
        val acp1 = o as ClickHandler
        val fhb1 = ContentAlignment(0, 1)
        // cab1 fills a new list through ListHolder each time the body runs. ItemListInvoker then
        // captures the list together with the top alignment fhb1.
        val list = ArrayList<Any?>()
        cab1.invoke(ListHolder(list))
        val alj1 = ItemListInvoker(list, fhb1, 0)
        val cmu1 = ComposeKey(-1119459778, true, alj1)
        ijl1.startReplaceableGroup(-683746039)
        ijl1.startReplaceableGroup(-548224868)
        if (ijl1.applier !is ComposerApplier) {
            GeneratedBase.throwInvalidApplier()
            throw NullPointerException()
        }
        ijl1.startNode()
        if (ijl1.inserting) {
            ijl1.createNode(acp1)
        } else {
            ijl1.useNode()
        }
        GeneratedBase.setNodeValue(UpdateLambda(28.toByte()), ijl1, ikm1)
        val gfk1 = HorizontalContentAlignment(0)
        GeneratedBase.setNodeValue(UpdateLambda(29.toByte()), ijl1, gfk1)
        cmu1.invoke(ijl1, 0)
        ijl1.endNode()
        ijl1.endReplaceableGroup()
        ijl1.endReplaceableGroup()
    }
    // When a scope is returned, ClipLambda with the same arguments is registered to rerun the
    // body.
    val hyr1 = ijl1.endRestartGroup()
    if (hyr1 != null) {
        hyr1.updateScope(ClipLambda(i, ikm1, cab1, 22.toByte()))
    }
}

/**
 * Snaps i to the step grid anchored at valueFrom, then clamps the result to the range from
 * valueFrom to valueTo. Example: from 0 with step 5, i 13 gives (13 / 5 truncated to 2) × 5 = 10.
 */
fun snapSliderValue(slider: Slider, i: Int) {
    val stepSize = slider.getStepSize()
    val f: Float
    // A step of 0 leaves i unsnapped; only the clamp applies.
    if (stepSize == 0.0f) {
        f = i.toFloat()
    } else {
        val valueFrom = slider.getValueFrom()
        f = (((i.toFloat() - valueFrom) / stepSize).toInt()) * stepSize + valueFrom
    }
    slider.setValue(Math.min(Math.max(f, slider.getValueFrom()), slider.getValueTo()))
}

// Keeps only the component of the packed start offset that lies along the selected axis.
fun resolveOffset(abw1: Offset3, ipc1: LayoutOrientation?, hrs1: AxisSelector): Long {
    // Without an orientation, the full offset is returned.
    if (ipc1 == null) {
        return abw1.startOffset
    }
    // Selector 1 reads the high 32 bits as a float and selector 2 the low 32 bits; any other
    // selector returns the offset unchanged.
    val i = hrs1.value
    val intBitsToFloat: Float
    if (i == 1) {
        intBitsToFloat = java.lang.Float.intBitsToFloat((abw1.startOffset shr 32).toInt())
    } else {
        if (i != 2) {
            return abw1.startOffset
        }
        intBitsToFloat = java.lang.Float.intBitsToFloat((abw1.startOffset and 0xffffffffL).toInt())
    }
    // The float goes back into the high half for Horizontal and the low half otherwise, with the
    // other half zero. Example: selector 2 with Horizontal moves the low-half value into the high
    // half.
    if (ipc1 == LayoutOrientation.Horizontal) {
        return java.lang.Float.floatToRawIntBits(intBitsToFloat).toLong() shl 32
    }
    return java.lang.Float.floatToRawIntBits(intBitsToFloat).toLong() and 0xffffffffL
}

/**
 * Rebuilds action parameters from the nested bundle, one key per entry; a null value removes its
 * key. If the CHECKED extra is present, its boolean is stored under ToggleableStateKey. A missing
 * nested bundle goes to ExceptionUtils.fail and then returns null.
 */
fun extractParameters(bundle: Bundle): androidx.glance.action.MutableActionParameters? {
    val bundle1 = bundle.getBundle("ActionCallbackBroadcastReceiver:parameters")
    if (bundle1 != null) {
        val bsb1 = androidx.glance.action.mutableActionParametersOf()
        val map = bsb1
        for (s in bundle1.keySet()) {
            val bgh1 = androidx.glance.action.ActionParameters.Key<Any>(s)
            val o = bundle1[s]
            map[bgh1]
            if (o == null) {
                map.remove(bgh1)
                continue
            } else {
                map[bgh1] = o
            }
        }
        if (bundle.containsKey("android.widget.extra.CHECKED")) {
            val bgh1 = androidx.glance.appwidget.action.ToggleableStateKey
            val b = bundle.getBoolean("android.widget.extra.CHECKED")
            map[bgh1]
            map[bgh1] = b
        }
        return bsb1
    }
    ExceptionUtils.fail("The intent must contain a parameters bundle using extra: ActionCallbackBroadcastReceiver:parameters")
    return null
}

/**
 * Returns for a non-null value; null is passed to ExceptionUtils.fail with the message.
 */
fun checkProvidesNotNull(o: Any?) {
    if (o != null) {
        return
    }
    ExceptionUtils.fail("Cannot return null from a non-@Nullable @Provides method")
}

/**
 * Shared instances with every component set to positive infinity, followed by the same set for
 * negative infinity.
 */
val posInfDp: DpValue = DpValue(Float.POSITIVE_INFINITY)
val posInfSize: Vec2 = Vec2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
val posInfVec3: Vec3 = Vec3(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
val posInfRect: Vec4 = Vec4(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
val negInfDp: DpValue = DpValue(Float.NEGATIVE_INFINITY)
val negInfSize: Vec2 = Vec2(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
val negInfVec3: Vec3 = Vec3(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
val negInfRect: Vec4 = Vec4(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
val sharedCallback: CallbackLambda = CallbackLambda(19.toByte())

// Theme attribute followed by the fallback theme attribute, read when wrapping a context.
val themeAttrs: IntArray = intArrayOf(android.R.attr.theme, 2130970222)

// Theme overlay attribute read first when wrapping a context.
val styleAttrs: IntArray = intArrayOf(2130969623)
/**
 * Effect that modifierIfEnabled passes to GradientModifier when z1 is true.
 */
val defaultEffect: EffectSpec = EffectSpec()
val sharedAction: SharedActionLambda = SharedActionLambda(20.toByte())

/**
 * Calls wrapWithStyles with no extra styles, so only the overlay and the themeAttrs theme are
 * applied.
 */
fun wrapWithTheme(context: Context, set: AttributeSet?, i: Int, i1: Int): Context {
    return wrapWithStyles(context, set, i, i1, IntArray(0))
}

/**
 * Remembers a result callback and a PermissionRequester across recompositions, rebuilding each one
 * only when its inputs change.
 */
fun rememberLauncher(activity: Activity, s: String, flg1: kotlin.jvm.functions.Function2<Any?, Any?, Any?>, ijl1: ComposerScope, i: Int): PermissionRequester {
    // flg1 is held in an updated state and passed to both remembered objects.
    val eqx1 = UpdatedStates.rememberUpdated(flg1, ijl1)
    val hha1 = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    // When the caller's bits for s, i and 0x70 xor 0x30, exceed 32, the composer is asked whether
    // s changed. When i and 0x30 equals 32, s counts as changed without asking. The state and
    // activity are always checked.
    val z = (((i and 0x70) xor 0x30) > 32 && ijl1.changed(s) || (i and 0x30) == 32) or
        ijl1.changed(eqx1) or ijl1.changedInstance(activity)
    var o: Any? = ijl1.rememberedValue()
    val dhr1 = ComposerMarker.empty
    // The empty marker means nothing is stored yet, so the callback is always created on first
    // composition.
    if (z || o === dhr1) {
        o = DeferredLambda(s, eqx1, activity, 19.toByte())
        ijl1.updateRememberedValue(o)
    }
    val aue1 = ActivityResultLaunchers.rememberResult(hha1, o as UnaryFunction, ijl1, 0)
    // A new launcher or a new activity builds a new requester.
    val z1 = ijl1.changed(aue1) or ijl1.changed(activity)
    var o1: Any? = ijl1.rememberedValue()
    if (z1 || o1 === dhr1) {
        o1 = PermissionRequester(aue1, activity, PermissionCallback(eqx1, 4.toByte()))
        ijl1.updateRememberedValue(o1)
    }
    return o1 as PermissionRequester
}

/**
 * Reads the list at field offset l of o. If it is not mutable, stores a copy with capacity 10 when
 * empty or double the size otherwise, and returns that copy. Example: an immutable list of 6 is
 * copied with capacity 12.
 */
fun ensureMutableList(l: Long, o: Any?): MutableProtoList {
    val ex = UnsafeAccess.getObject(o, l) as MutableProtoList
    if (ex.mutable.not()) {
        val size = ex.size
        val i = if (size == 0) 10 else size shl 1
        val ex2 = ex.copyWithCapacity(i)
        UnsafeAccess.putObject(l, o, ex2)
        return ex2
    }
    return ex
}

/**
 * Builds entries from group i up through its parents, as collectList does, but returns the shared
 * empty list when the state is closed or holds no groups.
 */
fun collectChildren(der1: ActionState, integer: Int?, i: Int, integer1: Int?): List<Any?> {
    var integer = integer
    var i = i
    var o: Any? = integer
    if (der1.closed || der1.groupCount() == 0) {
        return EmptyLists.EMPTY
    }
    val xq = ListBuilder(der1, 1.toByte())
    var intValue: Int
    // The parent comes from integer1 when given, else currentParent. If currentParent is negative,
    // the parent of i is read from groups.
    if (integer1 != null) {
        intValue = integer1
    } else {
        intValue = der1.currentParent
        if (intValue < 0) {
            intValue = der1.parentOf(der1.groups, i)
        }
    }
    // Without an integer, the first entry's value is slotCount minus the data index at i's
    // address, plus the count infoMap returns for i, or plus 0 when it returns nothing.
    if (integer == null) {
        val i1 = der1.slotCount - der1.dataIndex(der1.groups, der1.address(i))
        val cim1 = der1.infoMap
        val faf1 = cim1?.lookup(i)
        val i2 = if (faf1 != null) faf1.count else 0
        integer = i1 + i2
        o = integer
    }
    val i1 = der1.address(i) * 5
    val `is` = der1.groups
    var i2: Int
    // An address past the group array means i is not a stored group, so the walk starts from its
    // parent instead.
    if (i1 < `is`.size) {
        i2 = der1.groupKeyAt(i)
    } else {
        val i3 = if (intValue >= 0) der1.parentOf(`is`, intValue) else intValue
        i2 = der1.groupKeyAt(intValue)
        i = intValue
        intValue = i3
    }
    while (i >= 0) {
        val i3 = der1.address(i)
        xq.addEntry(
            i2,
            if ((der1.groups[i3 * 5 + 1] and 0x20000000) != 0) der1.objectKeyAt(i) else ComposerMarker.empty,
            der1.infoAt(i),
            o
        )
        // Each later entry carries the anchor of the group just added.
        o = der1.anchorAt(i)
        if (intValue >= 0) {
            val i4 = der1.parentOf(der1.groups, intValue)
            i2 = der1.groupKeyAt(intValue)
            i = intValue
            intValue = i4
            continue
        }
        // Reached only when the parent index is negative, which ends the loop.
        i = intValue
    }
    return xq.entries
}

/**
 * Returns the empty modifier unless z and FeatureChecks.enabled are both true. Then it returns a
 * click modifier, preceded by the gradient effect when z1 is true.
 */
fun modifierIfEnabled(z: Boolean, z1: Boolean, acp1: ClickHandler): ElementModifier {
    val hfr1: ElementModifier = EmptyModifier.INSTANCE
    return if (z && FeatureChecks.enabled) {
        (if (z1) GradientModifier(defaultEffect) else hfr1).then(ClickModifier(acp1))
    } else {
        hfr1
    }
}

/**
 * Does nothing once initialized or when there is no client. The first pass marks the state
 * initialized, runs setup, and fetches unless the udrc setting is true. Any failure is logged
 * under InitAndFetch, and the state is returned either way.
 */
fun initRemoteConfig(): RemoteConfigState {
    val cw = RemoteConfigState.state
    if (cw.initialized.not()) {
        val evo1 = cw.client as RemoteConfigClient?
        if (evo1 != null) {
            try {
                val m = AppState.instance
                ContextUtils.getContext()
                val z = RemoteSettings.instance.section("_RemoteConfig").getBoolean("udrc", false)
                if (cw.initialized) {
                    if (z.not()) {
                        val fofs = arrayOfNulls<com.google.android.gms.tasks.Task<*>>(2)
                        val fof1 = evo1.fetchedCache.load().also { fofs[0] = it }
                        val fof2 = evo1.activatedCache.load().also { fofs[1] = it }
                        com.google.android.gms.tasks.Tasks.whenAll(*fofs).addOnSuccessListener(
                            evo1.executor,
                            FetchLambda(evo1, fof1, fof2, 4.toByte())
                        )
                    }
                } else {
                    // The flag is set before setup runs, so a failing setup or fetch is not
                    // attempted again on later calls.
                    cw.initialized = true
                    evo1.setup()
                    if (z) {
                        return cw
                    }
                    evo1.fetch()
                }
            } catch (e: Throwable) {
                val m = AppState.instance
                ContextUtils.logError("InitAndFetch", e)
            }
        }
    }
    return cw
}

/**
 * Wraps f in an Animatable using the float converter, with 0.01 passed as its third argument.
 */
fun createFloatSpring(f: Float): Animatable {
    return Animatable(java.lang.Float.valueOf(f), VectorConverter.floatConverter, java.lang.Float.valueOf(0.01f), 8)
}

/**
 * Reduces currentOffset to one half, the same way resolveOffset reduces startOffset, then returns
 * start minus current. When z is false and the offset is finished, it returns 0 instead.
 */
fun resolveSizeOffset(abw1: Offset3, ipc1: LayoutOrientation?, hrs1: AxisSelector, z: Boolean): Long {
    var l = abw1.currentOffset
    run l1@{
        if (ipc1 != null) {
            val i = hrs1.value
            val intBitsToFloat: Float
            if (i == 1) {
                intBitsToFloat = java.lang.Float.intBitsToFloat((l shr 32).toInt())
            } else {
                // Any selector other than 1 or 2 leaves l as the full current offset.
                if (i != 2) {
                    return@l1
                }
                intBitsToFloat = java.lang.Float.intBitsToFloat((l and 0xffffffffL).toInt())
            }
            l = if (ipc1 == LayoutOrientation.Horizontal) {
                java.lang.Float.floatToRawIntBits(intBitsToFloat).toLong() shl 32
            } else {
                java.lang.Float.floatToRawIntBits(intBitsToFloat).toLong() and 0xffffffffL
            }
        }
    }
    val l1 = Size2.minus(resolveOffset(abw1, ipc1, hrs1), l)
    if (z || abw1.finished.not()) {
        return l1
    }
    return 0L
}

/**
 * Builds a set from every ENABLED key, each under its output prefix, and pairs it with a primitive
 * created from the primary key. A key that is neither PrefixedKey nor UnparsedKey throws
 * GeneralSecurityException. If PrimaryChecker rejects the keyset, it warns and returns null.
 */
fun buildPrimitiveSet(bok1: TypedHolder3, amv1: CombinedSource): PrimitiveHandle? {
    if (PrimaryChecker.check(bok1)) {
        val cqi1 = PrimitiveSetBuilder(0.toByte())
        for (i in 0 until (bok1.firstValue as List<*>).size) {
            val gpj1 = bok1.getKeyAt(i)
            if (gpj1.state === KeyState.ENABLED) {
                val cy1 = gpj1.key
                val ijw1: OutputPrefix
                if (cy1 is PrefixedKey) {
                    ijw1 = cy1.getCase()
                } else {
                    if (cy1 !is UnparsedKey) {
                        val s = ConcatUtil.concat(
                            "Cannot get output prefix for key of class ",
                            cy1.javaClass.name,
                            " with parameters ",
                            (cy1.getParameters() as Any?).toString()
                        )
                        throw GeneralSecurityException(s)
                    }
                    ijw1 = cy1.getCase()
                }
                val bfd1 = amv1.create(gpj1) as PrimitiveHandle
                cqi1.addPrimitive(ijw1, bfd1)
            }
        }
        // Requires no entry for CoroutineLauncher's class in secondValue; otherwise
        // ExceptionUtils.unsupported is called and null is returned.
        if ((bok1.secondValue as HashMap<Any?, Any?>)[CoroutineLauncher::class.java] == null) {
            val bfd1 = amv1.create(bok1.getPrimaryKey()) as PrimitiveHandle
            bok1.getPrimaryKey()
            return PrimitiveHandle(cqi1.build(), bfd1)
        }
        ExceptionUtils.unsupported()
        return null
    }
    InsetsUtils.warn("keyset doesn't contain a valid primary key")
    return null
}

/**
 * Looks up PackageManager.deleteApplicationCacheFiles(String, IPackageDataObserver) by reflection
 * on the first call. Stores the Method and the outcome in RootBatchHandleAppsWorker and returns
 * the stored outcome afterward.
 */
fun canDeleteAppCache(): Boolean {
    var b = RootBatchHandleAppsWorker.available
    if (b == null) {
        try {
            val cs = arrayOf<Class<*>>(
                String::class.java,
                IPackageDataObserver::class.java
            )
            RootBatchHandleAppsWorker.method =
                PackageManager::class.java.getMethod("deleteApplicationCacheFiles", *cs)
            b = true
            RootBatchHandleAppsWorker.available = b
        } catch (e: Throwable) {
            // Any lookup failure is cached as false, so later calls do not retry.
            b = false
            RootBatchHandleAppsWorker.available = b
        }
    }
    return b
}

/**
 * Runs flg1 in a BlockingTask bound to the calling thread. The thread drives an event loop and
 * parks between events until the task completes, then returns its result or throws its failure.
 */
fun runBlockingCoroutine(gfp1: kotlin.coroutines.CoroutineContext, flg1: suspend kotlinx.coroutines.CoroutineScope.() -> Any?): Any? {
    val bkh1 = kotlin.coroutines.ContinuationInterceptor.Key
    var gfp2: kotlin.coroutines.CoroutineContext
    val fan1 = gfp1[bkh1]
    val bvl1 = kotlin.coroutines.EmptyCoroutineContext
    val cvv1: LoopHandle?
    if (fan1 == null) {
        cvv1 = LoopRegistry.eventLoop()
        gfp2 = ContextMerger.merge(bvl1, gfp1 + cvv1, true)
        val hga1 = kotlinx.coroutines.Dispatchers.Default
        // Dispatchers.Default is added only when the merged context still lacks an interceptor.
        if (gfp2 !== hga1 && gfp2[bkh1] == null) {
            gfp2 = gfp2 + hga1
        }
    } else {
        cvv1 = LoopRegistry.localLoop.get()
        gfp2 = ContextMerger.merge(bvl1, gfp1, true)
        val hga1 = kotlinx.coroutines.Dispatchers.Default
        if (gfp2 !== hga1 && gfp2[bkh1] == null) {
            gfp2 = gfp2 + hga1
        }
    }
    val dcc1 = BlockingTask(gfp2, Thread.currentThread(), cvv1)
    dcc1.start(1, dcc1, flg1)
    val cvv2 = dcc1.loop
    if (cvv2 != null) {
        // The loop's use count goes up while this call blocks and comes down in finally, even when
        // the wait ends by exception.
        cvv2.incrementUseCount(false)
    }
    try {
        while (true) {
            // processNextEvent gives the time to park; without a loop, the thread parks for
            // Long.MAX_VALUE nanoseconds or until unparked.
            val l = if (cvv2 != null) cvv2.processNextEvent() else Long.MAX_VALUE
            if (dcc1.isCompleted()) {
                break
            }
            LockSupport.parkNanos(dcc1, l)
            // An interrupt cancels the task with InterruptedException; the loop keeps running
            // until the task reports completion.
            if (Thread.interrupted()) {
                dcc1.cancelWith(InterruptedException())
            }
        }
    } finally {
        if (cvv2 != null) {
            cvv2.decrementUseCount(false)
        }
    }
    // A FailedState result is rethrown as its cause; any other state is returned unboxed.
    val o = CompletionStates.unbox(dcc1.state())
    val dkl1: FailedState? = if (o is FailedState) o else null
    if (dkl1 != null) {
        throw dkl1.cause
    }
    return o
}

// Runs the handler; a new failure carries the original cause as a suppressed exception.
suspend fun invokeCatchSuspend(bru1: kotlinx.coroutines.flow.FlowCollector<Any?>, dda1: suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable?) -> Unit, e: Throwable?) {
    try {
        dda1(bru1, e)
    } catch (e1: Throwable) {
        // A null e adds nothing, and rethrowing e itself does not suppress it into itself.
        if (e != null && e !== e1) {
            ExceptionUtils.addSuppressed(e1, e)
        }
        throw e1
    }
}

/**
 * Passes an empty context, so runBlockingCoroutine uses the thread's event loop and
 * Dispatchers.Default rules alone.
 */
fun runBlocking(flg1: suspend kotlinx.coroutines.CoroutineScope.() -> Any?): Any? {
    return runBlockingCoroutine(kotlin.coroutines.EmptyCoroutineContext, flg1)
}
