/*
 * Flattens a multimap into key-value entries. The outer iterator walks the map's key-to-value-set
 * entries, and whenever the current value set is used up, next moves to the next key and iterates
 * its set. Each value is paired with the current key in an ImmutableEntry.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class NestedEntryIterator extends ListIter {
    public final ListIter outerIterator;
    public Object currentKey;
    public ListIter innerIterator;

    public NestedEntryIterator(ImmutableMultimapBase immutableMultimap) {
        this.outerIterator = immutableMultimap.map.entrySet().unmodifiableIterator();
        this.currentKey = null;
        // Starting with the empty iterator makes the first next call load the first key and its
        // value set.
        this.innerIterator = EmptyIterators.EMPTY;
    }

    @Override
    public final boolean hasNext() {
        return this.innerIterator.hasNext() || this.outerIterator.hasNext();
    }

    @Override
    public final Object next() {
        // The next key is taken only after the current value set is used up, so currentKey stays
        // fixed while that set's values are returned.
        if (!this.innerIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.outerIterator.next();
            this.currentKey = entry.getKey();
            this.innerIterator = ((ValueSet) entry.getValue()).unmodifiableIterator();
        }
        Object obj = this.currentKey;
        Objects.requireNonNull(obj);
        return new ImmutableEntry(obj, this.innerIterator.next());
    }
}
