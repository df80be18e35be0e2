package unnamed;

import android.content.Context;

import java.util.Comparator;

/**
 * Orders package names by their AppEntries in an AppCacheManager (getPackageNames), as
 * PackageNameComparator does for PackageSizeCache: modes 2/3 by total size, 4/5 by app size, 6/7
 * by cache size (sizes up to 100 KB count as none with ignoreTinyCache); the even mode puts the
 * largest first, the odd one the smallest. Other modes and ties go by label. reverse turns the
 * whole order round; names not in the cache go last.
 */
public final class AppSortComparator implements Comparator<String> {
    public final AppCacheManager cache;
    public final boolean reverse;
    public final boolean wantExternal;
    public final Context context;
    public final int sortMode;
    public final boolean countExternal;
    public final boolean ignoreTinyCache;

    public AppSortComparator(AppCacheManager cache, boolean reverse, boolean wantExternal, Context context, int sortMode, boolean countExternal, boolean ignoreTinyCache) {
        this.cache = cache;
        this.reverse = reverse;
        this.wantExternal = wantExternal;
        this.context = context;
        this.sortMode = sortMode;
        this.countExternal = countExternal;
        this.ignoreTinyCache = ignoreTinyCache;
    }

    private long sizeOf(AppEntry entry) {
        switch (sortMode) {
            case 2:
            case 3:
                return entry.getTotalSize(countExternal);
            case 4:
            case 5:
                return entry.getAppSize(countExternal, false);
            case 6:
            case 7: {
                long size = entry.getCacheSize(countExternal);
                return ignoreTinyCache && size <= 100 * 1024 ? 0L : size;
            }
            default:
                return 0L;
        }
    }

    @Override
    public int compare(String a, String b) {
        AppEntry ea = cache.getApp(a);
        AppEntry eb = cache.getApp(b);
        if (ea == null || eb == null) {
            return ea == eb ? 0 : (ea == null ? 1 : -1);
        }
        int result = 0;
        if (sortMode >= 2 && sortMode <= 7) {
            result = Long.compare(sizeOf(ea), sizeOf(eb));
            if (sortMode % 2 == 0) {
                result = -result;
            }
        }
        if (result == 0) {
            String la = ea.displayLabel == null ? "" : ea.displayLabel;
            String lb = eb.displayLabel == null ? "" : eb.displayLabel;
            result = la.compareToIgnoreCase(lb);
        }
        return reverse ? -result : result;
    }
}
