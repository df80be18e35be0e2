package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set of distinct values kept in an open-addressed table (values); build() hands back the
 * values as a java.util.Set of their own.
 */
public final class SelectionSet {
    public Object[] values;
    public int size;

    public SelectionSet(int initialCapacity) {
        int capacity = 8;
        while (capacity < initialCapacity * 2) {
            capacity <<= 1;
        }
        this.values = new Object[capacity];
    }

    public SelectionSet(Object unused) {
        this(6);
    }

    /**
     * Returns the slot that holds value, or the free slot reserved for it (counted in size), in
     * which the caller stores it.
     */
    public final int indexFor(Object value) {
        if ((size + 1) * 4 > values.length * 3) {
            Object[] old = values;
            values = new Object[old.length * 2];
            for (Object o : old) {
                if (o != null) {
                    values[slotOf(o)] = o;
                }
            }
        }
        int slot = slotOf(value);
        if (values[slot] == null) {
            size++;
        }
        return slot;
    }

    private int slotOf(Object value) {
        int mask = values.length - 1;
        int slot = (value.hashCode() * 0x9E3779B9) >>> 7 & mask;
        while (values[slot] != null && !values[slot].equals(value)) {
            slot = (slot + 1) & mask;
        }
        return slot;
    }

    public final boolean contains(Object value) {
        return value != null && values[slotOf(value)] != null;
    }

    /** Adds value; returns false when it was already in the set. */
    public final boolean add(Object value) {
        if (contains(value)) {
            return false;
        }
        values[indexFor(value)] = value;
        return true;
    }

    /** The name the import tasks use for build. */
    public final Set toSet() {
        return build();
    }

    public final Set build() {
        LinkedHashSet set = new StringSet(Math.max(size * 2, 16));
        for (Object o : values) {
            if (o != null) {
                set.add(o);
            }
        }
        return set;
    }
}
