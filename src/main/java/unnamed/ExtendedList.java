/*
 * Combines java.util.List with MapLike and adds no members itself.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List, MapLike {
}
