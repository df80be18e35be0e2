package unnamed;

import java.util.AbstractList;

/**
 * Read-only list over a slice of a backing array: elements getOffset() up to getEndOffset() of
 * getArray(). SubList is a view of one.
 */
public abstract class ImmutableBaseCollection extends AbstractList {
    public ImmutableBaseCollection(int unused) {
    }

    @Override
    public abstract Object get(int index);

    @Override
    public abstract int size();

    @Override
    public abstract ImmutableBaseCollection subList(int fromIndex, int toIndex);

    public abstract int getOffset();

    public abstract Object[] getArray();

    public abstract int getEndOffset();
}
