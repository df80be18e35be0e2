package unnamed;

import java.util.Iterator;

/**
 * Base of the read-only iterators: remove always throws. kind tells the subclasses apart.
 */
public abstract class AbstractListBase implements Iterator {
    public final int kind;

    public AbstractListBase(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
