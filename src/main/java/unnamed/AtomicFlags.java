package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The process-wide flag the app-list windows read while preparing their drawer menu (ManageAllAppsWnd
 * reads it as flag, FreezeAppsWnd as pending, HideAppsWnd as busy: one flag under three names).
 */
public final class AtomicFlags {
    public static final AtomicBoolean flag = new AtomicBoolean();
    public static final AtomicBoolean pending = flag;
    public static final AtomicBoolean busy = flag;
    /** The dashboard menu (GroupsFragment) reads it as ready. */
    public static final AtomicBoolean ready = flag;

    private AtomicFlags() {
    }

    // PackageSizeCache's archived-apps cache (the twin of AppInfoCache, holding AppItem): an item for
    // each archived installed app, keyed by package name, served only where apps can be archived
    // (Android 15 or later). needsReload is the same flag as above; every read and write of
    // packageNames happens under lock.
    public static final AtomicBoolean needsReload = flag;
    public static final Object lock = new Object();
    public static final androidx.collection.MutableScatterMap packageNames = new androidx.collection.MutableScatterMap();

    static {
        // The cache starts stale, so the first read builds it.
        needsReload.set(true);
    }

    /**
     * Rebuilds the cache from the installed apps that are archived. Without a PackageManager the
     * cache is left as it is and stays stale.
     */
    public static void reload(android.content.Context context) {
        android.content.pm.PackageManager pm = PackageUtils.getPackageManagerFor(context);
        if (pm == null) {
            return;
        }
        java.util.List<android.content.pm.ApplicationInfo> apps = PackageUtils.getInstalledApplicationsCompat(pm, PackageUtils.extraFlagsMask);
        synchronized (lock) {
            packageNames.clear();
            for (int i = 0, size = apps.size(); i < size; i++) {
                android.content.pm.ApplicationInfo info = apps.get(i);
                if (!info.isArchived || info.packageName == null) {
                    continue;
                }
                packageNames.set(info.packageName, new AppItem(pm, info.packageName, info, 0));
            }
            needsReload.set(false);
        }
    }

    /**
     * Calls callback with each cached item until it returns TRUE. Does nothing where apps cannot be
     * archived.
     */
    public static void forEachItem(android.content.Context context, kotlin.jvm.functions.Function1 callback) {
        if (!ArchivalSupport.isArchiveSupported()) {
            return;
        }
        if (needsReload.get()) {
            reload(context);
        }
        java.util.ArrayList<Object> items = new java.util.ArrayList<>();
        synchronized (lock) {
            packageNames.forEachValue(value -> {
                items.add(value);
                return kotlin.Unit.INSTANCE;
            });
            for (Object item : items) {
                if (Boolean.TRUE.equals(callback.invoke(item))) {
                    return;
                }
            }
        }
    }

    /**
     * The cached item of an archived package, or null (also where apps cannot be archived).
     */
    public static AppItem loadItem(android.content.Context context, String packageName) {
        if (!ArchivalSupport.isArchiveSupported()) {
            return null;
        }
        if (needsReload.get()) {
            reload(context);
        }
        synchronized (lock) {
            return (AppItem) packageNames.get(packageName);
        }
    }
}
