package unnamed;

import java.util.Comparator;

/**
 * Orders AppItems; kind 11 (PackageSizeCache.getItems): by label, ignoring case.
 */
public final class ItemComparator implements Comparator<AppItem> {
    public final byte kind;

    public ItemComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AppItem a, AppItem b) {
        String la = a.label == null ? "" : a.label;
        String lb = b.label == null ? "" : b.label;
        return la.compareToIgnoreCase(lb);
    }
}
