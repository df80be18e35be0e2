package unnamed;

import androidx.collection.LongSparseArray;

/**
 * The pointer changes of one batch (pointer id -> PointerChange) with the batch they came from.
 */
public final class SnapshotResult {
    public final LongSparseArray changes;
    public final PointerBatch batch;

    public SnapshotResult(LongSparseArray changes, PointerBatch batch) {
        this.changes = changes;
        this.batch = batch;
    }
}
