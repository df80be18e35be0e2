/*
 * Abstract list base that combines BaseList with the RandomAccess marker and ListContract.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList2 extends BaseList implements RandomAccess, ListContract {
}
