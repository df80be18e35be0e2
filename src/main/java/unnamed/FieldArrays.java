/*
 * Pairs an int array of tags with a parallel array of values, and compares two instances by the
 * contents of both arrays.
 */
package unnamed;

import java.util.Arrays;

public final class FieldArrays {
    /**
     * A shared zero-length instance, marked not mutable.
     */
    public static final FieldArrays EMPTY;
    static {
        EMPTY = new FieldArrays(new int[0], new Object[0], false);
    }
    public final int[] tags;
    public final Object[] values;
    public boolean isMutable;
    public int memoizedHashCode;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof FieldArrays)) {
            return false;
        }
        FieldArrays other = (FieldArrays) o;
        // deepEquals compares nested arrays inside values by content rather than identity.
        return Arrays.equals(tags, other.tags) && Arrays.deepEquals(values, other.values);
    }

    @Override
    public final int hashCode() {
        // A constant, so it always agrees with equals.
        return 506991;
    }

    public FieldArrays(int[] iArr, Object[] objArr, boolean z) {
        this.memoizedHashCode = -1;
        this.tags = iArr;
        this.values = objArr;
        this.isMutable = z;
    }
}
