/*
 * Walks an IndexedMap's keys or values, or a LongList's elements, by index from 0 up to a size
 * recorded at construction, and can remove the element last returned. next() reads the slot at
 * cursor and sets canRemove. remove() deletes that slot in the source and steps cursor and size
 * back by one, so each remove must follow its own next().
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator implements Iterator, MutableIteratorMarker {
    /**
     * Index of the next element to return; after next() it is one past the element just returned.
     */
    public int cursor;

    /**
     * Upper bound for cursor, taken from the source's size when the iterator is built and lowered
     * by one on each remove.
     */
    public int size;

    public Object source;

    /**
     * Set by next() and cleared by remove(), so remove() is allowed at most once per next() and
     * throws before any next().
     */
    public boolean canRemove;

    // Kind 2 iterates a LongList; the other kinds iterate an IndexedMap.
    public int kind;

    public ArrayIterator(IndexedMap map, int kind) {
        this(map.size);
        this.kind = kind;
        this.source = map;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public Object next() {
        if (hasNext()) {
            int i = this.cursor;
            Object value = this.source;
            // Kind 1 reads the map's value and kind 0 its key at the cursor; any other kind reads
            // the LongList's elements array directly.
            switch (kind) {
                case 1:
                    value = ((IndexedMap)value).valueAt(i);
                    break;
                case 0:
                    value = ((IndexedMap)value).keyAt(i);
                    break;
                default:
                    value = ((LongList)value).elements[i];
                    break;
            }
            this.cursor = i + 1;
            this.canRemove = true;
            return value;
        }
        NoSuchElements.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (canRemove) {
            // Example: with size 3, two next() calls leave cursor 2; remove() deletes index 1 and
            // sets cursor 1 and size 2, so the following next() reads index 1 again.
            int i = this.cursor - 1;
            this.cursor = i;
            Object object = this.source;
            switch (kind) {
                case 1:
                case 0:
                    ((IndexedMap)object).removeAt(i);
                    break;
                default:
                    ((LongList)object).removeAt(i);
                    break;
            }
            this.size = this.size - 1;
            this.canRemove = false;
            return;
        }
        ProtoSerializationAdapter.throwIllegalState("Call next() before removing an element.");
    }

    public ArrayIterator(LongList list) {
        this(list.size);
        this.kind = 2;
        this.source = list;
    }

    /**
     * Shared by both public constructors, which then set kind and source.
     */
    public ArrayIterator(int size) {
        this.size = size;
    }
}
