package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.core.widget.NestedScrollView;
import androidx.webkit.WebViewStartUpResult;
import androidx.work.impl.foreground.SystemForegroundService;

import com.lorsaza.gphone.app2sd.main.MultiProcessPreferencesManager;
import com.lorsaza.gphone.app2sd.wnd.AboutWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
// The ad views of the banner kind are held nowhere (no ad loads).
//import com.lorsaza.gphone.base.NativeAds.NativeBanner.blAdMobNativeBannerAdView;
//import com.lorsaza.gphone.base.ad.blAdMobContainerView;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;

import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

/**
 * One class serves many unrelated roles chosen by kind. Primary, lock and cache hold different
 * types for each kind, and each method casts them to the types its kind's constructor stored.
 * Calling a method meant for another kind fails with ClassCastException.
 */
public final class MultiPurposeHolder
        implements 
        ValueSupplier,
        Consumer2,
        WebViewStartUpResult,
        BoolStateListener,
        // The nested-scroll, metrics-dispatcher and fetch interfaces of dead kinds are held nowhere (ScrollListener and ValueSource here are other types).
//        ScrollListener,
//        ViewFactory2,
//        ValueSource,
        TextSource {
    public static MultiPurposeHolder sharedInstance;
    public static MultiPurposeHolder secondaryInstance;
    public final int kind;
    public Object primary;
    public Object lock;
    public Object cache;

    /**
     * Kind 21 starts with two empty TimedValues and an empty list. Every other kind gets the
     * AtomicReference and monitor object that get() case 12 and setLocal expect. Cache stays null
     * until the main thread stores a value.
     */
    public MultiPurposeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 21:
                // Kind 21: nothing constructs it; TimedValue has no (String, long, Object) constructor.
//                this.primary = new TimedValue("", 0L, null);
//                this.lock = new TimedValue("", 0L, null);
                this.cache = new ArrayList<>();
                return;
            default:
                primary = new AtomicReference<>(new SparseTimeMap(0, new long[0], new Object[0]));
                lock = new Object();
                return;
        }
    }

    public MultiPurposeHolder(int i, boolean z) {
        this.kind = i;
    }

    public MultiPurposeHolder(int kind, Object primary, Object lock) {
        this.kind = kind;
        this.primary = primary;
        this.lock = lock;
    }

    public MultiPurposeHolder(Object primary, Object lock, Object cache, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.lock = lock;
        this.cache = cache;
    }

    public MultiPurposeHolder(BackEventData eventData, View view) {
        this.kind = 1;
        // API 33 and above get the base registrar.
        // Below 33, primary stays null and applyVisibility does nothing.
        if (Build.VERSION.SDK_INT >= 34) {
            // Kind 1: nothing constructs it; Api34BackCallbackRegistrar is held nowhere.
//            this.primary = new Api34BackCallbackRegistrar();
            this.primary = new BackCallbackRegistrar();
        } else {
            this.primary = Build.VERSION.SDK_INT >= 33 ? new BackCallbackRegistrar() : null;
        }
        this.lock = eventData;
        this.cache = view;
    }

    public MultiPurposeHolder(Matcher matcher) {
        this.kind = 0;
        this.primary = matcher;
        // Kind 0's group collection (MatchListener) is held nowhere; nothing reads it.
//        this.lock = new MatchListener(this, 0);
    }

    // Kind 27 (API telemetry): nothing constructs it; MeasurementContext, ApiOptions, ApiClient, ApiSettings are held nowhere.
//    public MultiPurposeHolder(Context context, MeasurementContext measurementContext) {
//        this.kind = 27;
//        // A value of -1 means no failure has been recorded, which lets recordApiCall send without
//        // waiting.
//        this.cache = new AtomicLong(-1L);
//        ApiOptions options = new ApiOptions("measurement:api");
//        this.lock = new ApiClient(context, ApiClient.API, options, ApiSettings.DEFAULT);
//        this.primary = measurementContext;
//    }

    public MultiPurposeHolder(TimedValue timedValue) {
        this.kind = 21;
        this.primary = timedValue;
        // Kind 21: nothing constructs it; TimedValue has no public clone.
//        this.lock = timedValue.clone();
        this.cache = new ArrayList<>();
    }

    public MultiPurposeHolder(SystemForegroundService service) {
        this.kind = 8;
        // Kind 8: nothing constructs it; LifecycleStateRegistry is held nowhere.
//        this.primary = new LifecycleStateRegistry(service);
        // The handler is bound to the main looper, so tasks from postAtFront run on the main
        // thread whatever thread calls it.
        this.lock = new Handler(Looper.getMainLooper());
    }

    public MultiPurposeHolder(Context context, LocationManager manager) {
        this.kind = 15;
        // Kind 15: nothing constructs it; LocationCache is held nowhere.
//        this.cache = new LocationCache();
        this.primary = context;
        this.lock = manager;
    }

    public MultiPurposeHolder(Context context, View view) {
        this.kind = 3;
        // Kind 3 (popup menu): nothing constructs it; PopupMenuModel, MenuCallbackAdapter, PopupDismissListener are held nowhere.
//        PopupMenuModel menu = new PopupMenuModel(context);
//        this.primary = menu;
//        menu.callback = new MenuCallbackAdapter(16, this);
//        PopupHelper helper = new PopupHelper(context, menu, view, false, 2130969776, 0);
//        this.lock = helper;
//        helper.gravity = 8388613;
//        helper.dismissListener = new PopupDismissListener();
    }

    /**
     * Lock and cache start as the same head node, and toString begins after that head. Kind 24
     * uses EventSink; every other kind uses DelegateHolder.
     */
    public MultiPurposeHolder(String name, int kind) {
        this.kind = kind;
        switch (kind) {
            case 24:
                // Kinds 2 and 24: nothing constructs them; their value-node classes are held nowhere.
//                this.cache = this.lock = new EventSink(25, false);
                this.primary = name;
                return;
            default:
//                this.cache = this.lock = new DelegateHolder(13, false);
                this.primary = name;
                return;
        }
    }

    public MultiPurposeHolder(ComponentOwner owner) {
        this.kind = 11;
        this.primary = owner;
        this.lock = new ReentrantLock();
        // Weak keys let an activity's entry drop out once the activity is otherwise unreachable.
        // The ReentrantLock in lock guards every access to the map.
        this.cache = new WeakHashMap<>();
    }

    public MultiPurposeHolder(AdLoaderBase holderState) {
        this.kind = 19;
        // A weak reference keeps this holder from holding the ad loader (HolderState) alive.
        this.primary = new WeakReference<>(holderState);
        // Kind 19: nothing constructs it; its StateCallback here is abstract (the concrete one is held nowhere).
//        this.lock = new StateCallback(this, 0);
//        this.cache = new StateCallback(this, 1);
    }

    /**
     * Exactly one of lock and cache is non-null: an editor when the reader has SharedPreferences,
     * otherwise a ContentValues buffer. The put and remove methods choose their path by testing
     * lock.
     */
    public MultiPurposeHolder(ProcessPrefsReader prefsReader) {
        this.kind = 20;
        this.primary = prefsReader;
        SharedPreferences prefs = prefsReader.prefs;
        if (prefs != null) {
            lock = prefs.edit();
            cache = null;
        } else {
            lock = null;
            cache = new ContentValues();
        }
    }

    /**
     * Arguments land in fields by position, not by name: callback goes to cache,
     * viewFinderInstrument to primary and dispatchPipeline to lock.
     */
    public MultiPurposeHolder(Object callback, Object viewFinderInstrument, KeyEvent.Callback dispatchPipeline, int kind) {
        this.kind = kind;
        this.cache = callback;
        this.primary = viewFinderInstrument;
        this.lock = dispatchPipeline;
    }

    /**
     * Kind 13 keeps the context in primary and the TypedArray in lock. The caller must finish with
     * recycleAttributes.
     */
    public static MultiPurposeHolder obtainStyled(Context context, AttributeSet attrs, int[] styleable) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, styleable);
        return new MultiPurposeHolder(13, context, attributes);
    }

    public static MultiPurposeHolder obtainStyled(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0);
        return new MultiPurposeHolder(13, context, attributes);
    }

    @Override
    public void accept(Object arg1, Object arg2) {
        // Remote-call kind: nothing constructs it; its service proxy and callback stub (RemoteServiceClient, ResultCallbackStub, CallbackHost, TaskCompletion) are held nowhere: nothing is sent.
//        TaskCompletion taskCompletion = (TaskCompletion) arg2;
//        BaseBinderProxy service = (RemoteServiceProxy) ((RemoteServiceClient) arg1).getService();
//        ResultCallbackStub callbackStub = new ResultCallbackStub((CallbackHost) this.primary, (ResultListener) this.cache);
//        String value = (String) this.lock;
//        Parcel transactParcel = service.obtainParcel();
//        // A Parcel is read back in write order, so the string must stay ahead of the callback
//        // binder.
//        transactParcel.writeString(value);
//        ParcelHelper.writeBinder(transactParcel, callbackStub);
//        service.transact(transactParcel, 28);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            // Kind 21 (timed-value list): nothing constructs it; TimedValue here has no public clone or (String, long, Object) constructor.
//            case 21:
//                // The copy is built from a clone of primary, and that constructor sets the copy's
//                // lock from primary again, so the original's lock value is not carried over. List
//                // items are cloned one by one into the copy's new list.
//                MultiPurposeHolder holder = new MultiPurposeHolder(((TimedValue) this.primary).clone());
//                ArrayList itemsTyped = (ArrayList) this.cache;
//                int size = itemsTyped.size();
//                for (int i = 0; i < size; i++) {
//                    Object item = itemsTyped.get(i);
//                    TimedValue timedItem = (TimedValue) item;
//                    ((ArrayList) holder.cache).add(timedItem.clone());
//                }
//                return holder;
            default:
                // Other kinds use Object.clone, and any copy it makes shares the field objects
                // with this holder.
                return super.clone();
        }
    }

    @Override
    public Object get() {
        Object vm;
        switch (this.kind) {
            // Kinds 7 and 10 (component and task-runner factories): nothing constructs them; their configs, stores and task providers are held nowhere.
//            case 7: {
//                Context context = (Context) ((InstanceProvider) this.primary).get();
//                ComponentConfig config = (ComponentConfig) ((InstanceProvider) this.lock).get();
//                ComponentStore store = (ComponentStore) ((StoreProvider) this.cache).get();
//                vm = new ContextComponent(context, config, store, 25);
//                return vm;
//            }
//            case 10: {
//                TaskScheduler scheduler = (TaskScheduler) ((TaskProvider) this.primary).get();
//                TaskStore store = (TaskStore) ((TaskProvider) this.lock).get();
//                TaskMonitor monitor = (TaskMonitor) ((TaskProvider) this.cache).get();
//                vm = new TaskRunner(scheduler, store, monitor);
//                return vm;
//            }
            case 12: {
                // A thread principal guarda o valor no campo; as demais usam o mapa por id de thread
                Thread currentThread = Thread.currentThread();
                if (currentThread.getId() != ThreadIds.MAIN_THREAD_ID) {
                    long id = currentThread.getId();
                    SparseTimeMap map = (SparseTimeMap) ((AtomicReference) this.primary).get();
                    int index = map.findIndex(id);
                    // A negative index means this thread has never stored a value, so null is
                    // returned.
                    return index >= 0 ? map.values[index] : null;
                } else {
                    return this.cache;
                }
            }
            // Builds a new StatsBundle, with a new SwitchMappings and WidgetRefresher, on every
            // call; nothing is cached.
            default: {
                // Stats-bundle kind: nothing constructs it; SwitchMappings, StatsStore, ConfigStore, ChainedSupplier, StatsBundle are held nowhere.
//                SwitchMappings tracker = new SwitchMappings(8);
//                WidgetRefresher refresher = new WidgetRefresher(7);
//                StatsStore stats = (StatsStore) ((WebViewProviderFactory) this.primary).get();
//                ConfigStore config = (ConfigStore) ((ConfigSource) this.lock).get();
//                ChainedSupplier chained = (ChainedSupplier) ((ChainedSupplier) this.cache).get();
//                vm = new StatsBundle(tracker, refresher, stats, config, chained);
//                return vm;
                return null;
            }
        }
    }

    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        return ((WebViewStartUpResultBoundaryInterface) this.cache).getMaxTimePerTaskInUiThreadMillis();
    }

    @Override
    public List getNonUiThreadBlockingStartUpLocations() {
        return (List) this.lock;
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return ((WebViewStartUpResultBoundaryInterface) this.cache).getTotalTimeInUiThreadMillis();
    }

    @Override
    public List getUiThreadBlockingStartUpLocations() {
        return (ArrayList) this.primary;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kinds 2 and 24 (to-string helpers): nothing constructs them; their value-node classes (a DelegateHolder/EventSink with primary and secondary) are held nowhere.
//            case 2:
//                StringBuilder builder = new StringBuilder(32);
//                builder.append((String) this.primary).append('{');
//                boolean first = true;
//                // Output starts at the head's secondary, so the head node held in lock is never
//                // printed. With no nodes after the head, the result is the name followed by "{}".
//                // Values are separated by ", ", so name "Foo" with values 1 and null gives "Foo{1,
//                // null}".
//                DelegateHolder node = ((DelegateHolder)((DelegateHolder) this.lock).secondary);
//                while (node != null) {
//                    Object value = node.primary;
//                    builder.append(first ? "" : ", ");
//                    if (value != null && value.getClass().isArray()) {
//                        // Wrapping the value in a one-element array lets deepToString render any
//                        // array type, including primitive ones, and the outer brackets are then
//                        // cut off. For an int[] of 1 and 2, deepToString gives "[[1, 2]]" and the
//                        // appended range is "[1, 2]".
//                        String arrayString = Arrays.deepToString(new Object[]{value});
//                        builder.append(arrayString, 1, arrayString.length() - 1);
//                    } else {
//                        builder.append(value);
//                    }
//                    first = false;
//                    node = ((DelegateHolder)node.secondary);
//                }
//                return builder.append('}').toString();
//            case 24:
//                StringBuilder builder2 = new StringBuilder(32);
//                builder2.append((String) this.primary).append('{');
//                boolean first2 = true;
//                // Same format as kind 2, walking EventSink nodes instead of DelegateHolder nodes.
//                EventSink node2 = (EventSink) ((EventSink) this.lock).secondary;
//                while (node2 != null) {
//                    Object value2 = node2.primary;
//                    builder2.append(first2 ? "" : ", ");
//                    if (value2 != null && value2.getClass().isArray()) {
//                        String arrayString2 = Arrays.deepToString(new Object[]{value2});
//                        builder2.append(arrayString2, 1, arrayString2.length() - 1);
//                    } else {
//                        builder2.append(value2);
//                    }
//                    first2 = false;
//                    node2 = (EventSink) node2.secondary;
//                }
//                return builder2.append('}').toString();
            default:
                return super.toString();
        }
    }

    // RSA-SSA-PSS key-builder kind: nothing constructs it (keys are built by KeyBuilder); RsaSsaPssParams, RsaVariants, SecretData are held nowhere.
//    public ResolvedKey buildRsaSsaPssKey() throws GeneralSecurityException {
//        // Checks run in a fixed order: parameters, modulus, modulus size, then whether an id is
//        // present exactly when the parameters require one. Missing parameters, a missing modulus
//        // or a mismatched id go through NoSuchElements.warn with a null return; only a size
//        // mismatch throws.
//        if ((RsaSsaPssParams) this.primary == null) {
//            NoSuchElements.warn("Cannot build without parameters");
//            return null;
//        } else if ((BigInteger) this.lock == null) {
//            NoSuchElements.warn("Cannot build without modulus");
//            return null;
//        } else {
//            // BitLength ignores leading zero bits, so the modulus must have its top bit set to
//            // match. With parameters for 2048 bits, a modulus below 2^2047 reports 2047 or fewer
//            // and is rejected by the exception below.
//            int modulusBitLength = ((BigInteger) this.lock).bitLength();
//            if (modulusBitLength != ((RsaSsaPssParams) this.primary).modulusSizeInBits) {
//                throw new GeneralSecurityException(HashUtils.formatMessage(modulusBitLength,
//                    ((RsaSsaPssParams) this.primary).modulusSizeInBits, "Got modulus size ",
//                    ", but parameters requires modulus size "));
//            } else if (((RsaSsaPssParams) this.primary).hasIdRequirement() && (Integer) this.cache == null) {
//                NoSuchElements.warn("Cannot create key without ID requirement with parameters with ID requirement");
//                return null;
//            } else if (!((RsaSsaPssParams) this.primary).hasIdRequirement() && (Integer) this.cache != null) {
//                NoSuchElements.warn("Cannot create key with ID requirement with parameters without ID requirement");
//                return null;
//            } else {
//                SecretData identifier;
//                RsaSsaPssVariant variant = ((RsaSsaPssParams) this.primary).variant;
//                // NO_PREFIX uses RsaVariants.DEFAULT. LEGACY and CRUNCHY pass the id to
//                // withIdRequirement, and TINK passes it to withOptionalId. Any other variant goes
//                // to Validation.fail and returns null.
//                if (variant != RsaSsaPssVariant.NO_PREFIX) {
//                    if (variant != RsaSsaPssVariant.LEGACY && variant != RsaSsaPssVariant.CRUNCHY) {
//                        if (variant == RsaSsaPssVariant.TINK) {
//                            identifier = RsaVariants.withOptionalId((Integer) this.cache);
//                        } else {
//                            Validation.fail(((RsaSsaPssParams) this.primary).variant, "Unknown RsaSsaPssParameters.Variant: ");
//                            return null;
//                        }
//                    } else {
//                        identifier = RsaVariants.withIdRequirement((Integer) this.cache);
//                    }
//                } else {
//                    identifier = RsaVariants.DEFAULT;
//                }
//                return new ResolvedKey((RsaSsaPssParams) this.primary,
//                    (BigInteger) this.lock, identifier, (Integer) this.cache);
//            }
//        }
//    }

    /**
     * Writes from the main thread go to the cache field with no locking. Other threads synchronize
     * on lock because finding the slot, building the map with put and publishing it through the
     * AtomicReference are separate steps. Without the lock, two threads adding new ids at once
     * could each publish a map that lacks the other's entry.
     */
    public void setLocal(Object value) {
        Thread currentThread = Thread.currentThread();
        if (currentThread.getId() == ThreadIds.MAIN_THREAD_ID) {
            this.cache = value;
            return;
        }
        synchronized (this.lock) {
            currentThread = Thread.currentThread();
            long id = currentThread.getId();
            SparseTimeMap currentMap = (SparseTimeMap) ((AtomicReference) this.primary).get();
            int index = currentMap.findIndex(id);
            if (index >= 0) {
                currentMap.values[index] = value;
                return;
            } else {
                // Put returns the map to publish, and the reference is swapped to it. Readers in
                // get() take whatever map the reference holds at that moment.
                SparseTimeMap updatedMap = currentMap.put(value, id);
                ((AtomicReference) this.primary).set(updatedMap);
                return;
            }
        }
    }

    /**
     * Same checks and variant handling as buildRsaSsaPssKey, for RsaSsaPkcs1Params.
     */
    // RSA-SSA-PKCS1 key-builder kind: nothing constructs it (keys are built by KeyBuilder); RsaSsaPkcs1Params/Key, RsaVariants, SecretData are held nowhere.
//    public RsaSsaPkcs1Key buildRsaSsaPkcs1Key() throws GeneralSecurityException {
//        if ((RsaSsaPkcs1Params) this.primary == null) {
//            NoSuchElements.warn("Cannot build without parameters");
//            return null;
//        } else if ((BigInteger) this.lock == null) {
//            NoSuchElements.warn("Cannot build without modulus");
//            return null;
//        } else {
//            int modulusBitLength = ((BigInteger) this.lock).bitLength();
//            if (modulusBitLength != ((RsaSsaPkcs1Params) this.primary).modulusSizeInBits) {
//                throw new GeneralSecurityException(HashUtils.formatMessage(modulusBitLength,
//                    ((RsaSsaPkcs1Params) this.primary).modulusSizeInBits, "Got modulus size ",
//                    ", but parameters requires modulus size "));
//            } else if (((RsaSsaPkcs1Params) this.primary).hasIdRequirement() && (Integer) this.cache == null) {
//                NoSuchElements.warn("Cannot create key without ID requirement with parameters with ID requirement");
//                return null;
//            } else if (!((RsaSsaPkcs1Params) this.primary).hasIdRequirement() && (Integer) this.cache != null) {
//                NoSuchElements.warn("Cannot create key with ID requirement with parameters without ID requirement");
//                return null;
//            } else {
//                SecretData identifier;
//                RsaSsaPkcs1Variant variant = ((RsaSsaPkcs1Params) this.primary).variant;
//                if (variant != RsaSsaPkcs1Variant.NO_PREFIX) {
//                    if (variant != RsaSsaPkcs1Variant.LEGACY && variant != RsaSsaPkcs1Variant.CRUNCHY) {
//                        if (variant == RsaSsaPkcs1Variant.TINK) {
//                            identifier = RsaVariants.withOptionalId((Integer) this.cache);
//                        } else {
//                            Validation.fail(((RsaSsaPkcs1Params) this.primary).variant, "Unknown RsaSsaPkcs1Parameters.Variant: ");
//                            return null;
//                        }
//                    } else {
//                        identifier = RsaVariants.withIdRequirement((Integer) this.cache);
//                    }
//                } else {
//                    identifier = RsaVariants.DEFAULT;
//                }
//                RsaSsaPkcs1Key key = new RsaSsaPkcs1Key((RsaSsaPkcs1Params) this.primary,
//                    (BigInteger) this.lock, identifier, (Integer) this.cache);
//                return key;
//            }
//        }
//    }

    public void applyVisibility(boolean visible) {
        BackCallbackRegistrar registrar = (BackCallbackRegistrar) this.primary;
        if (registrar != null) {
            registrar.registerBackCallback((BackEventData) this.lock, (View) this.cache, visible);
        }
    }

    /**
     * Any task from the previous call is run on the calling thread before it is replaced. The new
     * task goes to the front of the main-looper queue, ahead of messages already waiting.
     */
    public void postAtFront(LifecycleEvent data) {
        // Service-lifecycle kind (8): nothing constructs it; LifecycleTask and LifecycleStateRegistry are held nowhere.
//        if (this.cache != null) {
//            ((LifecycleTask) this.cache).run();
//        }
//        this.cache = new LifecycleTask((LifecycleStateRegistry) this.primary, data);
//        ((Handler) this.lock).postAtFrontOfQueue((LifecycleTask) this.cache);
    }

    /**
     * Call once, after the last read. The methods that read attributes from lock must not run
     * after the TypedArray is recycled.
     */
    public void recycleAttributes() {
        ((TypedArray) this.lock).recycle();
    }

    // Nested-scroll kind: nothing constructs it; ScrollHelper.bindScroll and the scroll-change interface it implements are held nowhere (ScrollListener is a list-scroll class).
//    @Override
//    public void onNestedScroll(NestedScrollView scrollView) {
//        ScrollHelper.bindScroll((ScrollHelper) this.cache, scrollView, (View) this.primary, (View) this.lock);
//    }

    public void applyThemeStyle(ContextWrapper context, boolean nightMode) {
        // Theme-overlay kind: nothing constructs it; its theme functions, BuildFlags.OVERLAY_SUPPORTED and ThemeAttrUtils.THEME_ATTRS are held nowhere.
//        int themeResId = ((Number) ((ThemeResolver) this.primary).invoke(context, nightMode)).intValue();
//        // A theme id of 0 means no theme, and nothing is changed, including the overlay.
//        if (themeResId != 0) {
//            context.setTheme(themeResId);
//            if (BuildFlags.OVERLAY_SUPPORTED) {
//                int overlayResId = ((Number) ((ThemeResolver) this.lock).invoke(context, nightMode)).intValue();
//                if (overlayResId != 0) {
//                    int[] themeAttrs = ThemeAttrUtils.THEME_ATTRS;
//                    if (overlayResId != 0) {
//                        Resources.Theme theme = context.getTheme();
//                        // ApplyStyle with force true lets the overlay override values the theme
//                        // already set. It is applied again to the decor view's context theme
//                        // because that theme may be separate from the activity's. PeekDecorView
//                        // returns null before the decor exists, and then only the activity theme
//                        // changes.
//                        theme.applyStyle(overlayResId, true);
//                        if (context instanceof Activity) {
//                            Window window = ((Activity) context).getWindow();
//                            if (window != null) {
//                                View decorView = window.peekDecorView();
//                                if (decorView != null) {
//                                    Context decorContext = decorView.getContext();
//                                    if (decorContext != null) {
//                                        theme = decorContext.getTheme();
//                                        if (theme != null) {
//                                            theme.applyStyle(overlayResId, true);
//                                        }
//                                    }
//                                }
//                            }
//                        }
//                    }
//                }
//            }
//        }
    }

    public Typeface loadFont(int fontAttrId, int size, TextViewFontCallback callback) {
        // A resource id of 0 means the attribute is unset or not a resource, and null is returned.
        // The TypedValue is created on first use and reused by later calls. A restricted context
        // also yields null.
        int fontResId = ((TypedArray) this.lock).getResourceId(fontAttrId, 0);
        if (fontResId != 0) {
            if (this.cache == null) {
                this.cache = new TypedValue();
            }
            Context context = (Context) this.primary;
            TypedValue value = (TypedValue) this.cache;
            ThreadLocal threadLocal = ColorStateListCache.typedValueHolder;
            if (!context.isRestricted()) {
                return androidx.core.content.res.ResourcesCompat.getFont(context, fontResId, value, size, callback);
            }
        }
        return null;
    }

    /**
     * Both paths end with a change notification on the same URI. Observers registered for it hear
     * of the change whether the editor was applied here or the buffer went to a background task.
     */
    public void notifyPreferencesChanged() {
        ProcessPrefsReader cacheReader = (ProcessPrefsReader) this.primary;
        SharedPreferences.Editor pendingEditor = (SharedPreferences.Editor) this.lock;
        if (pendingEditor != null) {
            AdSizeFactory.applyEditor(pendingEditor);
        } else {
            CommonUtils.launchNow(new BackgroundTask2(7, this));
        }
        cacheReader.context.getContentResolver().notifyChange(MultiProcessPreferencesManager.buildUri("x", cacheReader.prefName, "key", "cec"), null);
    }

    public Drawable getDrawableAttr(int i) {
        // Validar a presença do drawable no TypedArray
        if (((TypedArray) lock).hasValue(i)) {
            // Recuperar o ID do recurso
            int drawableResId = ((TypedArray) lock).getResourceId(i, 0);

            // A value that is present but not a resource, such as an inline color, has id 0 and
            // goes to TypedArray.getDrawable.
            if (drawableResId != 0) {
                // Carregar o drawable usando o ID recuperado
                return ViewUtils.loadDrawable((Context) primary, drawableResId);
            } else {
                // Fallback para caso o ID seja inválido
                return ((TypedArray) lock).getDrawable(i);
            }
        }

        // Fallback padrão para recuperar o drawable diretamente
        return ((TypedArray) lock).getDrawable(i);
    }


    public void removePreference(String keyName) {
        Object pending = this.lock;
        // In the ContentValues path a null value stands for removal. The reader object is the
        // monitor, the same one putFlag and putIntValue hold, so writes to the buffer do not
        // interleave.
        if (pending != null) {
            ((SharedPreferences.Editor) pending).remove(keyName);
        } else {
            synchronized ((Object) (ProcessPrefsReader) this.primary) {
                ((ContentValues) this.cache).putNull(keyName);
            }
        }
    }

    // Metrics-dispatcher kind: nothing constructs it; DispatchConfig, SourceProvider, SharedExecutors, StatsSource are held nowhere.
//    @Override
//    public Object createDispatcher() {
//        DispatchConfig config = (DispatchConfig) ((SourceProvider) this.primary).createDispatcher();
//        Application application = (Application) ((AppHolder) this.lock).instance;
//        ExecutorHandle executor = SharedExecutors.BACKGROUND;
//        Checks.requireNonNull(executor);
//        StatsSource stats = (StatsSource) ((SourceProvider) this.cache).createDispatcher();
//        return new MetricsDispatcher(application, executor, stats, false);
//    }

    public void putFlag(String keyName, boolean value) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.lock;
        if (editor != null) {
            editor.putBoolean(keyName, value);
        } else {
            synchronized ((Object) (ProcessPrefsReader) this.primary) {
                ((ContentValues) this.cache).put(keyName, value);
            }
        }
    }

    public synchronized void recordApiCall(int methodKey, int resultStatus, long startTimeMillis, long endTimeMillis) {
        // Telemetry kind (27): nothing constructs it; MeasurementContext, ApiClient, PendingTask, TelemetryResultListener are held nowhere.
//        ((MeasurementContext) this.primary).context.getClass();
        // ElapsedRealtime is monotonic and keeps counting in deep sleep, so wall-clock changes
        // neither shorten nor stretch the window.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AtomicLong lastFailure = (AtomicLong) this.cache;
        // Envia no máximo uma vez a cada 30 minutos após uma falha
        if (lastFailure.get() == -1L || elapsedRealtime - lastFailure.get() > 1800000L) {
            // Calls made inside the window are dropped, not queued.
//            PendingTask task = ((ApiClient) this.lock)
//                    .log(new TelemetryData(0,
//                    Arrays.asList(new MethodInvocation[]{new MethodInvocation(36301, methodKey, 0, startTimeMillis, endTimeMillis, null, null, 0, resultStatus)})));
            // The send time is handed to the listener together with this holder, whose cache holds
            // the timestamp the check above reads.
//            TelemetryResultListener listener = new TelemetryResultListener(this, elapsedRealtime);
//            task.getClass();
//            task.addListener(DirectExecutor.INSTANCE, listener);
            return;
        }
    }

    public void encodeTo(Payload payload, ByteArrayOutputStream outputStream) throws IOException {
        HashMap encoders;
        // The proto data-encoder context this builds is held nowhere (the served one is package-private); nothing reads TypeRegistry.REGISTRY.
//        EncoderContext encoderContext = new EncoderContext(outputStream, encoders = (HashMap) this.primary, (HashMap) this.lock, (ProtoEncoder) this.cache);
        encoders = (HashMap) this.primary;
        Encoder objectEncoder = (ProtoEncoder) encoders.get(Payload.class);
        // Only an encoder registered for Payload.class is tried; without one an EncodingException is
        // thrown.
        if (objectEncoder != null) {
//            objectEncoder.encode(payload, encoderContext);
            return;
        }
        throw new com.google.firebase.encoders.EncodingException("No encoder for " + String.valueOf(Payload.class));
    }

    public List getPending() {
        // Created on the first call; later calls return the same list.
        if (this.cache == null) {
            this.cache = new PendingList(0, this);
        }
        return (PendingList) this.cache;
    }

    // Activity layout-tracking kind (11): nothing constructs it; it needs ActivityLayoutInfo, ComponentHolder.items, HashUtils.noSuchElement, held nowhere.
//    public void trackActivityState(Activity activity, ActivityLayoutInfo itemLoader) {
//        WeakHashMap mapCache = (WeakHashMap) this.cache;
//        ReentrantLock mapLock = (ReentrantLock) this.lock;
//        mapLock.lock();
//        try {
//            // If the activity already maps to an equal info object, this returns before touching
//            // the component. The lock covers only the map access and is released before the
//            // component items are read.
//            if (itemLoader.equals((ActivityLayoutInfo) mapCache.get(activity))) {
//                return;
//            }
//            ActivityLayoutInfo previousLoader = (ActivityLayoutInfo) mapCache.put(activity, itemLoader);
//        } finally {
//            mapLock.unlock();
//        }

//        ComponentHolder component = (ComponentHolder) ((ComponentOwner) this.primary).target;
//        Iterator iterator = component.items.iterator();
//        if (iterator.hasNext()) {
//            throw HashUtils.noSuchElement(iterator);
//        }
//    }

    @Override
    public Object fetch() {
        // Composite ad-data kind: nothing constructs it; its body needs AdDataSource, CompositeHolder, held nowhere.
//        Object baseValue = ((ValueSource)this.primary).fetch();
//        ValueHolder extraValue = (ValueHolder) ((ValueSource)this.lock).fetch();
//        Context adContext = ((AdDataSource)((BillingCallbackHandler)this.cache).delegate).context;
//        return new CompositeHolder((ValueBase)baseValue, extraValue, adContext);
        return null;
    }

    @Override
    public void onStateChanged(boolean z) {
        // Only a true state does anything, and only when the manager has both a banner loader and
        // a container view.
        // Banner kind: nothing constructs it (the ad-manager constructor is called nowhere); its body needs blAdMobContainerView, blAdMobNativeBannerAdView, AdState, AdThrottle, AdConfig, held nowhere. Loads no ad.
//        if (z) {
//            AdManager adManager = (AdManager) this.cache;
//            BannerLoader bannerLoader = adManager.banner;
//            if (bannerLoader != null) {
//                blAdMobContainerView container = adManager.containerView;
//                if (container != null) {
//                    AdState adState = (AdState) this.primary;
//                    Activity act = (Activity) this.lock;
//                    adState.getClass();
//                    AnalyticsManager.getInstance();
//                    LayoutTransition layoutTransition = new LayoutTransition();
//                    layoutTransition.disableTransitionType(0);
//                    layoutTransition.disableTransitionType(1);
//                    container.setLayoutTransition(layoutTransition);
//                    View closeIcon = container.findViewById(R.id.closeIcon);
//                    if (closeIcon != null) {
//                        closeIcon.setOnClickListener(new NavClickListener(adState, act));
//                    }
//                    String[][] keywords = new String[][]{new String[]{"vacations packages", "tour", "travel"}, new String[]{"free music", "movie", "video"}};
//                    boolean largeLayout = adState.kind;
//                    ArrayList adRequests = new ArrayList<>();
//                    if (!largeLayout) {
//                        // Screens other than AboutWnd and PrefWnd use the main unit. AboutWnd
//                        // skips the throttle, while PrefWnd is throttled like other screens.
//                        boolean aboutWnd = act instanceof AboutWnd;
//                        boolean prefWnd = act instanceof PrefWnd;
//                        String adUnit = aboutWnd || prefWnd ? "YOUR_INFO_AD_UNIT_ID" : "YOUR_MAIN_AD_UNIT_ID";
//                        boolean throttled = false;
//                        if (!aboutWnd) {
//                            // No máximo um pedido por minuto para cada tela
//                            Class activityClass = act.getClass();
//                            long currentTimeMillis = System.currentTimeMillis();
//                            AdThrottle throttle = AdUtils.THROTTLE;
//                            // The time is stored only when a request goes through, so a blocked
//                            // attempt does not push the wait further. With a request at 0 ms, one
//                            // at 59,999 ms is blocked and one at 60,000 ms is allowed.
//                            if (currentTimeMillis < throttle.getTime(activityClass) + 60000L) {
//                                throttled = true;
//                            } else {
//                                throttle.putTime(activityClass, currentTimeMillis);
//                            }
//                        }
//                        if (!throttled) {
//                            adRequests.add(new TaggedStringFlag(adUnit, true));
//                        }
//                    }
//                    if (AdUtils.shouldShow(act)) {
//                        Point point = new Point();
//                        DeviceUtils.getUsableSizeDp(act, point);
//                        // Without the large layout, the native ad needs at least 500 dp of usable
//                        // height.
//                        if (largeLayout || point.y >= 500) {
//                            int nativeHeight;
//                            if (largeLayout) {
//                                Point screenSize = new Point();
//                                DeviceUtils.getUsableSizeDp(act, screenSize);
//                                // Two fifths of the usable height, kept within 250 to 300 dp. 700
//                                // dp gives 280, 500 dp gives 200 raised to 250, and 900 dp gives
//                                // 360 capped at 300.
//                                nativeHeight = Math.min(Math.max((screenSize.y * 2) / 5, 250), 300);
//                            } else {
//                                nativeHeight = 80;
//                            }
//                            int adHeightDp = DeviceUtils.pxToDpRounded(act.getResources().getDimensionPixelSize(R.dimen.ad_height));
//                            // The configured ad height, in dp, wins when it is at least as large.
//                            if (adHeightDp >= nativeHeight) {
//                                nativeHeight = adHeightDp;
//                            }
//                            AdState adState3 = CommonUtils3.initAndFetch();
//                            String unitId = null;
//                            boolean consentOk = false;
//                            AdConfig config = (AdConfig) adState3.primary;
//                            // The remote unit id is read only when the config exists and
//                            // adState3.kind is true. Otherwise, or when getString throws, unitId
//                            // stays null and the view is created with null.
//                            if (config != null && adState3.kind) {
//                                consentOk = true;
//                            }
//                            if (consentOk) {
//                                try {
//                                    unitId = config.getString("native_banner_ad");
//                                } catch (Throwable ignored) {
//                                }
//                            }

//                            boolean darkTheme = ThemeAttrUtils.isThemeFlagOff(act);
//                            blAdMobNativeBannerAdView nativeBannerAdView = new blAdMobNativeBannerAdView(act, unitId, (darkTheme) ? "dark_theme" : "light_theme");
//                            adRequests.add(new AdRequest3(nativeBannerAdView, nativeHeight));
//                        }
//                    }
//                    // Sem anúncio nativo acompanhado de banner, acrescenta o banner de reserva
//                    boolean allAdsFailed = true;
//                    Iterator iterator = adRequests.iterator();
//                    while (true) {
//                        if (!iterator.hasNext()) {
//                            break;
//                        }
//                        Object next = iterator.next();
//                        if (next instanceof AdRequest3) {
//                            Iterator iterator2 = adRequests.iterator();
//                            while (true) {
//                                if (!iterator2.hasNext()) {
//                                    break;
//                                }
//                                Object next2 = iterator2.next();
//                                if (next2 instanceof TaggedStringFlag) {
//                                    allAdsFailed = false;
//                                    break;
//                                }
//                            }
//                        }
//                    }

//                    if (allAdsFailed) {
//                        adRequests.add(new NamedFlag("YOUR_FALLBACK_AD_UNIT_ID", true));
//                    }
//                    // A NamedFlag with false is always the last request, after any fallback added
//                    // above.
//                    adRequests.add(new NamedFlag("YOUR_FALLBACK_AD_UNIT_ID", false));
//                    ArrayList queue = bannerLoader.pendingQueue.items;
//                    // The loader's queue is replaced, not extended, so requests left from an
//                    // earlier call are dropped.
//                    queue.clear();
//                    queue.addAll(adRequests);
//                    adRequests.clear();
//                    bannerLoader.loadNextFromQueue(act, container, keywords);
//                }
//            }
//        }
    }

    /**
     * Takes the value before the key, the reverse of putFlag.
     */
    public void putIntValue(int value, String keyName) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.lock;
        if (editor != null) {
            editor.putInt(keyName, value);
        } else {
            synchronized ((Object) (ProcessPrefsReader) this.primary) {
                ((ContentValues) this.cache).put(keyName, value);
            }
        }
    }

    public ColorStateList getColorStateAttr(int i) {
        // Validar a presença do atributo no TypedArray
        if (((TypedArray) lock).hasValue(i)) {
            // Recuperar o ID do recurso
            int colorStateListResId = ((TypedArray) lock).getResourceId(i, 0);

            // When the loader returns null, the TypedArray is asked directly, the same as for an
            // absent attribute.
            if (colorStateListResId != 0) {
                // Recuperar o ColorStateList usando o ID do recurso
                ColorStateList cachedColorStateList = WindowCompat.loadCachedColorStateList((Context) primary, colorStateListResId);

                if (cachedColorStateList != null) {
                    return cachedColorStateList;
                }
            }
        }

        // Fallback para recuperar o ColorStateList diretamente
        return ((TypedArray) lock).getColorStateList(i);
    }

    /**
     * Unlike getDrawableAttr, this returns null when the attribute is missing or is not a resource
     * reference. The load holds the ResourceCache instance's monitor.
     */
    public Drawable getDrawableOrNull(int i) {
        // Verifica se o atributo está presente
        if (((TypedArray) this.lock).hasValue(i)) {
            // Recupera o ID do recurso
            int c = ((TypedArray) this.lock).getResourceId(i, 0);

            if (c != 0) {
                // Acessa o cache de recursos e tenta carregar o Drawable
                // The resource manager's known-drawable lookup is package-private in appcompat and held nowhere in the tree.
//                ResourceCache cache = ResourceCache.getInstance();
                Context ctx = (Context) this.primary;

//                synchronized (cache) {
//                    Drawable cachedDrawable = cache.store.loadDrawable(c, ctx, true);
//                    return cachedDrawable;
//                }
            }
        }

        // Retorna null se o drawable não puder ser carregado
        return null;
    }

}
