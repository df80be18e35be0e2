package unnamed;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders apps; kind picks the order. Kind 0: by label in the current locale's order (ascending,
 * or descending when ascending is false), then by package name.
 */
public final class AppComparator implements Comparator<AppItem> {
    public final byte kind;
    public final boolean ascending;
    private final Collator collator = Collator.getInstance();

    public AppComparator(byte kind, boolean ascending) {
        this.kind = kind;
        this.ascending = ascending;
    }

    @Override
    public int compare(AppItem a, AppItem b) {
        String la = a.label == null ? "" : a.label;
        String lb = b.label == null ? "" : b.label;
        int result = collator.compare(la, lb);
        if (result == 0) {
            result = a.packageName.compareTo(b.packageName);
        }
        return ascending ? result : -result;
    }
}
