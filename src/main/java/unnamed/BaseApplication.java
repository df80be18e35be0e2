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
     * The installed version code, read when the application is created (0 until then).
     */
    public int versionCode;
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
     * The app's settings store opens first, so everything started from CoreApplication.onCreate
     * reads and writes the settings; the installed version code is read next.
     */
    @Override
    public void onCreate() {
        PrefsStore.init(this);
        try {
            versionCode = (int) PackageInfoCompat.getLongVersionCode(getPackageManager().getPackageInfo(getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        super.onCreate();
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

    /**
     * Ends the app's process, so it starts anew (after a change of the app's language).
     */
    public final void terminate() {
        ProcessUtils.killCurrentProcess();
    }
}
