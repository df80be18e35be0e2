package unnamed;

import java.util.AbstractList;

/**
 * Read-only list whose elements lie in a backing array, from internalOffset() up to
 * internalLength(); AbstractList refuses every change.
 */
public abstract class ImmutableCollectionBase extends AbstractList {

    /** Whether the list is a view over a part of a larger backing array. */
    public abstract boolean isPartial();

    /** Copies the elements into dst from its start and returns how many were copied. */
    public abstract int readCount(Object[] dst);

    public abstract Object[] internalArray();

    public abstract int internalOffset();

    public abstract int internalLength();
}
