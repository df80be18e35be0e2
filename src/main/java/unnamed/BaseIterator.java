package unnamed;

import java.util.Iterator;

/** A read-only iterator; kind tells the subclasses apart. */
public abstract class BaseIterator implements Iterator {
    public final byte kind;

    public BaseIterator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
