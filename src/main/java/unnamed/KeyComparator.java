/*
 * Orders AppEntry2 items by one numeric key picked by mode. Mode 1 uses lastUpdated, mode 2 the
 * normalized packageStatus, and mode 3 size. Each key comparison puts the second entry's value
 * first, passes the result through applyOrder, and falls back to the parent's compareItems on a
 * tie. Any other mode leaves both methods entirely to the parent.
 */
package unnamed;

public final class KeyComparator extends ReversibleComparator {
    public final int mode;

    public KeyComparator(int i) {
        super();
        this.mode = i;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        int i = this.mode;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // Only modes 1 to 3 cast their arguments to AppEntry2, so other modes may
                    // compare any objects the parent accepts.
                    return super.compare(obj, obj2);
                }
                return compareItems((AppEntry2) obj, (AppEntry2) obj2);
            }
            return compareItems((AppEntry2) obj, (AppEntry2) obj2);
        }
        return compareItems((AppEntry2) obj, (AppEntry2) obj2);
    }

    @Override // unnamed.ReversibleComparator
    public int compareItems(AppEntry2 appEntry2, AppEntry2 appEntry22) {
        int applyOrder;
        int applyOrder2;
        int i = this.mode;
        if (i != 1) {
            if (i != 2) {
                // For mode 3, for example, sizes 10 and 40 give compareLongs(40, 10), passed
                // through applyOrder. A result of 0 falls through to the parent's ordering.
                return i != 3 ? super.compareItems(appEntry2, appEntry22) : (applyOrder2 = applyOrder(FontUtils.compareLongs(appEntry22.size, appEntry2.size))) == 0 ? super.compareItems(appEntry2, appEntry22) : applyOrder2;
            }
            // Both statuses are normalized before comparing, so raw status values that normalize
            // equally count as a tie.
            long normalize = PackageStatusFormatter.normalize(appEntry2.packageStatus);
            return (applyOrder = applyOrder(FontUtils.compareLongs(PackageStatusFormatter.normalize(appEntry22.packageStatus), normalize))) == 0 ? super.compareItems(appEntry2, appEntry22) : applyOrder;
        }
        int applyOrder3 = applyOrder(FontUtils.compareLongs(appEntry22.lastUpdated, appEntry2.lastUpdated));
        return applyOrder3 == 0 ? super.compareItems(appEntry2, appEntry22) : applyOrder3;
    }
}
