/*
 * Set base class whose size is final and always delegated to the subclass's computeSize; both
 * constructors do nothing.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedAbstractSet extends AbstractSet implements Set, Sized
{
    public SizedAbstractSet()
    {
    }

    public abstract int computeSize();

    @Override
    public final int size()
    {
        return this.computeSize();
    }

    public SizedAbstractSet(int i)
    {
    }
}
