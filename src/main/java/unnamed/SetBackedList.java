/*
 * Pairs a set for membership checks with a list for positional access: contains asks only the set,
 * while get and size go to the list, and isPartial always returns false.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class SetBackedList extends ImmutableCollectionBase {
    public final Set set;
    public final ImmutableCollectionBase list;

    public SetBackedList(HashSet set, ImmutableCollectionBase list) {
        this.set = set;
        this.list = list;
    }

    @Override
    public final boolean contains(Object element) {
        return this.set.contains(element);
    }

    @Override
    public final Object get(int index) {
        return this.list.get(index);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final boolean isPartial() {
        return false;
    }
}
