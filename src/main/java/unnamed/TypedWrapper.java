package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.IO.InstallAppsWnd;
import com.lorsaza.gphone.app2sd.IO.PseudoAppObj;
import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.free.MainApp;
import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;
import com.lorsaza.gphone.app2sd.widget.FindApps.FindAppsFrg;
import com.lorsaza.gphone.app2sd.wnd.ArchiveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.FreezeAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.HideAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.ManageAllAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.MoveAppsWnd;
import com.lorsaza.gphone.playbilling.BillingManager;
import com.google.android.gms.common.ConnectionResult;

import androidx.appcompat.app.ActionBar;
import androidx.work.Data;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Multi-purpose wrapper whose behaviour is selected by {@link #kind};
 * {@link #value} holds the wrapped object for that kind.
 */
public final class TypedWrapper
        implements InstanceProvider, ReadyCheck, SearchListener, StringFilter, /* ChildBoundsCallback, */
                   /* PurchasesListener, */ LongMath, PageChangeListener,
                   /* DrawerToggleDelegate, ConnectionFailedHandler, */
                   QueryTextListener, FlagsCallback,
                   TabSelectedListener {
    // The roles in comments below (kinds that nothing in the tree constructs) need classes held nowhere in the tree.

    public static volatile TypedWrapper sharedInstance;
    // DefaultInfoFactory (the protobuf message-info factory of kind 1) is nowhere in the tree.
//    public static final DefaultInfoFactory defaultHolder =
//            new DefaultInfoFactory((byte) 1);
    /**
     * Methods do not check kind before casting value. Calling a method meant for another kind
     * fails with ClassCastException.
     */
    public final byte kind;
    public Object value;

    public TypedWrapper(byte kind) {
        this.kind = kind;
        // The kind chosen here fixes the runtime type of value. Kind 3 leaves value null. Any kind
        // not listed gets an empty CopyOnWriteArrayList.
        switch (kind) {
            case 1: {
                // Kind 1 (the protobuf schema factory): ProtoSyntax/DefaultInfoFactory and ProtoBuilder's infos are nowhere in the tree.
//                ProtoSyntax syntax = ProtoSyntax.PROTO2;
//                MessageInfoSource ruleHolder;
//                // If the factory class or its getInstance method cannot be found or invoked,
//                // defaultHolder takes its place, so construction never fails here.
//                try {
//                    Class<?> factoryCls = Class.forName(
//                            "androidx.glance.appwidget.protobuf"
//                            + ".DescriptorMessageInfoFactory");
//                    Method getInstanceMethod =
//                            factoryCls.getDeclaredMethod("getInstance");
//                    ruleHolder = (MessageInfoSource)
//                            getInstanceMethod.invoke(null);
//                } catch (Exception e) {
//                    ruleHolder = defaultHolder;
//                }
//                // DefaultInfoFactory.INSTANCE comes first in the array and the reflective or
//                // fallback source second.
//                MessageInfoSource[] factories = {
//                        DefaultInfoFactory.INSTANCE,
//                        ruleHolder,
//                };
//                ProtoBuilder builder = new ProtoBuilder();
//                builder.infos = factories;
//                Charset charset = ByteUtils.UTF8;
//                value = builder;
                break;
            }
            case 14: {
                value = new LinkedHashMap<String, Object>();
                break;
            }
            case 15: {
                // Kind 15 (a depth-sorted node set): NodeSet is nowhere in the tree.
//                ReflectionCache typeTag = AppUtils.typeTag19;
//                value = new NodeSet(typeTag);
                break;
            }
            case 26: {
                // Kind 26: RemoteActionUtils is nowhere in the tree.
//                value = Build.VERSION.SDK_INT >= 28
//                        ? new RemoteActionUtils()
//                        : new AppPrefs((byte) 22);
                break;
            }
            case 3: {
                break;
            }
            default: {
                value = new CopyOnWriteArrayList<Object>();
                break;
            }
        }
    }

    public TypedWrapper(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    // Kind 7 (a services client's connection-failed listener): ConnectionClient is nowhere in the tree.
//    public TypedWrapper(ConnectionClient connectionClient) {
//        this.kind = 7;
//        // A null client throws NullPointerException here rather than on first use.
//        Objects.requireNonNull(connectionClient);
//        ConnectionClient apiManager = connectionClient;
//        value = apiManager;
//    }

    public TypedWrapper(TextView target) {
        this.kind = 16;
        // Kind 16: the tree's TextViewHelper holds only statics (abstract); the per-TextView helper is nowhere in the tree.
//        value = new TextViewHelper(target);
    }

    // Kind 27: JsonItem is nowhere in the tree.
//    public TypedWrapper(JSONArray jsonArray) {
//        this.kind = 27;
//        ArrayList<JsonItem> obj = new ArrayList<>();
//        // A null array gives an empty list. optJSONObject returns null for entries that are not
//        // JSON objects, so those entries are skipped and the list can be shorter than the array.
//        if (jsonArray != null) {
//            for (int i = 0; i < jsonArray.length(); ++i) {
//                JSONObject jsonObj = jsonArray.optJSONObject(i);
//                if (jsonObj != null) {
//                    JsonItem item = new JsonItem(jsonObj);
//                    obj.add(item);
//                }
//            }
//        }
//        ArrayList<JsonItem> items = obj;
//        value = items;
//    }

    private final void pageScrolledInArchive(float offset, int position,
                                             int pixels) {}

    private final void scrollStateInArchive(int state) {}

    private final void pageScrolledInFreeze(float offset, int position,
                                            int pixels) {}

    private final void scrollStateInFreeze(int state) {}

    private final void pageScrolledInMove(float offset, int position,
                                          int pixels) {}

    private final void scrollStateInMove(int state) {}

    /** Reads the float packed in the low 32 bits. */
    public static float bitsToFloat(long bits) {
        // Only the low 32 bits are read, so the high half never affects the result. For example,
        // 0xFFFFFFFF_3F800000 and 0x00000000_3F800000 both give 1.0f.
        return Float.intBitsToFloat((int) (bits & 4294967295L));
    }

    public static TypedWrapper obtainCollectionItem(int rowIndex, int rowSpan,
                                                    int columnIndex,
                                                    int columnSpan,
                                                    boolean heading,
                                                    boolean selected) {
        AccessibilityNodeInfo.CollectionItemInfo info =
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                        rowIndex, rowSpan, columnIndex, columnSpan,
                        heading, selected);
        return new TypedWrapper(info, (byte) 2);
    }

    public final long addBits(long intersectedBits, long entryBits) {
        float first = bitsToFloat(intersectedBits);
        float second = bitsToFloat(entryBits);
        float sum = second + first;
        // floatToRawIntBits returns an int, and widening it to long sign-extends. A negative float
        // therefore also fills the high half: -1.0f becomes 0xFFFFFFFF_BF800000. bitsToFloat
        // ignores that half, so the value still reads back correctly.
        return Float.floatToRawIntBits(sum);
    }

    public final float absFloat(long bits) {
        float value = bitsToFloat(bits);
        return Math.abs(value);
    }

    public final long scaleBits(float factor, long bits) {
        float value = bitsToFloat(bits);
        float result = value * factor;
        return Float.floatToRawIntBits(result);
    }

    @Override
    public final Object get() {
        // A new bridge is created on every call, and value must be a ContextHolder.
        // This kind's provider (a context bridge) is nowhere in the tree: it provides nothing.
//        Context context = (Context) ((ContextHolder) value).context;
//        return new ContextBridge(context);
        return null;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 15: {
                // Kind 15's NodeSet is nowhere in the tree.
//                // Only kind 15 delegates to the node set; every other kind uses Object.toString.
//                return ((NodeSet) value).toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    public final void onConnectionError(Throwable throwable) {
        BillingManager billingManager = (BillingManager) value;
        // Both flags are cleared before the error is reported and pending tasks are notified, so
        // those callbacks see a stopped, not-ready manager.
        billingManager.connecting = false;
        billingManager.ready = false;
        String message = throwable.toString();
        ResponseInfo errorResult = BillingUtils.createResponse(
                6, billingManager.context, message);
        billingManager.reportError(errorResult, 1);
        CoreApplication instance = CoreApplication.instance;
        // The breadcrumb is written only while logging is enabled. The error report and the
        // pending-task notification happen either way.
        if (ActivityChecker.isEnabled()) {
            Context app = ActivityChecker.getContext();
            String breadcrumb = "IAB: start connection error, " + throwable;
            ((MainApp) app).getClass();
            MiscUtilsKt.logBreadcrumb(breadcrumb);
        }
        billingManager.notifyPendingTasks(errorResult);
    }

    @Override
    public boolean isReady() {
        byte kind = this.kind;
        switch (kind) {
            case 11: {
                // Kind 11 (BaseListFragment's search, a base nothing in the tree extends): its filterHolder, SelectableAdapter and the menu's searchView are nowhere in the tree.
//                BaseListFragment handle = (BaseListFragment) value;
//                OptionsHolder actionMenu = handle.actionMenu;
//                // For kind 11 this is true only when both the action menu and its search view
//                // exist. All other kinds always report ready.
//                return (actionMenu != null
//                        ? actionMenu.searchView
//                        : null) != null;
            }
            default: {
                return true;
            }
        }
    }

    @Override
    public void showWindow() {
        byte kind = this.kind;
        switch (kind) {
            case 11: {
                // Kind 11: see isReady.
//                BaseListFragment activity = (BaseListFragment) value;
//                if (activity.filterHolder != null) {
//                    SelectableAdapter adapter =
//                            activity.adapter;
//                    if (adapter != null) {
//                        // Filtering with null clears the list filter. This happens only when the
//                        // fragment has a filter holder and an adapter.
//                        adapter.filter.filter(null);
//                    }
//                }
                break;
            }
            default: {
                ManageAllAppsWnd launcherActivity =
                        (ManageAllAppsWnd) value;
                int pageCount = ManageAllAppsWnd.MODE_NONE;
                ManageAllAppsFrg fragment =
                        (ManageAllAppsFrg) launcherActivity
                                .getSupportFragmentManager()
                                .findFragmentById(R.id.frg_all_apps_org);
                if (fragment != null) {
                    fragment.applyFilter(null);
                }
                // showWindow and hideWindow share the filter reset and differ only in the busy flag they set.
                ManageAllAppsWnd.setSearchMode(launcherActivity, true);
            }
        }
    }

    // Kind 15 (depth-sorted node set): NodeSet and the node type are nowhere in the tree.
//    public final void addNode(AttachableNode node) {
//        // An unattached node is only logged. It is still added.
//        if (!node.isAttached()) {
//            Logger2.logWarning(
//                    "DepthSortedSet.add called on an unattached" + " node");
//        }
//        ((NodeSet) value).add(node);
//    }

    public final void putAllEntries(HashMap map) {
        for (Map.Entry mapEntry : (Set<Map.Entry>) map.entrySet()) {
            // Every key must be a String, or the cast throws ClassCastException. Entries are
            // passed to putValue one at a time, so the same type rules apply to each.
            String key = (String) mapEntry.getKey();
            Object payload = mapEntry.getValue();
            putValue(payload, key);
        }
    }

    // Kind 15: see addNode.
//    public final boolean removeNode(AttachableNode node) {
//        if (!node.isAttached()) {
//            Logger2.logWarning(
//                    "DepthSortedSet.remove called on an unattached" + " node");
//        }
//        // Returns whether the set held the node. As with adding, an unattached node only produces
//        // a warning.
//        return ((NodeSet) value).remove(node);
//    }

    // The child-bounds role (a list layout's view indexer): ViewIndexer and the list's layout params (RecyclerLayoutParams) are nowhere in the tree.
//    @Override
//    public int getItemCount() {
//        return ((ViewIndexer) value).getCount();
//    }

    // The subscription-purchases kind: ItemListActivity and PurchaseInfo are nowhere in the tree.
//    @Override
//    public void onPurchasesUpdated(ResponseInfo responseInfo,
//                                   List purchaseList) {
//        TypedHolder2 holder = (TypedHolder2) value;
//        ItemListActivity callback = (ItemListActivity) holder.owner;
//        ArrayList<PurchaseInfo> purchases =
//                (ArrayList<PurchaseInfo>) holder.purchases;
//        BillingManager billingManager =
//                (BillingManager) holder.billingManager;
//        billingManager.getClass();
//        boolean okay = BillingUtils.isOk(responseInfo);
//        // On success, new purchases are appended to the accumulated list and each SKU is tracked
//        // as "subs". A fresh code-0 response is then reported, even when the list is empty.
//        if (okay) {
//            if (!purchaseList.isEmpty()) {
//                purchases.addAll(purchaseList);
//                for (PurchaseInfo purchase
//                        : (List<PurchaseInfo>) purchaseList) {
//                    billingManager.tracker.track(
//                            BillingUtils.getSku(purchase), "subs");
//                }
//            }
//            int successCode = 0;
//            ResponseInfo successResult = BillingUtils.createResponse(
//                    successCode, billingManager.context, "okay");
//            billingManager.reportError(successResult, 6);
//            callback.saveOrders(successResult, purchases);
//        } else {
//            // On failure, the received response is passed on and the accumulated list is saved
//            // unchanged.
//            billingManager.reportError(responseInfo, 6);
//            callback.saveOrders(responseInfo, purchases);
//        }
//    }

    @Override
    public boolean isValid(long v) {
        // True when the low-half float lies strictly between -0.5 and 0.5. NaN always fails the
        // comparison, so it gives false.
        return absFloat(v) < 0.5f;
    }

    // @Override (the interface of this no-op role is nowhere in the tree)
    public void onPosition(int position) {
        byte kind = this.kind;
        switch (kind) {
            default: {
                return;
            }
        }
    }

    public final long chooseBits(long v) {
        float value = bitsToFloat(v);
        Function0 condition = (Function0) this.value;
        Object result = condition.invoke();
        boolean shouldFloor = (Boolean) result;
        if (shouldFloor) {
            // A true condition places the float bits in the low half, with the high half zeroed.
            return Float.floatToRawIntBits(value) & 4294967295L;
        }
        // The cast to long must come before the shift. Shifting an int by 32 leaves it unchanged,
        // because Java masks int shift distances to 5 bits. Here 1.0f becomes 0x3F800000_00000000.
        return ((long) Float.floatToRawIntBits(value)) << 32;
    }

    // The list animation kind: ItemPosition/AnimatorHost and the list's internals it reads are nowhere in the tree.
//    public final void animateChange(ViewHolderBase viewHolder,
//                                    ItemPosition preInfo,
//                                    ItemPosition changeInfo) {
//        RecyclerView recyclerView = (RecyclerView) value;
//        // The holder stays non-recyclable while the animator may still run on it.
//        viewHolder.setIsRecyclable(false);
//        AnimatorHost itemAnimator = (AnimatorHost) recyclerView.蘥;
//        boolean animatedChange = true;
//        // With no earlier position, or an unchanged one, the item is handled as an add. It is
//        // reset to alpha 0 and queued in pendingAdds. A position change is handed to animateMove
//        // instead.
//        if (preInfo != null) {
//            itemAnimator
//                    .getClass();
//            int preLeft = preInfo.left;
//            int newLeft = changeInfo.left;
//            if (preLeft != newLeft || preInfo.top != changeInfo.top) {
//                animatedChange = itemAnimator
//                        .animateMove(viewHolder, preLeft, preInfo.top, newLeft,
//                                changeInfo.top);
//            } else {
//                itemAnimator
//                        .endAnimation(viewHolder);
//                viewHolder.itemView.setAlpha(0.0f);
//                itemAnimator.pendingAdds.add(viewHolder);
//            }
//        } else {
//            itemAnimator
//                    .endAnimation(viewHolder);
//            viewHolder.itemView.setAlpha(0.0f);
//            itemAnimator.pendingAdds.add(viewHolder);
//        }
//        // 籙 is called only when the animator reported work. The add path always counts as work.
//        if (animatedChange) {
//            recyclerView.籙();
//        }
//    }

    // Child-bounds role: see getItemCount.
//    @Override
//    public int getScrollRange() {
//        ViewIndexer indexer = (ViewIndexer) value;
//        int offset = indexer.getOffset();
//        // For example, 20 items with an offset of 5 leave a range of 15.
//        return indexer.itemCount - offset;
//    }

    // The drawer-toggle role (the action bar host's internals: ActionBarHost/ActionBarCompat) is nowhere in the tree.
//    @Override
//    public boolean isShowingHome() {
//        ActionBarHost fragment = (ActionBarHost) value;
//        // ensureActionBar runs before actionBar is read. A missing action bar gives false,
//        // otherwise the result reflects bit value 4 of the display options.
//        fragment.ensureActionBar();
//        ActionBarCompat actionBar = fragment.actionBar;
//        return actionBar != null && (actionBar.getDisplayOptions() & 4) != 0;
//    }

    public final long toBits(Object obj) {
        Number number = (Number) obj;
        // Any Number is accepted, and a double is narrowed to the nearest float. Anything that is
        // not a Number throws ClassCastException.
        return Float.floatToRawIntBits(number.floatValue());
    }

    // Drawer-toggle role: see isShowingHome.
//    @Override
//    public void setIcon(int mode, Drawable icon) {
//        ActionBarHost fragment = (ActionBarHost) value;
//        fragment.ensureActionBar();
//        ActionBarCompat actionBar = fragment.actionBar;
//        if (actionBar != null) {
//            // The icon is applied before the mode. Without an action bar nothing changes.
//            actionBar.setIconDrawable(icon);
//            actionBar.setMode(mode);
//        }
//    }

    // Drawer-toggle role: see isShowingHome.
//    @Override
//    public void setActionIndex(int mode) {
//        ActionBarHost fragment = (ActionBarHost) value;
//        fragment.ensureActionBar();
//        ActionBarCompat actionBar = fragment.actionBar;
//        if (actionBar != null) {
//            actionBar.setMode(mode);
//        }
//    }

    /** Stores a value, boxing primitive arrays into their object forms. */
    public final void putValue(Object entryValue, String key) {
        // Requires value to be the LinkedHashMap created for kind 14. A null entryValue is stored
        // as null without a type check.
        LinkedHashMap<Object, Object> cachedItem =
                (LinkedHashMap<Object, Object>)
                        value;
        if (entryValue != null) {
            Class<?> objType = entryValue.getClass();
            KClass argType = Reflection.getOrCreateKotlinClass(objType);
            if (!argType.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))
                    && !argType.equals(Reflection.getOrCreateKotlinClass(Byte.TYPE))
                    && !argType.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))
                    && !argType.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))
                    && !argType.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))
                    && !argType.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))
                    && !argType.equals(Reflection.getOrCreateKotlinClass(String.class))
                    && !argType.equals(Reflection.getOrCreateKotlinClass(Boolean[].class))
                    && !argType.equals(Reflection.getOrCreateKotlinClass(Byte[].class))
                    && !argType.equals(Reflection.getOrCreateKotlinClass(Integer[].class))
                    && !argType.equals(Reflection.getOrCreateKotlinClass(Long[].class))
                    && !argType.equals(Reflection.getOrCreateKotlinClass(Float[].class))
                    && !argType.equals(Reflection.getOrCreateKotlinClass(Double[].class))
                    && !argType.equals(Reflection.getOrCreateKotlinClass(String[].class))) {
                // Primitive arrays are stored as boxed arrays of the same length. For example,
                // int[]{1, 2} is stored as Integer[]{1, 2}, and an empty array becomes an empty
                // boxed array.
                int index = 0;
                Object[] boxed;
                if (argType.equals(Reflection.getOrCreateKotlinClass(boolean[].class))) {
                    boolean[] source = (boolean[]) entryValue;
                    // ArrayDefaults is nowhere in the tree; the value is unused
                    // int defaultLength = ArrayDefaults.DEFAULT_LENGTH;
                    int length = source.length;
                    Boolean[] target = new Boolean[length];
                    boxed = target;
                    for (; index < length; index++) {
                        target[index] = source[index];
                    }
                } else if (argType.equals(Reflection.getOrCreateKotlinClass(byte[].class))) {
                    byte[] source = (byte[]) entryValue;
                    // ArrayDefaults is nowhere in the tree; the value is unused
                    // int defaultLength = ArrayDefaults.DEFAULT_LENGTH;
                    int length = source.length;
                    Byte[] target = new Byte[length];
                    boxed = target;
                    for (; index < length; index++) {
                        target[index] = source[index];
                    }
                } else if (argType.equals(Reflection.getOrCreateKotlinClass(int[].class))) {
                    int[] source = (int[]) entryValue;
                    // ArrayDefaults is nowhere in the tree; the value is unused
                    // int defaultLength = ArrayDefaults.DEFAULT_LENGTH;
                    int length = source.length;
                    Integer[] target = new Integer[length];
                    boxed = target;
                    for (; index < length; index++) {
                        target[index] = source[index];
                    }
                } else if (argType.equals(Reflection.getOrCreateKotlinClass(long[].class))) {
                    long[] source = (long[]) entryValue;
                    // ArrayDefaults is nowhere in the tree; the value is unused
                    // int defaultLength = ArrayDefaults.DEFAULT_LENGTH;
                    int length = source.length;
                    Long[] target = new Long[length];
                    boxed = target;
                    for (; index < length; index++) {
                        target[index] = source[index];
                    }
                } else if (argType.equals(Reflection.getOrCreateKotlinClass(float[].class))) {
                    float[] source = (float[]) entryValue;
                    // ArrayDefaults is nowhere in the tree; the value is unused
                    // int defaultLength = ArrayDefaults.DEFAULT_LENGTH;
                    int length = source.length;
                    Float[] target = new Float[length];
                    boxed = target;
                    for (; index < length; index++) {
                        target[index] = source[index];
                    }
                } else if (argType.equals(Reflection.getOrCreateKotlinClass(double[].class))) {
                    double[] source = (double[]) entryValue;
                    // ArrayDefaults is nowhere in the tree; the value is unused
                    // int defaultLength = ArrayDefaults.DEFAULT_LENGTH;
                    int length = source.length;
                    Double[] target = new Double[length];
                    boxed = target;
                    for (; index < length; index++) {
                        target[index] = source[index];
                    }
                } else {
                    // Any other type is logged and not stored. An earlier value under the same key
                    // stays in place.
                    Logger.warn("Key ", key, " has invalid type ", argType);
                    return;
                }
                entryValue = boxed;
            }
        }
        cachedItem.put(key, entryValue);
    }

    // List animation kind: see animateChange.
//    public final void animateMove(ViewHolderBase viewHolder,
//                                  ItemPosition preInfo,
//                                  ItemPosition postInfo) {
//        RecyclerView recyclerView = (RecyclerView) value;
//        recyclerView.顩.纍(viewHolder);
//        recyclerView.麜(viewHolder);
//        viewHolder.setIsRecyclable(false);
//        AnimatorHost itemAnimator = (AnimatorHost) recyclerView.蘥;
//        boolean animatedMove;
//        itemAnimator
//                .getClass();
//        int fromX = preInfo.left;
//        int fromY = preInfo.top;
//        View origin = viewHolder.itemView;
//        // With no post-layout info, the view's current left and top are used as the target.
//        int toX = postInfo == null ? origin.getLeft() : postInfo.left;
//        int toY = postInfo == null ? origin.getTop() : postInfo.top;
//        // A removed holder, or one that has not moved, is not animated. It is queued in
//        // pendingMoves and still counts as work.
//        if (!viewHolder.isRemoved() && (fromX != toX || fromY != toY)) {
//            int offsetWidth = origin.getWidth() + toX;
//            int offsetHeight = origin.getHeight() + toY;
//            // The view is laid out at its target first, keeping its width and height, before the
//            // move animation from the old position is requested.
//            origin.layout(toX, toY, offsetWidth, offsetHeight);
//            animatedMove = itemAnimator
//                    .animateMove(viewHolder, fromX, fromY, toX, toY);
//        } else {
//            itemAnimator
//                    .endAnimation(viewHolder);
//            itemAnimator.pendingMoves.add(viewHolder);
//            animatedMove = true;
//        }
//        if (animatedMove) {
//            recyclerView.籙();
//        }
//    }

    // The window-layout kind: WindowLayoutConsumer, WindowListenerHandle and LayoutCallback are nowhere in the tree.
//    /**
//     * Registers a reflective Consumer proxy as window layout listener and
//     * returns a handle able to remove it again.
//     */
//    public final WindowListenerHandle registerLayoutListener(
//            Object handle, ViewModelKey2 key,
//            Activity activity, LayoutCallback callback) {
//        try {
//            WindowLayoutConsumer adapter =
//                    new WindowLayoutConsumer(key, callback);
//            // value must be a ClassLoader. Consumer is loaded through it so that the proxy's
//            // interface matches the parameter type that the handle's methods are looked up with.
//            ClassLoader loader = (ClassLoader) value;
//            String consumerName = "java.util.function.Consumer";
//            Class<?> consumerParam = loader.loadClass(consumerName);
//            Class<?>[] paramTypes = {consumerParam};
//            Object proxyConsumer = Proxy
//                    .newProxyInstance(loader, paramTypes, adapter);
//            Class<?> methClass = handle.getClass();

//            Class<?>[] addParamTypes = {
//                    Activity.class,
//                    loader.loadClass(consumerName)
//            };
//            Object[] addParams = {
//                    activity,
//                    proxyConsumer
//            };
//            // getMethod finds only public methods with exactly these parameter types.
//            Method addLayoutListenerMethod = methClass.getMethod(
//                    "addWindowLayoutInfoListener", addParamTypes);
//            addLayoutListenerMethod.invoke(
//                    handle, addParams);

//            Class<?> removeMethodClass = handle.getClass();
//            Method removeLayoutListenerMethod =
//                    removeMethodClass.getMethod(
//                            "removeWindowLayoutInfoListener",
//                            loader.loadClass(consumerName));

//            // The handle keeps the same proxy instance, so removing later detaches exactly the
//            // listener added here.
//            WindowListenerHandle windowListenerHandle =
//                    new WindowListenerHandle(removeLayoutListenerMethod, handle,
//                            proxyConsumer);
//            return windowListenerHandle;
//        } catch (Throwable e) {
//            throw sneakyThrow(e);
//        }
//    }

    // Kind 7: ConnectionClient is nowhere in the tree.
//    @Override
//    public void onConnectionFailed2(ConnectionResult connectionResult) {
//        // On a zero result, the remote service is requested with the client's scopes and the
//        // method returns. Otherwise the failure is forwarded only when zzm() returns a listener.
//        boolean successful = connectionResult.覾 == 0;
//        ConnectionClient apiManager =
//                (ConnectionClient) value;
//        if (successful) {
//            int serviceFlags = 6 | 0;
//            apiManager.getRemoteService(null, apiManager.getScopes());
//            return;
//        }
//        if (apiManager.zzm() != null) {
//            apiManager.zzm()
//                    .onConnectionFailed(connectionResult);
//        }
//    }

    @Override
    public final long next(long f) {
        Function0 condition = (Function0) value;
        Object result = condition.invoke();
        boolean shouldAbs = (Boolean) result;
        long bits = f;
        // The low half holds the first float and the high half the second.
        int firstInt = (int) (bits & 4294967295L);
        float firstValue = Float.intBitsToFloat(firstInt);
        float s = firstValue;
        float firstAbs = Math.abs(s);
        // The arithmetic shift copies the sign into the upper bits, but the int cast below keeps
        // only the low 32 bits, so the fill has no effect.
        bits = f >> 32;
        int secondInt = (int) bits;
        float i1 = Float.intBitsToFloat(secondInt);
        float second = i1;
        float secondAbs = Math.abs(second);
        // Ties go to the low half. The value returned keeps its sign; the absolute values are used
        // only to compare. For low = -3 and high = 2, a true condition gives -3 and a false one
        // gives 0. For low = 1 and high = -4, a false condition gives -4 and a true one gives 0.
        boolean absCompare = firstAbs >= secondAbs;
        float result2;
        if (absCompare) {
            if (shouldAbs) {
                result2 = Float.intBitsToFloat(firstInt);
            } else {
                result2 = 0.0f;
            }
        } else {
            if (!shouldAbs) {
                result2 = Float.intBitsToFloat(secondInt);
            } else {
                result2 = 0.0f;
            }
        }
        return Float.floatToRawIntBits(result2);
    }

    // Child-bounds role: see getItemCount.
//    @Override
//    public int topGap(View view) {
//        RecyclerLayoutParams layout =
//                (RecyclerLayoutParams) view.getLayoutParams();
//        Rect insets = ((RecyclerLayoutParams) view
//                .getLayoutParams()).decorInsets;
//        int topInset = insets.top;
//        int margin = view.getTop();
//        int topMargin = layout.topMargin;
//        // The view's top minus the top decor inset and the top margin. For example, a top of 100,
//        // an inset of 8 and a margin of 4 give 88.
//        return margin - topInset - topMargin;
//    }

    @Override
    public boolean accept(String query) {
        FindAppsFrg fragment = (FindAppsFrg) value;
        // The search runs in the fragment's lifecycle scope, so it is cancelled along with that
        // scope. The query is always reported as handled.
        CoroutineLauncher.launch(ViewUtils.getLifecycleScope(fragment),
                DispatcherHolder.mainImmediateDispatcher, 0,
                new ViewSetupCoroutine(query, fragment,
                        null, (byte) 0), 2);
        return true;
    }

    @Override
    public void hideWindow() {
        byte kind = this.kind;
        switch (kind) {
            case 11: {
                // Kind 11: see isReady.
//                BaseListFragment activity = (BaseListFragment) value;
//                if (activity.filterHolder != null) {
//                    SelectableAdapter adapter =
//                            activity.adapter;
//                    if (adapter != null) {
//                        adapter.filter.filter(null);
//                    }
//                }
                break;
            }
            default: {
                ManageAllAppsWnd launcherActivity =
                        (ManageAllAppsWnd) value;
                int pageCount = ManageAllAppsWnd.MODE_NONE;
                ManageAllAppsFrg fragment =
                        (ManageAllAppsFrg) launcherActivity
                                .getSupportFragmentManager()
                                .findFragmentById(R.id.frg_all_apps_org);
                if (fragment != null) {
                    fragment.applyFilter(null);
                }
                ManageAllAppsWnd.setSearchMode(launcherActivity, false);
            }
        }
    }

    @Override
    public void selectPage(int page) {
        byte kind = this.kind;
        switch (kind) {
            // Kind 6 only records the page index. Kinds 18 and any other kind also sync the action
            // bar tab and the pager.
            case 6: {
                ArchiveAppsWnd activity = (ArchiveAppsWnd) value;
                int firstPageIndex = ArchiveAppsWnd.FIRST_PAGE;
                activity.selectPage(page);
                break;
            }
            case 18: {
                FreezeAppsWnd activity = (FreezeAppsWnd) value;
                int pageCount = FreezeAppsWnd.DEFAULT_INDEX;
                ActionBar supportActionBar =
                        activity.getSupportActionBar();
                // The tab is selected only while adsEnabled is false.
                if (!activity.adsEnabled) {
                    supportActionBar.setSelectedNavigationItem(page);
                }
                int currentItem = activity.viewPager.getCurrentItem();
                // The pager is moved only when it is not already on the requested page.
                if (page != currentItem) {
                    activity.viewPager.setCurrentItem(page);
                }
                break;
            }
            default: {
                MoveAppsWnd activity = (MoveAppsWnd) value;
                int pageCount = MoveAppsWnd.pageIndex;
                ActionBar supportActionBar =
                        activity.getSupportActionBar();
                if (!activity.hasAds) {
                    supportActionBar.setSelectedNavigationItem(page);
                }
                int currentItem = activity.viewPager.getCurrentItem();
                if (page != currentItem) {
                    activity.viewPager.setCurrentItem(page);
                }
            }
        }
    }

    public final Data copyMap() {
        LinkedHashMap<String, Object> entries =
                (LinkedHashMap<String, Object>)
                        value;
        // The result is frozen before it is returned.
        Data map = new Data(entries);
        Data.toByteArrayInternalV1(map);
        return map;
    }

    // Child-bounds role: see getItemCount.
//    @Override
//    public View getChildAt(int index) {
//        return ((ViewIndexer) value).viewAt(index);
//    }

    public final Object toFloatObject(long v) {
        return bitsToFloat(v);
    }

    // @Override (the interface of this no-op role is nowhere in the tree)
    public void onScaleChanged(float scale, int start, int range) {
        byte kind = this.kind;
        switch (kind) {
            default: {
                break;
            }
        }
    }

    public final void onStartTimeout() {
        BillingManager billingManager = (BillingManager) value;
        billingManager.connecting = false;
        BillingConnection connection = billingManager.billingClient;
        // After a timeout, ready still reflects the real connection state. It reads the cached
        // flag first and asks the client only when that flag is false.
        boolean connected = connection.connected;
        if (!connected) {
            connected = connection.isReady();
        }
        billingManager.ready = connected;
        ResponseInfo errorResult = BillingUtils.createResponse(6,
                billingManager.context,
                "call startConnection() task has been " + "cancelled!");
        billingManager.reportError(errorResult, 1);
        CoreApplication instance = CoreApplication.instance;
        if (ActivityChecker.isEnabled()) {
            Context app = ActivityChecker.getContext();
            String breadcrumb = "IAB: start connection error, "
                    + errorResult.debugMessage;
            ((MainApp) app).getClass();
            MiscUtilsKt.logBreadcrumb(breadcrumb);
        }
        // Pending tasks are released with the same code-6 response that was reported above.
        billingManager.notifyPendingTasks(errorResult);
    }

    // Drawer-toggle role: see isShowingHome.
//    @Override
//    public Context getContext() {
//        ActionBarHost fragment = (ActionBarHost) value;
//        Context host = fragment.getContext();
//        return host;
//    }

    @Override
    public void onQueryChanged(String query) {
        byte kind = this.kind;
        switch (kind) {
            case 11: {
                // Kind 11: see isReady.
//                BaseListFragment activity = (BaseListFragment) value;
//                if (activity.filterHolder != null) {
//                    SelectableAdapter adapter =
//                            activity.adapter;
//                    if (adapter != null) {
//                        adapter.filter.filter(query);
//                    }
//                }
                break;
            }
            default: {
                ManageAllAppsWnd launcherActivity =
                        (ManageAllAppsWnd) value;
                int pageCount = ManageAllAppsWnd.MODE_NONE;
                ManageAllAppsFrg fragment =
                        (ManageAllAppsFrg) launcherActivity
                                .getSupportFragmentManager()
                                .findFragmentById(R.id.frg_all_apps_org);
                if (fragment != null) {
                    fragment.applyFilter(query);
                }
            }
        }
    }

    public final long signBits(long v) {
        float value = bitsToFloat(v);
        // signum gives -1, 0 or 1, keeps -0.0 as -0.0 and returns NaN for NaN.
        float sign = Math.signum(value);
        return Float.floatToRawIntBits(sign);
    }

    @Override
    public long combine(long intersectedBits, long entryBits) {
        float first = bitsToFloat(intersectedBits);
        float second = bitsToFloat(entryBits);
        // Order matters: the result is the first low-half float minus the second. For 5.0 and 2.0
        // it is 3.0.
        return Float.floatToRawIntBits(first - second);
    }

    @Override
    public void onFlagsChanged(boolean selected, boolean relayout) {
        InstallAppsWnd activity = (InstallAppsWnd) value;
        // An app counts as installed when the loader knows its package. selectedPackages then
        // collects the packages the loader does not know.
        for (PseudoAppObj pseudoApp : activity.pseudoApps) {
            AppItem appObj = activity.loader.getCachedItem(pseudoApp.packageName);
            pseudoApp.installed = appObj != null;
        }
        activity.selectedPackages.clear();
        for (PseudoAppObj pseudoApp : activity.pseudoApps) {
            if (!pseudoApp.installed) {
                activity.selectedPackages.add(pseudoApp.packageName);
            }
        }
        // OK is enabled only when at least one unknown package remains.
        boolean okEnabled = !activity.selectedPackages.isEmpty();
        activity.okButton.setEnabled(okEnabled);
        for (PseudoAppObj pseudoApp : activity.pseudoApps) {
            if (pseudoApp.installed) {
                AppItem basicApp = activity.loader.getCachedItem(
                        pseudoApp.packageName);
                if (basicApp != null) {
                    // The list's two sizes: the app's internal size and its cache.
                    pseudoApp.appSize = basicApp.getTotalSize(false);
                    pseudoApp.cacheSize = basicApp.getCacheSize(false);
                }
            }
        }
        // The list is sorted after the sizes are refreshed, and only then is a new adapter set, so
        // the adapter sees the final order.
        Collections.sort(activity.pseudoApps,
                new SortComparator(activity, (byte) 3));
        PseudoAppAdapter appAdapter = new PseudoAppAdapter(activity);
        activity.listView.setAdapter(appAdapter);
        // pendingFlag is true only while the select-all box is updated here.
        activity.pendingFlag = true;
        boolean boxEnabled = !activity.selectedPackages.isEmpty();
        activity.selectAllBox.setEnabled(boxEnabled);
        activity.selectAllBox.setChecked(true);
        activity.pendingFlag = false;
    }

    public final AnimState createInterpolator() {
        return AppHelpers.createFloatAnimation(30, 0.0f);
    }

    @Override
    public void selectTab(int tab) {
        HideAppsWnd activity = (HideAppsWnd) value;
        int count = HideAppsWnd.initialCount;
        ActionBar actionBar = activity.getSupportActionBar();
        if (!activity.adEnabled) {
            actionBar.setSelectedNavigationItem(tab);
        }
        int currentItem = activity.viewPager.getCurrentItem();
        if (tab != currentItem) {
            activity.viewPager.setCurrentItem(tab);
        }
    }

    // Child-bounds role: see getItemCount.
//    @Override
//    public int bottomGap(View view) {
//        RecyclerLayoutParams layout =
//                (RecyclerLayoutParams) view.getLayoutParams();
//        int margin = view.getBottom();
//        Rect insets = ((RecyclerLayoutParams) view
//                .getLayoutParams()).decorInsets;
//        int bottomInset = insets.bottom;
//        int bottomMargin = layout.bottomMargin;
//        // The view's bottom plus the bottom decor inset and the bottom margin. For example, a
//        // bottom of 300, an inset of 8 and a margin of 4 give 312.
//        return margin + bottomInset + bottomMargin;
//    }

    // Drawer-toggle role: see isShowingHome.
//    @Override
//    public Drawable getThemeDrawable() {
//        ActionBarHost fragment = (ActionBarHost) value;
//        Context host = fragment.getContext();
//        int[] attrs = {2130969308};
//        ItemData array = ItemData
//                .obtainStyled(host, null, attrs);
//        // The drawable is read before the array is recycled. The array must not be used after
//        // recycle.
//        Drawable drawable = array.getDrawable(0);
//        array.recycle();
//        return drawable;
//    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(
            Throwable thrown) throws E {
        throw (E) thrown;
    }
}
