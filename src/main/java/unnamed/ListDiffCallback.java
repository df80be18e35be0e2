package unnamed;

import java.util.List;

/** The two lists UiUtils.computeDiff compares: the adapter's current items (A) and the new ones (B). */
public final class ListDiffCallback {
    public final List oldItems;
    public final List newItems;
    public final int kind;

    public ListDiffCallback(List oldItems, List newItems, int kind) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.kind = kind;
    }

    public int sizeA() {
        return oldItems.size();
    }

    public int sizeB() {
        return newItems.size();
    }

    /** Item a of the old list and item b of the new list are the same (by equals). */
    public boolean equalsAt(int a, int b) {
        Object x = oldItems.get(a);
        Object y = newItems.get(b);
        return x == null ? y == null : x.equals(y);
    }
}
