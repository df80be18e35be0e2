/*
 * Immutable set view backed by two structures. The CompactImmutableMap answers membership tests.
 * The CompactImmutableList supplies iteration, array copying and the list form. The two must
 * describe the same keys, because size comes from the map's entryCount while elements come from
 * the list.
 */
package unnamed;

import java.util.Iterator;

public final class KeySetView extends ImmutableSetBase {
    public final transient CompactImmutableMap previousOrDequeNext;
    public final transient CompactImmutableList next;

    public KeySetView(final CompactImmutableMap previousOrDequeNext, final CompactImmutableList next) {
        this.previousOrDequeNext = previousOrDequeNext;
        this.next = next;
    }

    @Override
    public boolean contains(final Object obj) {
        // A key counts as present only when the map returns a non-null value for it.
        return this.previousOrDequeNext.get(obj) != null;
    }

    @Override
    public Iterator iterator() {
        // Iteration starts at index 0 of the list, so elements appear in list order.
        return this.next.listIterator(0);
    }

    @Override
    public int copyTo(final Object[] array) {
        return this.next.copyTo(array);
    }

    @Override
    public int size() {
        return this.previousOrDequeNext.entryCount;
    }

    @Override
    public ImmutableCollectionBase asList() {
        return this.next;
    }
}
