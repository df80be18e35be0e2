package unnamed;

import java.util.List;

/** Small helpers for list access. */
public final class KtHelpers {
    private KtHelpers() {
    }

    /** The error for an index that is not inside the list. */
    public static IndexOutOfBoundsException indexError(int index, List list) {
        return new IndexOutOfBoundsException("Index " + index + " out of bounds for length " + list.size());
    }
}
