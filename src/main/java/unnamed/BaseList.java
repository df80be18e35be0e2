package unnamed;

import java.util.AbstractList;

/**
 * Base of the read-only lists. A list backed by part of an array tells which array and which part,
 * so a sub-list can share it; the others keep the defaults (no array).
 */
public abstract class BaseList<E> extends AbstractList<E> {
    /** The kind (or flag) the subclass passes up. */
    public final int kind;

    public BaseList() {
        this(0);
    }

    public BaseList(int kind) {
        this.kind = kind;
    }

    public BaseList(boolean flag) {
        this(flag ? 1 : 0);
    }

    /** The array holding the elements, or null when the list has none. */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }
}
