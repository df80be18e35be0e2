/*
 * Implements the navigation views of an immutable sorted set by index slicing: each range method
 * turns its bounds into start and end indices with lowerBound and upperBound, then slices the
 * backing elements. Every such method casts this to SortedElementSet, so a subclass of any other
 * kind fails with ClassCastException there. Null bounds throw NullPointerException, and both
 * polling methods always throw because the set cannot change.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.NavigableSet;
import java.util.SortedSet;

public abstract class ImmutableSortedSetBase extends AbstractImmutableSet implements NavigableSet, SortedIterable {
    public static final int NO_FLAGS = 0;
    public final transient Comparator elementComparator;
    public transient ImmutableSortedSetBase descendingCache;

    public ImmutableSortedSetBase(Comparator comparator) {
        this.elementComparator = comparator;
    }

    /**
     * Natural ordering shares the single EMPTY instance; any other comparator gets a new empty set
     * that keeps it, so comparator() still reports the right order.
     */
    public static SortedElementSet emptyOf(Comparator comparator) {
        return Ordering.NATURAL == comparator
            ? SortedElementSet.EMPTY
            : new SortedElementSet(EmptyList.INSTANCE, comparator);
    }

    @Override
    public final Comparator comparator() {
        return this.elementComparator;
    }

    @Override
    public final NavigableSet descendingSet() {
        // Built once and cached in both directions, so calling descendingSet on the result returns
        // this same object again.
        ImmutableSortedSetBase result = this.descendingCache;
        if (result == null) {
            SortedElementSet immutableSet = (SortedElementSet) this;
            Comparator comparator = Collections.reverseOrder(immutableSet.elementComparator);
            result =
                immutableSet.isEmpty() ? emptyOf(comparator) : new SortedElementSet(immutableSet.elements.reverse(), comparator);
            this.descendingCache = result;
            result.descendingCache = this;
        }
        return result;
    }

    @Override
    public final NavigableSet headSet(Object obj, boolean z) {
        if (obj == null) {
            throw new NullPointerException();
        }
        SortedElementSet immutableSet = (SortedElementSet) this;
        return immutableSet.slice(0, immutableSet.upperBound(obj, z));
    }

    @Override
    public final Object pollFirst() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object pollLast() {
        throw new UnsupportedOperationException();
    }

    /**
     * Follows the SortedSet contract: the lower bound is included and the upper bound excluded.
     */
    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        return subSet(obj, true, obj2, false);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        SortedElementSet immutableSet = (SortedElementSet) this;
        return immutableSet.slice(immutableSet.lowerBound(obj, true), immutableSet.elements.size());
    }

    @Override
    public final SortedElementSet subSet(Object obj, boolean z, Object obj2, boolean z2) {
        if (obj == null) {
            throw new NullPointerException();
        }
        if (obj2 == null) {
            throw new NullPointerException();
        }
        // The lower bound must not sort after the upper one under the set's own comparator.
        MiscUtils.assertTrue(this.elementComparator.compare(obj, obj2) <= 0);
        SortedElementSet immutableSet = (SortedElementSet) this;
        // Cuts the head off first, then applies the upper bound to that slice, so upperBound is
        // computed against the already trimmed elements.
        SortedElementSet slice = immutableSet.slice(immutableSet.lowerBound(obj, z), immutableSet.elements.size());
        return slice.slice(0, slice.upperBound(obj2, z2));
    }

    @Override
    public final SortedSet headSet(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        SortedElementSet immutableSet = (SortedElementSet) this;
        return immutableSet.slice(0, immutableSet.upperBound(obj, false));
    }

    @Override
    public final NavigableSet tailSet(Object obj, boolean z) {
        if (obj == null) {
            throw new NullPointerException();
        }
        SortedElementSet immutableSet = (SortedElementSet) this;
        return immutableSet.slice(immutableSet.lowerBound(obj, z), immutableSet.elements.size());
    }
}
