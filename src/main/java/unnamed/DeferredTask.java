/*
 * Child task that folds its own results back into a parent MutableTask; the constructor calls
 * parent.prepare() first. Under SnapshotRegistry.LOCK, execute resolves the selection set if there
 * is one and resets the parent's selection set and offset from deadline. It then moves the pending
 * index, pending id pool and index array into the parent. execute and stop both notify the parent
 * through notifyDone, at most once, guarded by finished.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class DeferredTask extends MutableTask {

    public final MutableTask parent;

    /**
     * Set by whichever of execute or stop reaches the parent first, so parent.notifyDone runs at
     * most once per task.
     */
    public boolean finished;

    public DeferredTask(long deadline, IdSet invalid, StateObserver readObserver,
            StateObserver writeObserver, MutableTask parent) {
        super(deadline, invalid, readObserver, writeObserver);
        this.parent = parent;
        parent.prepare();
    }

    @Override
    public final KeyFormatter execute() {
        boolean done = parent.executed;
        // Once the parent has executed or stopped, nothing is merged and a ThrowingRunnable for
        // this task is returned instead.
        if (!done) {
            boolean stopped = parent.stopped;
            if (!stopped) {
                SelectionSet config = this.selectionSet;
                long deadline = this.deadline;
                HashMap snapshot1;
                // The snapshot map is built only when a selection set exists, since only
                // resolveResult below reads it.
                if (config != null) {
                    snapshot1 = SnapshotRegistry.createMap(parent.getTime(),
                            this, parent.getConfig());
                } else {snapshot1 = null;}
                synchronized (SnapshotRegistry.LOCK) {
                    SnapshotRegistry.register(this);
                    if (config != null && config.size != 0) {
                        KeyFormatter result = resolveResult(parent.getTime(),
                                config, snapshot1, parent.getConfig());
                        var rk = ResultCodes.PENDING;
                        // Any result other than PENDING is returned at once and skips the merge.
                        // On PENDING the set is merged into the parent's parent set if there is
                        // one; otherwise it is released and cleared here.
                        if (!result.equals(rk)) return result;
                        else {
                            var set = parent.getParentSet();
                            if (set != null) set.merge(config);
                            else {
                                parent.releaseSet(config);
                                this.selectionSet = null;
                            }
                        }
                    } else {
                        synchronized (SnapshotRegistry.LOCK) {
                            applyPending();
                            finishPending();
                        }
                    }
                    // cancelTimer is called only when the parent's time compares lower than this
                    // task's deadline.
                    if (CommonUtils.compareLongs(
                            parent.getTime(), deadline) < 0) {
                        parent.cancelTimer();
                    }
                    var config2 = parent.getConfig();
                    config2 = config2.withTimeout(deadline);
                    parent.setSelectionSet(config2.apply(pendingPool));
                    parent.setOffset(deadline);

                    // hand this task's index, ids and indices over to the parent
                    int index = pendingIndex;
                    pendingIndex = -1;
                    if (index >= 0) {
                        int[] parentIndices = parent.indices;
                        int length = parentIndices.length;
                        int[] grown = Arrays.copyOf(parentIndices, length + 1);
                        grown[length] = index;
                        parent.indices = grown;
                    }
                    IdSet pool = pendingPool;
                    synchronized (SnapshotRegistry.LOCK) {
                        parent.pendingPool = parent.pendingPool.union(pool);
                    }
                    // Own indices go after the parent's. When the parent has none, the parent
                    // takes this array itself rather than a copy.
                    int[] own = indices;
                    if (own.length != 0) {
                        int[] parentIndices = parent.indices;
                        if (parentIndices.length != 0) {
                            int length = parentIndices.length;
                            int ownLength = own.length;
                            int[] merged = Arrays.copyOf(parentIndices, length + ownLength);
                            System.arraycopy(own, 0, merged, length, ownLength);
                            own = merged;
                        }
                        parent.indices = own;
                    }
                }

                executed = true;
                if (!finished) {
                    finished = true;
                    parent.notifyDone();
                }
                return ResultCodes.PENDING;
            }
        }
        return new ThrowingRunnable(this);
    }

    @Override
    public final void stop() {
        boolean notStopped = !stopped;
        if (notStopped) {
            super.stop();
            if (!finished) {
                finished = true;
                parent.notifyDone();
            }
        }
    }

}
