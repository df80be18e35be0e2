/*
 * Holds a value stamped with a snapshot id and linked to a next record; refresh() copies only the
 * value, stamped with the current snapshot's id.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

public final class SnapshotStateRecord {
    public Object value;
    public long timestamp;
    public SnapshotStateRecord next;

    public final SnapshotStateRecord refresh() {
        return new SnapshotStateRecord(value, Snapshot.Companion.getCurrent().getId());
    }

    public SnapshotStateRecord(Object obj, long j) {
        timestamp = j;
        value = obj;
    }
}
