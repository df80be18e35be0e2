/*
 * Stores a value as a chain of snapshot records headed by firstRecord, each stamped with a
 * snapshot id. Reads notify the current snapshot's read observer and take the record readable
 * under its id and invalid set, retrying once under GlobalSnapshot.LOCK before failing. Writes the
 * policy judges unchanged are skipped; others store the value under the lock in a record stamped
 * with the snapshot id, then bump the write count and call the write observer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class SnapshotMutableStateBase implements ValueHolder {
    public SnapshotStateRecord firstRecord;
    public final SnapshotLock lock;
    public final PairMatcher policy;

    public SnapshotMutableStateBase(Object value, PairMatcher policy) {
        this.policy = policy;
        this.lock = new SnapshotLock(0);
        Snapshot snapshot = GlobalSnapshot.current();
        SnapshotStateRecord record = new SnapshotStateRecord(value, snapshot.getId());
        if (!(snapshot instanceof ReadonlySnapshot)) {
            // Outside a ReadonlySnapshot, a second record with the same value and timestamp 1 is
            // chained behind the first; setValue skips recordWrite when the record it replaces
            // carries timestamp 1.
            record.next = new SnapshotStateRecord(value, 1L);
        }

        this.firstRecord = record;
    }

    @Override
    public final Object getValue() {
        SnapshotStateRecord record = this.firstRecord;
        Snapshot snapshot = GlobalSnapshot.current();
        Function1 readObserver = snapshot.getReadObserver();
        if (readObserver != null) {
            readObserver.invoke(this);
        }

        SnapshotStateRecord readable = GlobalSnapshot.readable(record, snapshot.getId(), snapshot.getInvalid());
        Object result;
        if (readable != null) {
            result = readable.value;
        } else {
            synchronized (GlobalSnapshot.LOCK) {
                snapshot = GlobalSnapshot.current();
                // The retry re-reads both the current snapshot and the head record while holding
                // the lock.
                readable = GlobalSnapshot.readable(this.firstRecord, snapshot.getId(), snapshot.getInvalid());
                if (readable == null) {
                    throw new IllegalStateException("Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied");
                }
            }

            result = readable.value;
        }

        return result;
    }

    @Override
    public final void setValue(Object value) {
        SnapshotStateRecord current = GlobalSnapshot.readFirst(this.firstRecord);
        if (!this.policy.matches(current.value, value)) {
            SnapshotStateRecord first = this.firstRecord;
            Object globalLock = GlobalSnapshot.LOCK;
            Snapshot snapshot;
            synchronized (globalLock) {
                snapshot = GlobalSnapshot.current();
                if (snapshot.isReadOnly()) {
                    snapshot.recordWrite(this);
                }

                long id = snapshot.getId();
                // A record already stamped with this snapshot's id is overwritten in place;
                // otherwise writableRecord supplies one, which is restamped with the id before the
                // value is stored.
                if (current.timestamp != id) {
                    SnapshotStateRecord writable;
                    synchronized (globalLock) {
                        writable = GlobalSnapshot.writableRecord(first, this);
                    }

                    writable.timestamp = id;
                    if (current.timestamp != 1L) {
                        snapshot.recordWrite(this);
                    }
                    current = writable;
                }

                current.value = value;
            }

            // Runs after the lock is released, and only when the policy found the new value
            // different.
            snapshot.setWriteCount(snapshot.getWriteCount() + 1);
            Function1 writeObserver = snapshot.getWriteObserver();
            if (writeObserver != null) {
                writeObserver.invoke(this);
            }
        }
    }

    @Override
    public final String toString() {
      StringBuilder builder = new StringBuilder("MutableState(value=");
      // Reads through readFirst, as setValue does, without the read-observer call that getValue
      // makes.
      SnapshotStateRecord record = GlobalSnapshot.readFirst(this.firstRecord);
      builder.append(record.value);
      builder.append(")@");
      builder.append(this.hashCode());
      return builder.toString();
   }
}
