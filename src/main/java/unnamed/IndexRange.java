package unnamed;

/**
 * Holds the start index and size of a range of items.
 */
public final class IndexRange {
    public final int startIndex;
    public final int size;

    public final ItemData items;

    public IndexRange(int startIndex, int size, ItemData items) {
        this.startIndex = startIndex;
        this.size = size;
        this.items = items;
        // Fields are set before the checks. startIndex must be at least 0 and size at least 1, so
        // an empty range is refused.
        if (this.startIndex < 0) {
            Errors.fail("startIndex should be >= 0");
        }
        if (this.size <= 0) {
            Errors.fail("size should be > 0");
        }
    }
}
