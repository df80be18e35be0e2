package unnamed;

import java.util.ArrayDeque;

/**
 * Keeps spare objects for reuse, at most maxSize of them; the newest is handed out first.
 */
public final class ObjectPool {
    public final ArrayDeque items = new ArrayDeque();
    public final int maxSize;

    public ObjectPool() {
        this(Integer.MAX_VALUE);
    }

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * null when the pool is empty.
     */
    public final synchronized Object acquire() {
        return this.items.pollFirst();
    }

    /**
     * A full pool drops the object.
     */
    public final synchronized void addFirst(Object item) {
        if (this.items.size() < this.maxSize) {
            this.items.addFirst(item);
        }
    }
}
