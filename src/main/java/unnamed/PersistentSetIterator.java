/*
 * One iterator class for six kinds of source, chosen by the constructor and dispatched on kind in
 * every method. Kinds 1 to 4 delegate to a wrapped NodeIterator over a map, set or values view and
 * remember the last index so remove() can delete it. Kind 0 pulls a lazily generated sequence, and
 * kind 5 follows a chain of keys linked through a map. The fields source, nextValue and index are
 * shared, but what they mean depends on the kind.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class PersistentSetIterator implements Iterator, IteratorMarker {
    public final int kind;
    public final Object source;
    /**
     * Kinds 1 to 4 keep the wrapped NodeIterator here, kind 0 the last generated element, and kind
     * 5 the key to return next.
     */
    public Object nextValue;
    /**
     * Kind 0 uses -2 for not started, -1 for next not yet computed, 0 for exhausted and 1 for an
     * element ready. Kinds 1 to 4 hold the index of the last returned element, or -1 when none can
     * be removed. Kind 5 counts the elements returned.
     */
    public int index;

    public PersistentSetIterator(ValuesView valuesView) {
        this.kind = 4;
        this.source = valuesView;
        this.nextValue = ContextUtils.wrapIterator(new IndexProducer(valuesView, null, 1));
        this.index = -1;
    }

    public PersistentSetIterator(SequenceSource sequenceSource) {
        this.kind = 0;
        this.source = sequenceSource;
        this.index = -2;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        boolean z = false;
        switch (this.kind) {
            case 0:
                // Computes only when nothing is pending, so repeated hasNext() calls do not
                // advance the sequence.
                if (this.index < 0) {
                    advance();
                }
                if (this.index == 1) {
                    z = true;
                }
                return z;
            case 1:
                return ((NodeIterator) this.nextValue).hasNext();
            case 2:
                return ((NodeIterator) this.nextValue).hasNext();
            case 3:
                return ((NodeIterator) this.nextValue).hasNext();
            case 4:
                return ((NodeIterator) this.nextValue).hasNext();
            default:
                // Kind 5 ends after map.size() elements, counted by index.
                if (this.index < ((Map) this.source).size()) {
                    z = true;
                }
                return z;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        Object obj;
        switch (this.kind) {
            case 0:
                if (this.index < 0) {
                    advance();
                }
                if (this.index == 0) {
                    NoSuchElements.fail();
                    return null;
                }
                Object obj2 = this.nextValue;
                // Marks the element as consumed, so the following hasNext() or next() generates
                // the next one from it.
                this.index = -1;
                return obj2;
            case 1:
                return (Map.Entry) ((NodeIterator) this.nextValue).next();
            case 2:
                // The wrapped iterator yields storage indexes; recording one lets remove() delete
                // that slot.
                int intValue = ((Number) ((NodeIterator) this.nextValue).next()).intValue();
                this.index = intValue;
                return ((MapView) this.source).storage.items[intValue];
            case 3:
                return ((NodeIterator) this.nextValue).next();
            case 4:
                int intValue3 = ((Number) ((NodeIterator) this.nextValue).next()).intValue();
                this.index = intValue3;
                return ((ValuesView) this.source).storage.entries[intValue3];
            default:
                if (hasNext()) {
                    Object obj3 = this.nextValue;
                    this.index++;
                    // Each map value is a pair whose second part is the next key. A key missing
                    // from the map means its hash code changed after insertion, which is reported
                    // as a concurrent modification.
                    Object found = ((Map) this.source).get(obj3);
                    if (found != null) {
                        this.nextValue = ((ObjectPair) found).second;
                        obj = obj3;
                    } else {
                        throw new ConcurrentModificationException("Hash code of an element (" + obj3 + ") has changed after it was added to the persistent set.");
                    }
                } else {
                    NoSuchElements.fail();
                    obj = null;
                }
                return obj;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                int i = this.index;
                if (i != -1) {
                    ((MapView) this.source).storage.removeAt(i);
                    // Resetting to -1 makes a second remove() without a next() in between fail
                    // with an illegal-state error.
                    this.index = -1;
                    return;
                } else {
                    ProtoSerializationAdapter.throwIllegalState("Call next() before removing element from the iterator.");
                    return;
                }
            case 2:
                int i2 = this.index;
                if (i2 != -1) {
                    ((MapView) this.source).storage.removeAt(i2);
                    this.index = -1;
                    return;
                } else {
                    ProtoSerializationAdapter.throwIllegalState("Call next() before removing element from the iterator.");
                    return;
                }
            case 3:
                int i3 = this.index;
                // Unlike kinds 1, 2 and 4, a remove() with no current element is ignored here.
                if (i3 != -1) {
                    ((StringSet) this.source).storage.removeEntryAt(i3);
                    this.index = -1;
                    return;
                }
                return;
            case 4:
                int i4 = this.index;
                if (i4 != -1) {
                    ((ValuesView) this.source).storage.removeAt(i4);
                    this.index = -1;
                    return;
                } else {
                    ProtoSerializationAdapter.throwIllegalState("Call next() before removing element from the iterator.");
                    return;
                }
            case 5:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * The first call (index -2) takes the seed from the supplier, and later calls apply the
     * invoker to the previous element. A null result ends the sequence by setting index to 0;
     * otherwise index becomes 1.
     */
    public void advance() {
        Object obj;
        int i = this.index;
        SequenceSource sequenceSource = (SequenceSource) this.source;
        if (i == -2) {
            obj = ((PrefsSupplier) sequenceSource.supplier).invoke();
        } else {
            obj = ((CompositeInvoker) sequenceSource.invoker).invoke(this.nextValue);
        }
        this.nextValue = obj;
        this.index = obj == null ? 0 : 1;
    }

    public PersistentSetIterator(MapView mapView) {
        this.kind = 1;
        this.source = mapView;
        this.index = -1;
        this.nextValue = ContextUtils.wrapIterator(new EntryProducer(mapView, this, null));
    }

    public PersistentSetIterator(Object obj, Map map) {
        this.kind = 5;
        // Kind 5 starts at the given first key with index 0; the map supplies both the size bound
        // and the links between keys.
        this.nextValue = obj;
        this.source = map;
    }

    public PersistentSetIterator(MapView mapView, byte b) {
        this.kind = 2;
        this.source = mapView;
        this.nextValue = ContextUtils.wrapIterator(new IndexProducer(mapView, null, 0));
        this.index = -1;
    }

    public PersistentSetIterator(StringSet stringSet) {
        this.kind = 3;
        this.source = stringSet;
        this.index = -1;
        this.nextValue = ContextUtils.wrapIterator(new EntryProducer(stringSet, this, null));
    }
}
