/*
 * A random-access List whose sliceFrom(int) returns another ReadOnlyList2.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ReadOnlyList2<E> extends List<E>, RandomAccess
{
    ReadOnlyList2<E> sliceFrom(final int p0);
}
