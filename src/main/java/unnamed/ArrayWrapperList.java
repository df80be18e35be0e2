/*
 * List view over a ReadOnlyList that also keeps a source collection. In kind 0 each element is the
 * value of the Map.Entry stored at that index, and every operation except get and getDelegate
 * falls back to DelegatingList. In kind 1 elements are returned as stored, and iteration, bulk
 * copy and array access go straight to items.
 */
package unnamed;

import java.util.ListIterator;
import java.util.Map;
import java.util.function.Consumer;

public class ArrayWrapperList extends DelegatingList {
    public final BaseCollection source;
    // 0: values of map entries, 1: plain elements
    public int kind;
    public final ReadOnlyList items;

    /**
     * Entry-view constructor sets kind 0. items must then hold Map.Entry objects, or get throws
     * ClassCastException.
     */
    public ArrayWrapperList(EntrySetView source, ReadOnlyList items) {
        this.kind = 0;
        this.source = source;
        this.items = items;
    }

    /**
     * For example, with items holding the entries a=1 and b=2, get(1) returns 2 in kind 0, while
     * in kind 1 it returns the entry itself.
     */
    @Override
    public final Object get(int n) {
        Object ab;
        switch (this.kind) {
            case 0: {
                ab = ((Map.Entry)this.items.get(n)).getValue();
            } break;
            default: ab = this.items.get(n);
        }
        return ab;
    }

    /**
     * Only kind 1 hands out items' own iterator starting at n; kind 0 keeps DelegatingList's
     * behaviour. The same split holds for fillArray, indexedIterator, forEach, capacity,
     * backingArray and arrayEnd below.
     */
    @Override
    public ListIterator listIterator(int n) {
        ListIterator listIterator;
        switch (this.kind) {
            case 1: {
                listIterator = this.items.indexedIterator(n);
            } break;
            default: listIterator = super.listIterator(n);
        }
        return listIterator;
    }

    @Override
    public int fillArray(Object[] nArray) {
        int nInt;
        switch (this.kind) {
            case 1: {
                nInt = this.items.fillArray(nArray);
            } break;
            default: nInt = super.fillArray(nArray);
        }
        return nInt;
    }

    @Override
    public ReadOnlyListIterator indexedIterator(int n) {
        ReadOnlyListIterator iterator;
        switch (this.kind) {
            case 1: {
                iterator = this.items.indexedIterator(n);
            } break;
            default: iterator = super.indexedIterator(n);
        }
        return iterator;
    }

    @Override
    public void forEach(Consumer consumer) {
        switch (this.kind) {
            case 1: {
                this.items.forEach(consumer);
            } break;
            default: super.forEach(consumer);
        }
    }

    @Override
    public int capacity() {
        int n;
        switch (this.kind) {
            case 1: {
                n = this.items.capacity();
            } break;
            default: n = super.capacity();
        }
        return n;
    }

    @Override
    public Object[] backingArray() {
        Object[] objectArray;
        switch (this.kind) {
            case 1: {
                objectArray = this.items.backingArray();
            } break;
            default: objectArray = super.backingArray();
        }
        return objectArray;
    }

    @Override
    public int arrayEnd() {
        int n;
        switch (this.kind) {
            case 1: {
                n = this.items.arrayEnd();
            } break;
            default: n = super.arrayEnd();
        }
        return n;
    }

    /**
     * Returns source in both kinds. Kind 0 only adds a cast to EntrySetView, which succeeds for
     * instances built by the EntrySetView constructor.
     */
    @Override
    public BaseCollection getDelegate() {
        BaseCollection delegate;
        switch (this.kind) {
            case 0: {
                delegate = (EntrySetView) this.source;
            } break;
            default: delegate = this.source;
        }
        return delegate;
    }

    /**
     * Wraps a plain array in kind 1. ReadOnlyList.wrap receives the array's full length, so every
     * slot becomes an element.
     */
    public ArrayWrapperList(BaseCollection source, Object[] array) {
        this(source, ReadOnlyList.wrap(array.length, array));
        this.kind = 1;
    }

    /**
     * Plain-element constructor sets kind 1, so elements come back unchanged from items.
     */
    public ArrayWrapperList(BaseCollection source, ReadOnlyList items) {
        this.kind = 1;
        this.source = source;
        this.items = items;
    }
}
