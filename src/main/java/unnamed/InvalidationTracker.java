/*
 * Coordinates table change tracking for a database scope. The constructor creates a TableTracker
 * over the given table and index maps and the scope's dispatcher. The tracker reports changed
 * table sets through a reference to notifyInvalidatedObservers, and the constructor then installs
 * a callback on it. sync starts the scope and refreshes the tracker as a suspending call.
 * enqueueRefresh hands the two prepared progress tasks to the tracker unless the scope is closed.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;

public final class InvalidationTracker {
    public final DatabaseScope scope;
    public final TableTracker tracker;
    public final LinkedHashMap viewTables;
    public final ReentrantLock lock;
    public final AtomicInteger refCount;
    public final Object lockObject = new Object();
    public final ProgressHolder invalidatedTask;
    public final ProgressHolder refreshedTask;

    public InvalidationTracker(DatabaseScope scope, LinkedHashMap tableMap, LinkedHashMap indexMap, String... tables) {
        this.scope = scope;
        this.tracker = new TableTracker(scope, tableMap, indexMap, tables, this.scope.dispatcher, new FunctionReference(1, this, InvalidationTracker.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, (byte)6));
        this.viewTables = new LinkedHashMap();
        this.lock = new ReentrantLock();
        this.refCount = new AtomicInteger(0);
        // Both tasks are built once here and reused by every enqueueRefresh call.
        this.invalidatedTask = new ProgressHolder(this, (byte) 22);
        this.refreshedTask = new ProgressHolder(this, (byte) 23);
        Collections.newSetFromMap(new IdentityHashMap());

        this.tracker.callback = new TrackerCallback(this ,(byte)9);
    }

    public final Object sync(Continuation2 continuation2){
        CoroutineLauncher.ensureStarted(scope);
        Object result = tracker.refresh(continuation2);
        // COROUTINE_SUSPENDED is returned unchanged so the caller suspends as well; any other
        // result completes with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED){
            return result;
        }
        return Unit.INSTANCE;

    }

    public final void enqueueRefresh() {
        // The scope state holds an AtomicBoolean that is true once the scope is closed; enqueueing
        // then does nothing.
        boolean closed = ((AtomicBoolean)scope.state.value).get();
        if (closed) {
            return;
        }

        ProgressHolder invalidated = this.invalidatedTask;
        ProgressHolder refreshed = this.refreshedTask;

        tracker.sendUpdates(invalidated, refreshed);
    }
}
