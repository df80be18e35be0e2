package unnamed;

/**
 * A key and its value, as the callers build argument bundles and state tables from them.
 */
public final class TableEntry<A, B> {
    public final A first;
    public final B second;

    public TableEntry(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
