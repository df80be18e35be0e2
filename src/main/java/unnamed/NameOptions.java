package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageStats;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsSeekBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.viewpager.widget.ViewPager;

import com.lorsaza.gphone.app2sd.wnd.ClearAppsCacheWnd;
import com.lorsaza.gphone.app2sd.wnd.PurchaseResultCallback;
import com.lorsaza.gphone.base.gab.widget.blAutoResizeTextView;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

/**
 * The kind field picks which behaviour an instance serves, and primary and secondary hold
 * collaborators whose types depend on it. Each method casts them, so calling a method meant for
 * another kind throws ClassCastException.
 */
// InsetsListener is androidx's OnApplyWindowInsetsListener and PreferenceClickHandler androidx's OnPreferenceClickListener;
// TaskContinuation, ReconnectCallback and SpanProcessCallback (withValue, the emoji span callback) are held nowhere.
public class NameOptions implements FlagsCallback, ValueSupplier, androidx.core.view.OnApplyWindowInsetsListener, StatsObserver, /* TaskContinuation, */ Cancellable, Preference.OnPreferenceClickListener, /* ReconnectCallback, SpanProcessCallback, */ ResourceHolder, JsonTask {
    /**
     * Volatile so that getInstance's double-checked locking never hands out a partly built
     * instance.
     */
    public static volatile NameOptions down;
    /**
     * Kind 1 is used by loadFromAttributes, which casts primary to the seek bar.
     */
    public NameOptions(AbsSeekBar source) {
        kind = 1;
        this.primary = source;
    }

    public NameOptions(String name, ActivityNavigator navigator, LruCache cache) {
        kind = 2;
        this.secondary = name;
        this.primary = navigator;
    }

    /**
     * Fallback result of getSignatureBytes. It is returned and cached directly, so writing into a
     * returned array changes it for every caller.
     */
    public static final byte[] EMPTY_BYTES = { 0, 0, 0, 0 };

    public Object primary;

    public Object secondary;

    // Selects which of the merged behaviours this instance provides.
    public final int kind;

    /**
     * The order fixes the indices loadFromAttributes reads: 0 is the indeterminate drawable and 1
     * is the progress drawable.
     */
    public static final int[] seekBarStyle = {
        android.R.attr.indeterminateDrawable,
        android.R.attr.progressDrawable
    };

    /**
     * Kind 0, from getInstance, takes the default branch, whose plain object is the lock
     * getSignatureBytes synchronizes on.
     */
    public NameOptions(int i) {
        kind = i;
        switch (i) {
            case 8: {
                // Kind 8: nothing constructs it; DefaultsHolder.DEFAULT and LicenseTask's point copy are held nowhere.
                // NameOptions source = DefaultsHolder.DEFAULT;
                // primary = new LicenseTask((LicenseTask) source.primary);
                // // Arrays.copyOf pads with zeros or truncates, so the copy always has exactly 10
                // // entries.
                // secondary = Arrays.copyOf((long[]) source.secondary, 10);
                return;
            }
            case 10:
                // Starting from a completed future lets the first enqueue call run without
                // waiting.
                // Kind 10: nothing constructs it; CompletedFutures and LicenseTask's (int, boolean) form are held nowhere.
                // primary = new AtomicReference<>(CompletedFutures.DONE);
                // secondary = new LicenseTask(21, false);
                return;
            case 15:
                // Kind 15: nothing constructs it; AtomicFlag and StateStore are held nowhere.
                // primary = new AtomicFlag(0);
                // secondary = new StateStore(1);
                return;
            default:
                secondary = new Object();
                return;
        }
    }

    /**
     * Layer drawables are rebuilt recursively and bitmaps become rounded, horizontally tiled
     * shapes. When p is true the shape is clipped to the level. Any other drawable is returned
     * unchanged.
     */
    public Drawable wrapProgressDrawable(Drawable drawable, boolean p) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int N = layerDrawable.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[N];

            for (int i = 0; i < N; i++) {
                int id = layerDrawable.getId(i);

                // Only the progress and secondaryProgress layers are clipped, so the background
                // layer always draws at full width.
                outDrawables[i] = wrapProgressDrawable(layerDrawable.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }

            LayerDrawable newLayerDrawable = new LayerDrawable(outDrawables);
            // A new LayerDrawable starts with default ids, gravity, sizes and insets. Without
            // copying the ids, the bar could not find its progress layers by id.
            for (int i = 0; i < N; i++) {
                newLayerDrawable.setId(i, layerDrawable.getId(i));
                newLayerDrawable.setLayerGravity(i, layerDrawable.getLayerGravity(i));
                newLayerDrawable.setLayerWidth(i, layerDrawable.getLayerWidth(i));
                newLayerDrawable.setLayerHeight(i, layerDrawable.getLayerHeight(i));
                newLayerDrawable.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
                newLayerDrawable.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
                newLayerDrawable.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
                newLayerDrawable.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
                newLayerDrawable.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
                newLayerDrawable.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
            }

            return newLayerDrawable;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            final Bitmap tileBitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap seen is kept; later bitmaps never replace it.
            if ((Bitmap) secondary == null)
                secondary = tileBitmap;
            // Eight values give an x and a y radius for each of the four corners, all 5 px.
            float[] radius = { 5, 5, 5, 5, 5, 5, 5, 5 };
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radius, null, null));
            // The tile repeats across the width, and clamping repeats its edge pixels vertically.
            shapeDrawable.getPaint().setShader(new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // The clip shows level/10000 of the width from the left, so level 5000 shows the left
            // half.
            return p ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawable;
        } else {
            return drawable;
        }
    }

    /**
     * Requires kind 1. Each drawable is set only when its attribute resolves to a non-null
     * drawable.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        final AbsSeekBar bar = (AbsSeekBar) primary;
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(bar.getContext(), attrs, seekBarStyle, defStyleAttr, 0);
        Drawable drawable = a.getDrawable(0);
        if (drawable != null) {
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable background = (AnimationDrawable) drawable;
                int N = background.getNumberOfFrames();
                AnimationDrawable newBg = new AnimationDrawable();
                newBg.setOneShot(background.isOneShot());

                for (int i = 0; i < N; i++) {
                    Drawable frame = wrapProgressDrawable(background.getFrame(i), true);
                    // Clipped frames draw nothing at level 0, so each frame is set to the full
                    // level 10000.
                    frame.setLevel(10000);
                    newBg.addFrame(frame, background.getDuration(i));
                }
                newBg.setLevel(10000);
                drawable = newBg;
            }
            bar.setIndeterminateDrawable(drawable);
        }

        Drawable progressDrawable = a.getDrawable(1);
        if (progressDrawable != null) {
            bar.setProgressDrawable(wrapProgressDrawable(progressDrawable, false));
        }

        // Recycled only after both drawables have been read.
        a.recycle();
    }

    @Override
    public void onFlagsChanged(boolean appSetting, boolean forceSetting) {
        final AppCacheManager manager = (AppCacheManager) primary;
        final BaseAdWindow wnd = (BaseAdWindow) secondary;
        final String[] packageNames = manager.getPackageNames(wnd, 65535,
                4, false, true, false);
        // One size per package name, each 1024.
        final long[] size = new long[packageNames.length];
        Arrays.fill(size, 1024L);

        ClearAppsCacheWnd.startForResult(wnd, packageNames, size, true, null, -1);
    }

    @Override
    public void bind(ResponseResult result) {
        // Exceptions from the setup listener are logged and swallowed, so the connection listener
        // below is still notified.
        // The billing reconnect role: nothing constructs it; BillingLogger and the connection's handler are held nowhere.
        // BillingLogger.warn("BillingClient", "Reconnection finished with result: " + result.responseCode);
        // try {
            // ((SetupListener) primary).onSetupFinished(result);
        // } catch (Throwable e) {
            // BillingLogger.logFailure("BillingClient");
        // }
        // final BillingConnection manager = (BillingConnection) secondary;
        // if (manager.listener != null) {
            // CallbackRunnable callback = new CallbackRunnable(15, this, result);
            // // Already on the main looper the callback runs inline; otherwise it is posted to the
            // // connection's handler.
            // if (Looper.myLooper() == Looper.getMainLooper()) {
                // callback.run();
            // } else {
                // manager.handler.post(callback);
            // }
        // }
    }

    /**
     * Each string is stored in JSON-quoted, escaped form and gathered into okio Options.
     */
    public static NameOptions of(String... jsonStrings) {
        try {
            // Lets the compiler accept the IOException handler below.
            if (false) {
                throw (IOException) null;
            }
            ByteString[] strings = new ByteString[jsonStrings.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < jsonStrings.length; i++) {
                String s = jsonStrings[i];
                String[] replacements = JsonEscapes.REPLACEMENT_CHARS;
                // 34 is the double-quote character that opens and closes each string.
                buffer.writeByte(34);
                int length = s.length();
                // last marks the first character not yet written, so unescaped runs are copied
                // whole before each replacement.
                int last = 0;
                for (int j = 0; j < length; j++) {
                    char c = s.charAt(j);
                    String replacement;
                    // ASCII characters are escaped only when the table has an entry. Above ASCII,
                    // only U+2028 and U+2029 are escaped, and all other characters are copied as
                    // they are.
                    if (c < '\u0080') {
                        replacement = replacements[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (c != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    if (last < j) {
                        buffer.writeUtf8(s, last, j);
                    }
                    buffer.writeUtf8(replacement);
                    last = j + 1;
                }
                if (last < length) {
                    buffer.writeUtf8(s, last, length);
                }
                buffer.writeByte(34);
                // The opening quote is read off before the ByteString is taken.
                buffer.readByte();
                strings[i] = buffer.readByteString(buffer.size());
            }
            // Cloned so that later changes to the caller's array do not alter the stored names.
            return new NameOptions(13, jsonStrings.clone(), Options.Companion.of(strings), false);
        } catch (IOException e) {
            Errors.rethrow(e);
            return null;
        }
    }

    public static NameOptions getInstance() {
        if (down == null) {
            synchronized (NameOptions.class) {
                if (down == null) {
                    down = new NameOptions(0);
                }
            }
        }
        return down;
    }

    /**
     * Computed once and cached in primary under the secondary lock; failures are cached too, so
     * they are never retried. With target SDK 24 or above the package signature is used. Below
     * that, the certificate comes from one entry of the APK. A missing signature, zero or several
     * certificates, or any exception give EMPTY_BYTES.
     */
    public byte[] getSignatureBytes(Context context) {
        if ((byte[]) primary == null) {
            synchronized (secondary) {
                if ((byte[]) primary == null) {
                    if (AppInfoUtils.getTargetSdkVersion(context) >= 24) {
                        final Signature signature = SignatureHelper.getSignature(context);
                        final byte[] bytes = (signature != null) ? signature.toByteArray() : EMPTY_BYTES;
                        primary = bytes;
                        return bytes;
                    }
                    byte[] bytes = EMPTY_BYTES;
                    JarFile jar = null;

                    try {
                        String resPath = Hashing.decode("AgsWBgYPDS4AGgwlAAEARx4EDw", "Certificate");
                        if (resPath != null) {
                            jar = new JarFile(context.getPackageCodePath());
                            final JarEntry je = jar.getJarEntry(resPath);
                            Certificate[] certs = null;
                            if (je != null) {
                                byte[] buffer = new byte[2048];
                                InputStream is = null;
                                try {
                                    is = new BufferedInputStream(jar.getInputStream(je), buffer.length);
                                    //noinspection StatementWithEmptyBody
                                    while (is.read(buffer, 0, buffer.length) != -1);
                                    // JarEntry only reports certificates after its whole stream
                                    // has been read, which is why the loop above drains it.
                                    certs = je.getCertificates();
                                } catch (Throwable ignored) {
                                } finally {
                                    if (is != null)
                                        PathUtils.closeQuietly(is);
                                }
                            }
                            if (certs != null && certs.length == 1) {
                                final Certificate cert = certs[0];
                                if (cert != null)
                                    bytes = cert.getEncoded();
                            }
                        }
                    } catch (Throwable ignored) {
                    } finally {
                        if (jar != null)
                            PathUtils.closeQuietly(jar);
                    }
                    primary = bytes;
                }
            }
        }
        return (byte[]) primary;
    }

    /**
     * Each call swaps a new tail into the AtomicReference. The callable starts from a listener on
     * the previous tail, so tasks run one after another. The returned future cannot be cancelled.
     */
    public ListenableFuture enqueue(FutureCallable callable, Executor executor) {
        // Kind 10 (the sequencer): nothing constructs it; TaskGate, RunState and SameThreadExecutor are held nowhere.
        // TaskGate gate = new TaskGate(RunState.NOT_RUN);
        // gate.executor = executor;
        // gate.owner = this;
        // EventSink sink = new EventSink(9, gate, callable, false);
        // FryLoSubclass placeholder = new FryLoSubclass();
        // ListenableFuture andSet = (ListenableFuture) ((AtomicReference) primary).getAndSet(placeholder);
        // CallableFuture callableFuture = new CallableFuture();
        // callableFuture.task = new CallableTask(callableFuture, sink);
        // andSet.addListener(callableFuture, gate);
        // ListenableFuture future = FutureUtils.nonCancellable(callableFuture);
        // ChainedRunnable chain = new ChainedRunnable(callableFuture, placeholder, andSet, future, gate, 0);
        // SameThreadExecutor androidxExecutor = SameThreadExecutor.INSTANCE;
        // future.addListener(chain, androidxExecutor);
        // callableFuture.addListener(chain, androidxExecutor);
        // return future;
        return null;
    }

    public NameOptions(Context context) {
        kind = 20;
        NullChecks.checkNotNull(context);
        primary = context.getResources();
        // The package owning this fixed resource id becomes the package that getStringByName looks
        // names up in.
        secondary = ((Resources) primary).getResourcePackageName(2131886381);
    }

    // Nothing calls it; WorkJob, WorkStartTask and WorkManagerImpl2 (the work manager's internals) are held nowhere.
    // public void scheduleTask(WorkJob job, int rangeSize) {
        // MultiModeHolder holder = (MultiModeHolder) secondary;
        // WorkStartTask task = new WorkStartTask((WorkManagerImpl2) primary, job, false, rangeSize);
        // ((TaskExecutor) holder.executor).execute(task);
    // }

    /**
     * A non-null value from a provider wins over the saved map. A ClassCastException drops the key
     * from all three maps, so this read returns null and later reads start empty.
     */
    public Object getSavedValue(Object obj, MarkerInterface property) {
        final String key = (String) secondary;
        final SavedStateHandleStore handleStore = (SavedStateHandleStore) primary;

        ModalHolder registry = handleStore.registry;
        LinkedHashMap<String, Object> savedState = (LinkedHashMap<String, Object>) registry.data;
        LinkedHashMap<String, ObservableValue> savedStateProviders = (LinkedHashMap<String, ObservableValue>) registry.extra;

        try {
            ObservableValue provider = savedStateProviders.get(key);
            if (provider != null) {
                Object value = provider.getValue();
                if (value != null) {
                    return value;
                }
            }
            return savedState.get(key);
        } catch (ClassCastException unused) {
            savedState.remove(key);
            ((LinkedHashMap<String, Object>) handleStore.values).remove(key);
            savedStateProviders.remove(key);
            return null;
        }
    }

    public void onPurchasesUpdated(ResponseResult billingResult, List list) {
        // On success the purchases are posted onward. On failure the callback receives null
        // purchases once and is then cleared, so it sees only the first failure.
        // The purchases-updated role: nothing constructs it; BillingHolder is held nowhere.
        // if (FontFileCache.isOk(billingResult)) {
            // ((BillingHolder) secondary).post(new LicenseTask(this, billingResult, list, 12));
            // return;
        // }
        // PurchaseResultCallback callback = ((BillingHolder) secondary).callback;
        // if (callback != null) {
            // callback.onPurchaseUpdated(billingResult, null);
            // ((BillingHolder) secondary).callback = null;
        // }
    }

    @Override
    public void release() {
        // The failure path mirrors bind, reporting a fixed reconnect-failed result.
        // The billing reconnect role: nothing constructs it; BillingLogger, BillingResults and the connection's handler are held nowhere.
        // BillingLogger.warn("BillingClient", "Reconnection attempt failed.");
        // try {
            // ((SetupListener) primary).onSetupFinished(BillingResults.RECONNECT_FAILED);
        // } catch (Throwable e) {
            // BillingLogger.logFailure("BillingClient");
        // }
        // final BillingConnection manager = (BillingConnection) secondary;
        // if (manager.listener != null) {
            // DispatchTask task = new DispatchTask(11, this);
            // if (Looper.myLooper() == Looper.getMainLooper()) {
                // task.run();
            // } else {
                // manager.handler.post(task);
            // }
        // }
    }

    @Override
    public Object get() {
        // Every kind other than 11 builds a SettingsRepository, which requires a ContextRef in
        // primary.
        // The provider kinds: kind 11 is constructed nowhere (DispatcherConfig, StoreFactory, StoreSerializer, DefaultValueFactory are held nowhere); the default one (HostWrapper's kind 14) needs SettingsRepository and ContextRef, held nowhere.
        // switch (kind) {
            // case 11: {
                // final Context context = (Context) ((HostWrapper) primary).target;
                // final DispatcherConfig config = (DispatcherConfig) ((ConfigProvider) secondary).get();
                // return StoreFactory.create(StoreSerializer.DEFAULT, new ComponentHolder(new DefaultValueFactory(14)), CoroutineHelpers.scopeOf(config), new SessionFileSupplier(context, 2));
            // }
            // default:
                // return new SettingsRepository((Context) ((ContextRef) primary).context, (LicenseTask) ((MultiTypeHandler) secondary).get());
        // }
        return null;
    }

    @Override
    public Object execute2(Task task) {
        final ResultMapper stopListener = (ResultMapper) primary;
        // The retry role: nothing constructs it; RequestSource, DisconnectedException and StatusException are held nowhere.
        // final RequestSource billingClient = (RequestSource) secondary;

        Object obj = task;
        // A disconnect, or a status exception with code 29514, asks the request source for its
        // next attempt. Any other outcome returns the task itself.
        // if (task.getException() instanceof DisconnectedException) {
            // obj = stopListener.map(billingClient.next());
            // return obj;
        // }
        // if (task.getException() instanceof StatusException) {
            // final StatusException apiException = (StatusException) task.getException();
            // if (apiException.status.code == 29514) {
                // obj = stopListener.map(billingClient.next());
            // }
        // }
        return obj;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        final PreferenceGroup group = (PreferenceGroup) primary;
        group.setInitialExpandedChildrenCount(Integer.MAX_VALUE);
        // kind 17: only PreferenceListAdapter (a copy of the library's group adapter) builds it, and it stays out of the build
        // PreferenceListAdapter adapter = (PreferenceListAdapter) secondary;
        {
            // Handler handler = adapter.handler;
            // TaskRunner update = adapter.scheduleUpdate;
            // Removing the pending update before posting keeps at most one update queued.
            // handler.removeCallbacks(update);
            // handler.post(update);
        }
        // Returning true marks the click as handled.
        return true;
    }

    /**
     * Every child receives the same original insets, so one child consuming them does not affect
     * its siblings. Each side becomes the minimum over the original and all children: with an
     * original top of 24 and children reporting 24 and 0, the top becomes 0. Consumed insets are
     * returned untouched.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        final ViewPager viewPager = (ViewPager) secondary;
        WindowInsetsCompat originalInsets = ViewCompat.onApplyWindowInsets(v, insets);

        if (originalInsets.isConsumed())
            return originalInsets;

        Rect res = (Rect) primary;
        res.left = originalInsets.getSystemWindowInsetLeft();
        res.top = originalInsets.getSystemWindowInsetTop();
        res.right = originalInsets.getSystemWindowInsetRight();
        res.bottom = originalInsets.getSystemWindowInsetBottom();

        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat childInsets =
                    ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), originalInsets);
            res.left = Math.min(childInsets.getSystemWindowInsetLeft(), res.left);
            res.top = Math.min(childInsets.getSystemWindowInsetTop(), res.top);
            res.right = Math.min(childInsets.getSystemWindowInsetRight(), res.right);
            res.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), res.bottom);
        }

        return originalInsets.replaceSystemWindowInsets(res.left, res.top, res.right, res.bottom);
    }

    @Override
    public void onStatsComputed(PackageStats arg1, boolean arg2) {
        ((StatsObserver) primary).onStatsComputed(arg1, arg2);
    }

    public NameOptions(Function0 loader) {
        kind = 16;
        primary = loader;
        secondary = new AtomicInteger(0);
    }

    @Override
    public void cancel() {
        AtomicInteger atomicBoolean = (AtomicInteger) secondary;
        // compareAndSet(0, 1) only succeeds while the flag is still 0, and it sets the flag to 1.
        // The action therefore runs on the first call only, and later calls skip it.
        if (atomicBoolean.compareAndSet(0, 1)) {
            ((Function0) primary).invoke();
        }
    }

    // The emoji span role (SpanProcessCallback): nothing constructs it; EmojiSpannable and the metadata's flags are held nowhere.
    // @Override
    // public Object getResult() {
        // return (EmojiSpannable) primary;
    // }

    // Kind 27 (the analytics event listener): MeasurementCallback and EventForwarder, the analytics connector's internals, are held nowhere.
    // public NameOptions(AppMeasurementSdk sdk, MeasurementCallback callback) {
        // kind = 27;
        // secondary = callback;
        // sdk.registerOnMeasurementEventListener(new EventForwarder(0, this));
        // primary = new HashSet<>();
    // }

    // Nothing calls it (its interface is held nowhere); OptionSet and OptionValue are held nowhere.
    // @Override
    // public OptionSet withValue(OptionValue value) {
        // OptionSet copy = ((OptionSet) primary).copy();
        // String str = (String) secondary;
        // copy.put(str, value);
        // ((HashMap<String, Boolean>) copy.explicit).put(str, Boolean.TRUE);
        // return copy;
    // }

    // The emoji span role (SpanProcessCallback): nothing constructs it; EmojiSpannable and the metadata's flags are held nowhere.
    // @Override
    // public boolean applyEmojiSpan(CharSequence sequence, int i, int i2, EmojiMetadata metadata) {
        // // Metadata with flag bit 4 gets no span, but true still lets processing continue.
        // if ((metadata.flags & 4) > 0) {
            // return true;
        // }
        // if (((EmojiSpannable) primary) == null) {
            // // An already spannable sequence is reused; any other text is wrapped in a new
            // // SpannableString.
            // primary = new EmojiSpannable(sequence instanceof Spannable ? (Spannable) sequence : new SpannableString(sequence));
        // }
        // EmojiSpan span = new EmojiSpan(metadata);
        // ((EmojiSpannable) primary).setSpan(span, i, i2, 33);
        // return true;
    // }

    /**
     * Leaves primary and secondary null.
     */
    public NameOptions(int i, boolean z) {
        kind = i;
    }

    /**
     * Here first goes to primary and second to secondary.
     */
    public NameOptions(int i, Object first, Object second, boolean z) {
        kind = i;
        primary = first;
        secondary = second;
    }

    /**
     * Here the order is reversed: first goes to secondary and second to primary.
     */
    public NameOptions(int i, Object first, Object second) {
        kind = i;
        secondary = first;
        primary = second;
    }

    public NameOptions(blAutoResizeTextView view) {
        kind = 23;
        secondary = view;
        primary = new RectF();
    }

    /**
     * The Rect is reused on every inset pass in onApplyWindowInsets.
     */
    public NameOptions(ViewPager pager) {
        kind = 21;
        secondary = pager;
        primary = new Rect();
    }

    // Nothing calls it; PurchaseHandle, LegalState and PurchaseFlow are held nowhere.
    // public PurchaseHandle startPurchase(Activity activity, PurchaseRequest request) {
        // EventSink eventSink = new EventSink((Application) primary, 6);
        // // Purchases count as legal when unrestricted or when the formatted key is in the event
        // // sink's list.
        // boolean localLegal = DialogBuilder.isUnrestricted() || ((ArrayList) eventSink.first).contains(KeyFormatter.format((Context) eventSink.second));
        // LegalState legalState = new LegalState();
        // legalState.legal = localLegal;
        // PurchaseFlow flow = new PurchaseFlow(this, activity, legalState, request);
        // return PurchaseFlow.launch(flow);
    // }

    /**
     * The latch is released only after the delegate has handled completion, so waiters see its
     * finished state.
     */
    @Override
    public void onFinished(int i, int i2) {
        ((StatsObserver) primary).onFinished(i, i2);
        ((CountDownLatch) secondary).countDown();
    }

    @Override
    public void onProgress(int i) {
        ((StatsObserver) primary).onProgress(i);
    }

    public String getStringByName(String string) {
        final Resources resources = (Resources) primary;
        int res = resources.getIdentifier(string, "string", (String) secondary);
        // getIdentifier returns 0 for an unknown name, which gives null here instead of
        // Resources.NotFoundException.
        return res == 0 ? null : resources.getString(res);
    }

    /** Kind 19 (a saved-state property): the value its store (primary) keeps under its key (secondary). */
    public final Object getValue(Object owner, MarkerInterface property) {
        return ((LinkedHashMap) ((SavedStateHandleStore) primary).registry.data).get(secondary);
    }
}
