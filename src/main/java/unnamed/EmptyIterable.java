package unnamed;

import java.util.Iterator;

/**
 * Stateless singleton, so slicing an empty sequence returns the same instance.
 */
public final class EmptyIterable implements ItemSequence, Sliceable{
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final Iterator iterator() {
        return Iterators.EMPTY;
    }


    @Override
    public final ItemSequence slice(int n) {
        return INSTANCE;

    }
}
