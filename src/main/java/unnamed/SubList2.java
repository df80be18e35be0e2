/*
 * Fixed window of length elements over a BaseList starting at offset, which reports the delegate's
 * backing array and translates its own bounds into positions in that array.
 */
package unnamed;

public final class SubList2 extends BaseList {

    public final transient int length;
    public final transient int offset;
    public final BaseList delegate;

    public SubList2(BaseList baseList, int i, int i2) {
        super(1);
        this.delegate = baseList;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public Object get(int i) {
        MiscUtils.checkIndexLt(i, this.length);
        return this.delegate.get(i + this.offset);
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public Object[] internalArray() {
        return this.delegate.internalArray();
    }

    @Override
    public int internalArrayEnd() {
        // Bounds are shifted by the delegate's own start; for example delegate start 2, offset 3
        // and length 4 give the span 5 to 9.
        return this.delegate.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public int internalArrayStart() {
        return this.delegate.internalArrayStart() + this.offset;
    }

    @Override
    public java.util.List subList(int i, int i2) {
        MiscUtils.checkPositionIndexes(i, i2, this.length);
        int i3 = this.offset;
        // Indexes are checked against this view's length and then shifted by offset, so the
        // delegate builds the nested view directly.
        return this.delegate.subList(i + i3, i2 + i3);
    }
}
