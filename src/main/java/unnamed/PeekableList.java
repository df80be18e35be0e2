/*
 * A List type that adds a peek() method returning an Object.
 */
package unnamed;

import java.util.List;

public interface PeekableList extends List {
    Object peek();
}
