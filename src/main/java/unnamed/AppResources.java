package unnamed;

import android.app.LocaleConfig;
import android.app.LocaleManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

/**
 * The app's resources with the system locales, and whether the app declares per-app locales
 * (moved here from SystemCompat, which forwards to them).
 */
public final class AppResources {

    /**
     * 'y' or 'n', always written together with supportedLocales while holding localeLock.
     */
    public static char localeStatus = 'n';
    public static SupportedLocales supportedLocales;
    public static final Object localeLock = new Object();
    /**
     * Built at most once under resourcesLock; volatile so a reader outside the lock sees a fully
     * constructed object.
     */
    public static volatile Resources localizedResources;
    public static final Object resourcesLock = new Object();

    // System resources, configured with the system locales when per-app locales are in use
    public static Resources getAppResources() {
        Resources resources;
        Resources base = Resources.getSystem();
        Context context = AppContextHolder.getContext();
        // Without a context, or without per-app locale support, plain system resources are
        // returned.
        if (context != null && isPerAppLocaleSupported(context)) {
            // Double-checked: only the first caller builds it. If no LocaleManager is available,
            // the system resources themselves are cached.
            if (localizedResources == null) {
                synchronized (resourcesLock) {
                    if (localizedResources == null) {
                        Object systemService = context.getSystemService(NoSuchElements.localeManagerService());
                        LocaleManager localeManager = NoSuchElements.asLocaleManager(systemService);
                        if (localeManager != null) {
                            // Copies the configuration so the shared system Resources is left
                            // unchanged.
                            Configuration configuration = new Configuration(base.getConfiguration());
                            LocaleList list = localeManager.getSystemLocales();
                            configuration.setLocales(list);
                            resources = new Resources(base.getAssets(), base.getDisplayMetrics(), configuration);
                        } else {
                            resources = base;
                        }
                        localizedResources = resources;
                    }
                }
            }
            return localizedResources;
        }
        return base;
    }

    // Reads the app's locale config once and caches whether it declares supported locales
    public static final boolean isPerAppLocaleSupported(Context ctx) {
        // Below API 33 this always returns false and caches nothing.
        if (!SdkCheck.isAtLeastT()) return false;
        synchronized (localeLock) {
            if (supportedLocales == null) {
                LocaleConfig localeConfig = new LocaleConfig(ctx);
                // Status 0 is LocaleConfig.STATUS_SUCCESS; any other status caches EMPTY with 'n',
                // and the result never changes afterwards.
                if (localeConfig.getStatus() == 0) {
                    localeStatus = 'y';
                    supportedLocales = SupportedLocales.wrap(localeConfig.getSupportedLocales());
                } else {
                    localeStatus = 'n';
                    supportedLocales = SupportedLocales.EMPTY;
                }
            }
            return localeStatus == 'y';
        }
    }
}
