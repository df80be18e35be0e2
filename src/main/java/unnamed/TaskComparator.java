package unnamed;

import java.util.Comparator;

/**
 * Orders the background batch tasker's package keys (BatchTaskStore.getKeys(true)); kind 1 is the
 * store's order.
 */
public final class TaskComparator implements Comparator<Object> {
    public final int kind;
    public final BatchTaskStore store;

    public TaskComparator(int kind, BatchTaskStore store) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public int compare(Object a, Object b) {
        // The body of kind 1 is nowhere in the tree: equal, so the stable sort keeps the stored order.
        return 0;
    }
}
