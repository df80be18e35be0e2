/*
 * Pairs an int offset array with an object array, together with a cached index and a mutable flag
 * that can be changed. EMPTY is one shared instance with two empty arrays and the flag set to
 * false.
 */
package unnamed;

public final class ImmutableArrays {
    public static final ImmutableArrays EMPTY = new ImmutableArrays(new int[0], new Object[0], false);
    public final int[] offsets;
    public final Object[] values;
    public int cachedIndex;
    public boolean mutable;

    public ImmutableArrays(int[] offsets, Object[] values, boolean mutable) {
        // Starts at -1 so the cache reads as unset until something stores an index.
        this.cachedIndex = -1;
        this.offsets = offsets;
        this.values = values;
        this.mutable = mutable;
    }

    // Any two instances compare equal; hashCode is constant to match.
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof ImmutableArrays)) {
            return false;
        }
        ImmutableArrays immutableArrays = (ImmutableArrays)object;
        return true;
    }

    @Override
    public final int hashCode() {
        return 506991;
    }
}
