/*
 * Marks immutable list subclasses as RandomAccess and passes false to AbstractImmutableList.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends AbstractImmutableList
        implements RandomAccess {
  protected AbstractRandomAccessList() {
    super(false);
  }
}
