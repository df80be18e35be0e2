package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a DeferredNullList, skipping the slots that were nulled while iterating. While it runs
 * the list's iterationDepth is raised; when the last running iterator ends, the nulled slots are
 * dropped and an emptied list is released.
 */
public final class DeferredNullIterator implements Iterator {
    public final DeferredNullList owner;
    public final int end;
    public int index;
    public boolean ended;

    public DeferredNullIterator(DeferredNullList owner) {
        this.owner = owner;
        owner.iterationDepth++;
        this.end = owner.list == null ? 0 : owner.list.size();
    }

    /**
     * Elements added after the iterator started are not visited.
     */
    @Override
    public final boolean hasNext() {
        ArrayList list = this.owner.list;
        int i = this.index;
        while (list != null && i < this.end && list.get(i) == null) {
            i++;
        }
        if (list != null && i < this.end) {
            return true;
        }
        endIteration();
        return false;
    }

    @Override
    public final Object next() {
        ArrayList list = this.owner.list;
        while (list != null && this.index < this.end && list.get(this.index) == null) {
            this.index++;
        }
        if (list != null && this.index < this.end) {
            return list.get(this.index++);
        }
        endIteration();
        throw new NoSuchElementException();
    }

    public final void endIteration() {
        if (this.ended) {
            return;
        }
        this.ended = true;
        DeferredNullList owner = this.owner;
        int depth = owner.iterationDepth - 1;
        owner.iterationDepth = depth;
        if (depth == 0 && owner.hasNullEntries) {
            ArrayList list = owner.list;
            if (list != null) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i) == null) {
                        list.remove(i);
                    }
                }
            }
            owner.hasNullEntries = false;
            if (owner.nonNullCount == 0) {
                owner.list = null;
            }
        }
    }
}
