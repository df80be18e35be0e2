/*
 * An Iterable that also exposes the Comparator associated with it.
 */
package unnamed;

import java.util.Comparator;

public interface SortedIterable extends Iterable {
   Comparator comparator();
}
