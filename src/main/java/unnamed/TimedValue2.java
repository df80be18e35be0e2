/*
 * Linked record pairing a value with a snapshot id; refresh copies the value into a new record
 * stamped with the current Compose snapshot's id.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

public final class TimedValue2 {
    public Object value;
    public long timestamp;
    public TimedValue2 next;

    public final TimedValue2 refresh() {
        // The copy's next link is left null.
        return new TimedValue2(value, Snapshot.Companion.getCurrent().getId());
    }

    public TimedValue2(Object obj, long j) {
        timestamp = j;
        value = obj;
    }
}
