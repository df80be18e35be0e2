/*
 * A shared empty sequence whose iterator yields nothing and whose slice returns the same singleton
 * for any count.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class EmptyIterable implements Sequence, Sliceable{
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }


    @Override
    public final Sequence slice(int n) {
        return INSTANCE;

    }
}
