/*
 * Fixed list backed by an array in which only the first count slots are elements. It hands out
 * that array directly, with offset 0 and length count.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends ImmutableCollectionBase {

    public final transient int count;
    public final transient Object[] elements;
    /**
     * Shared empty instance with a zero-length backing array.
     */
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, new Object[0]);
    /**
     * Keeps the given array as is, so the caller must not change it afterwards.
     */
    public ImmutableObjectList(int count, Object[] elements)
    {
        this.elements = elements;
        this.count = count;
    }
    
    @Override
    public final boolean isPartial()
    {
        return false;
    }
    
    @Override
    public final int readCount(Object[] dst)
    {
        Object[] elements = this.elements;
        int len = this.count;
        System.arraycopy(elements, 0, dst, 0,len);
        return len;
    }

    @Override
    public final Object get(int index)
    {
        // The index is checked against count, not against the array length, so slots past count
        // cannot be read.
        ActivityChecks.checkElementIndex(index,this.count);
        Object element = elements[index];
        // A null slot throws here instead of being returned.
        Objects.requireNonNull(element);
        return element;
    }
    
    @Override
    public final int size()
    {
        return this.count;
    }
    
    @Override
    public final Object[] internalArray()
    {
        return this.elements;
    }
    
    @Override
    public final int internalOffset()
    {
        return 0;
    }
    
    @Override
    public final int internalLength()
    {
        return this.count;
    }
}
