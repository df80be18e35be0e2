package unnamed;

import java.util.Iterator;

/**
 * An Iterator whose next element comes from nextItem().
 */
public interface SimpleIterator extends Iterator {
    Object nextItem();
}
