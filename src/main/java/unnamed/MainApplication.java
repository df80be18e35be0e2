package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The application of this app, between BaseApplication and the flavour's MainApp (which names the
 * main window). It holds the one cache of installed apps, read as appCache, cache and
 * appCacheManager, the one cache of package sizes, and the app's locale store.
 */
public abstract class MainApplication extends BaseApplication {
    public final AppCacheManager appCache = new AppCacheManager();
    public final AppCacheManager cache = appCache;
    public final AppCacheManager appCacheManager = appCache;
    public final AppCacheManager cacheManager = appCache;
    /**
     * The one cache of package sizes, read as packageSizeCache and sizeCache.
     */
    public final PackageSizeCache packageSizeCache = new PackageSizeCache();
    public final PackageSizeCache sizeCache = packageSizeCache;

    protected MainApplication(Class<?> mainActivityClass) {
        super(mainActivityClass);
        // localeWrapper (CoreApplication's field) is the app's locale store.
        LocaleStore.instance = localeWrapper;
        LocaleStore.appContext = this;
    }

    /**
     * The running application; the cast throws when the instance is not a MainApplication.
     */
    public static MainApplication getInstance() {
        return (MainApplication) CoreApplication.instance;
    }

    /**
     * The app's label as the launcher shows it.
     */
    public final String getAppName() {
        return getApplicationInfo().loadLabel(getPackageManager()).toString();
    }

    /**
     * The app's label, read once when the application starts (BaseAdWindow compares window titles
     * with it).
     */
    public String appName;

    /**
     * The window title: the app's label, with " (PRO)" while the pro version is unlocked.
     */
    public final String getDisplayTitle() {
        String name = appName != null ? appName : getAppName();
        return isProUnlocked() ? name + " (PRO)" : name;
    }

    /**
     * The app's icon (its resource id), as the launcher shows it.
     */
    public final int getIcon() {
        return getApplicationInfo().icon;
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

    /**
     * True only when the pro licence is unlocked in the shared state; the purchase flow sets it.
     */
    public final boolean isProUnlocked() {
        return AppState.store.proUnlocked.get();
    }

    public final boolean isEnabled() {
        return isProUnlocked();
    }

    /**
     * The app's label is read first; BaseApplication.onCreate then opens the settings store.
     */
    @Override
    public void onCreate() {
        appName = getAppName();
        super.onCreate();
    }

    /**
     * Makes sure the periodic app database update (UpdateAppDbPeriodicWorker, every 15 minutes)
     * is enqueued; the scheduler keeps an already enqueued work with the same interval.
     */
    @Override
    public void startUpdateLoop() {
        final AppDbJobScheduler scheduler = new AppDbJobScheduler((byte) 21);
        BuildersKt.launch(AppScope.INSTANCE, CoroutineDispatchers.ioDispatcher, CoroutineStart.DEFAULT,
                (scope, continuation) -> scheduler.schedulePeriodicUpdate(this, continuation));
    }
}
