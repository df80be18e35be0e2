package unnamed;

import java.util.AbstractList;

/**
 * A repeated message field. It starts mutable; once mutable is cleared the list is frozen, and
 * copyWithCapacity gives a mutable copy with room for the given number of elements.
 */
public abstract class MutableProtoList extends AbstractList<Object> {
    public boolean mutable = true;

    public abstract MutableProtoList copyWithCapacity(int capacity);
}
