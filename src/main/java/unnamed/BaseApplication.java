package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.collection.ArraySet;
import androidx.core.content.pm.PackageInfoCompat;

import java.util.Random;

/**
 * The application under the name most of the app's code uses for it, between CoreApplication and
 * MainApplication: the one instance (instance, INSTANCE, appBase, Companion, getInstance(),
 * getContext()), the window that notifications, tiles, widgets and shortcuts open
 * (mainActivityClass, also read as activityClass) and the app's crash handling.
 */
public abstract class BaseApplication extends CoreApplication {
    public static volatile BaseApplication instance;
    public static volatile BaseApplication INSTANCE;
    public static volatile BaseApplication appBase;
    public static volatile BaseApplication Companion;
    public static final Random random = new Random();

    public final Class<?> mainActivityClass;
    public final Class<?> activityClass;
    /**
     * How many of the app's windows are started (on screen); ActivityRecord counts them.
     */
    public volatile int foregroundCount;
    /**
     * The app's state as InterstitialAdManager.isActivityIdle reads it (1: no window is idle for an
     * interstitial). Nothing in the tree sets it, so it stays 0.
     */
    public volatile int lifecycleState;
    /**
     * The installed version code, read when the application is created (0 until then).
     */
    public int versionCode;
    /**
     * The app's window tracker (CoreApplication.helper, registered in onCreate), as the windows
     * read it.
     */
    public ActivityRecord currentActivityRecord;
    /**
     * The application's listeners (CoreApplication.pendingList), the set they add and remove
     * themselves under.
     */
    public final ArraySet callbacks = pendingList;

    protected BaseApplication(Class<?> mainActivityClass) {
        this.mainActivityClass = mainActivityClass;
        this.activityClass = mainActivityClass;
        instance = INSTANCE = appBase = Companion = this;
    }

    /**
     * The app's label, read once when the application starts (BaseAdWindow compares window titles
     * with it).
     */
    public String appName;

    /**
     * The app's label is read first; then the app's settings store and MMKV open, so everything
     * started from CoreApplication.onCreate reads and writes the settings; the installed version
     * code is read next.
     */
    @Override
    public void onCreate() {
        appName = getAppName();
        PrefsStore.init(this);
        MmkvManager.initialize(this);
        try {
            versionCode = (int) PackageInfoCompat.getLongVersionCode(getPackageManager().getPackageInfo(getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        super.onCreate();
        currentActivityRecord = helper;
    }

    /**
     * The app's label as the launcher shows it.
     */
    public final String getAppName() {
        return getApplicationInfo().loadLabel(getPackageManager()).toString();
    }

    /**
     * The window title: the app's label, with " (PRO)" while the pro version is unlocked.
     */
    public final String getDisplayTitle() {
        String name = appName != null ? appName : getAppName();
        return isProUnlocked() ? name + " (PRO)" : name;
    }

    /**
     * True only when the pro licence is unlocked in the shared state; the purchase flow sets it.
     */
    public final boolean isProUnlocked() {
        return AppState.store.proUnlocked.get();
    }

    /**
     * The app's icon (its resource id), as the launcher shows it.
     */
    public final int getIcon() {
        return getApplicationInfo().icon;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static void logException(String message, Throwable error) {
        CoreApplication.logError(message, error);
    }

    /**
     * Loads the session counters once (CoreApplication.loadSessionStats).
     */
    public final void loadSessionState() {
        loadSessionStats();
    }

    public final void refreshStats() {
        loadSessionStats();
    }

    /**
     * The time of the running session, with the time since it was last counted added in
     * (CoreApplication.getElapsedTime).
     */
    public final long getSessionTime() {
        return getElapsedTime();
    }

    /**
     * True in the process named like the package, the one the launcher starts.
     */
    public final boolean isMainProcess() {
        return ProcessUtils.isPackageNamedProcess(this);
    }

    /**
     * Reports an error that was caught, without ending the app.
     */
    public final void handleCrash(Thread thread, Throwable error) {
        CoreApplication.reportError(thread, error, false);
    }

    public final void notifyCrash(Thread thread, Throwable error) {
        handleCrash(thread, error);
    }

    /**
     * Ends the app's process, so it starts anew (after a change of the app's language).
     */
    public final void terminate() {
        ProcessUtils.killCurrentProcess();
    }
}
