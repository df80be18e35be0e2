/*
 * Orders AppEntry2 items by label ignoring case, breaks ties with key, and reverses the order when
 * descending is set.
 */
package unnamed;

import java.util.Comparator;

public abstract class ReversibleComparator implements Comparator {
    public boolean descending;

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        return compareItems((AppEntry2) obj, (AppEntry2) obj2);
    }

    public int compareItems(AppEntry2 first, AppEntry2 second) {
        int compareToIgnoreCase = first.label.compareToIgnoreCase(second.label);
        if (compareToIgnoreCase == 0) {
            return applyOrder(first.key.compareTo(second.key));
        }
        return applyOrder(compareToIgnoreCase);
    }

    /**
     * Example: "apps" and "Apps" tie on label, so key decides. With descending set, a key result
     * of -3 becomes 3, while 0 stays 0.
     */
    public final int applyOrder(int i) {
        if (i == 0) {
            return 0;
        }
        return this.descending ? -i : i;
    }
}
