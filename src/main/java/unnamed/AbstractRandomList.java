/*
 * Base for random-access lists; passes false to the BaseList constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList<E> extends BaseList<E> implements RandomAccess
{
    protected AbstractRandomList() {
        super(false);
    }
}
