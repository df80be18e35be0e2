package unnamed;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import com.lorsaza.gphone.app2sd.wnd.BatchMoveAppsWnd;
// LicWnd and BillingManager are used only by the product-details kind, which is a comment below
// import com.lorsaza.gphone.app2sd.wnd.LicWnd;
// NotiWnd is the notice window of the main package
import com.lorsaza.gphone.app2sd.main.NotiWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
// import com.lorsaza.gphone.playbilling.BillingManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// Multi-purpose holder: "factory" selects the role, "next" and "request" hold that role's state.
// the roles' interfaces: the kinds that use them are comments below (most are held nowhere); DelegateTarget stays
// public class DelegateHolder2 implements RemoteCall, InstanceFactory, AdLoadCallback, InsetsListener, ItemSource,
        // ProductDetailsCallback, FlagsListener, ValueProvider, StateListener, NodeConfigurer, DelegateTarget {
public class DelegateHolder2 implements DelegateTarget, FlagsCallback {
    /**
     * Selects the role. Each method casts next and request to the types set by the matching
     * constructor, so calling it under another role throws ClassCastException.
     */
    public int factory;
    public Object next;
    public Object request;

    /**
     * Role 8 holds a NameOptions and a 10-long buffer for multiplyInto. Role 22 holds a version
     * cache and checker for resolveAvailability. Role 6 holds a counter and a flag for
     * tryBlock/unblock2. Any other role gets two Rects.
     */
    public DelegateHolder2(final int i) {
        this.factory = i;
        switch (i) {
            case 8:
                // kind 8: nothing constructs it; its body needs the pair-holder coordinates, held nowhere
                // this.next = new NameOptions(19);
                this.request = new long[10];
                break;
            default:
                this.next = new Rect();
                this.request = new Rect();
                break;
            case 22:
                // kind 22: nothing constructs it; its body needs PlayServicesChecker, held nowhere
                // final PlayServicesChecker checker = PlayServicesChecker.INSTANCE;
                this.next = new SparseIntArray();
                // this.request = checker;
                break;
            case 6:
                this.next = new AtomicInteger(0);
                this.request = new AtomicBoolean(false);
                break;
        }
    }

    /**
     * The boolean is ignored and only tells this overload apart from the three-argument one, which
     * stores its objects in the opposite fields.
     */
    public DelegateHolder2(final int i, final Object o, final Object o2, final boolean b) {
        this.factory = i;
        this.next = o;
        this.request = o2;
    }

    /**
     * next and request stay null.
     */
    public DelegateHolder2(final int i, final boolean b) {
        this.factory = i;
    }

    /**
     * With reverse set, the animator runs from 1 down to 0.
     */
    public DelegateHolder2(final boolean reverse) {
        this.factory = 10;
        if (reverse) {
            this.next = ValueAnimator.ofFloat(1.0F, 0.0F);
        } else {
            this.next = ValueAnimator.ofFloat(0.0F, 1.0F);
        }
    }

    public DelegateHolder2(final TypedHolder2 typedHolder2) {
        this.factory = 18;
        this.next = typedHolder2;
        // This fresh object is the monitor that findEntry, takeEntry and containsEntry share.
        this.request = new Object();
    }

    // kind 3: nothing constructs it; its body needs HostComponent, held nowhere
    // public DelegateHolder2(final HostComponent host) {
        // this.factory = 3;
        // // The host is held weakly, so this holder does not keep it alive.
        // this.next = new WeakReference<>(host);
        // this.request = new CallbackHolder(0, this);
    // }

    /**
     * this(8) runs first, so next and request already hold the arrays multiplyInto writes into.
     */
    // kind 8: nothing constructs it; its body needs PairHolder, held nowhere
    // public DelegateHolder2(final PairHolder pairHolder) {
        // this(8);
        // multiplyInto(this, pairHolder);
    // }

    // kind 17: nothing constructs it; its body needs Suspends, SuspendDefaults, MarkerDefaults, held nowhere
    // public DelegateHolder2(final Suspends suspends, final BaseMarker marker) {
        // this.factory = 17;
        // SuspendDefaults suspendDefaults = SuspendDefaults.INSTANCE;
        // MarkerDefaults markerDefaults = MarkerDefaults.INSTANCE;
        // this.next = suspends;
        // this.request = marker;
    // }

    // kind 27: nothing constructs it; its body needs BoundSource, held nowhere
    // public DelegateHolder2(final BoundSource source) {
        // this.factory = 27;
        // this.request = source;
    // }

    /**
     * Only the second and fourth names are kept.
     */
    public DelegateHolder2(final ComponentName component, final ComponentName component2, final ComponentName component3, final ComponentName component4) {
        this.factory = 11;
        this.next = component2;
        this.request = component4;
    }

    /**
     * The first object goes to request and the second to next; create() therefore stores the proto
     * in request and the key bytes in next.
     */
    public DelegateHolder2(final int i, final Object o, final Object o2) {
        this.factory = i;
        this.request = o;
        this.next = o2;
    }

    /**
     * Blocks until it holds an exclusive lock on generatefid.lock in the app files dir. It returns
     * role 7 (next = channel, request = lock), or null on any failure. release() frees the lock
     * and closes the channel.
     */
    public static DelegateHolder2 acquireFileLock(final Context context) {
        FileLock lock = null;
        FileChannel channel = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            lock = channel.lock();
            return new DelegateHolder2(7, channel, lock, false);
        }
        catch (IOException | Error | OverlappingFileLockException ex) {
            if (lock != null) {
                try {
                    lock.release();
                }
                catch (IOException ex2) {}
            }
            if (channel != null) {
                try {
                    channel.close();
                    return null;
                }
                catch (IOException ex3) {
                    return null;
                }
            }
            return null;
        }
    }

    // kind 0: its only caller (ChaCha20Poly1305Component) is out; its body needs ChaChaParamsProto and ByteUtil, held nowhere
    // public static DelegateHolder2 create(final ChaChaParamsProto chaChaParamsProto) {
        // return new DelegateHolder2(0, chaChaParamsProto, ByteUtil.toBytes(chaChaParamsProto.getKeyValue()));
    // }

    // Writes the product of the source's coordinates into the target's coordinate arrays.
    // kind 8: nothing constructs it; its body needs PairHolder, held nowhere
    // public static void multiplyInto(final DelegateHolder2 delegateHolder2, final PairHolder pairHolder) {
        // // out.first = in.first * factor, out.second = in.second * in.third, out.third = in.third *
        // // factor, and request = in.first * in.second.
        // final NameOptions out = (NameOptions) delegateHolder2.next;
        // final NameOptions in = (NameOptions) pairHolder.primary;
        // final long[] factor = (long[]) pairHolder.secondary;
        // FieldMath.multiply((long[]) out.first, (long[]) in.first, factor);
        // FieldMath.multiply((long[]) out.second, (long[]) in.second, (long[]) in.third);
        // FieldMath.multiply((long[]) out.third, (long[]) in.third, factor);
        // FieldMath.multiply((long[]) delegateHolder2.request, (long[]) in.first, (long[]) in.second);
    // }

    /**
     * Writes the callback binder, the name, 0, the names array and a null byte array, then sends
     * transaction 1. The receiving side reads them in this order.
     */
    // the remote-call kind: nothing constructs it; its body needs the Play-services client classes (GmsClientBase, ServiceProxy, ParcelUtil), held nowhere
    // @Override
    // public void accept(final Object o, final Object o2) {
        // final CompletionSource source = (CompletionSource) o2;
        // final GmsClientBase client = (GmsServiceClient) o;
        // final int version = ClientConstants.VERSION_CODE;
        // final CallbackStub callback = new CallbackStub(source);
        // final BaseProxy service = (ServiceProxy) client.getService();
        // final String[] names = (String[]) this.request;
        // final String name = (String) this.next;
        // final Parcel parcel = service.obtainParcel();
        // ParcelUtil.writeBinder(parcel, callback);
        // parcel.writeString(name);
        // parcel.writeInt(0);
        // parcel.writeStringArray(names);
        // parcel.writeByteArray(null);
        // service.transact(parcel, 1);
    // }

    /**
     * Each padding side becomes the saved initial padding plus the system inset, but only where
     * the behavior flag allows it. Start and end swap when the layout is right-to-left.
     */
    // the sheet-insets kind: nothing constructs it; its body needs BottomSheetBehavior's obfuscated members
    // @Override
    // public InsetsSnapshot onApplyInsets(final View view, final InsetsSnapshot insets) {
        // final SheetInsetsHandler handler = (SheetInsetsHandler) this.next;
        // final InitialPadding padding = (InitialPadding) this.request;
        // final int i = padding.start;
        // final int i2 = padding.end;
        // final int j = padding.bottom;
        // final InsetsImpl impl = insets.impl;
        // final InsetValues systemInsets = impl.getInsets(519);
        // final InsetValues gestureInsets = impl.getInsets(32);
        // final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) handler.behavior;
        // bottomSheetBehavior.蠛 = systemInsets.top;
        // // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
        // final boolean b = view.getLayoutDirection() == 1;
        // int bottom = view.getPaddingBottom();
        // int left = view.getPaddingLeft();
        // int right = view.getPaddingRight();
        // if (bottomSheetBehavior.鷞) {
            // // Also stores the bottom inset on the behavior.
            // bottom = (bottomSheetBehavior.鼜 = insets.bottomInset()) + j;
        // }
        // if (bottomSheetBehavior.蠩) {
            // left = (b ? i2 : i) + systemInsets.left;
        // }
        // if (bottomSheetBehavior.蘵) {
            // right = (b ? i : i2) + systemInsets.right;
        // }
        // final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // // Tracks whether any margin changed, so setLayoutParams and its layout pass run only when
        // // needed.
        // boolean b2 = false;
        // if (bottomSheetBehavior.鶻 && layoutParams.leftMargin != systemInsets.left) {
            // layoutParams.leftMargin = systemInsets.left;
            // b2 = true;
        // }
        // if (bottomSheetBehavior.驤) {
            // final boolean b3 = b2;
            // if (layoutParams.rightMargin != systemInsets.right) {
                // layoutParams.rightMargin = systemInsets.right;
                // b2 = true;
            // }
            // else {
                // b2 = b3;
            // }
        // }
        // final boolean b4 = b2;
        // if (bottomSheetBehavior.ئ) {
            // if (layoutParams.topMargin != systemInsets.top) {
                // layoutParams.topMargin = systemInsets.top;
                // b2 = true;
            // }
            // else {
                // b2 = b4;
            // }
        // }
        // if (b2) {
            // view.setLayoutParams(layoutParams);
        // }
        // // Top padding is left as it was.
        // view.setPadding(left, view.getPaddingTop(), right, bottom);
        // if (handler.applyGestureInsets) {
            // bottomSheetBehavior.犩 = gestureInsets.bottom;
        // }
        // if (bottomSheetBehavior.鷞 || handler.applyGestureInsets) {
            // // Runs only when the bottom inset or gesture inset was just stored on the behavior.
            // bottomSheetBehavior.ڬ();
        // }
        // // The insets are returned unconsumed.
        // return insets;
    // }

    /**
     * Role 24 builds a JsWebView; every other role goes to buildResult, which needs an AppHolder
     * in next and a LazyProvider in request.
     */
    // kind 24: only the consent form (UiUtils.buildAndShowForm, held as comments) constructs it; its body needs SessionHolder and AppConfig, held nowhere
    // @Override
    // public Object provide() {
        // switch (this.factory) {
            // case 24: {
                // final ActivityContextWrapper activityContextWrapper = (ActivityContextWrapper) ((LazyProvider) this.next).obtain();
                // final Handler handler = MainThread.HANDLER;
                // ColorConverter.checkNotNull(handler);
                // return new JsWebView(activityContextWrapper, handler, ((SessionHolder) this.request).current());
            // }
            // default:
                // return buildResult();
        // }
    // }

    // the scoped-value kind: nothing constructs it; its body needs BoundValue, ScopeContext, ScopedValue, held nowhere
    // @Override
    // public Object get() {
        // final BoundValue value = (BoundValue) ((InstanceSource) this.next).get();
        // final ScopeContext context = (ScopeContext) ((HostWrapper) this.request).target;
        // return new ScopedValue(value, context);
    // }

    /**
     * Both ad callbacks hand the result to the same continuation type on DEFAULT, told apart by
     * its last argument.
     */
    // AdLoadCallback is held nowhere
    // @Override
    public void onAdFailedToLoad(final AdError adError) {
        CoroutineLauncher.launch(((AppOpenAdManager) this.next).dispatcher, Dispatchers2.DEFAULT, 0, new BackgroundTaskContinuation(this, adError, null, 25), 2);
    }

    // @Override
    public void onAdLoaded(final Object o) {
        CoroutineLauncher.launch(((AppOpenAdManager) this.next).dispatcher, Dispatchers2.DEFAULT, 0, new BackgroundTaskContinuation(this, (ads_mobile_sdk.kf) o, null, 26), 2);
    }

    /**
     * Looks for the "level1" product. If it is missing, the error is reported and the listener
     * gets a null purchase. Otherwise the details and offers are stored before the purchase task
     * is posted.
     */
    // the product-details kind: nothing constructs it (DetailsListener kind 4 does this job); its body needs PlayResult and ProductInfo, held nowhere
    // @Override
    // public void read(final PlayResult result, final List list) {
        // final BillingManager billingManager = (BillingManager) this.request;
        // if (FontFileCache.isSuccess(result)) {
            // ProductInfo details = null;
            // final Iterator iterator = list.iterator();
            // while (true) {
                // if (!iterator.hasNext()) {
                    // break;
                // }
                // final ProductInfo info = (ProductInfo) iterator.next();
                // if (info.productId.equals("level1")) {
                    // details = info;
                    // break;
                // }
            // }
            // if (details == null) {
                // final PlayResult failure = FontFileCache.createResult(billingManager.appContext, 4, "no prod details for level1");
                // billingManager.reportError(failure, 2);
                // billingManager.purchaseListener.onPurchaseResult(failure, null);
                // return;
            // }
            // billingManager.queryLock.put("level1", details);
            // billingManager.consumeLock.put("level1", details.offerDetails);
            // // The window is held weakly so the posted task does not keep it alive.
            // final WeakReference weakReference = new WeakReference<>((LicWnd) this.next);
            // billingManager.postTask(new PurchaseListener(billingManager, weakReference, details, 0));
        // }
        // else {
            // // A failed query result goes to the purchase listener unchanged.
            // billingManager.purchaseListener.onPurchaseResult(result, null);
        // }
    // }

    /**
     * Releases the lock before closing its channel.
     */
    public void release() {
        try {
            ((FileLock) this.request).release();
            ((FileChannel) this.next).close();
        } catch (IOException ex) {}
    }

    /**
     * Each call must pair with a tryBlock that returned true; a count below zero throws.
     */
    public void unblock2() {
        synchronized (this) {
            ((AtomicInteger) this.next).decrementAndGet();
            if (((AtomicInteger) this.next).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * The flag check and the increment share this monitor with unblock2, so the count cannot
     * change between them.
     */
    public boolean tryBlock() {
        synchronized (this) {
            if (!((AtomicBoolean) this.request).get()) {
                ((AtomicInteger) this.next).incrementAndGet();
                return true;
            }
            return false;
        }
    }

    /**
     * All three lookups lock the same request object, so the map is never read and changed at
     * once.
     */
    // kind 18: nothing constructs it; its body needs CacheKey, held nowhere
    // public CacheEntry findEntry(final CacheKey key) {
        // synchronized (this.request) {
            // return ((TypedHolder2) this.next).find(key);
        // }
    // }

    // public CacheEntry takeEntry(final CacheKey key) {
        // synchronized (this.request) {
            // return ((TypedHolder2) this.next).take(key);
        // }
    // }

    // public boolean containsEntry(final CacheKey key) {
        // synchronized (this.request) {
            // return ((LinkedHashMap) ((TypedHolder2) this.next).value).containsKey(key);
        // }
    // }

    /**
     * Both flags are ignored. Unpinned packages are moved, then the ResultCache dialog is
     * dismissed unless its activity is closing. Dismissal exceptions are dropped.
     */
    // the flags kind (next = the app list, request = the notice window); nothing constructs it. The
    // dismissal of its result dialog below stays a comment: it reads ResultCache and ActionResult,
    // held nowhere, through FragmentManager's and DialogFragment's obfuscated members.
    @Override
    public void onFlagsChanged(boolean b, final boolean b2) {
        final NotiWnd notiWnd = (NotiWnd) this.request;
        final String[] packageNames = ((AppCacheManager) this.next).getPackageNames(notiWnd, 1, 4, false, true, false);
        // With no packages, nothing is moved and the dialog stays open.
        if (packageNames.length > 0) {
            final ArrayList list = new ArrayList(packageNames.length);
            for (final String s : packageNames) {
                if (!PrefWnd.isPinnedPackage(notiWnd, s)) {
                    list.add(s);
                }
            }
            BatchMoveAppsWnd.startMoveApps(notiWnd, list, false, 102, false);
            // final int code = ActionResult.CODE;
            final FragmentManager supportFragmentManager = notiWnd.getSupportFragmentManager();
            // final ResultCache resultCache = (ResultCache) supportFragmentManager.ス(ResultCache.TAG);
            // dismissDialog: {
                // if (resultCache != null) {
                    // final FragmentActivity activity = resultCache.躐();
                    // if (activity != null && ActivityChecks.isClosing(activity)) {
                        // break dismissDialog;
                    // }
                    // try {
                        // resultCache.襶(true, false);
                    // }
                    // catch (final Exception ex) {}
                // }
            // }
        }
    }

    // kind 15: its body needs ItemSource and BufferState, held nowhere
    // @Override
    // public boolean hasItems() {
        // return ((ItemSource) this.next).hasItems();
    // }

    /**
     * next is always queried with null. A position of 0 or more puts the collected children before
     * those items; a negative position returns the items alone.
     */
    // @Override
    // public List getItems(final Integer integer) {
        // final BufferState bufferState = (BufferState) this.request;
        // final List items = ((ItemSource) this.next).getItems(null);
        // final int position = bufferState.position;
        // if (position >= 0) {
            // return CollectionUtils.concat((Collection) CommonUtils3.collectChildren(bufferState, integer, position, bufferState.offsetOf(bufferState.base, position)), (Iterable) items);
        // }
        // return items;
    // }

    /**
     * The Toast may be null; the boolean is ignored.
     */
    public void onPreferenceResult(final boolean b) {
        final Preference preference = (Preference) this.request;
        final Toast toast = (Toast) this.next;
        if (toast != null) {
            toast.cancel();
        }
        // kind 21: nothing constructs it; these need PreferenceUpdater and Preference's obfuscated members
        // PreferenceUpdater.refresh(preference);
        // if (!FeatureFlags.isEnabled()) {
            // preference.轣(false);
        // }
    }

    /**
     * Caches results per minimum APK version. Clients that do not require Play services get 0
     * without any check.
     */
    // kind 22: nothing constructs it; its body needs ApiClient, GmsClientBase, PlayServicesChecker, held nowhere
    // public int resolveAvailability(final Context context, final ApiClient apiClient) {
        // DialogBuilder.requireNonNull(context);
        // DialogBuilder.requireNonNull(apiClient);
        // int value;
        // if (((GmsClientBase) apiClient).requiresGooglePlayServices()) {
            // final int minApkVersion = apiClient.getMinApkVersion();
            // final SparseIntArray sparseIntArray = (SparseIntArray) this.next;
            // synchronized (sparseIntArray) {
                // value = sparseIntArray.get(minApkVersion, -1);
            // }
            // if (value != -1) {
                // return value;
            // }
            // final SparseIntArray sparseIntArray2 = (SparseIntArray) this.next;
            // synchronized (sparseIntArray2) {
                // // A newer version already known to be available means this one is too.
                // value = -1;
                // for (int i = 0; i < sparseIntArray2.size(); ++i) {
                    // final int key = sparseIntArray2.keyAt(i);
                    // // For example, a cache of {20: 0} answers 0 for version 15 without calling the
                    // // checker; {20: 2} does not.
                    // if (key > minApkVersion && sparseIntArray2.get(key) == 0) {
                        // value = 0;
                        // break;
                    // }
                // }
                // if (value == -1) {
                    // value = ((PlayServicesChecker) this.request).resolveErrorCode(context, minApkVersion);
                // }
                // // Error codes are cached too, so later calls for this version skip the checker.
                // sparseIntArray2.put(minApkVersion, value);
                // return value;
            // }
        // }
        // return 0;
    // }

    // public PairHolder buildResult() {
        // return new PairHolder(29, (Application) ((AppHolder) this.next).application, (AppConfig) ((LazyProvider) this.request).obtain(), false);
    // }

    public ValueAnimator buildAnimator() {
        final ValueAnimator valueAnimator = (ValueAnimator) this.next;
        // The boolean constructor leaves request null, so no listener is added. Each call with
        // request set adds one more listener to the same animator.
        if (this.request != null) {
            // kind 10: nothing constructs it; AnimatorCallback has no kind that takes this holder
            // valueAnimator.addListener(new AnimatorCallback(6, this));
        }
        return valueAnimator;
    }

    // the node-config kind: nothing constructs it; its body needs NodeConfig and NodeValue, held nowhere
    // @Override
    // public NodeConfig configure(final NodeValue nodeValue) {
        // final NodeConfig copy = ((NodeConfig) this.next).copy();
        // copy.set((String) this.request, nodeValue);
        // return copy;
    // }

    /**
     * Acts only on true. It builds a native-ad request for the string in next and queues it under
     * RequestQueue.lock, reusing a pooled entry when one is available.
     */
    // the ad-preload kind: nothing constructs it; its body needs the ads SDK's request queue (AdKind, RequestQueue, PendingRequest), held nowhere
    // @Override
    // public void onStateChanged(final boolean b) {
        // if (!b) {
            // return;
        // }
        // final PreloadCallback callback = (PreloadCallback) this.request;
        // final String s = (String) this.next;
        // final AdKind[] array = { AdKind.NATIVE };
        // final ArrayList list = new ArrayList(1);
        // final AdKind element = array[0];
        // Objects.requireNonNull(element);
        // list.add(element);
        // final List unmodifiableList = Collections.unmodifiableList(list);
        // final LinkedHashSet<Object> c = new LinkedHashSet<Object>();
        // final LinkedHashMap<Object, Object> c2 = new LinkedHashMap<Object, Object>();
        // final Bundle bundle = new Bundle();
        // final HashSet c3 = new HashSet();
        // final HashSet d = new HashSet();
        // final LinkedHashMap<Object, Object> c4 = new LinkedHashMap<Object, Object>();
        // final RequestPolicy policy = RequestPolicy.DEFAULT;
        // final AdRequestConfig config = new AdRequestConfig(s, c, null, c2, bundle, c3, d, c4, null, CollectionUtils.copyOf(unmodifiableList), policy, false, ScreenOrientation.LANDSCAPE, CornerPosition.TOP_RIGHT, new MediaOptions(true, false, false), false, policy);
        // synchronized (RequestQueue.lock) {
            // PendingRequest entry = (PendingRequest) PendingRequest.POOL.acquire();
            // if (entry == null) {
                // entry = new PendingRequest();
            // }
            // entry.callback = callback;
            // entry.config = config;
            // RequestQueue.pending.addLast(entry);
            // // Trims after adding, so the new entry counts toward the queue size.
            // RequestQueue.trim();
            // // Starts the queue only when it is not already running.
            // if (!RequestQueue.running) {
                // RequestQueue.start();
            // }
        // }
    // }
}
