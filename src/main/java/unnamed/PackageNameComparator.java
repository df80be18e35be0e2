package unnamed;

import java.util.Comparator;

/**
 * Orders package names by their AppItems in cache (PackageSizeCache.getPackageNames). The list's
 * sort modes come in pairs, as its hints do: 2/3 by total size, 4/5 by the size that moves
 * (internal when internalOnly, else external), 6/7 by the cache-like size of AppItem.getSize
 * (countExternalSize, ignoreTinyCache); the even mode puts the largest first, the odd one the
 * smallest. Other modes and ties go by label. reverse turns the whole order round; names not in
 * the cache go last.
 */
public final class PackageNameComparator implements Comparator<String> {
    public final PackageSizeCache cache;
    public final boolean reverse;
    public final boolean internalOnly;
    public final int sortMode;
    public final boolean countExternalSize;
    public final boolean ignoreTinyCache;

    public PackageNameComparator(PackageSizeCache cache, boolean reverse, boolean internalOnly, int sortMode, boolean countExternalSize, boolean ignoreTinyCache) {
        this.cache = cache;
        this.reverse = reverse;
        this.internalOnly = internalOnly;
        this.sortMode = sortMode;
        this.countExternalSize = countExternalSize;
        this.ignoreTinyCache = ignoreTinyCache;
    }

    private long sizeOf(AppItem item) {
        switch (sortMode) {
            case 2:
            case 3:
                return item.getTotalSize(countExternalSize);
            case 4:
            case 5:
                return internalOnly ? item.getInternalSize(countExternalSize) : item.getExternalSize(countExternalSize);
            case 6:
            case 7:
                return item.getSize(countExternalSize, ignoreTinyCache);
            default:
                return 0L;
        }
    }

    @Override
    public int compare(String a, String b) {
        AppItem ia = cache.getCachedItem(a);
        AppItem ib = cache.getCachedItem(b);
        if (ia == null || ib == null) {
            return ia == ib ? 0 : (ia == null ? 1 : -1);
        }
        int result = 0;
        if (sortMode >= 2 && sortMode <= 7) {
            result = Long.compare(sizeOf(ia), sizeOf(ib));
            if (sortMode % 2 == 0) {
                result = -result;
            }
        }
        if (result == 0) {
            String la = ia.label == null ? "" : ia.label;
            String lb = ib.label == null ? "" : ib.label;
            result = la.compareToIgnoreCase(lb);
        }
        return reverse ? -result : result;
    }
}
