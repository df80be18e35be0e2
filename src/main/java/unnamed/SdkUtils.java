package unnamed;

// The ads SDK types of putEnumValue are held nowhere.
//import ads_mobile_sdk.zs0;
//import ads_mobile_sdk.zy2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorsaza.gphone.app2sd.wnd.BatchForceStopAppsWnd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Static helpers with process-wide cached fields, plus an abstract set of view operations that
 * subclasses implement.
 */
public abstract class SdkUtils {
    public static final Continuation[] EMPTY_CALLBACKS = new Continuation[0];
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    public static final CacheRef cache = new CacheRef(15);
    public static volatile Handler mainHandler = null;
    public static final Object handlerLock = new Object();
    public static Thread mainThread = null;
    public static final Object lock = new Object();
    public static Context appContext = null;
    public static Bundle metaData = null;

    /**
     * True for two nulls or for the same instance. A null a with a non-null b gives false without
     * calling equals.
     */
    public static boolean equalsSafe(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Any lookup failure, such as a view with no resource id, gives "UNKNOWN" instead of an
     * exception.
     */
    public static String getViewName(View view) {
        try {
            return view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }

    /**
     * An id of -1 gives "UNKNOWN" without a lookup. An id the resources cannot resolve still
     * yields a string, with a "?" prefix, and never throws.
     */
    public static String getResourceName(Context context, int id) {
        try {
            if (id != -1) {
                return context.getResources().getResourceEntryName(id);
            }
            return "UNKNOWN";
        } catch (Exception e) {
            return HashUtils.withPrefix(id, "?");
        }
    }

    // Reads the caller's frame; the values are not kept.
    public static void logCaller() {
        // Index 0 is logCaller itself, so index 1 is the method that called it.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        caller.getFileName();
        caller.getLineNumber();
    }

    /**
     * The message is formatted only when the check fails, so a passing check does no formatting.
     */
    public static void checkArgument(boolean expression, String templateStr, Object... templateArgs) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(templateStr, templateArgs));
        }
    }

    /**
     * Opens the batch force-stop screen for the listed packages. The list is changed in place.
     * Nothing starts when the list is empty, when only this app is listed, or when view is neither
     * an Activity nor a Fragment.
     */
    public static void forceStopOtherApps(Object view, ArrayList<String> pkgNames, int requestCode) {
        if (pkgNames.isEmpty()) {
            return;
        }
        Random random = RandomHolder.RANDOM;
        // This app's own package is removed before the second empty check, so a list naming only
        // this app ends here.
        pkgNames.remove(MiscUtils.getAppContext().getPackageName());
        if (pkgNames.isEmpty()) {
            return;
        }
        Activity activity;
        if (view instanceof Activity) {
            activity = (Activity) view;
        } else if (view instanceof Fragment) {
            activity = ((Fragment) view).requireActivity();
        } else {
            return;
        }
        Intent intent = new Intent(activity, (Class<?>) BatchForceStopAppsWnd.class);
        // The starting activity's component travels in the intent along with the package names.
        intent.putExtra(BatchForceStopAppsWnd.crKey, new ComponentName(activity, activity.getClass()));
        intent.putStringArrayListExtra(BatchForceStopAppsWnd.packageNamesKey, pkgNames);
        // The start path depends on the type of view. Both paths pass the same requestCode.
        if (view instanceof Fragment) {
            ((Fragment) view).startActivityForResult(intent, requestCode, null);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * A null reference fails with the given name plus " must not be null". For example, "view"
     * gives "view must not be null".
     */
    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference != null) {
            return;
        }
        NoSuchElements.failNull(errorMessage.concat(" must not be null"));
    }

    /**
     * No arguments give the shared empty list and one gives a singleton. All three results are
     * unmodifiable. With two or more, the list is backed by the varargs array, so later writes to
     * a passed array show through.
     */
    public static List listOfArgs(Object... elements) {
        int length = elements.length;
        if (length == 0) {
            return Collections.EMPTY_LIST;
        }
        if (length != 1) {
            return Collections.unmodifiableList(Arrays.asList(elements));
        }
        return Collections.singletonList(elements[0]);
    }

    /**
     * Emits one layout node with no children. The restart group is ended on both the skip path and
     * the run path.
     */
    // EmptyLayout, ListContent, AnimatedContent (glance layout copies): nothing calls them; their layout policies, node factories, restarters and LayoutSpec are held nowhere.
//    public static final void EmptyLayout(Modifier2 modifier, Composer composer, int i) {
//        composer.startRestartGroup(1380468206);
        // Change flags: bit 2 when the modifier changed, else bit 1.
//        int dirty = (composer.changed(modifier) ? 4 : 2) | i;
        // Low two bits equal to 2 mean the modifier is unchanged. The body is skipped only then,
        // and only while the composer allows skipping.
//        if ((dirty & 3) == 2 && composer.getSkipping()) {
//            composer.skipToGroupEnd();
//        } else {
//            composer.startReplaceGroup(1849434622);
//            Object obj = composer.rememberedValue();
            // The policy is stored once in this slot, and later compositions reuse the stored
            // instance.
//            if (obj == ConstantHolder.EMPTY) {
//                obj = EmptyLayoutPolicy.INSTANCE;
//                composer.updateRememberedValue(obj);
//            }
//            composer.end(false);
//            ComposeNodeFactory composeNodeFactory = (ComposeNodeFactory) obj;
//            composer.startReplaceGroup(-1115894518);
//            composer.startReplaceGroup(1886828752);
//            composer.startReusableNode();
            // A node is created only while inserting. Otherwise the existing node is reused and
            // only its modifier is updated.
//            if (composer.inserting) {
//                composer.createNode(new FactoryCall(0, composeNodeFactory));
//            } else {
//                composer.useNode();
//            }
//            CommonUtils3.updateValue(composer, modifier, new ModifierUpdater(8));
            // Each end closes one start above, innermost first. end(true) closes the reusable
            // node. The count must match the starts.
//            composer.end(true);
//            composer.end(false);
//            composer.end(false);
//        }
        // A null scope means nothing can restart. Otherwise the scope re-runs this function with
        // the same arguments.
//        RecomposeScope scope = composer.endRestartGroup();
//        if (scope != null) {
//            scope.onChange = new ModifierRestarter(modifier, i);
//        }
//    }

    /**
     * content fills a fresh item list on every run of the body. The items are then emitted inside
     * one node.
     */
//    public static final void ListContent(Modifier2 modifier, Function1 content, Composer composer, int i) {
//        composer.startRestartGroup(1060451148);
        // Bit 16 is always set. content adds 256 when it changed and 128 when it did not.
//        int dirty = (composer.changed(modifier) ? 4 : 2) | i | 16 | (composer.changedInstance(content) ? 256 : 128);
        // 146 is 128 + 16 + 2: modifier unchanged, content unchanged and bit 16 set. Bit 0 must be
        // clear.
//        if ((dirty & 147) == 146 && composer.getSkipping()) {
//            composer.skipToGroupEnd();
//        } else {
//            composer.start(-127, null, 0, null);
//            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
//                composer.skipToGroupEnd();
//            }
//            composer.endDefaults();
//            Object obj = composer.rememberedValue();
//            if (obj == ConstantHolder.EMPTY) {
//                obj = ListLayoutPolicy.INSTANCE;
//                composer.updateRememberedValue(obj);
//            }
//            ComposeNodeFactory composeNodeFactory = (ComposeNodeFactory) obj;
//            LayoutSpec arrangement = new LayoutSpec(0, 1);
//            ArrayList items = new ArrayList();
//            content.invoke(new ListHolder(items));
//            ItemListInvoker itemListInvoker = new ItemListInvoker(items, arrangement, 0);
//            ComposableLambda composableLambda = new ComposableLambda(-1119459778, true, itemListInvoker);
//            composer.startReplaceGroup(-683746039);
//            composer.startReplaceGroup(-548224868);
//            composer.startReusableNode();
//            if (composer.inserting) {
//                composer.createNode(composeNodeFactory);
//            } else {
//                composer.useNode();
//            }
//            CommonUtils3.updateValue(composer, modifier, new DispatchingFunction(20, (byte) 0));
//            CommonUtils3.updateValue(composer, new OffsetKey(0), new DispatchingFunction(21, (byte) 0));
//            composableLambda.invoke(composer, 0);
//            composer.end(true);
//            composer.end(false);
//            composer.end(false);
//        }
//        RecomposeScope scope = composer.endRestartGroup();
//        if (scope != null) {
//            scope.onChange = new ContentRestarter(modifier, i, 2, content);
//        }
//    }

//    public static final void AnimatedContent(long stableReference, LayoutSpec spec, ComposableLambda content, Composer composer, int i) {
//        composer.startRestartGroup(1266032519);
//        int dirty = (composer.changedLong(stableReference) ? 4 : 2) | i | (composer.changed(spec) ? 32 : 16);
//        if ((dirty & 147) == 146 && composer.getSkipping()) {
//            composer.skipToGroupEnd();
//        } else {
            // The group is keyed by stableReference.
//            composer.start(1181514974, stableReference, 0, null);
//            Object obj = composer.rememberedValue();
//            if (obj == ConstantHolder.EMPTY) {
//                obj = AnimatedLayoutPolicy.INSTANCE;
//                composer.updateRememberedValue(obj);
//            }
//            ComposeNodeFactory composeNodeFactory = (ComposeNodeFactory) obj;
//            composer.startReplaceGroup(-683746039);
//            composer.startReplaceGroup(-548224868);
//            composer.startReusableNode();
//            if (composer.inserting) {
//                composer.createNode(composeNodeFactory);
//            } else {
//                composer.useNode();
//            }
//            CommonUtils3.updateValue(composer, stableReference, new DispatchingFunction(22, (byte) 0));
//            CommonUtils3.updateValue(composer, spec, new DispatchingFunction(23, (byte) 0));
//            content.invoke(composer, 6);
//            composer.end(true);
//            composer.end(false);
//            composer.end(false);
            // Four ends close the reusable node, the two replace groups and the keyed group opened
            // by start.
//            composer.end(false);
//        }
//        RecomposeScope scope = composer.endRestartGroup();
//        if (scope != null) {
//            scope.onChange = new KindedInvoker(stableReference, spec, content, i, 0);
//        }
//    }

    /**
     * The main thread is cached without a lock. Concurrent first calls may both fetch it, but they
     * store the same thread.
     */
    public static boolean isMainThread(Thread other) {
        boolean isMainThread;
        if (mainThread == null) {
            mainThread = Looper.getMainLooper().getThread();
        }
        isMainThread = mainThread.equals(other);
        return isMainThread;
    }

    /**
     * Double-checked locking. The volatile field makes the Handler visible to other threads only
     * once it is fully constructed.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (handlerLock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    /**
     * Caches the meta-data of the MetaDataHolder service per application context. A different
     * application context triggers a reload. The lock keeps the bundle and its context paired.
     */
    public static Bundle getCronetMetaData(Context context) {
        Context applicationContext = context.getApplicationContext();
        Bundle result;
        synchronized (lock) {
            if (applicationContext != appContext) {
                Trace.beginSection("CronetManifest#getMetaData fetching info");
                try {
                    Bundle bundle = null;
                    ServiceInfo serviceInfo = null;
                    try {
                        serviceInfo = applicationContext.getPackageManager().getServiceInfo(new ComponentName(applicationContext, "android.net.http.MetaDataHolder"), 787072);
                    } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                        // Without the holder service an empty bundle is used.
                    }
                    // A missing service or missing meta-data gives an empty bundle, never null.
                    if (serviceInfo != null && serviceInfo.metaData != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        bundle = new Bundle();
                    }
                    metaData = bundle;
                    appContext = applicationContext;
                } catch (Throwable error) {
                    // The trace section is closed before the error is rethrown. An error from
                    // closing is attached as suppressed, so the first error is the one thrown.
                    // appContext stays unchanged, so the next call tries again.
                    try {
                        Trace.endSection();
                    } catch (Throwable endError) {
                        error.addSuppressed(endError);
                    }
                    throw error;
                }
                Trace.endSection();
            }
            result = metaData;
        }
        return result;
    }

    /**
     * A Failure is rethrown as its exception. Any other value passes through.
     */
    public static final void throwIfError(Object $result) {
        if ($result instanceof Failure) {
            throw sneakyThrow(((Failure) $result).exception);
        }
    }

    /**
     * Returns the Google Play services versionName and versionCode, or null when no package info
     * is found. A null versionName becomes the string "null".
     */
    public static Object[] getGmsVersionInfo(Context context) {
        PackageInfo info = PackageUtils.getPackageInfoCompat(PackageUtils.getPackageManagerFor(context), "com.google.android.gms", 0L);
        if (info != null) {
            String versionName = info.versionName;
            return new Object[]{versionName == null ? "null" : versionName, Integer.valueOf(info.versionCode)};
        }
        return null;
    }

    /**
     * The mediator starts with a value only when the source already has one and its mapped result
     * does too. Otherwise it starts empty. Later source changes reach the mediator through the
     * registered source.
     */
    // Nothing calls it: a switch-map over a live value; this LazyValue is another type, and MediatorValue, LinkedList2, ObserverWrapper are held nowhere.
//    public static final MediatorValue createFlow(LazyValue lazyValue, Function1 function1) {
//        MutableHolder refHolder = new MutableHolder(0);
//        MediatorValue mediator;
//        if (lazyValue.data != LazyValue.NOT_SET) {
//            LazyValue mapped = (LazyValue) function1.invoke(lazyValue.getValue());
//            if (mapped != null && mapped.data != LazyValue.NOT_SET) {
//                mediator = new MediatorValue(mapped.getValue());
//                mediator.sources = new LinkedList2();
//            } else {
//                mediator = new MediatorValue();
//            }
//        } else {
//            mediator = new MediatorValue();
//        }
//        CaseDispatcher caseDispatcher = new CaseDispatcher(function1, refHolder, mediator, 4);
//        mediator.addSource(lazyValue, new ObserverWrapper(caseDispatcher, 13));
//        return mediator;
//    }

    /**
     * The enum is written as its number in decimal text, so 3 is stored as "3".
     */
    // Nothing calls it; the ads SDK's enum and field types (zs0, zy2), ParamCollector and KeyMapper are held nowhere.
//    public static final void putEnumValue(ParamCollector collector, zs0 value, zy2 field) {
//        String number = String.valueOf(value.getNumber());
//        collector.put(KeyMapper.keyOf(field.a), number);
//    }

    public abstract void setEnabled(boolean enabled);

    public abstract View findView(int id);

    public abstract void setResource(int resId);

    public abstract void refresh();

    public abstract boolean isReady();

    public abstract boolean isActive();

    public abstract void release();

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable pass without a throws clause. The return type only
        // exists so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
