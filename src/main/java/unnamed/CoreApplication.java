/*
 * Application base class that sets up each process at startup and later routes system callbacks to
 * registered listeners. Loading the class installs a default uncaught-exception hook. The
 * constructor publishes the instance. attachBaseContext picks the base context to attach, possibly
 * a locale-wrapped one, then configures the multi-process preferences authority and queues data
 * loading and startup tasks. onCreate restores the saved locale, registers trackers and a
 * package-change receiver, and sets the running flag last. The listener set is copied by
 * getListeners for configuration, trim-memory, session-end and crash dispatch. Session counters
 * live in instance fields and are persisted through CounterStore and MetricsBuilder; most static
 * helpers forward a call only when their guard check passes.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;

import androidx.collection.ArraySet;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lorsaza.gphone.app2sd.group.ui.CastHelper;
import com.lorsaza.gphone.app2sd.main.MultiProcessPreferencesManager;
import com.lorsaza.gphone.app2sd.wnd.WindowHelper;
import com.lorsaza.gphone.base.app.backup.blFullBackupAgent;
import com.google.firebase.analytics.FirebaseAnalytics;

import el.punk.breakbeat.frolickof;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Abstract because startUpdateLoop must be supplied by the concrete subclass; it also implements
 * AppLifecycleHook, whose calls into this class are not visible here.
 */
public abstract class CoreApplication extends frolickof implements AppLifecycleHook {

    /**
     * Built in the static initializer right after the uncaught-hook step, so that step has run
     * before this value exists.
     */
    public static final LazyState initState;
    public static final AtomicBoolean started;
    /**
     * Written under the class lock by the constructor and, in attachBaseContext, again when
     * CastHelper.coreInstance() reports null; volatile so other threads see the published object.
     */
    public static volatile CoreApplication instance;
    // The same instance, as other callers read it.
    public static volatile CoreApplication INSTANCE, sInstance;
    public static volatile Context appContext;

    // Encoded string table, decoded on demand by the helper classes.
    private static final short[] encodedStrings = {813, 825, 804, 807, 1946, 1921, 1944, 1944, 899, 972, 973, 987, 982, 991,
            982, 970, 914, 989, 973, 986, 926, 926, 991, 916, 2013, 2007, 1940, 1925, 1942, 1924, 1951, 2011, 2007,
            1923, 1951, 1925, 1938, 1942, 1939, 1994, 1168, 1267, 1227, 1234, 1226, 1239, 1262, 1228, 1233, 1245, 1243,
            1229, 1229, 1262, 1228, 1243, 1240, 1243, 1228, 1243, 1232, 1245, 1243, 1229, 1262, 1228, 1233, 1224, 1239,
            1242, 1243, 1228, 1128, 1124, 1132, 1131, 1893, 1888, 1470, 1535, 1518, 1518, 1470, 1533, 1516, 1531, 1535,
            1514, 1531, 1530, 1865, 1908, 1914, 1865, 1908, 1911, 1909, 1917, 1891, 1894, 1865, 1911, 1905, 1907, 1912,
            1890, 2062, 2062, 2060, 2079, 528, 540, 533, 575, 544, 534, 636, 571, 573, 561, 539, 636, 545, 571, 512,
            573, 545, 542, 555, 545, 535, 573, 518, 565, 636, 535, 563, 513, 566, 636, 512, 571, 539, 544, 575, 569,
            540, 525, 572, 525, 566, 539, 546, 529, 571, 513, 575, 567, 574, 531, 512, 572, 532, 567, 525, 535, 572,
            518, 535, 573, 564, 636, 525, 512, 565, 535, 542, 573, 516, 535, 2517, 2521, 2523, 2456, 2513, 2521, 2521,
            2513, 2522, 2515, 2456, 2519, 2520, 2514, 2500, 2521, 2527, 2514, 2456, 2512, 2527, 2520, 2501, 2525, 2511,
            2456, 2502, 2515, 2500, 2523, 2527, 2501, 2501, 2527, 2521, 2520, 2456, 2548, 2559, 2552, 2546, 2537, 2545,
            2547, 2530, 2537, 2559, 2552, 2533, 2530, 2551, 2554, 2554, 2537, 2532, 2547, 2544, 2547, 2532, 2532, 2547,
            2532, 2537, 2533, 2547, 2532, 2528, 2559, 2549, 2547, 1581, 1570, 1576, 1598, 1571, 1573, 1576, 1634, 1573,
            1570, 1592, 1577, 1570, 1592, 1634, 1581, 1583, 1592, 1573, 1571, 1570, 1634, 1560, 1541, 1537, 1545, 1558,
            1539, 1538, 1545, 1555, 1551, 1540, 1549, 1538, 1547, 1545, 1544, 2654, 2633, 2635, 2629, 2655, 2648, 2633,
            2654, 2686, 2633, 2639, 2633, 2629, 2650, 2633, 2654, 2166, 2167, 2150, 2165, 2166, 2158, 2150, 2164, 2172,
            2164, 2166, 2155, 2144, 1188, 1194, 1156, 1191, 1205, 1187, 1159, 1206, 1206, 1256, 1205, 1187, 1202, 1170,
            1198, 1187, 1195, 1187, 1262, 1263, 3123, 3086, 3085, 3103, 3081, 3123, 3103, 3081, 3103, 3103, 2190, 2190,
            2200, 2190, 2194, 2210, 1110, 1088, 1110, 1110, 1146, 1094, 3186, 3172, 3186, 3186, 3166, 3168, 3189, 2954,
            2972, 2954, 2954, 2982, 2970, 2957, 1576, 1585, 1589, 1593, 2520, 2501, 2497, 2505, 2242, 2254, 2252, 2191,
            2240, 2193, 2258, 2254, 2247, 2261, 2191, 2246, 2257, 2249, 2254, 2255, 2244, 2191, 2240, 2257, 2257, 2195,
            2258, 2245, 2191, 2272, 2260, 2261, 2254, 2272, 2242, 2242, 2244, 2258, 2258, 2290, 2259, 2263, 2242, 2191,
            2272, 2242, 2261, 2248, 2254, 2255, 2277, 2248, 2258, 2240, 2243, 2253, 2244, 2290, 2259, 2263, 2242, 2387,
            2414, 2413, 2431, 2409, 2387, 2431, 2409, 2431, 2431, 649, 665, 693, 665, 665, 648, 1667, 1685, 1667, 1667,
            1711, 1683, 1861, 1875, 1861, 1861, 1897, 1879, 1858, 2546, 2532, 2546, 2546, 2526, 2530, 2549, 2573, 2576,
            2580, 2588};

    public final AtomicBoolean running = new AtomicBoolean(false);
    public final ArraySet pendingList = new ArraySet(0);
    /**
     * Holds two ConfigCallback instances for this application, told apart by their byte tags 0 and
     * 1; it is created in the constructor, before any lifecycle callback runs.
     */
    public final ItemData handler;
    /**
     * The app's locale store: target holds the locale applied from the language the user saved
     * (ConfigCallback applies it). MainApplication publishes it as LocaleStore.instance.
     */
    public final LocaleStore localeWrapper = new LocaleStore();

    /**
     * Bit mask of configuration fields that differ between the previous application configuration
     * and the incoming one. It is zero in non-app processes and when no previous configuration
     * could be read.
     */
    public int configChanges;
    /**
     * Set once in attachBaseContext from ProcessUtils.isSpecialProcess after the base context has
     * been attached.
     */
    public boolean isSpecialProcess;
    /**
     * A copy made with the Configuration copy constructor, first in onCreate from the base context
     * and then on each configuration change, so later changes to the passed object do not alter
     * it.
     */
    public Configuration lastConfiguration;
    /**
     * Set only in the package-named process during onCreate, where it is also registered; it stays
     * null in other processes.
     */
    public ActivityRecord helper;
    /**
     * Reset to the current elapsedRealtime by getElapsedTime each time it adds a non-negative
     * interval.
     */
    public long startTime;
    /**
     * Grows with the same intervals as sessionTime in getElapsedTime and is set to zero by
     * recordSessionEnd.
     */
    public long totalTime;
    /**
     * Loaded from the counter store (default 0), increased in recordSessionEnd, and pulled back
     * from Integer.MAX_VALUE there.
     */
    public int launchCount;
    public long sessionTime;
    /**
     * Running mean of session lengths, recomputed in recordSessionEnd from the previous mean, a
     * clamped launch count and the current session time.
     */
    public long averageDuration;
    public int sessionCount;
    /**
     * Read from the counter store in loadSessionStats and overwritten with the current wall-clock
     * time in reportStats.
     */
    public long lastSessionStart;
    public int heartbeatCount;
    public boolean sessionOpen;
    public int retryCount;

    static {
        // Installs the startup hook once per process before anything else is set up.
        synchronized (StartupLock.class) {
            // Any Throwable from the hook step is swallowed, because an exception escaping a
            // static initializer would fail class loading with ExceptionInInitializerError.
            try {
                // The installed check and the install both run under the StartupHook class lock,
                // so two threads cannot both pass the check and install two hooks.
                synchronized (StartupHook.class) {
                    if (!isStartupHookInstalled()) {
                        // The flag is set after the handler is handed over, so a failure inside
                        // setDefaultUncaughtHandler leaves installed false.
                        CastHelper.setDefaultUncaughtHandler(new StartupHook());
                        StartupHook.installed = true;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        initState = new LazyState(new InitFactory((byte) 27));
        started = new AtomicBoolean();
    }

    /**
     * The app's one concrete application is MainApplication; this class does not name it, so the
     * application core does not depend on what MainApplication brings in.
     */
    public CoreApplication() {
        super(0);
        // All three static references are set to this object inside one class-locked block, so a
        // reader that holds the lock sees them agree.
        synchronized (CoreApplication.class) {
            CoreApplication.instance = this;
            INSTANCE = sInstance = this;
        }
        CoreApplication app = this;
        // The ItemData tag (byte) 21 and the ConfigCallback tags choose behaviour in those
        // classes; only the values are visible here.
        handler = new ItemData(new ConfigCallback(app, (byte) 0), new ConfigCallback(app, (byte) 1), (byte) 21);
    }

    /**
     * This and the static helpers that follow share one pattern: a guard() call on a helper class
     * decides whether the cast-and-forward runs, and when the check fails the helper does nothing
     * and returns null, false or 0. The comparison (<0, <=0, >0, >=0) differs from helper to
     * helper, so copy it exactly when editing one.
     */
    public static String savedLocaleTagOf(Object context) {
        return AppHelperUtils.guard() < 0 ? LocaleStore.getSavedLocaleTag((Context) context) : null;
    }

    /**
     * The argument must be an ArraySet, or the cast throws ClassCastException; getListeners passes
     * the object it uses as the listener lock.
     */
    public static boolean isSetEmpty(Object set) {
        return CastHelper.guard() >= 0 ? ((ArraySet) set).isEmpty() : false;
    }

    public static void logError(Object message, Object error) {
        if (ApiWrapperUtil.guard() > 0) {
            AppRuntime.logError((String) message, (Throwable) error);
        }
    }

    public static Object getCallbackHolder(Object handler) {
        return AppHelperUtils.guard() < 0 ? ((ItemData) handler).callbackHolder : null;
    }

    public static boolean checkAll(Object context, Object values) {
        return CastHelper.guard() >= 0 ? DisplayUtils.hasAllPermissions((Context) context, (String[]) values) : false;
    }

    /**
     * True when the device was started in safe mode.
     */
    public static boolean isSafeMode(Context context) {
        // Unlike its neighbours this helper has no guard; it asks PackageManager.isSafeMode
        // directly.
        return context.getPackageManager().isSafeMode();
    }

    public static boolean checkSpecialProcess(Object context) {
        return AppHelperUtils.guard() < 0 ? ProcessUtils.isSpecialProcess((Context) context) : false;
    }

    /**
     * Returns the allowed flag of AppState; getAtomicFlag returns its ready flag, and
     * isBackgroundBlocked combines the two.
     */
    public static AtomicBoolean getAtomicFlagOf(Object state) {
        return ApiWrapperUtil.guard() > 0 ? ((AppState) state).allowed : null;
    }

    public static DataCache getDataStore() {
        return ApiWrapperUtil.guard() >= 0 ? DataCache.getInstance() : null;
    }

    public static CoroutineContext getIoDispatcher() {
        return ApiWrapperUtil.guard() >= 0 ? CoroutineDispatchers.ioDispatcher : null;
    }

    public static boolean sendToPackage(Object context, Object intent) {
        return FeatureGate.guard() >= 0 ? BroadcastUtils.send((Context) context, (Intent) intent) : false;
    }

    public static boolean isCrashReportingEnabled() {
        return AppHelperUtils.guard() < 0 ? CrashReporters.isEnabled() : false;
    }

    public static boolean addToSet(Object set, Object item) {
        return ApiWrapperUtil.guard() > 0 ? ((ArraySet) set).add(item) : false;
    }

    public static Object getValues(Object builder) {
        return AppHelperUtils.guard() < 0 ? ((MetricsBuilder) builder).values : null;
    }

    public static Object getCachedData(Object cache) {
        return FeatureGate.guard() > 0 ? ((DataCache) cache).data : null;
    }

    public static Locale localeOf(Object configuration) {
        return FeatureGate.guard() > 0 ? LocaleStore.localeFromConfiguration((Configuration) configuration) : null;
    }

    public static Reporter getFallbackReporter() {
        return ApiWrapperUtil.guard() >= 0 ? CrashReporters.fallback : null;
    }

    /**
     * onCreate's neighbour attachBaseContext uses the returned object as the monitor for its
     * double-checked cache load.
     */
    public static Object getCacheLock(Object cache) {
        return AppHelperUtils.guard() <= 0 ? ((DataCache) cache).lock : null;
    }

    public static boolean logEvent(Object context, Object message) {
        return ApiWrapperUtil.guard() >= 0 ? CrashReporters.log((Context) context, (String) message) : false;
    }

    public static boolean hasNativeLocaleSupport(Object context) {
        return AppHelperUtils.guard() <= 0 ? LocaleSupport.hasNativeSupport((Context) context) : false;
    }

    /**
     * Returns a static field of blFullBackupAgent; onCreate calls it and discards the value, so
     * only the field read happens.
     */
    public static int getBackupVersion() {
        return AppHelperUtils.guard() < 0 ? blFullBackupAgent.backupVersion : 0;
    }

    public static AppState getAppStateInstance() {
        return FeatureGate.guard() >= 0 ? AppState.INSTANCE : null;
    }

    public static CoreApplication getCoreApplication() {
        return FeatureGate.guard() > 0 ? AppRuntime.getApplication() : null;
    }

    public static void notifyConfigChange(Object handler, Object context, boolean flag) {
        if (CastHelper.guard() > 0) {
            ((ItemData) handler).refresh((Context) context, flag);
        }
    }

    public static CounterStore getCounterStore(Object context, Object name) {
        return FeatureGate.guard() >= 0 ? CounterStores.open((Context) context, (String) name) : null;
    }

    /**
     * The settings window's caller extra (PrefsWnd.key, PrefsWnd's class name + ".cr"). Read here
     * only so PrefsWnd's statics are loaded; the value is written out, so the application does not
     * depend on the settings window.
     */
    public static String getPrefsKey() {
        return ApiWrapperUtil.guard() > 0 ? "com.lorsaza.gphone.app2sd.pref.PrefsWnd.cr" : null;
    }

    public static boolean isSameLanguage(Object first, Object second) {
        return ApiWrapperUtil.guard() >= 0 ? LocaleStore.localeMatches((String) first, (String) second) : false;
    }

    public static boolean useDefaultProcessName() {
        return CastHelper.guard() >= 0 ? ProcessConfig.useDefault() : false;
    }

    public static CoroutineContext getDefaultDispatcher() {
        return CastHelper.guard() >= 0 ? CoroutineDispatchers.defaultDispatcher : null;
    }

    public static void initialize(Object context) {
        if (AppHelperUtils.guard() <= 0) {
            AppRuntime.initialize((Context) context);
        }
    }

    public static boolean isAnalyticsEnabled() {
        return FeatureGate.guard() >= 0 ? AnalyticsConfig.isEnabled() : false;
    }

    public static void applyEditor(Object editor) {
        if (FeatureGate.guard() >= 0) {
            AsyncUtils.apply((SharedPreferences.Editor) editor);
        }
    }

    public static void dispatchTrimMemory(Object listener, int level) {
        if (FeatureGate.guard() > 0) {
            ((AppListener) listener).onTrimMemory(level);
        }
    }

    public static AppScope getAppScope() {
        return AppHelperUtils.guard() < 0 ? AppScope.scope : null;
    }

    /**
     * Forwards the application, message, error and flag to the given CrashReporter; reportError
     * picks which reporter instance goes in.
     */
    public static boolean report(Object reporter, Object app, Object message, Object error, boolean flag) {
        return FeatureGate.guard() >= 0
                ? ((CrashReporter) reporter).report((CoreApplication) app, (String) message, (Throwable) error, flag)
                : false;
    }

    public static CrashThrottle getCrashThrottle() {
        return AppHelperUtils.guard() <= 0 ? CrashThrottle.getInstance() : null;
    }

    public static Object getLazyValue(Object lazy) {
        return CastHelper.guard() > 0 ? ((LazyState) lazy).getValue() : null;
    }

    /**
     * Despite the name, this loads the tag into the store through LocaleStore.setLocale; onCreate
     * then reads the result back through getStoredLocale.
     */
    public static boolean matchesLocale(Object store, Object context, Object tag) {
        return FeatureGate.guard() > 0 ? ((LocaleStore) store).setLocale((Context) context, (String) tag) : false;
    }

    public static boolean isSessionBroadcastEnabled() {
        return CastHelper.guard() > 0 ? SessionBroadcast.isEnabled() : false;
    }

    public static Boolean getProcessFlag() {
        return CastHelper.guard() >= 0 ? ProcessFlags.Initialized : null;
    }

    public static AppScope getAppScopes() {
        return AppHelperUtils.guard() < 0 ? AppScope.INSTANCE : null;
    }

    /**
     * A failed guard yields 0, so onUncaughtException compares the current time with 0 + 600000
     * and reports for any clock past that mark.
     */
    public static long getLastReportTime(Object throttle) {
        return FeatureGate.guard() >= 0 ? ((CrashThrottle) throttle).lastReportTime : 0L;
    }

    public static Reporter getPrimaryReporter() {
        return AppHelperUtils.guard() < 0 ? CrashReporters.primary : null;
    }

    public static FirebaseAnalytics getAnalytics(Object context) {
        return AppHelperUtils.guard() <= 0 ? AnalyticsProvider.get((Context) context) : null;
    }

    public static CoroutineContext getMainDispatcher() {
        return AppHelperUtils.guard() <= 0 ? CoroutineDispatchers.mainDispatcher : null;
    }

    public static LocaleStore getLocaleStore() {
        return ApiWrapperUtil.guard() >= 0 ? LocaleStore.instance : null;
    }

    public static LocaleContext wrapLocaleContext(Object context) {
        return CastHelper.guard() > 0 ? LocaleContext.wrap((Context) context) : null;
    }

    public static void putMetric(Object builder, long value, Object key) {
        if (FeatureGate.guard() >= 0) {
            ((MetricsBuilder) builder).putLong(value, (String) key);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return ApiWrapperUtil.guard() > 0 ? BooleanChecks.areEqual(first, second) : false;
    }

    public static String concat(Object first, Object second) {
        return ApiWrapperUtil.guard() > 0 ? FeatureGate.concat((String) first, (String) second) : null;
    }

    public static void dispatchSessionEnd(Object listener) {
        if (CastHelper.guard() > 0) {
            ((AppListener) listener).onSessionEnd();
        }
    }

    public static void runTask(Object task) {
        if (CastHelper.guard() >= 0) {
            Tasks.runAsync((Runnable) task);
        }
    }

    public static AnalyticsConfig getAnalyticsConfig() {
        return ApiWrapperUtil.guard() > 0 ? AnalyticsConfig.getInstance() : null;
    }

    public static AnalyticsTracker getAnalyticsTracker() {
        return CastHelper.guard() >= 0 ? AnalyticsTracker.getInstance() : null;
    }

    public static void setLocale(Object context, Object locale) {
        if (AppHelperUtils.guard() <= 0) {
            LocaleStore.setLocaleIfNeeded((Context) context, (Locale) locale);
        }
    }

    public static void dispatchUncaughtException(Object listener, Object thread, Object error) {
        if (ApiWrapperUtil.guard() > 0) {
            ((AppListener) listener).onUncaughtException((Thread) thread, (Throwable) error);
        }
    }

    public static boolean isPrimaryReporterDisabled() {
        return CastHelper.guard() >= 0 ? CrashReporters.isPrimaryDisabled() : false;
    }

    public static LifecycleCoroutineScope scopeOf(Object owner) {
        return FeatureGate.guard() > 0 ? LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) owner) : null;
    }

    /**
     * Returns the copied listener array from getListeners, or null when the set is empty; callers
     * check for null before looping.
     */
    public static AppListener[] getListenersOf(Object app) {
        return AppHelperUtils.guard() < 0 ? ((CoreApplication) app).getListeners() : null;
    }

    public static void runAction(Object action) {
        if (CastHelper.guard() >= 0) {
            Tasks.runOnMain((Runnable) action);
        }
    }

    /**
     * Hands out the shared short table to the decode helpers, which take an offset, a mask-derived
     * value and a key; a failed guard hands them null.
     */
    public static short[] getEncodedStrings() {
        return FeatureGate.guard() > 0 ? encodedStrings : null;
    }

    public static void initPreferences(Object authority, boolean flag) {
        if (FeatureGate.guard() > 0) {
            MultiProcessPreferencesManager.initAuthority((String) authority, flag);
        }
    }

    public static Locale localeFrom(Object context) {
        return AppHelperUtils.guard() <= 0 ? LocaleStore.getLocaleFromContext((Context) context) : null;
    }

    public static void refreshConfig(Object context) {
        if (AppHelperUtils.guard() < 0) {
            DisplayUtils.initDensity((Context) context);
        }
    }

    public static boolean isProcess(Object context, Object name) {
        return FeatureGate.guard() >= 0 ? ProcessUtils.isProcess((Context) context, (String) name) : false;
    }

    public static Locale getStoredLocale(Object store) {
        // The store keeps target as a plain object; this cast assumes ConfigCallback or setLocale
        // stored a Locale there.
        return FeatureGate.guard() >= 0 ? (Locale) ((LocaleStore) store).target : null;
    }

    public static long readLong(Object store, long defaultValue, Object key) {
        return AppHelperUtils.guard() < 0 ? ((CounterStore) store).getLong(defaultValue, (String) key) : 0L;
    }

    /**
     * Forwards to AsyncUtils.launch with a scope, a dispatcher (null in several callers), integer
     * flags, the coroutine body and an integer mode.
     */
    public static Job launch(Object scope, Object dispatcher, int flags, Object block, int mode) {
        return AppHelperUtils.guard() <= 0
                ? AsyncUtils.launch((CoroutineScope) scope, (CoroutineContext) dispatcher, flags, (Function2) block, mode)
                : null;
    }

    public static AtomicBoolean getAtomicFlag(Object state) {
        return AppHelperUtils.guard() < 0 ? ((AppState) state).ready : null;
    }

    public static String languageTagOf(Object locale) {
        return FeatureGate.guard() > 0 ? LocaleStore.toLocaleTag((Locale) locale) : null;
    }

    public static Object getLock(Object builder) {
        return CastHelper.guard() > 0 ? ((MetricsBuilder) builder).lock : null;
    }

    public static Object putValue(Object map, Object key, Object value) {
        return FeatureGate.guard() > 0 ? ((ValueMap) map).put(key, value) : null;
    }

    public static void dispatchConfigurationChanged(Object listener) {
        if (CastHelper.guard() >= 0) {
            ((AppListener) listener).onConfigurationChanged();
        }
    }

    /**
     * Read by the static initializer before installing the hook, so a hook that is already
     * installed is not replaced.
     */
    public static boolean isStartupHookInstalled() {
        return CastHelper.guard() >= 0 ? StartupHook.installed : false;
    }

    public static void commitMetrics(Object builder) {
        if (FeatureGate.guard() >= 0) {
            ((MetricsBuilder) builder).apply();
        }
    }

    public static boolean isAppProcess(Object context) {
        return CastHelper.guard() >= 0 ? ProcessUtils.isAppProcess((Context) context) : false;
    }

    public static boolean setupProcess(Object context, boolean flag) {
        return CastHelper.guard() >= 0 ? ProcessUtils.initializeProcessState((Context) context, flag) : false;
    }

    public static Boolean getPreferencesFlag() {
        return ApiWrapperUtil.guard() > 0 ? MultiProcessPreferencesManager.supported : null;
    }

    /**
     * Ends the current process; onCreate calls it when the application has no base context.
     */
    public static void onMissingContext() {
        if (FeatureGate.guard() > 0) {
            ProcessUtils.killCurrentProcess();
        }
    }

    public static int readInt(Object store, int defaultValue, Object key) {
        return AppHelperUtils.guard() < 0 ? ((CounterStore) store).getInt(defaultValue, (String) key) : 0;
    }

    /**
     * Calls initialize first so later ProcessUtils checks have the context, then compares the
     * running process with CastHelper.processName() when useDefaultProcessName is true and with
     * the package name otherwise.
     */
    public static boolean checkProcess(Context context) {
        AppHelperUtils.decode(getEncodedStrings(), 0, ApiWrapperUtil.mask ^ 0x379, 843);
        initialize(context);
        return isProcess(context, useDefaultProcessName()
                ? CastHelper.processName()
                : FeatureGate.getPackageNameOf(context));
    }

    /**
     * Builds the crash message from a decoded prefix plus the thread name, using a decoded
     * placeholder when thread is null, then sends it through one reporter.
     */
    public static void reportError(Thread thread, Throwable error, boolean flag) {
        String threadName = thread == null
                ? FeatureGate.decode(getEncodedStrings(), 4, WindowHelper.mask ^ 0x103, 2036)
                : AppHelperUtils.getThreadName(thread);
        CoreApplication app = getCoreApplication();
        FeatureGate.decode(getEncodedStrings(), 8, WindowHelper.mask ^ 0x117, 958);
        String message = concat(FeatureGate.decode(getEncodedStrings(), 24, ApiWrapperUtil.mask ^ 0x36d, 2039),
                threadName);
        // Nothing is reported when no application instance is available or crash reporting is
        // disabled.
        if (app != null && isCrashReportingEnabled()) {
            // The primary reporter is used when it exists and is not disabled; the return stops
            // the same crash from also going to the fallback reporter.
            if (getPrimaryReporter() != null && !isPrimaryReporterDisabled()) {
                report(getPrimaryReporter(), app, message, error, flag);
                return;
            }
            report(getFallbackReporter(), app, message, error, flag);
        }
    }

    @Override public final void onConfigurationChanged(final Configuration configuration) {
        // In non-app processes the change mask is zeroed and the event goes straight to the
        // superclass with no listener or locale work.
        if (!isAppProcess(this)) {
            configChanges = 0;
            super.onConfigurationChanged(configuration);
            return;
        }
        // Read before the super call, so the field diff compares against what getAppConfiguration
        // held before this change was passed on.
        Configuration oldConfiguration = AppHelperUtils.getAppConfiguration(this);
        int fieldMask = oldConfiguration == null ? 0 : AppHelperUtils.diff(oldConfiguration, configuration);
        configChanges = fieldMask;
        // Two mask-selected field groups decide whether density has to be recomputed; a zero mask
        // skips the whole test.
        if (fieldMask != 0 && ((fieldMask & (FeatureGate.mask ^ 0xffffed44)) != 0
                || (fieldMask & (CastHelper.mask ^ 0xac6)) != 0)) {
            // Cleared first so that initDensity, reached through refreshConfig, does not see the
            // density as still initialized.
            DisplayUtils.densityInitialized = false;
            refreshConfig(this);
        }
        super.onConfigurationChanged(configuration);

        Configuration afterConfiguration = AppHelperUtils.getAppConfiguration(this);

        // Read after the super call, so this locale comes from the application configuration once
        // the superclass has handled the change.
        Locale oldLocale = afterConfiguration != null ? localeOf(afterConfiguration) : null;
        Locale newLocale = localeOf(configuration);

        Configuration initSnapshot = AppHelperUtils.getAppConfiguration(this);
        // A null hash when no configuration is available forces the listener pass below, because
        // the check treats null as changed.
        Integer initHash = initSnapshot != null
                ? ApiWrapperUtil.boxInt(CastHelper.hashCodeOf(initSnapshot)) : null;
        int newHash = CastHelper.hashCodeOf(configuration);

        lastConfiguration = new Configuration(configuration);

        AppListener[] listeners = getListenersOf(this);
        if (listeners != null) {
            int length = listeners.length;
            for (int i = 0; i < length; i += ApiWrapperUtil.mask ^ 0x37c) {
                dispatchConfigurationChanged(listeners[i]);
            }
        }

        // The locale is reset when exactly one of the two locales is null, or when both exist and
        // isSameLocale says they differ. With null and fr the reset runs; with two nulls it is
        // skipped.
        if (oldLocale == null ? newLocale != null : newLocale == null || !ApiWrapperUtil.isSameLocale(oldLocale, newLocale)) {
            ApiWrapperUtil.resetLocale(this);
        }
        // Runs when the hash of the earlier configuration is missing or differs from the new
        // configuration's hash, and passes the listeners in a fresh snapshot to ensureNotNull.
        if (initHash == null || AppHelperUtils.toInt(initHash) != newHash) {
            AppListener[] currentListeners = getListenersOf(this);
            if (currentListeners != null) {
                int length = currentListeners.length;
                for (int i = 0; i < length; i += ApiWrapperUtil.mask ^ 0x37c) {
                    ApiWrapperUtil.ensureNotNull(currentListeners[i]);
                }
            }
        }
        // The handler is refreshed with flag true only when configChangesOf has one of the masked
        // bits set and the process is the package-named one.
        if ((CastHelper.configChangesOf(this) & (FeatureGate.mask ^ 0xffffff44)) != 0
                && ProcessUtils.isPackageNamedProcess(this)) {
            notifyConfigChange(AppHelperUtils.getHandlerData(this), this, true);
        }
        // Tests the sign bit of configChangesOf; when it is set in the package-named process, a
        // LocaleChangeTask is launched on the lifecycle scope with a null dispatcher.
        if ((CastHelper.configChangesOf(this) & 0x80000000) != 0) {
            CoreApplication app = this;
            if (ProcessUtils.isPackageNamedProcess(app)) {
                launch(scopeOf((LifecycleOwner) getLazyValue(AppHelperUtils.getLazyState())), null, 0,
                        new LocaleChangeTask(app, null, (byte) 0), WindowHelper.mask ^ 0x104);
            }
        }
    }

    @Override public void attachBaseContext(final Context context) {
        // initialize runs before any other step, so the helper classes have the incoming context
        // before the instance checks and context selection.
        initialize(context);
        // Double-checked: the unlocked test skips the lock in the common case, and the locked
        // retest keeps two threads from both writing instance.
        if (CastHelper.coreInstance() == null) {
            synchronized (CoreApplication.class) {
                if (CastHelper.coreInstance() == null) {
                    instance = this;
                }
            }
        }
        try {
            // Only when wrapping is allowed and the context has a base of its own does this pick a
            // context: a locale-wrapped copy unless native locale support exists, then that
            // wrapper's own base context is attached.
            if (AppHelperUtils.shouldWrapContext(context)) {
                if (ApiWrapperUtil.getBaseContextOf(context) != null) {
                    Context context2 = hasNativeLocaleSupport(context) ? null : wrapLocaleContext(context);
                    if (context2 == null) {
                        context2 = context;
                    }
                    Context base2;
                    if (context2 instanceof ContextWrapper) {
                        base2 = ApiWrapperUtil.getBaseContextOf((ContextWrapper) context2);
                    }
                    else {
                        base2 = context2;
                    }
                    super.attachBaseContext(base2);
                }
                else {
                    super.attachBaseContext(context);
                }
            }
            else {
                super.attachBaseContext(context);
            }
        }
        catch (Throwable t2) {
            // Any failure while choosing a context falls back to attaching the context that was
            // passed in.
            super.attachBaseContext(context);
        }
        isSpecialProcess = checkSpecialProcess(this);
        getPreferencesFlag();
        // The authority is the package name with a decoded suffix, and it is built and checked
        // under the MultiProcessPreferencesManager class lock.
        String suffix = FeatureGate.decode(getEncodedStrings(), 40, FeatureGate.mask ^ 0xfffffd64, 1214);
        synchronized (MultiProcessPreferencesManager.class) {
            String procName = FeatureGate.getPackageNameOf(this);
            if (procName != null) {
                String authority = FeatureGate.concat(procName, suffix);
                PackageManager pm = ApiWrapperUtil.getPackageManagerOf(this);
                if (pm != null) {
                    // The flag passed to initPreferences is true when no provider resolves for the
                    // authority or the provider belongs to this package. For package p: an
                    // unresolved authority gives true, a provider owned by p gives true, and a
                    // provider owned by another package gives false.
                    ProviderInfo providerInfo = CastHelper.resolveContentProvider(pm, authority, 0);
                    initPreferences(authority, providerInfo == null
                            || ApiWrapperUtil.objectsEqual(ApiWrapperUtil.getPackageOf(providerInfo), procName));
                }
            }
        }
        // Density setup runs here after the base context is attached, and runs again from
        // onConfigurationChanged when the relevant fields change.
        refreshConfig(this);
        FeatureGate.onAttached();
        // The null check is repeated inside the cache lock, so two threads that race here while
        // data is null do not both queue a LoadDataTask.
        DataCache cache = getDataStore();
        if (getCachedData(cache) == null) {
            Object lock = getCacheLock(cache);
            synchronized (lock) {
                if (getCachedData(cache) == null) {
                    runTask(new LoadDataTask(cache, this, (byte) 5));
                }
            }
        }
        // StartupAction is posted through Tasks.runOnMain; the AttachTask below runs only in the
        // package-named process.
        runAction(new StartupAction(this, (byte) 5));
        if (ProcessUtils.isPackageNamedProcess(this)) {
            launch(scopeOf((LifecycleOwner) getLazyValue(AppHelperUtils.getLazyState())), getMainDispatcher(), 0,
                    new AttachTask(this, this, null, (byte) 4), CastHelper.mask ^ 0x2c4);
        }
    }

    @Override public void onCreate() {
        // The handler gets its CallbackHolder, is refreshed with flag false and has the holder
        // registered, all before super.onCreate, so callbacks are in place when the superclass
        // runs.
        final ItemData handler = AppHelperUtils.getHandlerData(this);
        ApiWrapperUtil.ensureNotNull(handler);
        handler.callbackHolder = new CallbackHolder(handler);
        notifyConfigChange(handler, this, false);
        CastHelper.register(this, (CallbackHolder) getCallbackHolder(handler));
        super.onCreate();
        // Non-app processes only run setupProcess with true and stop here, skipping locale,
        // receivers and the running flag.
        if (!isAppProcess(this)) {
            setupProcess(this, true);
            return;
        }
        Boolean processFlag;
        synchronized (ProcessFlags.class) {
            processFlag = getProcessFlag();
        }
        // Setup is skipped when the process flag equals CastHelper.trueOrNull(). Otherwise
        // setupProcess(false) must return true, or onCreate stops here.
        if (areEqual(processFlag, CastHelper.trueOrNull()) ? false : !setupProcess(this, false)) {
            return;
        }
        // Without a base context the process is ended instead of continuing with a half-built
        // application.
        if (ApiWrapperUtil.getBaseContextOf(this) == null) {
            onMissingContext();
            return;
        }
        // The logged event joins two decoded parts, and the first part differs between the
        // package-named process and other processes.
        logEvent(this, FeatureGate.concat(ProcessUtils.isPackageNamedProcess(this)
                ? FeatureGate.decode(getEncodedStrings(), 72, ApiWrapperUtil.mask ^ 0x379, 1029)
                : ApiWrapperUtil.decode(getEncodedStrings(), 76, CastHelper.mask ^ 0x2c4, 1799),
                FeatureGate.decode(getEncodedStrings(), 78, ApiWrapperUtil.mask ^ 0x371, 1438)));
        lastConfiguration = new Configuration(AppHelperUtils.getConfigurationOf(ApiWrapperUtil.getBaseContextOf(this)));

        // Locale restore runs under the LocaleStore class lock: a non-empty saved tag is loaded
        // into the store, and its target is applied only when native locale support exists and its
        // language tag differs from the base context's locale.
        synchronized (LocaleStore.class) {
            if (getLocaleStore() != null) {
                ApiWrapperUtil.ensureNotNull(getLocaleStore());
                String localeTag = savedLocaleTagOf(this);
                if (!AppHelperUtils.isEmptyString(localeTag)) {
                    matchesLocale(getLocaleStore(), this, localeTag);
                    Locale candidate = getStoredLocale(getLocaleStore());
                    if (candidate != null && hasNativeLocaleSupport(this)) {
                        Locale currentLocale = localeFrom(AppHelperUtils.getBasePlainContext(this));
                        if (!isSameLanguage(languageTagOf(candidate), languageTagOf(currentLocale))) {
                            ApiWrapperUtil.ensureNotNull(getLocaleStore());
                            setLocale(this, candidate);
                        }
                    }
                }
            }
        }

        if (ProcessUtils.isPackageNamedProcess(this)) {
            getBackupVersion();
            // A stored boolean flag is cleared through an asynchronous editor apply when it is
            // found set, so the branch runs once per setting of the flag.
            SharedPreferences prefs = ApiWrapperUtil.getPrefs(this,
                    FeatureGate.decode(getEncodedStrings(), 90, WindowHelper.mask ^ 0x117, 1814), 0);
            String key = WindowHelper.decode(getEncodedStrings(), 106, AppHelperUtils.mask ^ 0xfffffec5, 2157);
            if (CastHelper.getBoolean(prefs, key, false)) {
                SharedPreferences.Editor editor = FeatureGate.edit(prefs);
                ApiWrapperUtil.putEditorBoolean(editor, key, false);
                applyEditor(editor);
                ApiWrapperUtil.ensureNotNull(getCoreApplication());
            }
            getAppScopes();
            FeatureGate.decode(getEncodedStrings(), 110, ApiWrapperUtil.mask ^ 0x33b, 594);
            String value = AppHelperUtils.decode(getEncodedStrings(), 180, FeatureGate.mask ^ 0xfffffd02, 2486);
            // A one-element array holds the decoded permission name; its index comes from a mask
            // expression, and the PermissionTask is launched on the IO dispatcher only when
            // checkAll reports the permission granted.
            String[] values = new String[1];
            values[WindowHelper.mask ^ 0x107] = value;
            if (checkAll(this, values)) {
                Context context = AppHelperUtils.getBasePlainContext(this);
                launch(getAppScope(), getIoDispatcher(), 0, new PermissionTask(context, null, (byte) 8), 2);
            }
            // The tracker and the ActivityRecord are registered only in the package-named process,
            // and helper keeps the record.
            CastHelper.register(this, getAnalyticsTracker());
            CastHelper.register(this, helper = new ActivityRecord(this));
        }
        final IntentFilter intentFilter = new IntentFilter(FeatureGate.decode(getEncodedStrings(), 250,
                WindowHelper.mask ^ 0x121, 1612));
        final PackageChangeReceiver receiver = new PackageChangeReceiver(this, (byte) 15);
        // A failed receiver registration is logged and onCreate goes on, so the startup task and
        // running flag are still reached.
        try {
            FeatureGate.registerReceiver(this, receiver, intentFilter);
        }
        catch (Exception e) {
            logError(AppHelperUtils.decode(getEncodedStrings(), 288, AppHelperUtils.mask ^ 0xfffffed1, 2604), e);
        }
        CoreApplication app = getCoreApplication();
        launch(scopeOf((LifecycleOwner) getLazyValue(AppHelperUtils.getLazyState())), getDefaultDispatcher(), 0,
                new StartupTask(app, null), 2);
        // The running flag is set last, after every step above has run in this process.
        ApiWrapperUtil.setAtomicFlag(CastHelper.coreRunningFlag(this), true);
    }

    @Override public final void onLowMemory() {
        // The process check runs before super.onLowMemory, and only the app process logs the
        // event.
        final boolean appProcess = isAppProcess(this);
        super.onLowMemory();
        if (!appProcess) {
            return;
        }
        logEvent(this, AppHelperUtils.decode(getEncodedStrings(), 304, FeatureGate.mask ^ 0xfffffd49, 2105));
    }

    @Override public final void onTrimMemory(final int level) {
        final boolean appProcess = isAppProcess(this);
        super.onTrimMemory(level);
        if (!appProcess) return;
        // Listeners get the trim level in the order of the snapshot, and then a TrimMemoryTask
        // carrying the same level is launched on the lifecycle scope.
        AppListener[] listeners = getListenersOf(this);
        if (listeners != null) {
            int length = listeners.length;
            for (int i = 0; i < length; i += AppHelperUtils.mask ^ 0xfffffec0) {
                dispatchTrimMemory(listeners[i], level);
            }
        }
        launch(scopeOf((LifecycleOwner) getLazyValue(AppHelperUtils.getLazyState())), null, 0,
                new TrimMemoryTask(this, level, null, (byte) 9), ApiWrapperUtil.mask ^ 0x37e);
    }

    @Override public void setTheme(final int n) {
        // A Throwable from the superclass theme call is logged instead of thrown, so the caller
        // goes on with the theme that was set before.
        try {
            super.setTheme(n);
        }
        catch (Throwable t) {
            logError(WindowHelper.decode(getEncodedStrings(), 317, ApiWrapperUtil.mask ^ 0x369, 1222), t);
        }
    }

    public final void loadSessionStats() {
        // Counters are loaded only while the install time still equals the mask-derived unset
        // value; any other install time returns at once.
        final long installTime = AppHelperUtils.getInstallTime(this);
        final long unset = FeatureGate.mask ^ 0xfffffffffffffd44L;
        if (installTime != unset) {
            return;
        }
        final CounterStore counterStore = getCounterStore(this,
                AppHelperUtils.decode(getEncodedStrings(), 337, AppHelperUtils.mask ^ 0xfffffecb, 3180));
        ApiWrapperUtil.decode(getEncodedStrings(), 347, CastHelper.mask ^ 0x2c0, 2301);

        // launchCount defaults to 0, while the duration fields default to the unset value, so a
        // missing key is recognizable afterwards.
        launchCount = readInt(counterStore, 0,
                ApiWrapperUtil.decode(getEncodedStrings(), 353, ApiWrapperUtil.mask ^ 0x37b, 1061));
        averageDuration = readLong(counterStore, unset,
                FeatureGate.decode(getEncodedStrings(), 359, WindowHelper.mask ^ 0x100, 3073));
        sessionTime = readLong(counterStore, unset,
                ApiWrapperUtil.decode(getEncodedStrings(), 366, WindowHelper.mask ^ 0x100, 3065));
        ApiWrapperUtil.decode(getEncodedStrings(), 373, CastHelper.mask ^ 0x2c2, 1628);
        String key = ApiWrapperUtil.decode(getEncodedStrings(), 377, ApiWrapperUtil.mask ^ 0x379, 2476);
        lastSessionStart = readLong(counterStore, CastHelper.mask ^ 0x2c7L, key);
        // A session time still equal to unset ends the method with the counters loaded and the
        // stats untouched.
        if (FeatureGate.getSessionTime(this) == unset) {
            return;
        }
        // A session older than 30 minutes is discarded.
        if (ApiWrapperUtil.currentTimeMillisOrZero() - AppHelperUtils.getInstallTime(this) >= 1800000L) {
            AppHelperUtils.setAppActive(this, false);
            FeatureGate.resetStats(this);
        }
    }

    public abstract void startUpdateLoop();

    public final long getElapsedTime() {
        // The elapsed interval is added only when a start time exists and the interval is not
        // negative; from 1000 to 4000 ms, 3000 ms goes into both sessionTime and totalTime before
        // startTime moves to now.
        AppHelperUtils.refreshApp(this);
        final long startedAt = AppHelperUtils.getStartTime(this);
        if (startedAt != 0L) {
            final long n = CastHelper.elapsedRealtime() - startedAt;
            if (n >= 0L) {
                sessionTime = FeatureGate.getSessionTime(this) + n;
                totalTime = ApiWrapperUtil.getCoreTotalTime(this) + n;
                startTime = CastHelper.elapsedRealtime();
            }
        }
        // The return value comes from FeatureGate.getSessionTime, not directly from the field
        // assigned above.
        return FeatureGate.getSessionTime(this);
    }

    public final boolean isBackgroundBlocked() {
        final AppState appStateInstance = getAppStateInstance();
        // True when the ready flag is unset, or when it is set and the allowed flag is set as
        // well; only a ready state without allowed gives false.
        return !AppHelperUtils.isAtomicSet(getAtomicFlag(appStateInstance)) || AppHelperUtils.isAtomicSet(getAtomicFlagOf(appStateInstance));
    }

    public final void registerListener(final AppListener appListener) {
        // The object from getListenerLock is both the monitor and the set, so additions and
        // getListeners snapshots do not interleave; adding an existing listener leaves the
        // ArraySet unchanged.
        synchronized (FeatureGate.getListenerLock(this)) {
            addToSet(FeatureGate.getListenerLock(this), appListener);
        }
    }

    public final void recordSessionEnd(final boolean b) {
        AppHelperUtils.refreshApp(this);
        // The mean is (old mean times clamped count plus session time) divided by count plus a
        // mask-derived step, using long division, so fractions are truncated.
        final int count = FeatureGate.clampCount(AppHelperUtils.getLaunchCount(this), WindowHelper.mask ^ 0x10d);
        averageDuration = (FeatureGate.getAverageDuration(this) * count + FeatureGate.getSessionTime(this))
                / (count + (ApiWrapperUtil.mask ^ 0x37c));
        // Only an exact hit on Integer.MAX_VALUE is pulled back to 2147483637, ten below the
        // maximum.
        if ((launchCount = AppHelperUtils.getLaunchCount(this) + (WindowHelper.mask ^ 0x106)) == Integer.MAX_VALUE) {
            launchCount = 0x7FFFFFFF - 10;
        }
        // With b set, listeners get onSessionEnd. In the package-named process a broadcast
        // addressed to this package is sent when enabled, and analytics is fetched when enabled.
        if (b) {
            CoreApplication app = this;
            AppListener[] listeners = getListenersOf(app);
            if (listeners != null) {
                int length = listeners.length;
                for (int i = 0; i < length; i += ApiWrapperUtil.mask ^ 0x37c) {
                    dispatchSessionEnd(listeners[i]);
                }
            }
            if (ProcessUtils.isPackageNamedProcess(app)) {
                getPrefsKey();
                if (isSessionBroadcastEnabled()) {
                    sendToPackage(app, AppHelperUtils.setPackageName(new Intent(AppHelperUtils.decode(getEncodedStrings(), 381,
                            ApiWrapperUtil.mask ^ 0x344, 2209)), FeatureGate.getPackageNameOf(app)));
                }
                getAnalyticsConfig();
                AppHelperUtils.refreshApp(app);
                if (isAnalyticsEnabled()) {
                    getAnalytics(app);
                }
                if (isAnalyticsEnabled()) {
                    getAnalytics(app);
                }
            }
        }
        // Both time counters are zeroed even when b is false, and then a SessionEndTask is
        // launched on the lifecycle scope.
        sessionTime = 0L;
        totalTime = 0L;
        launch(scopeOf((LifecycleOwner) getLazyValue(AppHelperUtils.getLazyState())), null, 0,
                new SessionEndTask(2, null, (byte) 8), ApiWrapperUtil.mask ^ 0x37e);
    }

    public final void onUncaughtException(final Thread thread, final Throwable error) {
        CrashThrottle throttle = getCrashThrottle();
        long now = ApiWrapperUtil.currentTimeMillisOrZero();
        long lastReport = getLastReportTime(throttle);
        // The throttle time is overwritten before the comparison, so each crash restarts the
        // ten-minute window even when it is not reported. Reported at 1000000 ms, a second crash
        // at 1300000 ms is skipped and moves the window to 1300000.
        throttle.lastReportTime = now;
        // Report at most once every 10 minutes.
        if (now >= lastReport + 600000L) {
            reportError(thread, error, false);
        }
        // Listeners get the crash whether or not it was reported above.
        AppListener[] listeners = getListenersOf(this);
        if (listeners != null) {
            int length = listeners.length;
            for (int i = 0; i < length; i += FeatureGate.mask ^ 0xfffffd45) {
                dispatchUncaughtException(listeners[i], thread, error);
            }
        }
    }

    public final void reportStats() {
        // Values go into a MetricsBuilder over a counter store; the launch count goes into the
        // values map under the builder lock, and the other values go through putLong.
        CounterStore counterStore = getCounterStore(this,
                ApiWrapperUtil.decode(getEncodedStrings(), 438, WindowHelper.mask ^ 0x10d, 2316));
        MetricsBuilder builder = new MetricsBuilder(counterStore);
        AppHelperUtils.decode(getEncodedStrings(), 448, WindowHelper.mask ^ 0x101, 746);
        String key = ApiWrapperUtil.decode(getEncodedStrings(), 454, CastHelper.mask ^ 0x2c0, 1776);
        int count = AppHelperUtils.getLaunchCount(this);
        synchronized (getLock(builder)) {
            putValue((ValueMap) getValues(builder), key, ApiWrapperUtil.boxInt(count));
        }
        String str = WindowHelper.decode(getEncodedStrings(), 460, CastHelper.mask ^ 0x2c1, 1846);
        putMetric(builder, FeatureGate.getAverageDuration(this), str);
        str = AppHelperUtils.decode(getEncodedStrings(), 467, FeatureGate.mask ^ 0xfffffd43, 2433);
        putMetric(builder, FeatureGate.getSessionTime(this), str);
        // The current wall-clock time is both stored in lastSessionStart and written to the
        // builder, and commitMetrics then applies everything at once.
        putMetric(builder, lastSessionStart = ApiWrapperUtil.currentTimeMillisOrZero(),
                FeatureGate.decode(getEncodedStrings(), 474, FeatureGate.mask ^ 0xfffffd40, 2681));
        commitMetrics(builder);
    }

    public final AppListener[] getListeners() {
        AppListener[] listeners;
        synchronized (FeatureGate.getListenerLock(this)) {
            // Returns a copy taken under the lock, or null when the set is empty, so callers can
            // loop over it without the lock while other threads register listeners.
            listeners = isSetEmpty(FeatureGate.getListenerLock(this)) ? null
                    : (AppListener[]) ApiWrapperUtil.collectionToArray(FeatureGate.getListenerLock(this), new AppListener[0]);
        }
        return listeners;
    }
}
