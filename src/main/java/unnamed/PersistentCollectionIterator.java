/*
 * One Iterator class that walks seven kinds of source, and each constructor fixes the kind
 * together with source, index and current. Kinds 1 to 5 delegate to a SequenceIterator kept in
 * current, built over a map, map values, a collection, a set or a key set. Kind 0 generates
 * elements lazily from a MappingSource's seed and next functions. Kind 6 follows links stored in a
 * Map, starting from a first element. index is per-kind state: a position for remove, a generator
 * status, or a count of elements returned.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class PersistentCollectionIterator implements Iterator, MapLike {
    // Selects how the source is iterated.
    public final byte kind;
    public final Object source;
    /**
     * For kinds 2 and 5 this is the last position returned, or -1 when there is none. For kind 0
     * it is -2 before the seed runs, -1 when an element must be computed, 0 at the end and 1 when
     * current is ready. For kind 6 it counts the elements returned.
     */
    public int index;
    public Object current;

    public PersistentCollectionIterator(SetWrapper set) {
        this.kind = 4;
        this.source = set;
        this.index = -1;
        int shift = 2 << 0;
        this.current = ColorFactory.iterator(new BitScanner(set, this, null));
    }

    public PersistentCollectionIterator(CollectionView collection) {
        this.kind = 3;
        this.source = collection;
        this.index = -1;
        this.current = ColorFactory.iterator(new SearchIndexCoroutine(collection, this, null));
    }

    public PersistentCollectionIterator(KeySetView keySet) {
        this.kind = 5;
        this.source = keySet;
        this.current = ColorFactory.iterator(new IndexSequence(keySet, null, (byte) 1));
        this.index = -1;
    }

    /**
     * Starting at -2 makes the first computeNext call the seed function rather than nextFunction.
     */
    public PersistentCollectionIterator(MappingSource mapping) {
        this.kind = 0;
        this.source = mapping;
        this.index = -2;
    }

    /**
     * index keeps its default 0 and counts up to links.size(); current is the next element to
     * return.
     */
    public PersistentCollectionIterator(Object first, Map links) {
        this.kind = 6;
        this.current = first;
        this.source = links;
    }

    public PersistentCollectionIterator(MapView map) {
        this.kind = 1;
        this.source = map;
        this.index = -1;
        this.current = ColorFactory.iterator(new BitScanner(map, this, null));
    }

    public PersistentCollectionIterator(MapView map, byte marker) {
        this.kind = 2;
        this.source = map;
        this.current = ColorFactory.iterator(new IndexSequence(map, null, (byte) 0));
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        byte kind = this.kind;
        boolean result = false;
        switch (kind) {
            case 0:
                if (this.index < 0) {
                    computeNext();
                }
                // Example: the seed gives A and nextFunction(A) gives null. The first hasNext
                // computes A and returns true, and next returns A and sets index to -1. The second
                // hasNext gets null from nextFunction(A), sets index to 0 and returns false.
                return this.index == 1 ? true : result;
            case 1:
                return ((SequenceIterator) this.current).hasNext();
            case 2:
                return ((SequenceIterator) this.current).hasNext();
            case 3:
                return ((SequenceIterator) this.current).hasNext();
            case 4:
                return ((SequenceIterator) this.current).hasNext();
            case 5:
                return ((SequenceIterator) this.current).hasNext();
            default:
                return this.index < ((Map) this.source).size() ? true : result;
        }
    }

    @Override
    public final Object next() {
        byte kind = this.kind;
        Object element = null;
        Object source = this.source;
        switch (kind) {
            case 0:
                if (this.index < 0) {
                    computeNext();
                }
                if (this.index != 0) {
                    element = this.current;
                    // Resetting to -1 makes the following call derive a new element from the one
                    // just returned.
                    this.index = -1;
                } else {
                    ExceptionUtils.throwNoSuchElement();
                }
                return element;
            case 1:
                return (Map.Entry) ((SequenceIterator) this.current).next();
            case 2:
                {
                    // The sequence yields integer positions, and storing each one in index lets
                    // remove delete that slot.
                    int position = this.index = ((Number) ((SequenceIterator) this.current).next()).intValue();
                    return ((MapView) source).map.values[position];
                }
            case 3:
                return ((SequenceIterator) this.current).next();
            case 4:
                return ((SequenceIterator) this.current).next();
            case 5:
                {
                    // Same as kind 2, but returns the key stored at that position.
                    int position = this.index = ((Number) ((SequenceIterator) this.current).next()).intValue();
                    return ((KeySetView) source).map.keys[position];
                }
            default:
                // Example: links of size 2 with A linked to B. The first next returns A, sets
                // index to 1 and current to B. The second returns B and sets index to 2, so
                // hasNext becomes false.
                if (hasNext()) {
                    element = this.current;
                    this.index++;
                    Object link = ((Map) source).get(element);
                    // A missing link means the element can no longer be found by its hash, so
                    // iteration stops with an error rather than following a wrong successor.
                    if (link == null) {
                        throw new ConcurrentModificationException("Hash code of an element (" + element
                                + ") has changed after it was added to the persistent set.");
                    }
                    this.current = ((LinkedEntry) link).next;
                } else {
                    ExceptionUtils.throwNoSuchElement();
                }
                return element;
        }
    }

    @Override
    public final void remove() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                {
                    // A position of -1 means no element is held since the last removal, and kinds
                    // 1, 2 and 5 then raise an illegal state.
                    int position = this.index;
                    if (position != -1) {
                        ((MapView) source).map.removeAt(position);
                        // Resetting here refuses a second remove until next() runs again.
                        this.index = -1;
                    } else {
                        CoroutineError.illegalState("Call next() before removing element from the iterator.");
                    }
                    return;
                }
            case 2:
                {
                    int position = this.index;
                    if (position != -1) {
                        ((MapView) source).map.removeAt(position);
                        this.index = -1;
                    } else {
                        CoroutineError.illegalState("Call next() before removing element from the iterator.");
                    }
                    return;
                }
            case 3:
                {
                    int position = this.index;
                    // Kinds 3 and 4 return without effect when no position is held, instead of
                    // raising an error.
                    if (position != -1) {
                        ((CollectionView) source).map.removeKeyAt(position);
                        this.index = -1;
                    }
                    return;
                }
            case 4:
                {
                    int position = this.index;
                    if (position != -1) {
                        ((SetWrapper) source).set.removeElementAt(position);
                        this.index = -1;
                    }
                    return;
                }
            case 5:
                {
                    int position = this.index;
                    if (position != -1) {
                        ((KeySetView) source).map.removeAt(position);
                        this.index = -1;
                    } else {
                        CoroutineError.illegalState("Call next() before removing element from the iterator.");
                    }
                    return;
                }
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    // Produces the next element from the seed or the previous element; index becomes 1 if one exists, else 0.
    public final void computeNext() {
        int index = this.index;
        MappingSource mapping = (MappingSource) this.source;
        Object value;
        // Only the first computation uses the seed. After that the previous element feeds
        // nextFunction, and once a null sets index to 0 the sequence stays ended.
        if (index == -2) {
            value = ((ClickHandler) mapping.seedFunction).invoke();
        } else {
            value = mapping.nextFunction.invoke(this.current);
        }
        this.current = value;
        this.index = value == null ? 0 : 1;
    }
}
