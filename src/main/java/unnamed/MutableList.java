package unnamed;

import java.util.List;

/**
 * A list of message elements that can hand out a growable copy of itself.
 */
public interface MutableList extends List {
    /**
     * Returns a mutable copy of this list that has room for capacity elements.
     */
    MutableList withCapacity(int capacity);
}
