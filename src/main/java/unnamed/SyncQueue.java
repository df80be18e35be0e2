/*
 * Holds a closed flag, a lock object and a pending list; the constructor ignores its owner.
 */
package unnamed;

import java.util.ArrayList;

public final class SyncQueue {
    public boolean closed;
    public final Object lock = new Object();
    public final ArrayList pending = new ArrayList();

    public SyncQueue(QueueOwner owner) {
    }
}
