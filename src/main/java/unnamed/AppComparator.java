package unnamed;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders apps; kind picks the order. Kind 0: by label in the current locale's order (ascending,
 * or descending when ascending is false), then by package name. Built for a clear-cache window
 * (kinds 0 and 1), apps come by their cache size in that window, largest first, and equal sizes by
 * label: the apps with cache come before those without, as its list expects.
 */
public final class AppComparator implements Comparator<AppItem> {
    public final byte kind;
    public final boolean ascending;
    public final ClearCacheWnd wnd;
    private final Collator collator = Collator.getInstance();

    public AppComparator(byte kind, boolean ascending) {
        this.kind = kind;
        this.ascending = ascending;
        this.wnd = null;
    }

    public AppComparator(ClearCacheWnd wnd, byte kind) {
        this.kind = kind;
        this.ascending = true;
        this.wnd = wnd;
    }

    @Override
    public int compare(AppItem a, AppItem b) {
        if (wnd != null) {
            final long sa = wnd.packageStats.sizeOf(a.packageName);
            final long sb = wnd.packageStats.sizeOf(b.packageName);
            if (sa != sb) {
                return sa > sb ? -1 : 1;
            }
        }
        String la = a.label == null ? "" : a.label;
        String lb = b.label == null ? "" : b.label;
        int result = collator.compare(la, lb);
        if (result == 0) {
            result = a.packageName.compareTo(b.packageName);
        }
        return ascending ? result : -result;
    }
}
