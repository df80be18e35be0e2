package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The application of this app, between BaseApplication (as RandomHolder) and the flavour's
 * MainApp (which names the main window), with the app's locale store, the periodic app database
 * update and the app's start task (billing and the ad-free state).
 * <p>
 * Its callers also read the app's two caches from it: the cache of installed apps (an
 * AppCacheManager, as appCache, cache, appCacheManager and cacheManager) and the cache of package
 * sizes (a PackageSizeCache, as packageSizeCache and sizeCache). Those classes do not compile yet
 * (the app-list loader around them is incomplete), so the fields join this class when they do.
 */
public abstract class MainApplication extends RandomHolder {
    /**
     * What the app keeps for tracking the main windows (BaseMainActivity reads its payload).
     */
    public final TrackerHolder tracker = new TrackerHolder();

    /**
     * The app's own lifecycle helper, kept for no fragment: the widget window checks that it is
     * there before it runs its deferred notice task.
     */
    public final LifecycleHelper lifecycleHelper = new LifecycleHelper(null);

    /**
     * The cache of the installed apps and their sizes that the app lists read.
     */
    public final PackageSizeCache sizeCache = new PackageSizeCache();

    /**
     * The same cache under the name the app-details loader reads.
     */
    public final PackageSizeCache tinyCache = sizeCache;

    /**
     * The cache of the installed apps as AppEntry (settings, widgets, package events read it).
     */
    public final AppCacheManager cacheManager = new AppCacheManager();

    protected MainApplication(Class<?> mainActivityClass) {
        super(mainActivityClass);
        // localeWrapper (CoreApplication's field) is the app's locale store.
        LocaleStore.instance = localeWrapper;
        LocaleStore.appContext = this;
    }

    /**
     * In the app's own process, the package-change handler that PkgChgRecv hands broadcasts to is set up,
     * and the app's start task (AppCacheContinuation kind 7) runs at once on
     * the main thread: it makes the billing controller (BillingController.getInstance waits for it)
     * and computes the ad-free state.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (isMainProcess()) {
            synchronized (StorageUtils.class) {
                StorageUtils.autoMoveHelper = new AutoMoveHelper();
            }
            BuildersKt.launch(AppScope.INSTANCE, CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT,
                    new AppCacheContinuation(this, this, AppState.INSTANCE, null, 7));
        }
    }

    /**
     * The running application; the cast throws when the instance is not a MainApplication.
     */
    public static MainApplication getInstance() {
        return (MainApplication) CoreApplication.instance;
    }

    public final String getAppLabel() {
        return getAppName();
    }

    public final String getLabel() {
        return getAppName();
    }

    /**
     * The label that names this app in the "found" notice of a newly installed package.
     */
    public final String getCountText() {
        return getAppName();
    }

    /**
     * The installed version name, or null when the package manager does not know this package.
     */
    public final String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public final boolean isEnabled() {
        return isProUnlocked();
    }

    /**
     * Makes sure the periodic app database update (UpdateAppDbPeriodicWorker, every 15 minutes)
     * is enqueued; the scheduler keeps an already enqueued work with the same interval.
     */
    @Override
    public void startUpdateLoop() {
        final AppDbJobScheduler scheduler = new AppDbJobScheduler((byte) 21);
        BuildersKt.launch(AppScope.INSTANCE, CoroutineDispatchers.ioDispatcher, CoroutineStart.DEFAULT,
                (scope, continuation) -> scheduler.schedulePeriodicUpdate(this, (Continuation) continuation));
    }
}
