/*
 * Collects static helpers for Android views, Compose UI, layout trees, focus and number handling,
 * plus an abstract base whose instances keep a capacity and whose subclasses encode and decode
 * UTF-8. Before styled attributes are read, ensureThemeAttributes and validateTextAppearance check
 * that the theme supplies what Material components require. renderStepItem picks the step to show
 * and hands drawing to StepContent, while buildStepList draws one renderStepRow per step and
 * renderTitleSection tags titles with the same "step_title_" key the rows use. A layout tree is
 * normalized by wrapping children, then applyTreeRules lets fill sizes rise from children to
 * parents, then mapChildrenRecursively rewrites every node. Mutable shared state includes a date
 * formatter built lazily under the class lock and icon vectors cached in static fields of other
 * classes.
 */
package unnamed;

import ads_mobile_sdk.a53;
import ads_mobile_sdk.p83;
import ads_mobile_sdk.s24;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import de.greenrobot.event.EventBus;

import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import com.google.protobuf.ByteString;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableJob;

import org.chromium.net.impl.CronetLogger;
import org.chromium.net.impl.CronetLogger.CronetSource;
import org.chromium.net.impl.ImplVersion;

public abstract class ViewUtils
{
    /**
     * Created on first use by formatTimestamp and only read or written while holding the ViewUtils
     * class lock, because a SimpleDateFormat keeps mutable state while formatting and must not be
     * used by two threads at once.
     */
    public static SimpleDateFormat dateFormat;

    public static final HelperHolder sharedHelper = new HelperHolder();

    public static final boolean[] flags = new boolean[3];

    /**
     * Holds one theme attribute that ensureThemeAttributes passes to requireThemeStyle on every
     * call, so a theme with no value for it is reported as not being Theme.AppCompat or a
     * descendant.
     */
    public static final int[] appCompatThemeAttrs = { 2130968924 };

    /**
     * Holds one theme attribute that is checked only when the component enforces a Material theme
     * and the other attribute ensureThemeAttributes resolves is absent or false; a missing value
     * is reported as needing Theme.MaterialComponents.
     */
    public static final int[] materialThemeAttrs = { 2130968931 };

    public static final IndexedCallback indexedCallback = new IndexedCallback((byte) 29);

    /** The capacity a subclass is made with. */
    public final int capacity;

    protected ViewUtils(int capacity) {
        this.capacity = capacity;
    }

    /**
     * The view with the given id inside parent (parent itself included), or null.
     */
    public static android.view.View findView(android.view.View parent, int id) {
        return parent.findViewById(id);
    }

    /** The view with the given id inside root (root included), or null. */
    public static <T extends android.view.View> T findViewById(android.view.View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Same lookup as findViewById, root included; T is inferred at the call site, so a view of
     * another type fails there with ClassCastException rather than inside this method.
     */
    public static <T extends android.view.View> T findOptionalView2(android.view.View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Identical to findViewById: null when no view in root's subtree has the id, otherwise the
     * first match in root's own search order.
     */
    public static <T extends android.view.View> T findChild(android.view.View root, int id) {
        return root.findViewById(id);
    }

    /** The view with the given id inside root; a missing view throws IllegalArgumentException. */
    public static <T extends android.view.View> T requireViewById(android.view.View root, int id) {
        return androidx.core.view.ViewCompat.requireViewById(root, id);
    }

    /**
     * Identical to requireViewById; use it where the layout must contain the id, since a missing
     * view raises IllegalArgumentException instead of yielding null.
     */
    public static <T extends android.view.View> T findViewByIdNonNull(android.view.View root, int id) {
        return androidx.core.view.ViewCompat.requireViewById(root, id);
    }

    /** The view with the given id among root's descendants (root itself excluded), or null. */
    public static <T extends android.view.View> T findChildViewById(android.view.View root, int id) {
        // A plain View has no children, so only root itself could match, and root is excluded
        // here.
        if (!(root instanceof android.view.ViewGroup)) {
            return null;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) root;
        for (int i = 0, n = group.getChildCount(); i < n; i++) {
            // Each child's findViewById checks the child and then its own subtree, so children are
            // tried in index order and the first child subtree holding the id wins, even when a
            // later child carries the id nearer the top.
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The drawable of a resource id (vector drawables included), or null for 0. */
    public static android.graphics.drawable.Drawable getDrawable(Context context, int resId) {
        // Resource id 0 never names a resource, so it short-circuits to null; any other id goes
        // through AppCompatResources, which can inflate vector drawables on older platform
        // versions.
        return resId == 0 ? null : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }

    /**
     * Alias of getDrawable, with the same null result for id 0.
     */
    public static android.graphics.drawable.Drawable loadDrawable(Context context, int resId) {
        return getDrawable(context, resId);
    }

    /** Sets out to the bounds of descendant in the coordinates of parent, its ancestor. */
    public static void getDescendantRect(android.view.View parent, android.view.View descendant, android.graphics.Rect out) {
        // The rectangle starts at the descendant's own origin with its width and height;
        // offsetDescendantRectToMyCoords then adds each ancestor's offset, less its scroll, up to
        // parent. parent must be a ViewGroup or the cast throws ClassCastException, and the
        // framework throws IllegalArgumentException when descendant is not inside it. Example: a
        // 50×20 child at (10, 30) in a container placed at (0, 100) inside parent gives (10, 130,
        // 60, 150).
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        ((android.view.ViewGroup) parent).offsetDescendantRectToMyCoords(descendant, out);
    }

    /** Adds extra to the view's bottom padding. */
    public static void addBottomPadding(android.view.View view, int extra) {
        // The other sides keep their padding; extra is added to the current bottom, so two calls
        // with 8 add 16 in total, and a negative extra takes padding away.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom() + extra);
    }

    /**
     * Sets the view's four margins, when its layout params carry margins, and lays it out again.
     */
    public static void setMargins(android.view.View view, int left, int top, int right, int bottom) {
        // Views whose params are not MarginLayoutParams, such as a bare ViewGroup.LayoutParams,
        // are left unchanged without any error.
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof android.view.ViewGroup.MarginLayoutParams) {
            ((android.view.ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            // Writing the params back makes the view request a new layout; changing the margins on
            // the object alone would not be picked up until something else lays the view out.
            view.setLayoutParams(params);
        }
    }

    /**
     * Both theme checks run before the read, so a theme that fails them is reported before any
     * attribute value is used; the caller receives a TypedArray it owns and must recycle.
     */
    public static TypedArray obtainValidatedAttributes(Context context, AttributeSet attrs, int[] supportAttrs, int defStyleAttr, int defStyleRes, int... attributesNeedingMaterialThemes) {
        ViewUtils.ensureThemeAttributes(context, attrs, defStyleAttr, defStyleRes);
        ViewUtils.validateTextAppearance(context, attrs, supportAttrs, defStyleAttr, defStyleRes, attributesNeedingMaterialThemes);
        return context.obtainStyledAttributes(attrs, supportAttrs, defStyleAttr, defStyleRes);
    }

    /**
     * Orders two packed values: one with bit 0 (hasFlagOne) set sorts first; otherwise the float
     * in the upper 32 bits sorts ascending, except that when neither float is negative and only
     * one value has bit 1 (hasFlagTwo), that value sorts first. Example: first holds 1.0 with no
     * flags and second holds 2.0 with bit 1, so both floats are non-negative, bit 1 differs and
     * the result is 1 although 1.0 is smaller. A NaN float makes signum NaN, which casts to 0.
     */
    public static final int compareSizes(long first, long second) {
        boolean firstFlag = ViewUtils.hasFlagOne(first);
        if (firstFlag != ViewUtils.hasFlagOne(second)) {
            return firstFlag ? -1 : 1;
        }
        // The float order is computed here but returned only when the bit 1 test below does not
        // decide.
        int order = (int) Math.signum(ViewUtils.highFloat(first) - ViewUtils.highFloat(second));
        // When either float is negative the bit 1 preference is ignored and plain float order
        // decides.
        if (!(Math.min(ViewUtils.highFloat(first), ViewUtils.highFloat(second)) < 0.0F) && ViewUtils.hasFlagTwo(first) != ViewUtils.hasFlagTwo(second)) {
            return ViewUtils.hasFlagTwo(first) ? -1 : 1;
        }
        return order;
    }

    public static int hashCombine(int first, int second) {
        return EnumUtils.combine(first, second, 31);
    }

    /**
     * Draws a title above an inner list node holding one renderStepRow per step. changedMask
     * carries three state bits per parameter from the caller, and the method fills the slots the
     * caller left uncertain by asking the composer whether each argument changed since the last
     * composition.
     */
    public static final void buildStepList(String title, List<StepItem> steps, TypeStyle titleStyle, long titleColor, TypeStyle itemStyle, SharedScope sharedScope, VisibilityScope visibilityScope, String selectedId, ElementModifier modifier, Composer composer, int changedMask) {
        composer.startRestartGroup(1433901688);
        int dirty;
        // changed ? 4 : 2 records the title as different or the same in its slot at bits 1–3; a
        // slot the caller already filled is kept as given.
        if ((changedMask & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changedMask;
        } else {
            dirty = changedMask;
        }
        if ((changedMask & 0x30) == 0) {
            // When bit 0x40, the third bit of the steps slot, is set, the list is compared by
            // identity through changedInstance instead of by equals.
            dirty |= ((changedMask & 0x40) == 0 ? composer.changed(steps) : composer.changedInstance(steps)) ? 32 : 16;
        }
        if ((changedMask & 0x180) == 0) {
            dirty |= composer.changed(titleStyle) ? 256 : 128;
        }
        if ((changedMask & 0xC00) == 0) {
            dirty |= composer.changed(titleColor) ? 2048 : 1024;
        }
        if ((changedMask & 0x6000) == 0) {
            dirty |= composer.changed(itemStyle) ? 16384 : 8192;
        }
        if ((0x30000 & changedMask) == 0) {
            dirty |= composer.changed(sharedScope) ? 131072 : 65536;
        }
        if ((0x180000 & changedMask) == 0) {
            dirty |= ((0x200000 & changedMask) == 0 ? composer.changed(visibilityScope) : composer.changedInstance(visibilityScope)) ? 1048576 : 524288;
        }
        // The modifier's slot is forced to the value 3, so that argument never keeps the call from
        // skipping.
        int dirtyAll = ((0xC00000 & changedMask) == 0 ? dirty | (composer.changed(selectedId) ? 8388608 : 4194304) : dirty) | 0x6000000;
        ElementModifier resultModifier;
        // The body is skipped only when every parameter slot reads as unchanged, bit 0, which
        // forces recomposition, is clear and the composer reports that it may skip; otherwise the
        // whole layout is emitted again.
        if ((0x2492493 & dirtyAll) != 38347922 || !composer.getSkipping()) {
            ElementModifier scrollModifier = AppHelpers.applyStyle(Styles.DEFAULT, AppHelpers.runSuspending(composer));
            SizeSpec spacing = new SizeSpec(20.0f, new DefaultSpec());
            AlignmentSpec center = Alignments.CENTER;
            ColumnPolicy policy = ColumnPolicies.create(spacing, center, composer, 6);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
            ElementModifier attached = Renderer.attach(composer, scrollModifier);
            // A reusable node is created on first insertion and reused afterwards; then its
            // policy, composition locals, compound-key hash and attached modifier are written to
            // it.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = TreeNode.FACTORY;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = Alignments.PAINTER_KEY;
            GeneratedBase.setNodeValue(setPolicy, composer, policy);
            NodeSetter setLocalScope = Alignments.CONTEXT_KEY;
            GeneratedBase.setNodeValue(setLocalScope, composer, localScope);
            Integer hash = hashCode;
            NodeSetter setHash = Alignments.HASH_KEY;
            GeneratedBase.setNodeValue(setHash, composer, hash);
            GeneratedBase.validateUpdater(composer);
            NodeSetter setModifier = Alignments.RENDERER_KEY;
            GeneratedBase.setNodeValue(setModifier, composer, attached);
            TextStyleMode weight = TextStyleMode.NORMAL;
            BodyModifier body = Styles.BODY;
            // The last masks forward this call's change bits so drawText can skip as well: the
            // title's bits stay at 1–3, titleColor's bits at 10–12 shift down three into 7–9, and
            // titleStyle's bits at 7–9 shift up fifteen into 22–24 of the second mask.
            TextRenderer.drawText(title, body, titleColor, 0L, weight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, dirtyAll & 0xE | 0x180030 | dirtyAll >> 3 & 0x380, dirtyAll << 15 & 0x1C00000, 131000);
            ColumnPolicy listPolicy = ColumnPolicies.create(new SizeSpec(16.0f, new DefaultSpec()), center, composer, 6);
            int listHashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap listLocalScope = composer.getCurrentCompositionLocalMap();
            ElementModifier listAttached = Renderer.attach(composer, body);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            GeneratedBase.setNodeValue(setPolicy, composer, listPolicy);
            GeneratedBase.setNodeValue(setLocalScope, composer, listLocalScope);
            NodeHelpers.updateHash(listHashCode, composer, setHash, composer);
            GeneratedBase.setNodeValue(setModifier, composer, listAttached);
            composer.startReplaceableGroup(1058961474);
            // Each row sits in a movable group keyed by the step's id, so when steps are reordered
            // a row's remembered state, such as its scroll requester, moves with its step instead
            // of staying with its position.
            for (StepItem step : steps) {
                composer.startMovableGroup(-1134865139, step.id);
                // Shifting right by nine and masking with 0xFFF0 moves itemStyle, sharedScope,
                // visibilityScope and selectedId from slots 4–7 here into slots 1–4 of
                // renderStepRow, and leaves the step's own slot at zero so the row compares the
                // step itself.
                ViewUtils.renderStepRow(step, itemStyle, sharedScope, visibilityScope, selectedId, null, composer, dirtyAll >> 9 & 0xFFF0);
                composer.endMovableGroup();
            }
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endNode();
            // After a full pass the restart block records EmptyModifier; on a skip it keeps the
            // modifier the caller passed.
            resultModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        // A non-null scope means this call can be recomposed on its own; the block given to it
        // calls the method again with the same arguments and changedMask.
        ScopeUpdateScope updater = composer.endRestartGroup();
        if (updater != null) {
            updater.updateScope(new RenderBlock(title, steps, titleStyle, titleColor, itemStyle, sharedScope, visibilityScope, selectedId, resultModifier, changedMask));
        }
    }

    /**
     * Gives the uniform scale that fits source inside target: each long packs one float in its
     * upper and one in its lower 32 bits, and the smaller of the two ratios wins. Example: source
     * (200, 100) and target (100, 100) give min(0.5, 1.0) = 0.5. A zero source component yields
     * Infinity, or NaN when the target component is zero too, and Math.min returns NaN when either
     * ratio is NaN.
     */
    public static final float scaleFactor(long source, long target) {
        return Math.min(Float.intBitsToFloat((int)(target >> 32)) / Float.intBitsToFloat((int)(source >> 32)), Float.intBitsToFloat((int)(target & 0xFFFFFFFFL)) / Float.intBitsToFloat((int)(source & 0xFFFFFFFFL)));
    }

    public static CronetLogger createTelemetryEngine(Context context, CronetSource source) {
        // Telemetry defaults to on only for CRONET_SOURCE_PLATFORM and
        // CRONET_SOURCE_PLAY_SERVICES; the boolean MetadataReader returns under the telemetry key
        // replaces that default when it is present.
        boolean defaultValue = source == CronetSource.CRONET_SOURCE_PLATFORM || source == CronetSource.CRONET_SOURCE_PLAY_SERVICES;
        boolean enableTelemetry = MetadataReader.read(context).getBoolean("android.net.http.EnableTelemetry", defaultValue);
        ImplVersion.getCronetVersion();
        return TelemetryFactory.create(context, false, enableTelemetry);
    }

    /**
     * The rounding mode is fixed at UNNECESSARY, so only that case runs: a positive power of two
     * yields its exponent and any other positive value throws ArithmeticException. Example: 8
     * gives 31 − 28 = 3, while 6 throws because 5 & 6 = 4 is not zero.
     */
    public static int log2Rounded(int x) {
        RoundingMode mode = RoundingMode.UNNECESSARY;
        if (x > 0) {
            switch (mode) {
                case UNNECESSARY:
                    // only exact powers of two need no rounding
                    if (((x > 0 ? 1 : 0) & ((x - 1 & x) != 0 ? 0 : 1)) == 0) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    break;
                case DOWN:
                case FLOOR:
                    break;
                case UP:
                case CEILING:
                    return 32 - Integer.numberOfLeadingZeros(x - 1);
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    int leadingZeros = Integer.numberOfLeadingZeros(x);
                    return 31 - leadingZeros + ((-1257966797 >>> leadingZeros) - x >>> 31);
                }
                default:
                    throw new AssertionError();
            }
            // A power of two 2^k has 31 − k leading zeros, so subtracting that count from 31 gives
            // k; 1 gives 0 and 2^30 gives 30.
            return 31 - Integer.numberOfLeadingZeros(x);
        }
        // Zero and negative inputs end up here and are reported with x in the message.
        Logger2.throwError(StringFormatter.formatInt("x (", x, ") must be > 0"));
        return 0;
    }

    /**
     * Gives the root's children one of two shapes before the rule passes run. If every root child
     * is a ContainerNode, each container ends with exactly one child, its former children moved
     * into a new EmptyGroup when it had none or several. Otherwise the root itself ends with
     * exactly one child in the same way. An empty root takes the second path and ends with one
     * empty group.
     */
    public static void normalizeTree(RemoteViewsRoot root) {
        ArrayList children = root.children;
        wrapped: {
            notAllContainers: {
                if (!children.isEmpty()) {
                    int size = children.size();
                    int position = 0;
                    while (position < size) {
                        Object child = children.get(position);
                        position++;
                        // A single child that is not a ContainerNode sends control to the
                        // root-wrapping branch, skipping the per-container pass entirely.
                        if (!((EmittableNode) child instanceof ContainerNode)) {
                            break notAllContainers;
                        }
                    }
                    int index = 0;
                    while (index < size) {
                        Object child = children.get(index);
                        index++;
                        ArrayList containerChildren = ((ContainerNode) (EmittableNode) child).children;
                        // A container with exactly one child already has the required shape and is
                        // left alone; zero children is not one, so such a container gains an empty
                        // group.
                        if (containerChildren.size() != 1) {
                            LayoutGroup group = new EmptyGroup();
                            // The children are copied into the new group before the list is
                            // cleared and given the group as its only element; clearing first
                            // would leave the group empty.
                            ListUtils.copyInto(containerChildren, group.children);
                            containerChildren.clear();
                            containerChildren.add(group);
                        }
                    }
                    break wrapped;
                }
            }
            if (children.size() != 1) {
                LayoutGroup group = new EmptyGroup();
                ListUtils.copyInto(children, group.children);
                children.clear();
                children.add(group);
            }
        }
        // The rules run after the wrapping so the new groups also take fill sizes from their
        // children, and the mapping pass then sees the final tree.
        ViewUtils.applyTreeRules(root);
        ViewUtils.mapChildrenRecursively(root, new DispatchFunction((byte) 12));
    }

    /** A fragment's or window's lifecycle scope (androidx's lifecycleScope). */
    public static final androidx.lifecycle.LifecycleCoroutineScope getLifecycleScope(androidx.lifecycle.LifecycleOwner owner) {
        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * Gives one scope per lifecycle, created lazily without a lock. Each caller reads the cached
     * reference; when it is empty the caller builds a scope on a fresh job plus the main
     * dispatcher and tries compareAndSet from null. The winner launches the scope's startup block
     * and returns it; a caller that loses sees the reference set, leaves the inner loop and
     * returns the stored scope from the outer loop, dropping its own scope unstarted.
     */
    public static final LifecycleTaskScope getLifecycleScope(ActivityEvent activityEvent) {
        Lifecycle lifecycle = activityEvent.getLifecycle();
        ScopeCache cache = lifecycle.cache;
        while (true) {
            LifecycleTaskScope existing = (LifecycleTaskScope) ((AtomicReference) cache.scopeRef).get();
            if (existing != null) {
                return existing;
            }
            CompletableJob emptyContext = ComposeRuntimeHolder.createEmpty();
            DispatcherHolder dispatchers = DispatcherHolder.INSTANCE;
            CoroutineContext context = emptyContext.plus(DispatcherHolder.mainDispatcher);
            LifecycleTaskScope created = new LifecycleTaskScope(lifecycle, context);
            AtomicReference reference = (AtomicReference) cache.scopeRef;
            do {
                // Only the thread whose compareAndSet succeeds launches the block, so the startup
                // work runs once per lifecycle even when several threads race here.
                if (reference.compareAndSet(null, created)) {
                    DispatcherHolder dispatchers2 = DispatcherHolder.INSTANCE;
                    GeneratedBase.launch(created, DispatcherHolder.mainDispatcher, 0, new LaunchBlock(created, null, (byte) 21), 2);
                    return created;
                }
            } while (reference.get() == null);
        }
    }

    /**
     * Builds a C-style escaped text form of the bytes: the usual control escapes, escaped double
     * and single quotes and backslash, printable ASCII as is, and every other byte as a
     * three-digit octal escape.
     */
    public static String escapeByteString(ByteString byteString) {
        byte b;
        StringBuilder reporter = new StringBuilder(byteString.size());
        int i = 0;
        while (i < byteString.size()) {
            b = byteString.byteAt(i);
            switch (b) {
                case 34: {
                    reporter.append("\\\"");
                    break;
                }
                default: {
                    // Java bytes are signed, so 0x80–0xFF arrive as negative values and take the
                    // octal path together with controls below 32 and 127. Example: 0xFF is −1,
                    // which gives the digits 3, 7, 7 and the text \377; byte 0 gives \000.
                    if (b < 32 || b > 126) {
                        // octal escape for non-printable bytes
                        reporter.append('\\');
                        // Only two bits are kept for the first digit because a byte's leading
                        // octal digit is at most 3; adding 48 turns each digit into its ASCII
                        // character.
                        reporter.append((char)((b >>> 6 & 3) + 48));
                        reporter.append((char)((b >>> 3 & 7) + 48));
                        reporter.append((char)((b & 7) + 48));
                        break;
                    }
                    reporter.append((char)b);
                    break;
                }
                case 10: {
                    reporter.append("\\n");
                    break;
                }
                case 13: {
                    reporter.append("\\r");
                    break;
                }
                case 9: {
                    reporter.append("\\t");
                    break;
                }
                case 39: {
                    reporter.append("\\'");
                    break;
                }
                case 11: {
                    reporter.append("\\v");
                    break;
                }
                case 7: {
                    reporter.append("\\a");
                    break;
                }
                case 8: {
                    reporter.append("\\b");
                    break;
                }
                case 12: {
                    reporter.append("\\f");
                    break;
                }
                // This last case has no break, but nothing follows it in the switch, so control
                // simply moves on to the next index.
                case 92: {
                    reporter.append("\\\\");
                }
            }
            i = i + 1;
        }
        return reporter.toString();
    }

    /**
     * Reinterprets the upper 32 bits as the bits of a float; compareSizes reads packed values
     * through it, and scaleFactor unpacks its first component the same way.
     */
    public static final float highFloat(long value) {
        return Float.intBitsToFloat((int)(value >> 32));
    }

    /**
     * Keeps one ActionHolder per call site: it is rebuilt with the current apply context when key
     * changes or on the first composition, and the remembered one stays otherwise. The composer
     * reads remembered values by position, so changed and rememberedValue must run in the same
     * order on every composition.
     */
    public static final void rememberScopedAction(BinaryFunction action, Composer composer, Object key) {
        CoroutineContext context = composer.getApplyCoroutineContext();
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SlotMarker.EMPTY) {
            remembered = new ActionHolder(context, action);
            composer.updateRememberedValue(remembered);
        }
        ActionHolder holder = (ActionHolder) remembered;
    }

    public static final void rememberKeyedState(Object first, Object second, Object third, UnaryFunction effect, Composer composer) {
        // The non-short-circuit | makes all three changed calls run every time; with || a true
        // first result would skip the other calls and shift every later slot read.
        boolean changed = composer.changed(first) | composer.changed(second) | composer.changed(third);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SlotMarker.EMPTY) {
            remembered = new EffectHolder(effect);
            composer.updateRememberedValue(remembered);
        }
        EffectHolder holder = (EffectHolder) remembered;
    }

    /**
     * Pins a MATCH_PARENT child to its container's edges on each axis where the container does not
     * wrap its content. Start is the start anchor's offset and end is the container width minus
     * the end anchor's offset; both become fixed solver positions, the mode becomes 2 and the size
     * is end − start, raised to minWidth when smaller. Example: width 400 with offsets 16 and 24
     * gives start 16, end 376 and size 360; with minWidth 380 the size becomes 380.
     */
    public static void applyMatchConstraints(ConstraintMeasure container, MeasureHelper measureHelper, ConstraintState constraintState) {
        // Both modes are reset to −1 first, so an axis that does not qualify reads −1 afterwards.
        constraintState.horizontalMode = -1;
        AnchorSide anchorTop = constraintState.anchorTop;
        AnchorSide anchorBottom = constraintState.anchorBottom;
        AnchorSide anchorVertical = constraintState.anchorVertical;
        AnchorSide anchorEnd = constraintState.anchorEnd;
        AnchorSide anchorStart = constraintState.anchorStart;
        constraintState.verticalMode = -1;
        DimensionType containerHorizontal = container.dimensions[0];
        DimensionType matchParent = DimensionType.MATCH_PARENT;
        DimensionType wrapContent = DimensionType.WRAP_CONTENT;
        if (containerHorizontal != wrapContent && constraintState.dimensions[0] == matchParent) {
            int start = anchorStart.offset;
            int end = container.getWidth() - anchorEnd.offset;
            anchorStart.solver = measureHelper.resolveAnchor(anchorStart);
            anchorEnd.solver = measureHelper.resolveAnchor(anchorEnd);
            measureHelper.setPosition(anchorStart.solver, start);
            measureHelper.setPosition(anchorEnd.solver, end);
            constraintState.horizontalMode = 2;
            constraintState.horizontalStart = start;
            int width = constraintState.horizontalSize = end - start;
            int minWidth = constraintState.minWidth;
            if (width < minWidth) {
                constraintState.horizontalSize = minWidth;
            }
        }
        if (container.dimensions[1] != wrapContent && constraintState.dimensions[1] == matchParent) {
            // Vertically, anchorVertical supplies the top offset and anchorBottom the bottom one,
            // with the same clamp to minHeight below.
            int top = anchorVertical.offset;
            int bottom = container.getHeight() - anchorBottom.offset;
            anchorVertical.solver = measureHelper.resolveAnchor(anchorVertical);
            anchorBottom.solver = measureHelper.resolveAnchor(anchorBottom);
            measureHelper.setPosition(anchorVertical.solver, top);
            measureHelper.setPosition(anchorBottom.solver, bottom);
            // With a positive baseline, or with visibility 8, the anchorTop solver is also pinned
            // baseline units below top; for visibility 8 with baseline 0 that is the top itself.
            if (constraintState.baseline > 0 || constraintState.visibility == 8) {
                measureHelper.setPosition(anchorTop.solver = measureHelper.resolveAnchor(anchorTop), constraintState.baseline + top);
            }
            constraintState.verticalMode = 2;
            constraintState.verticalStart = top;
            int height = constraintState.verticalSize = bottom - top;
            int minHeight = constraintState.minHeight;
            if (height < minHeight) {
                constraintState.verticalSize = minHeight;
            }
        }
    }

    /**
     * Emits one node whose factory is remembered once, writes the modifier, label index and icon
     * index to it, and draws content inside it. Bit value 2 in defaultMask means the caller
     * omitted index, which then becomes 0.
     */
    public static final void renderLabeledIcon(NodeModifier modifier, int index, int labelIndex, ComposeKey content, Composer composer, int changedMask, int defaultMask) {
        composer.startRestartGroup(-1208072102);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changedMask;
        int indexDefaulted = defaultMask & 2;
        // A defaulted index has its slot forced to 0x30 so it never blocks skipping; the modifier,
        // index and label index must all read unchanged, with bit 0 clear, for the composer to
        // skip.
        if ((((indexDefaulted != 0 ? dirty | 0x30 : dirty | (composer.changed(index) ? 32 : 16)) | (composer.changed(labelIndex) ? 256 : 128)) & 0x493) == 1170
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (indexDefaulted != 0) {
                index = 0;
            }
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            // The factory is stored in the slot on the first composition and read back afterwards,
            // so every recomposition hands createNode the same object.
            if (remembered == SlotMarker.EMPTY) {
                remembered = Tokens.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            ComposeSupplier composeSupplier = (ComposeSupplier) remembered;
            composer.endReplaceGroup();
            Function0 nodeFactory = (Function0) composeSupplier;
            composer.startReplaceGroup(-683746039);
            composer.startReplaceGroup(-548224868);
            // The node can only be built under an ApplierImpl; under any other applier
            // throwInvalidApplier is called and nothing is emitted.
            if (!(composer.getApplier() instanceof ApplierImpl)) {
                GeneratedBase.throwInvalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            GeneratedBase.setNodeValue(new NodeSetter((byte) 18), composer, modifier);
            LabelIndex labelValue = new LabelIndex(labelIndex);
            GeneratedBase.setNodeValue(new NodeSetter((byte) 19), composer, labelValue);
            IconIndex indexValue = new IconIndex(index);
            GeneratedBase.setNodeValue(new NodeSetter((byte) 20), composer, indexValue);
            Integer contentFlags = 54;
            // content runs after the node's values are written and before endNode, so anything it
            // emits becomes a child of this node.
            content.invoke(ContentScope.INSTANCE, composer, contentFlags);
            composer.endNode();
            composer.endReplaceGroup();
            composer.endReplaceGroup();
        }
        ScopeUpdateScope updater = composer.endRestartGroup();
        if (updater != null) {
            updater.updateScope(new LabeledIconBlock(modifier, index, labelIndex, content, changedMask, defaultMask));
        }
    }

    /**
     * Runs the same two theme checks as obtainValidatedAttributes, then wraps the context and the
     * attributes it read in an Item instead of returning the TypedArray itself.
     */
    public static Item obtainStyledAttributesWrapper(Context context, AttributeSet attrs, int[] supportAttrs, int defStyleAttr, int defStyleRes, int... attributesNeedingMaterialThemes) {
        ViewUtils.ensureThemeAttributes(context, attrs, defStyleAttr, defStyleRes);
        ViewUtils.validateTextAppearance(context, attrs, supportAttrs, defStyleAttr, defStyleRes, attributesNeedingMaterialThemes);
        return new Item(context, context.obtainStyledAttributes(attrs, supportAttrs, defStyleAttr, defStyleRes), (byte)25);
    }

    /**
     * Bit 1 of a packed value; compareSizes prefers values with it only when both floats are
     * non-negative.
     */
    public static final boolean hasFlagTwo(long value) {
        return (value & 2L) != 0L;
    }

    /**
     * Each call builds a fresh FocusRequestQueue on the composer, asks it for NEXT focus, then
     * hands the queue and callback to TelemetryFactory.bindCallback; nothing is remembered between
     * compositions.
     */
    public static final void attachFocusOwner(Function0 callback, Composer composer) {
        FocusRequestQueue focusRequester = new FocusRequestQueue(composer);
        focusRequester.requestFocus(FocusRequestKind.NEXT);
        TelemetryFactory.bindCallback(focusRequester, 0, callback);
    }

    /**
     * Walks a group's children and returns, per action key, the list of actions found, in
     * first-seen key order. For each non-container child whose modifier holds a layout node
     * carrying a DensityModifier, the action is copied with its key suffixed "+index" and the
     * child's modifier is rebuilt around the copy. Nested LayoutGroups are walked recursively and
     * their lists merged in. Example: key "open" on the third child becomes "open+2".
     */
    public static final LinkedHashMap collectChildrenByKey(LayoutGroup layoutGroup) {
        ArrayList children = layoutGroup.children;
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        int size = children.size();
        int index = 0;
        int position = 0;
        while (position < size) {
            Object child = children.get(position);
            position++;
            int nextIndex = index + 1;
            if (index < 0) {
                ExceptionUtils.unreachable();
                throw null;
            }
            EmittableNode emittableNode = (EmittableNode) child;
            NodeModifier nodeModifier = emittableNode.getModifier();
            ValuePair split;
            if (nodeModifier.contains(ValueSelector.SELECTOR_5)) {
                // When the modifier contains the selected element, foldIn with NodeKeys.LAYOUT
                // yields a pair of that node and the remaining modifier; otherwise there is no
                // node and the whole modifier counts as the remainder.
                split = (ValuePair) nodeModifier.foldIn(new ValuePair(null, ModifierFactory.EMPTY), NodeKeys.LAYOUT);
            } else {
                split = new ValuePair(null, nodeModifier);
            }
            ModifierNode modifierNode = (ModifierNode) split.first;
            NodeModifier remaining = (NodeModifier) split.second;
            DensityProvider densityProvider;
            if (modifierNode != null) {
                densityProvider = modifierNode.density;
            } else {
                densityProvider = null;
            }
            ValuePair densitySplit;
            if (densityProvider instanceof DensityModifier) {
                densitySplit = new ValuePair(densityProvider, remaining);
            } else {
                densitySplit = new ValuePair(null, remaining);
            }
            DensityModifier densityModifier = (DensityModifier) densitySplit.first;
            NodeModifier rest = (NodeModifier) densitySplit.second;
            // A child's own action is keyed again by its place, and the child takes the new action.
            if (densityModifier != null && !(emittableNode instanceof EmittableContainer)) {
                // The suffix uses the child's index inside its own group, so a nested group
                // restarts at 0; two children at index 0 in different groups with the same key
                // share one map entry and one list.
                DensityModifier keyed = new DensityModifier(densityModifier.key + "+" + index, densityModifier.block);
                Object existing = linkedHashMap.get(keyed.key);
                if (existing == null) {
                    existing = new ArrayList<>();
                    linkedHashMap.put(keyed.key, existing);
                }
                ((List) existing).add(keyed);
                // rest is the modifier with the layout node split off, so the child ends up
                // carrying only the re-keyed copy of the action, appended last.
                emittableNode.setModifier(rest.then(new ModifierNode(keyed)));
            }
            if (emittableNode instanceof LayoutGroup) {
                // The recursive call re-keys the nested group's children in place too, and its
                // lists are appended after anything already stored under the same key.
                for (Map.Entry entry : (Set<Map.Entry>) ViewUtils.collectChildrenByKey((LayoutGroup) emittableNode).entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    Object existing = linkedHashMap.get(key);
                    if (existing == null) {
                        existing = new ArrayList<>();
                        linkedHashMap.put(key, existing);
                    }
                    ((List) existing).addAll((Collection) value);
                }
            }
            index = nextIndex;
        }
        return linkedHashMap;
    }

    /**
     * Single-key form of rememberKeyedState: a new EffectHolder replaces the remembered one only
     * when key changed or the slot is still empty.
     */
    public static final void rememberSingleState(Object key, UnaryFunction effect, Composer composer) {
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SlotMarker.EMPTY) {
            remembered = new EffectHolder(effect);
            composer.updateRememberedValue(remembered);
        }
        EffectHolder holder = (EffectHolder) remembered;
    }

    /**
     * True when every bit of mask is set in value, so a zero mask is always true. Example: value
     * 0b0110 with mask 0b0100 is true, with mask 0b1100 false.
     */
    public static final boolean containsFlags(int value, int mask) {
        return (value & mask) == mask;
    }

    /**
     * Top of the step screen: it resolves defaults from the theme, decides which step's details to
     * show and passes everything to a surface whose content, StepContent, does the drawing. The
     * height class comes from the current Configuration: compactHeight stays true below 600 dp of
     * screen height, and landscape is orientation 2.
     */
    public static final void renderStepItem(StepState stepState, String currentKey, String headerText, boolean showBack, Function0 onBack, ElementModifier modifier, String selectedId, TypeStyle titleStyle, long titleColor, TypeStyle itemStyle, ComposeKey content, List<StepItem> steps, String footerText, String actionText, boolean actionEnabled, Function0 onAction, Composer composer, int changedMask) {
        composer.startRestartGroup(-413440220);
        // stepState is compared through its ordinal, so only a different constant counts as a
        // change.
        int dirty = changedMask | (composer.changed(stepState.ordinal()) ? 4 : 2) | (composer.changed(currentKey) ? 32 : 16);
        int dirty1 = dirty | (composer.changed(headerText) ? 256 : 128) | (composer.changed(showBack) ? 2048 : 1024) | (composer.changedInstance(onBack) ? 16384 : 8192)
                | 0x30000;
        // The constants ORed into the two dirty words fill the slots of arguments not compared
        // here, so they never block skipping; the call skips only when both words read unchanged
        // and the composer allows it.
        int dirty2 = dirty1 | (composer.changed(selectedId) ? 1048576 : 524288) | 0x12400000;
        int dirtyExtra = 6 | (composer.changed(steps) ? 32 : 16) | (composer.changed(footerText) ? 256 : 128) | 0xC00 | (composer.changed(actionText) ? 16384 : 8192)
                | (composer.changed(actionEnabled) ? 131072 : 65536) | (composer.changedInstance(onAction) ? 1048576 : 524288);
        boolean compactHeight = true;
        TypeStyle resolvedTitleStyle;
        TypeStyle resolvedItemStyle;
        ElementModifier resultModifier;
        if ((0x12492493 & dirty2) != 306783378 || (dirtyExtra & 0x92493) != 599186 || !composer.getSkipping()) {
            composer.startDefaults();
            // Bit 0 with valid defaults means the defaults were resolved on an earlier pass, so
            // the given arguments are kept; otherwise the title and body styles and the primary
            // text color come from the theme and the modifier becomes empty.
            if ((changedMask & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resultModifier = modifier;
                resolvedTitleStyle = titleStyle;
                resolvedItemStyle = itemStyle;
            } else {
                CompositionLocal themeLocal = ThemeLocals.LOCAL;
                resolvedTitleStyle = ((ThemeValues) composer.consume(themeLocal)).typography.title;
                titleColor = ((ThemeValues) composer.consume(themeLocal)).palette.primaryText;
                resolvedItemStyle = ((ThemeValues) composer.consume(themeLocal)).typography.body;
                resultModifier = EmptyModifier.INSTANCE;
            }
            composer.endDefaults();
            Configuration configuration = composer.consume(AndroidLocals.CONFIGURATION);
            boolean landscape = configuration.orientation == 2;
            // Example: a screen 640 dp tall clears compactHeight, while one 560 dp tall keeps it
            // set.
            if (configuration.screenHeightDp >= 600) {
                compactHeight = false;
            }
            String detailId;
            // With no explicit selectedId, the id comes from the first step flagged selected;
            // failing that, from the first step whose key equals currentKey; failing both, it is
            // null. A selected step whose id is null falls through to the key search.
            if (selectedId == null) {
                Iterable iterable = steps;
                Iterator iterator = iterable.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!((StepItem) found).selected);
                StepItem selectedStep = (StepItem) found;
                if (selectedStep != null) {
                    detailId = selectedStep.id;
                } else {
                    detailId = null;
                }
                if (detailId == null) {
                    Iterator keyIterator = iterable.iterator();
                    Object matched;
                    do {
                        if (!keyIterator.hasNext()) {
                            matched = null;
                            break;
                        }
                        matched = keyIterator.next();
                    } while (!((StepItem) matched).key.equals(currentKey));
                    StepItem matchedStep = (StepItem) matched;
                    if (matchedStep != null) {
                        detailId = matchedStep.id;
                    } else {
                        detailId = null;
                    }
                }
            } else {
                detailId = selectedId;
            }
            Object[] inputs = new Object[0];
            Object remembered = composer.rememberedValue();
            if (remembered == SlotMarker.EMPTY) {
                remembered = new StateFactory((byte) 20);
                composer.updateRememberedValue(remembered);
            }
            // The last shown detail id is kept through rememberSaveable, so it survives recreation
            // of the activity instead of resetting with the composition.
            MutableState savedDetail = (MutableState) UiSupport.rememberSaveable(inputs, (Function0) remembered, composer);
            StepState detailState = StepState.STEP_DETAIL;
            // While in STEP_DETAIL a non-empty id is saved, so after moving to another state the
            // screen still knows the last detail id.
            if (stepState == detailState && detailId != null && detailId.length() != 0) {
                savedDetail.setValue(detailId);
            }
            // Example: in STEP_DETAIL with detailId "b", "b" is shown and saved; after switching
            // to another state with the selection moved to "c", shownId stays "b".
            String shownId = stepState != detailState ? (String) savedDetail.getValue() : detailId;
            ElementModifier filled = resultModifier.then(Styles.DEFAULT);
            CompositionLocal themeLocal = ThemeLocals.LOCAL;
            // Everything the content needs, including the resolved styles, the color and shownId,
            // is captured in StepContent for the surface's content lambda.
            Panels.surface(filled, null, ((ThemeValues) composer.consume(themeLocal)).palette.background, ((ThemeValues) composer.consume(themeLocal)).palette.contentColor, 0.0F, null,
                    Lambdas.composable(-237745943,
                    new StepContent(content, landscape, compactHeight, actionText, onAction, stepState, currentKey, steps, resolvedTitleStyle, titleColor, resolvedItemStyle, shownId, footerText, actionEnabled, onBack, showBack, headerText), composer), composer,
                    12582912, 114);
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
            resolvedTitleStyle = titleStyle;
            resolvedItemStyle = itemStyle;
        }
        ScopeUpdateScope updater = composer.endRestartGroup();
        if (updater != null) {
            updater.updateScope(new RenderStepItemBlock(stepState, currentKey, headerText, showBack, onBack, resultModifier, selectedId, resolvedTitleStyle, titleColor, resolvedItemStyle, content, steps, footerText, actionText, actionEnabled, onAction, changedMask));
        }
    }

    /**
     * Draws text in a box, limited by MaxLinesSpec(3), and restarts with the same arguments when
     * needed. The modifier slot is forced to static, so only changes to text, style and color
     * prevent skipping.
     */
    public static final void renderHeader(String text, TypeStyle style, long color, ElementModifier modifier, Composer composer, int changedMask) {
        composer.startRestartGroup(1691674635);
        int dirty = changedMask | (composer.changed(text) ? 4 : 2) | (composer.changed(style) ? 32 : 16) | (composer.changed(color) ? 256 : 128) | 0xC00;
        ElementModifier resultModifier;
        if ((dirty & 0x493) != 1170 || !composer.getSkipping()) {
            ElementModifier scrollModifier = AppHelpers.applyStyle(Styles.DEFAULT, AppHelpers.runSuspending(composer));
            BoxPolicy policy = BoxPolicies.create(Alignments.START, false);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap contextHolder = composer.getCurrentCompositionLocalMap();
            ElementModifier attached = Renderer.attach(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(TreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            GeneratedBase.setNodeValue(Alignments.PAINTER_KEY, composer, policy);
            GeneratedBase.setNodeValue(Alignments.CONTEXT_KEY, composer, contextHolder);
            Integer hash = hashCode;
            GeneratedBase.setNodeValue(Alignments.HASH_KEY, composer, hash);
            GeneratedBase.validateUpdater(composer);
            GeneratedBase.setNodeValue(Alignments.RENDERER_KEY, composer, attached);
            TextStyleMode weight = TextStyleMode.NORMAL;
            // color's bits at 7–9 pass unchanged into drawText's third slot, and style's bits at
            // 4–6 shift eighteen up into 22–24 of the second mask.
            TextRenderer.drawText(text, Styles.BODY, color, 0L, weight, 0L, new MaxLinesSpec(3), 0L, 0, false, 0, 0, style, composer,
                    dirty & 0xE | 0x180030 | dirty & 0x380, dirty << 18 & 0x1C00000, 129976);
            composer.endNode();
            resultModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope updater = composer.endRestartGroup();
        if (updater != null) {
            updater.updateScope(new HeaderBlock(text, style, color, resultModifier, changedMask));
        }
    }

    /**
     * Acts only when the node reaches an owner through its coordinator and layout node, and the
     * owner's focus owner has pending entries. Then, if the node's coordinator tail is attached,
     * the root coordinator's boundsOf is called for it, and if entries are still pending the first
     * one is thrown as a runtime exception through EnumUtils.toRuntime.
     */
    public static final void removeFocusedNodeIfNeeded(FocusNode focusNode) {
        Coordinator coordinator = focusNode.coordinator;
        if (coordinator != null) {
            TreeNode layoutNode = coordinator.layoutNode;
            if (layoutNode != null) {
                OwnerView owner = layoutNode.owner;
                if (owner != null) {
                    NodeStack pending = owner.getFocusOwner().pending;
                    if (pending.size != 0) {
                        Coordinator rootCoordinator = (OuterCoordinator) owner.getRoot().nodes.outer;
                        Coordinator current = focusNode.coordinator;
                        if (current != null && current.getTail().isAttached) {
                            rootCoordinator.boundsOf(current, false);
                            if (pending.size > 0) {
                                throw EnumUtils.toRuntime(pending.content[0]);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Bit 0 of a packed value; compareSizes sorts values with it set before those without.
     */
    public static final boolean hasFlagOne(long value) {
        return (value & 1L) != 0L;
    }

    /**
     * The scope uses the composer's apply coroutine context, so its coroutines run in that
     * context; nothing is remembered, so each call makes a new scope.
     */
    public static final kotlinx.coroutines.CoroutineScope createTaskScope(androidx.compose.runtime.Composer composer) {
        kotlin.coroutines.CoroutineContext context = composer.getApplyCoroutineContext();
        return new ComposerTaskScope(context);
    }

    /**
     * Handles a size-calculation status and optionally announces it. Status 1 logs the start,
     * subscribes the shared handler to the event bus and then drops any sticky StatusEvent; status
     * 2 runs the context action and resets the calculation state; any other status changes
     * nothing. With notify set, an intent carrying the status under "su" is sent for every status.
     */
    public static final void updateStatus(Context context, int status, boolean notify) {
        if (status != 1) {
            if (status == 2) {
                ContextAction action = new ContextAction(context, (byte) 3);
                // On the main thread the flags are reset and the action is launched on the default
                // dispatcher, keeping the work off the main thread; on any other thread it runs
                // inline before the reset.
                if (ProcessUtils.isMainThread()) {
                    CacheSizeReader.setCalcRunning(false);
                    SizeCalculator.reset();
                    GeneratedBase.launch(AppScope.GLOBAL, CoroutineDispatchers.defaultDispatcher, 0, new TaskBlock(action, null, (byte) 7), 2);
                } else {
                    action.invoke();
                    CacheSizeReader.setCalcRunning(false);
                    SizeCalculator.reset();
                }
            }
        } else {
            Logger2.log(context, "calc size task: start");
            // The lock on SizeCalculator.class guards the lazy creation, so concurrent starts
            // share one handler. greenrobot EventBus throws when an already registered subscriber
            // registers again, so a second start needs an unregister in between.
            synchronized (SizeCalculator.class) {
                EventBus bus = AppEvents.BUS;
                SizeCalcHandler handler = SizeCalculator.handler;
                if (handler == null) {
                    handler = new SizeCalcHandler();
                    SizeCalculator.handler = handler;
                }
                bus.register(handler);
                bus.removeStickyEvent(StatusEvent.class);
            }
        }
        if (notify) {
            Intent intent = new Intent("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated");
            // setPackage limits delivery to receivers inside this app's own package.
            intent.setPackage(context.getPackageName());
            intent.putExtra("su", status);
            IconCache.send(context, intent);
        }
    }

    /**
     * Replaces each child with the mapper's result and then descends into that result, so a parent
     * is mapped before its children.
     */
    public static final void mapChildrenRecursively(LayoutGroup layoutGroup, DispatchFunction mapper) {
        ArrayList children = layoutGroup.children;
        int size = children.size();
        int index = 0;
        int position = 0;
        while (position < size) {
            Object child = children.get(position);
            position++;
            int nextIndex = index + 1;
            if (index < 0) {
                ExceptionUtils.unreachable();
                throw null;
            }
            EmittableNode mapped = (EmittableNode) mapper.invoke((EmittableNode) child);
            // set keeps the child's position; when the mapper returns a different group, the
            // recursion walks the new group's children, not the old one's.
            children.set(index, mapped);
            if (mapped instanceof LayoutGroup) {
                ViewUtils.mapChildrenRecursively((LayoutGroup) mapped, mapper);
            }
            index = nextIndex;
        }
    }

    /**
     * Two-key form of rememberKeyedState; | again keeps both changed calls running so slot
     * positions stay fixed.
     */
    public static final void rememberPairState(Object first, Object second, UnaryFunction effect, androidx.compose.runtime.Composer composer) {
        boolean changed = composer.changed(first) | composer.changed(second);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SlotMarker.EMPTY) {
            remembered = new EffectHolder(effect);
            composer.updateRememberedValue(remembered);
        }
        EffectHolder holder = (EffectHolder) remembered;
    }

    /**
     * Formats as "yyyy/MM/dd HH:mm:ss" with US symbols, in the time zone that was the default when
     * the formatter was first built; the cached instance does not follow later changes to the
     * default zone.
     */
    public static String formatTimestamp(long time) {
        String formatted;
        synchronized (ViewUtils.class) {
            SimpleDateFormat format = dateFormat;
            if (format == null) {
                format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
                dateFormat = format;
            }
            // Formatting stays inside the lock along with creation, since the shared formatter
            // must not be used by two threads at once.
            formatted = format.format(Long.valueOf(time));
        }
        return formatted;
    }

    /**
     * Returns the node's bounds in the coordinates found from its coordinator, or BoundsRect.ZERO
     * when the node is detached, has no coordinator or those coordinates are not attached.
     */
    public static final BoundsRect getFocusRect(FocusNode focusNode) {
        if (focusNode.isAttached) {
            Coordinator coordinator = focusNode.coordinator;
            if (coordinator != null) {
                LayoutCoords coordinates = UiSupport.findCoordinates(coordinator);
                if (!coordinates.isAttached()) {
                    coordinates = null;
                }
                if (coordinates != null) {
                    return focusNode.boundsIn(coordinates);
                }
            }
        }
        return BoundsRect.ZERO;
    }

    public static s24 createAdConfig() {
        return new s24(new a53(), new ads_mobile_sdk.uq1(), new p83(null, 0, 255, false), new ads_mobile_sdk.mc());
    }

    /**
     * Searches depth-first below the node for the first attached FocusNode whose focus state
     * ordinal is 0, 1 or 2, passing over those at 3. The search starts from the node's child, or
     * from the children gathered by addChildNodes when it has none, and keeps its frontier in a
     * NodeStack popped from the end. It returns null when the node is detached or no candidate is
     * found.
     */
    public static final FocusNode findFocusableChild(FocusNode focusNode) {
        boolean attached = focusNode.node.isAttached;
        if (attached) {
            if (!attached) {
                Checks.fail("visitChildren called on an unattached node");
            }
            NodeStack stack = new NodeStack(new ModifierNode[16]);
            ModifierNode self = focusNode.node;
            ModifierNode firstChild = self.child;
            if (firstChild == null) {
                UiSupport.addChildNodes(stack, self);
            } else {
                stack.add(firstChild);
            }
            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return null;
                }
                // Popping the last entry makes the walk depth-first; a node whose aggregateMask
                // lacks the focus bit has no focus target in its chain, so only its children are
                // pushed.
                size--;
                ModifierNode current = (ModifierNode) stack.removeAt(size);
                // 0x400 marks focus target nodes
                if ((current.aggregateMask & 0x400) == 0) {
                    UiSupport.addChildNodes(stack, current);
                    continue;
                }
                // The chain is followed to its first node with the focus bit; once that node and
                // its delegates are examined the loop breaks, so the search goes no deeper below a
                // focus target in this branch.
                for (; current != null; current = current.child) {
                    if ((current.kindMask & 0x400) != 0) {
                        NodeStack branches = null;
                        while (current != null) {
                            if (current instanceof FocusNode) {
                                FocusNode candidate = (FocusNode) current;
                                if (candidate.node.isAttached) {
                                    int ordinal = candidate.getFocusState().ordinal();
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return candidate;
                                    }
                                    if (ordinal != 3) {
                                        Errors.noWhenBranch();
                                        return null;
                                    }
                                }
                            } else if ((current.kindMask & 0x400) != 0 && current instanceof DelegatingNode) {
                                // A DelegatingNode with exactly one focus-kind delegate is
                                // followed directly; with several, the first and every later one
                                // go on a branches stack that is drained one entry at a time.
                                ModifierNode delegate = ((DelegatingNode) current).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindMask & 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                branches.add(current);
                                                current = null;
                                            }
                                            branches.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // popOrNull gives the next pending branch, or null when none is left,
                            // which ends the inner loop.
                            current = GeneratedBase.popOrNull(branches);
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Divides with the mode fixed at CEILING, so only that case decides: an inexact positive
     * quotient is raised by one and an inexact negative one is kept, since truncation already
     * moved it up. Examples: 7 / 2 gives 3 remainder 1 with signum +1, so 4; −7 / 2 gives −3
     * remainder −1 with signum −1, so −3. An exact division returns the quotient directly, and
     * Integer.MIN_VALUE / −1 wraps to Integer.MIN_VALUE with remainder 0.
     */
    public static int divideCeiling(int dividend, int divisor) {
        RoundingMode mode = RoundingMode.CEILING;
        // Division by zero is reported with the same message the JVM gives for integer division.
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Java int division truncates toward zero, and the remainder takes the sign of the
        // dividend.
        int quotient = dividend / divisor;
        int remainder = dividend - divisor * quotient;
        if (remainder != 0) {
            // +1 or -1 depending on the sign of the exact result
            int signum = (dividend ^ divisor) >> 31 | 1;
            switch (mode) {
                case UNNECESSARY:
                    if (remainder != 0) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    return quotient;
                case DOWN:
                    return quotient;
                case FLOOR:
                    if (signum < 0) {
                        break;
                    }
                    return quotient;
                case UP:
                    break;
                case CEILING:
                    if (signum > 0) {
                        break;
                    }
                    return quotient;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    int absRemainder = Math.abs(remainder);
                    int comparison = absRemainder - (Math.abs(divisor) - absRemainder);
                    if (comparison == 0) {
                        RoundingMode halfUp = RoundingMode.HALF_UP;
                        RoundingMode halfEven = RoundingMode.HALF_EVEN;
                        return quotient;
                    }
                    if (comparison > 0) {
                        break;
                    }
                    return quotient;
                }
                default:
                    throw new AssertionError();
            }
            return quotient + signum;
        }
        return quotient;
    }

    /**
     * Builds a preferences DataStore over file-backed storage whose file comes from produceFile
     * through a FileProducer. A null errorHandler means no-op corruption handling, and the
     * migrations, wrapped by MigrationMapper, go into one initializer that DataStore runs before
     * it serves the first data.
     */
    public static androidx.datastore.preferences.core.PreferenceDataStore createStore(androidx.datastore.core.handlers.ReplaceFileCorruptionHandler errorHandler, List migrations, kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function0 produceFile) {
        // The store's coordinator is the single-process one for the file's path, as FileStorage's
        // two-argument form has it.
        androidx.datastore.core.FileStorage storage = new androidx.datastore.core.FileStorage(androidx.datastore.preferences.core.PreferencesFileSerializer.INSTANCE, file -> androidx.datastore.core.InterProcessCoordinatorKt.createSingleProcessCoordinator(((java.io.File) file).getAbsolutePath()), new FileProducer(produceFile, (byte) 4));
        // When the scope's context has no Job a new one is added, so the store's scope always owns
        // a cancellable job; a scope that already has one is used as given, tying the store to it.
        kotlin.coroutines.CoroutineContext context = scope.getCoroutineContext().get(kotlinx.coroutines.Job.Key) == null ? scope.getCoroutineContext().plus(kotlinx.coroutines.JobKt.Job(null)) : scope.getCoroutineContext();
        androidx.datastore.core.handlers.NoOpCorruptionHandler defaultHandler = new androidx.datastore.core.handlers.NoOpCorruptionHandler();
        androidx.datastore.core.CorruptionHandler corruptionHandler = errorHandler == null ? defaultHandler : errorHandler;
        Iterable iterable = migrations;
        ArrayList wrappedMigrations = CollectionOps.mapTo(MigrationMapper.INSTANCE, iterable);
        List initializers = Collections.singletonList(androidx.datastore.core.DataMigrationInitializer.Companion.getInitializer(wrappedMigrations));
        androidx.datastore.core.DataStoreImpl store = new androidx.datastore.core.DataStoreImpl(storage, initializers, corruptionHandler, kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context));
        androidx.datastore.preferences.core.PreferenceDataStore inner = new androidx.datastore.preferences.core.PreferenceDataStore(store);
        return new androidx.datastore.preferences.core.PreferenceDataStore(inner);
    }

    /**
     * Reads the ThemeEnforcement styleable: when its flag at index 1 is true and the other theme
     * attribute is missing or a false boolean, the Material theme attributes are required; the
     * AppCompat attribute is required in every case.
     */
    public static void ensureThemeAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes);
        boolean enforceMaterialTheme = a.getBoolean(1, false);
        // The array is recycled as soon as the flag is read, before any theme lookup that may
        // report an error.
        a.recycle();
        if (enforceMaterialTheme) {
            TypedValue value = new TypedValue();
            // resolveAttribute with resolveRefs true follows references; type 18 is
            // TypedValue.TYPE_INT_BOOLEAN, so an attribute set to false counts as absent.
            if (!context.getTheme().resolveAttribute(2130969382, value, true) || value.type == 18 && value.data == 0) {
                ViewUtils.requireThemeStyle(context, materialThemeAttrs, "Theme.MaterialComponents");
            }
        }
        ViewUtils.requireThemeStyle(context, appCompatThemeAttrs, "Theme.AppCompat");
    }

    /**
     * Two-key form of rememberScopedAction; both changed calls run every time so slot positions
     * stay fixed.
     */
    public static final void rememberPairAction(Object first, Object second, BinaryFunction action, androidx.compose.runtime.Composer composer) {
        kotlin.coroutines.CoroutineContext context = composer.getApplyCoroutineContext();
        boolean changed = composer.changed(first) | composer.changed(second);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SlotMarker.EMPTY) {
            remembered = new ActionHolder(context, action);
            composer.updateRememberedValue(remembered);
        }
        ActionHolder holder = (ActionHolder) remembered;
    }

    /**
     * Folds the list left to right with then, so earlier modifiers come first in the chain. Null
     * items and null results are skipped, keeping the combination so far; an empty list or one of
     * only nulls gives ModifierFactory.EMPTY.
     */
    public static final NodeModifier combineModifiers(ArrayList modifiers) {
        int size = modifiers.size();
        NodeModifier combined = ModifierFactory.EMPTY;
        int i = 0;
        while (i < size) {
            Object item = modifiers.get(i);
            i++;
            NodeModifier nodeModifier = (NodeModifier) item;
            if (nodeModifier != null) {
                NodeModifier next = combined.then(nodeModifier);
                if (next != null) {
                    combined = next;
                }
            }
        }
        return combined;
    }

    /**
     * Asks the node's owner for the active focus node and returns it only while it is attached;
     * the argument serves only to reach the owner.
     */
    public static final FocusNode findFocusedNode(FocusNode focusNode) {
        FocusNode active = UiSupport.requireOwner(focusNode).getFocusOwner().getActiveFocusNode();
        if (active != null && active.isAttached) {
            return active;
        }
        return null;
    }

    public static boolean hasQueryAllPackagesPermission(Context context) {
        // The answer comes from the boolean "agree" stored in the "allow_query_all_pkgs_perm"
        // preferences, false when it was never stored; context is not consulted.
        return RemoteSettings.getPreferences("allow_query_all_pkgs_perm").getBoolean("agree", false);
    }

    /**
     * Whether reading the apps' sizes needs usage access: the per-app storage stats of Android 8
     * (API 26) and later read it.
     */
    public static boolean isRestricted() {
        return ArchivalSupport.isSizeHistorySupported();
    }

    public static final Object loadSetupState(Context context, boolean first, boolean second, kotlin.coroutines.Continuation continuation) {
        // Suspends the caller while AwaitBackupBlock runs on the dispatcher held in
        // CoroutineDispatchers.mainImmediateDispatcher, and resumes with the block's result.
        return GeneratedBase.withContext(CoroutineDispatchers.mainImmediateDispatcher, new AwaitBackupBlock(context, first, second, null), continuation);
    }

    /**
     * Draws a title and an optional subtitle in a column. When stepId is non-empty the title
     * carries a shared-element tag keyed "step_title_" plus the id, the same key renderStepRow
     * gives that step's title, so the title can animate between the row and this section.
     */
    public static final void renderTitleSection(String title, String subtitle, TypeStyle titleStyle, long titleColor, TypeStyle subtitleStyle, SharedScope sharedScope, VisibilityScope visibilityScope, String stepId, ElementModifier modifier, androidx.compose.runtime.Composer composer, int changedMask) {
        composer.startRestartGroup(1245081499);
        int dirty;
        if ((changedMask & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changedMask;
        } else {
            dirty = changedMask;
        }
        if ((changedMask & 0x30) == 0) {
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((changedMask & 0x180) == 0) {
            dirty |= composer.changed(titleStyle) ? 256 : 128;
        }
        if ((changedMask & 0xC00) == 0) {
            dirty |= composer.changed(titleColor) ? 2048 : 1024;
        }
        if ((changedMask & 0x6000) == 0) {
            dirty |= composer.changed(subtitleStyle) ? 16384 : 8192;
        }
        if ((0x30000 & changedMask) == 0) {
            dirty |= composer.changed(sharedScope) ? 131072 : 65536;
        }
        if ((changedMask & 0x180000) == 0) {
            dirty |= ((0x200000 & changedMask) == 0 ? composer.changed(visibilityScope) : composer.changedInstance(visibilityScope)) ? 1048576 : 524288;
        }
        int dirtyAll = ((0xC00000 & changedMask) == 0 ? dirty | (composer.changed(stepId) ? 8388608 : 4194304) : dirty) | 0x6000000;
        if ((0x30000000 & changedMask) == 0) {
            dirtyAll |= composer.changedInstance(null) ? 536870912 : 268435456;
        }
        ElementModifier resultModifier;
        if ((0x12492493 & dirtyAll) != 306783378 || !composer.getSkipping()) {
            ElementModifier scrollModifier = AppHelpers.applyStyle(Styles.DEFAULT, AppHelpers.runSuspending(composer));
            ColumnPolicy policy = ColumnPolicies.create(new SizeSpec(16.0f, new DefaultSpec()), Alignments.CENTER, composer, 6);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap contextHolder = composer.getCurrentCompositionLocalMap();
            ElementModifier attached = Renderer.attach(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(TreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            GeneratedBase.setNodeValue(Alignments.PAINTER_KEY, composer, policy);
            GeneratedBase.setNodeValue(Alignments.CONTEXT_KEY, composer, contextHolder);
            Integer hash = hashCode;
            GeneratedBase.setNodeValue(Alignments.HASH_KEY, composer, hash);
            GeneratedBase.validateUpdater(composer);
            GeneratedBase.setNodeValue(Alignments.RENDERER_KEY, composer, attached);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            ElementModifier titleModifier;
            // Both branches open a replaceable group with its own key, so switching between an
            // empty and a non-empty stepId swaps groups instead of mixing their slots.
            if (stepId != null && stepId.length() != 0) {
                composer.startReplaceableGroup(1046493708);
                titleModifier = SharedScope.sharedElement(sharedScope, SharedScope.rememberSharedState("step_title_".concat(stepId), composer), visibilityScope, CoreKeys.defaultBoundsTransform());
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(587963417);
                composer.endReplaceableGroup();
                titleModifier = emptyModifier;
            }
            TextStyleMode weight = TextStyleMode.NORMAL;
            int shifted = dirtyAll >> 3;
            // shifted moves titleColor's bits from 10–12 into drawText's third slot at 7–9, and
            // titleStyle's bits at 7–9 shift fifteen up into 22–24 of the second mask.
            TextRenderer.drawText(title, titleModifier, titleColor, 0L, weight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, dirtyAll & 0xE | 0x180000 | shifted & 0x380,
                    dirtyAll << 15 & 0x1C00000, 131000);
            // subtitle must be non-null since its length is read; an empty one draws nothing but
            // still opens an empty group so slot positions stay stable.
            if (subtitle.length() > 0) {
                composer.startReplaceableGroup(1047296577);
                long subtitleColor = composer.consume(ThemeLocals.LOCAL).palette.secondaryText;
                // shifted & 0xE is the subtitle's slot moved from 4–6 down to 1–3, and
                // subtitleStyle's bits at 13–15 shift nine up into 22–24.
                TextRenderer.drawText(subtitle, Styles.BODY, subtitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, shifted & 0xE | 0x30,
                        dirtyAll << 9 & 0x1C00000, 131064);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1047506385);
                composer.endReplaceableGroup();
            }
            composer.startReplaceableGroup(1047571112);
            composer.endReplaceableGroup();
            composer.endNode();
            resultModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        androidx.compose.runtime.ScopeUpdateScope updater = composer.endRestartGroup();
        if (updater != null) {
            updater.updateScope(new RenderBlock(title, subtitle, titleStyle, titleColor, subtitleStyle, sharedScope, visibilityScope, stepId, resultModifier, changedMask));
        }
    }

    /**
     * Encodes the whole string first, so the check compares the full byte count against length;
     * the bytes are written at offset and the index just past them is returned. Example: "é" is
     * two bytes, so offset 5 returns 7. Unpaired surrogates are replaced during encoding by
     * getBytes rather than reported.
     */
    public static int encodeUtf8Into(String string, byte[] out, int offset, int length) {
        byte[] encoded = string.getBytes(StandardCharsets.UTF_8);
        int encodedLength = encoded.length;
        // length is the room the caller grants from offset and is the only bound checked here;
        // System.arraycopy throws on its own when out is shorter.
        if (encodedLength > length) throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
        System.arraycopy(encoded, 0, out, offset, encodedLength);
        return offset + encoded.length;
    }

    /**
     * The key count is compared before the keys, so adding or removing a key counts as a change
     * even when the shared keys are equal; a new ActionHolder is stored only then or on the first
     * composition.
     */
    public static final void rememberArrayEffect(Object[] keys, BinaryFunction action, androidx.compose.runtime.Composer composer) {
        kotlin.coroutines.CoroutineContext context = composer.getApplyCoroutineContext();
        Object[] copy = Arrays.copyOf(keys, keys.length);
        boolean changed = composer.changed(copy.length);
        for (Object key : copy) {
            changed |= composer.changed(key);
        }
        Object remembered = composer.rememberedValue();
        if (!changed && remembered != SlotMarker.EMPTY) {
            return;
        }
        composer.updateRememberedValue(new ActionHolder(context, action));
    }

    /**
     * Returns true only when the node's layout node is placed and attached, in which case
     * removeFocusedNodeIfNeeded has run; otherwise nothing happens and the result is false.
     */
    public static final boolean clearFocusIfPossible(FocusNode focusNode) {
        Coordinator coordinator = focusNode.coordinator;
        if (coordinator != null) {
            TreeNode layoutNode = coordinator.layoutNode;
            if (layoutNode != null && layoutNode.isPlaced()) {
                Coordinator current = focusNode.coordinator;
                if (current != null) {
                    TreeNode currentNode = current.layoutNode;
                    if (currentNode != null && currentNode.isAttached()) {
                        ViewUtils.removeFocusedNodeIfNeeded(focusNode);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isOreoOrLater() {
        // API level 26 is Android 8.0.
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * Walks the tree bottom-up: children are handled first, so a fill size added to a child group
     * is visible when its parent is checked. A group that wraps, or has no value for the property,
     * takes fill width when any child's width is FillSize, and fill height when any child's
     * NodeKeys.MIN_SIZE value is FillSize. An empty group is left as is. Example: a group with no
     * width and children [wrap, fill] gains fill width.
     */
    public static final void applyTreeRules(LayoutGroup layoutGroup) {
        ArrayList children = layoutGroup.children;
        int size = children.size();
        int heightIndex = 0;
        int position = 0;
        while (position < size) {
            Object child = children.get(position);
            position++;
            EmittableNode node = (EmittableNode) child;
            if (node instanceof LayoutGroup) {
                ViewUtils.applyTreeRules((LayoutGroup) node);
            }
        }
        // The group's own setting is read through NodeKeys.ALIGN while its children are read
        // through NodeKeys.WIDTH; a missing value counts as wrap for the group and as not filling
        // for a child.
        ModifierValue widthValue = (ModifierValue) layoutGroup.getModifier().foldIn(null, NodeKeys.ALIGN);
        SizeValue wrapSize = WrapSize.INSTANCE;
        widthCheck: {
            // a wrapping group with a filling child fills as well
            if ((widthValue != null ? widthValue.value : wrapSize) instanceof WrapSize && !children.isEmpty()) {
                int count = children.size();
                int index = 0;
                ModifierValue childWidth;
                do {
                    if (index >= count) {
                        break widthCheck;
                    }
                    Object child = children.get(index);
                    index++;
                    childWidth = (ModifierValue) ((EmittableNode) child).getModifier().foldIn(null, NodeKeys.WIDTH);
                } while (!((childWidth != null ? childWidth.value : null) instanceof FillSize));
                layoutGroup.setModifier(layoutGroup.getModifier().then(new ModifierValue(FillSize.INSTANCE)));
            }
        }
        HeightValue heightValue = (HeightValue) layoutGroup.getModifier().foldIn(null, NodeKeys.HEIGHT);
        if ((heightValue != null ? heightValue.value : wrapSize) instanceof WrapSize && !children.isEmpty()) {
            int count = children.size();
            HeightValue childHeight;
            do {
                if (heightIndex >= count) {
                    // No child fills in height, so the group's height stays as it was.
                    return;
                }
                Object child = children.get(heightIndex);
                heightIndex++;
                childHeight = (HeightValue) ((EmittableNode) child).getModifier().foldIn(null, NodeKeys.MIN_SIZE);
            } while (!((childHeight != null ? childHeight.value : null) instanceof FillSize));
            // Height is changed through SizeModifiers.fillHeight, while width uses a ModifierValue
            // appended with then.
            layoutGroup.setModifier(SizeModifiers.fillHeight(layoutGroup.getModifier()));
        }
    }

    /**
     * Checks only when the ThemeEnforcement styleable's flag at index 2 is true. With indices
     * given, every one must resolve to a resource in supportAttrs; with none given, the
     * styleable's own entry at index 0 must. Any failure reports the TextAppearance error.
     * Example: indices {0, 3} where index 3 has no resource fail even if index 0 has one.
     */
    public static void validateTextAppearance(Context context, AttributeSet attrs, int[] supportAttrs, int defStyleAttr, int defStyleRes, int... textAppearanceResIndices) {
        TypedArray a = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes);
        boolean valid = false;
        if (!a.getBoolean(2, false)) {
            a.recycle();
            return;
        }
        check: {
            if (textAppearanceResIndices.length != 0) {
                TypedArray themeAttrs = context.obtainStyledAttributes(attrs, supportAttrs, defStyleAttr, defStyleRes);
                for (int index : textAppearanceResIndices) {
                    // −1 as the default marks an unset attribute, since no resource id is −1.
                    if (themeAttrs.getResourceId(index, -1) == -1) {
                        // Each early exit recycles the array it obtained before the error is
                        // reported.
                        themeAttrs.recycle();
                        break check;
                    }
                }
                themeAttrs.recycle();
                valid = true;
            } else if (a.getResourceId(0, -1) != -1) {
                valid = true;
            }
        }
        a.recycle();
        if (valid) {
            return;
        }
        Logger2.throwError("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
    }

    /**
     * Draws one step: an icon for its state followed by its key as title text, in a row whose
     * remembered ScrollRequester lets a selected step scroll into view. The icon is a check circle
     * for a completed step, a forward arrow for a selected one and an empty radio circle
     * otherwise, so completed wins over selected; the text color instead puts selected first.
     */
    public static final void renderStepRow(StepItem stepItem, TypeStyle style, SharedScope sharedScope, VisibilityScope visibilityScope, String selectedId, ElementModifier modifier, androidx.compose.runtime.Composer composer, int changedMask) {
        composer.startRestartGroup(-1461368461);
        int dirty;
        if ((changedMask & 6) == 0) {
            dirty = (composer.changed(stepItem) ? 4 : 2) | changedMask;
        } else {
            dirty = changedMask;
        }
        if ((changedMask & 0x30) == 0) {
            dirty |= composer.changed(style) ? 32 : 16;
        }
        if ((changedMask & 0x180) == 0) {
            dirty |= composer.changed(sharedScope) ? 256 : 128;
        }
        if ((changedMask & 0xC00) == 0) {
            dirty |= ((changedMask & 0x1000) == 0 ? composer.changed(visibilityScope) : composer.changedInstance(visibilityScope)) ? 2048 : 1024;
        }
        int dirtyAll = ((changedMask & 0x6000) == 0 ? dirty | (composer.changed(selectedId) ? 16384 : 8192) : dirty) | 0x30000;
        ElementModifier resultModifier;
        // Skips only when the step, style, both scopes and selectedId read unchanged, the modifier
        // slot is forced static and the composer allows it.
        if ((0x12493 & dirtyAll) != 74898 || !composer.getSkipping()) {
            Object remembered = composer.rememberedValue();
            Object emptySlot = SlotMarker.EMPTY;
            if (remembered == emptySlot) {
                remembered = new ScrollRequester();
                composer.updateRememberedValue(remembered);
            }
            ScrollRequester requester = (ScrollRequester) remembered;
            boolean selected = stepItem.selected;
            boolean completed = stepItem.completed;
            String id = stepItem.id;
            // For a selected step the scroll task is remembered per requester and passed to
            // rememberScopedAction keyed by orientation, so a new holder is made after rotation.
            if (selected) {
                composer.startReplaceableGroup(-1838867612);
                Integer orientation = composer.consume(AndroidLocals.CONFIGURATION).orientation;
                boolean requesterChanged = composer.changedInstance(requester);
                Object task = composer.rememberedValue();
                if (requesterChanged || task == emptySlot) {
                    task = new ScrollIntoViewTask(requester, null, (byte) 8);
                    composer.updateRememberedValue(task);
                }
                ViewUtils.rememberScopedAction((BinaryFunction) task, composer, orientation);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1838703281);
                composer.endReplaceableGroup();
            }
            VerticalAlignmentSpec centerVertical = Alignments.CENTER_VERTICAL;
            SizeSpec spacing = new SizeSpec(12.0f, new DefaultSpec());
            ElementModifier rowModifier = RequesterModifiers.attach(Styles.BODY, requester);
            RowPolicy rowPolicy = RowPolicies.create(spacing, centerVertical, composer, 54);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap contextHolder = composer.getCurrentCompositionLocalMap();
            ElementModifier attached = Renderer.attach(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            kotlin.jvm.functions.Function0 factory = TreeNode.FACTORY;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = Alignments.PAINTER_KEY;
            GeneratedBase.setNodeValue(setPolicy, composer, rowPolicy);
            NodeSetter setLocalScope = Alignments.CONTEXT_KEY;
            GeneratedBase.setNodeValue(setLocalScope, composer, contextHolder);
            Integer hash = hashCode;
            NodeSetter setHash = Alignments.HASH_KEY;
            GeneratedBase.setNodeValue(setHash, composer, hash);
            GeneratedBase.validateUpdater(composer);
            NodeSetter setModifier = Alignments.RENDERER_KEY;
            GeneratedBase.setNodeValue(setModifier, composer, attached);
            ValuePair iconAndColor;
            if (completed) {
                composer.startReplaceableGroup(-1142039919);
                // Each icon is built once and cached in a static field, so later rows and
                // recompositions reuse the same vector.
                VectorIcon icon = TelemetryFactory.checkCircleIcon;
                if (icon == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    SolidFill fill = new SolidFill(-72057594037927936L);
                    androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                    // The first subpath is a circle of radius 10 around (12, 12); the check mark
                    // starting at (10, 17) winds opposite to it, so under either fill rule it is
                    // cut out of the disc.
                    path.moveTo(12.0f, 2.0f);
                    path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                    path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                    path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                    path.close();
                    path.moveTo(10.0f, 17.0f);
                    path.lineToRelative(-5.0f, -5.0f);
                    path.lineToRelative(1.41f, -1.41f);
                    path.lineTo(10.0f, 14.17f);
                    path.lineToRelative(7.59f, -7.59f);
                    path.lineTo(19.0f, 8.0f);
                    path.lineToRelative(-9.0f, 9.0f);
                    path.close();
                    VectorBuilder.addPathData(builder, path.getNodes(), fill);
                    icon = builder.build();
                    TelemetryFactory.checkCircleIcon = icon;
                }
                // 0.6 alpha on onSurface mutes the completed icon; the pending icon uses 0.4.
                long color = PackedColor.withAlpha(0.6F, ThemeColors.current(composer).onSurface);
                PackedColor packedColor = new PackedColor(color);
                iconAndColor = new ValuePair(icon, packedColor);
                composer.endReplaceableGroup();
            } else if (selected) {
                composer.startReplaceableGroup(-1142036062);
                VectorIcon icon = ArrowCache.arrowForward;
                if (icon == null) {
                    VectorBuilder builder = new VectorBuilder("AutoMirrored.Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                    SolidFill fill = new SolidFill(-72057594037927936L);
                    ArrayList pathNodes = new ArrayList<>(32);
                    // Starts at the top of the head (12, 4), runs in to the shaft at (16.17, 11),
                    // and after the shaft goes out to the head's point at (20, 12) before closing.
                    pathNodes.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(12.0f, 4.0f));
                    pathNodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-1.41f, 1.41f));
                    pathNodes.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(16.17f, 11.0f));
                    pathNodes.add(new androidx.compose.ui.graphics.vector.PathNode.HorizontalTo(4.0f));
                    // v2: relative, so the shaft runs from (4, 11) down to (4, 13)
                    pathNodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(2.0f));
                    pathNodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(12.17f));
                    pathNodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-5.58f, 5.59f));
                    pathNodes.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(12.0f, 20.0f));
                    pathNodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(8.0f, -8.0f));
                    pathNodes.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
                    VectorBuilder.addPathData(builder, pathNodes, fill);
                    icon = builder.build();
                    ArrowCache.arrowForward = icon;
                }
                long color = ThemeColors.current(composer).primary;
                PackedColor packedColor = new PackedColor(color);
                iconAndColor = new ValuePair(icon, packedColor);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1142032966);
                VectorIcon icon = RadioCache.radioUnchecked;
                if (icon == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.RadioButtonUnchecked", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    SolidFill fill = new SolidFill(-72057594037927936L);
                    androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                    path.moveTo(12.0f, 2.0f);
                    path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                    path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                    path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                    path.close();
                    // The inner circle of radius 8 winds opposite to the outer one, so the filled
                    // shape is a ring 2 units wide.
                    path.moveTo(12.0f, 20.0f);
                    path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                    path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f);
                    path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f);
                    path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f);
                    path.close();
                    VectorBuilder.addPathData(builder, path.getNodes(), fill);
                    icon = builder.build();
                    RadioCache.radioUnchecked = icon;
                }
                long color = PackedColor.withAlpha(0.4F, ThemeColors.current(composer).onSurface);
                PackedColor packedColor = new PackedColor(color);
                iconAndColor = new ValuePair(icon, packedColor);
                composer.endReplaceableGroup();
            }
            VectorIcon icon = (VectorIcon) iconAndColor.first;
            long iconColor = ((PackedColor) iconAndColor.second).value;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            IconRenderer.render(icon, null, Styles.sized(emptyModifier, 24.0f), iconColor, composer, 432, 0);
            ColumnPolicy columnPolicy = ColumnPolicies.create(Arrangements.TOP, Alignments.CENTER, composer, 0);
            int columnHashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap columnContextHolder = composer.getCurrentCompositionLocalMap();
            ElementModifier columnAttached = Renderer.attach(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            GeneratedBase.setNodeValue(setPolicy, composer, columnPolicy);
            GeneratedBase.setNodeValue(setLocalScope, composer, columnContextHolder);
            NodeHelpers.updateHash(columnHashCode, composer, setHash, composer);
            GeneratedBase.setNodeValue(setModifier, composer, columnAttached);
            ElementModifier titleModifier;
            // Only a step with a non-empty id that is selected or matches selectedId gets the
            // shared-element key, so other rows do not take part in the transition.
            if (id != null && id.length() != 0 && (id.equals(selectedId) || selected)) {
                composer.startReplaceableGroup(-1226317823);
                titleModifier = SharedScope.sharedElement(sharedScope, SharedScope.rememberSharedState("step_title_".concat(id), composer), visibilityScope, CoreKeys.defaultBoundsTransform());
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(514648373);
                composer.endReplaceableGroup();
                titleModifier = emptyModifier;
            }
            String title = stepItem.key;
            TypeStyle labelStyle = composer.consume(ThemeLocals.LOCAL).typography.label;
            // SECONDARY weight applies to every step that is not selected, whether completed or
            // not.
            TextStyleMode weight = selected ? TextStyleMode.NORMAL : TextStyleMode.SECONDARY;
            long textColor;
            if (selected) {
                composer.startReplaceableGroup(514658390);
                textColor = ThemeColors.current(composer).accent;
                composer.endReplaceableGroup();
            } else if (completed) {
                composer.startReplaceableGroup(514661375);
                textColor = PackedColor.withAlpha(0.6F, ThemeColors.current(composer).onSurface);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(514664255);
                textColor = PackedColor.withAlpha(0.6F, ThemeColors.current(composer).onSurface);
                composer.endReplaceableGroup();
            }
            TextRenderer.drawText(title, titleModifier, textColor, 0L, weight, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131000);
            composer.startReplaceableGroup(-1224754059);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endNode();
            resultModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        androidx.compose.runtime.ScopeUpdateScope updater = composer.endRestartGroup();
        if (updater != null) {
            updater.updateScope(new StepRowBlock(stepItem, style, sharedScope, visibilityScope, selectedId, resultModifier, changedMask));
        }
    }

    /**
     * Reads themeAttributes from the context's theme and requires a value for each; the first
     * missing one recycles the array and reports that the theme must be themeName or a descendant.
     * An empty array always passes.
     */
    public static void requireThemeStyle(Context context, int[] themeAttributes, String themeName) {
        TypedArray a = context.obtainStyledAttributes(themeAttributes);
        int i = 0;
        while (i < themeAttributes.length) {
            if (!a.hasValue(i)) {
                a.recycle();
                Logger2.throwError(StringFormatter.format("The style on this component requires your app theme to be ", themeName, " (or a descendant)."));
                return;
            }
            ++i;
        }
        a.recycle();
    }

    /**
     * Does nothing by default; subclasses may override it.
     */
    public void onCleared() {
    }

    public abstract String decodeUtf8Bytes(byte[] bytes, int offset, int length);

    /**
     * Counts UTF-8 bytes without encoding: the count starts at one per char, a char below U+0800
     * adds one more when it is above U+007F, and the first char at U+0800 or above hands the rest
     * to Utf8Encoder.computeSurrogate. Example: "aé" has length 2, the prefix stops at é (U+00E9),
     * which adds 1, giving 3.
     */
    public int utf8Length(String string) {
        int length = string.length();
        int index;
        // The all-ASCII prefix costs one byte per char, already counted in length, so it is
        // skipped.
        for (index = 0; index < length && string.charAt(index) < '\u0080'; index++) {
        }
        int totalLength = length;
        while (index < length) {
            char current = string.charAt(index);
            if (current < '\u0800') {
                // (127 − c) >>> 31 is 1 exactly when c is above 127, because the difference turns
                // negative and its sign bit is shifted down.
                totalLength += 127 - current >>> 31;
                index++;
                continue;
            }
            try {
                // The loop ends right after this call, so whatever remains of the string from
                // index onward is counted by it.
                totalLength += Utf8Encoder.computeSurrogate(index, string);
            } catch (UnpairedSurrogateException invalidSurrogateException) {
                // An unpaired surrogate falls back to the encoder's own byte count, where getBytes
                // replaces the surrogate.
                return string.getBytes(StandardCharsets.UTF_8).length;
            }
            break;
        }
        // Each char adds at least one byte, so a valid count is never below length; when it is,
        // the report below adds 2^32 to recover the true value, which holds if the count wrapped
        // only once.
        if (totalLength >= length) {
            return totalLength;
        }
        // the int count wrapped around
        NoSuchElements.reportOverflow(totalLength + 4294967296L);
        return 0;
    }

    public abstract int encodeUtf8(String string, byte[] out, int offset, int length);

    /** Whether the shared external storage is mounted and writable. */
    public static boolean isExternalSupported() {
        return android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
    }
}
