/*
 * View over a window of another ImmutableBaseCollection. Each index is checked against this view's
 * size and then shifted by offset into the backing list. The array and offset accessors report
 * positions in the backing list's array.
 */
package unnamed;

public final class SubList extends ImmutableBaseCollection {
    public final ImmutableBaseCollection list;
    public final transient int offset;
    public final transient int size;

    public SubList(ImmutableBaseCollection list, int offset, int size) {
        super(0);
        this.list = list;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        ActivityChecks.checkElementIndex(index, this.size);
        return this.list.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ImmutableBaseCollection subList(int fromIndex, int toIndex) {
        ActivityChecks.checkRangeIndexes(fromIndex, toIndex, this.size);
        // Delegates to the backing list with both bounds shifted; for example, with offset 3,
        // subList(1, 4) asks the backing list for 4 to 7.
        return this.list.subList(fromIndex + this.offset, toIndex + this.offset);
    }

    @Override
    public final int getOffset() {
        // Adds this view's offset to the backing list's own offset, so the position is relative to
        // the shared array.
        return this.list.getOffset() + this.offset;
    }

    @Override
    public final Object[] getArray() {
        return this.list.getArray();
    }

    @Override
    public final int getEndOffset() {
        // The end is exclusive: start plus size. For example, a backing offset of 2, an offset of
        // 3 and a size of 4 give 9.
        return this.list.getOffset() + this.offset + this.size;
    }
}
