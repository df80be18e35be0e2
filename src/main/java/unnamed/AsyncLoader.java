/*
 * A base view model that runs loads on coroutines and guards them with one running flag mirrored
 * into an observable state. The constructor wraps a copy of the table names in a TablesObserver
 * and starts a LoadAction on the IO dispatcher. onStart starts another LoadAction there, and
 * refresh starts a RefreshAction on this view model's own scope on the main dispatcher. tryStart
 * and reset are meant to bracket a run.
 */
package unnamed;

import kotlin.Unit;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class AsyncLoader extends BaseViewModel {
    public final AtomicBoolean isRunning = new AtomicBoolean();
    public final ObservableValue state = new ObservableValue();
    public final TablesObserver kind;

    public AsyncLoader(String name, String... tables) {
        this.kind = new TablesObserver(this, name, Arrays.copyOf(tables, tables.length));
        CoroutineLauncher.launch(AppScope.scope, CoroutineDispatchers.ioDispatcher, 0, new LoadAction(this, null, (byte) 0), 2);
    }

    @Override
    public void onStart() {
        CoroutineLauncher.launch(AppScope.scope, CoroutineDispatchers.ioDispatcher, 0, new LoadAction(this, null, (byte) 1), 2);
    }

    public void refresh() {
        CoroutineLauncher.launch(ArrayUtils.getViewModelScope(this), CoroutineDispatchers.mainDispatcher, 0, new RefreshAction(this, null, (byte) 2), 2);
    }

    /**
     * compareAndSet lets only one caller flip the flag from false to true, so concurrent callers
     * get false and only the winner sets state to TRUE; the flag stays set until reset clears it.
     */
    public final boolean tryStart() {
        if (this.isRunning.compareAndSet(false, true)) {
            this.state.setValue(Boolean.TRUE);
            return true;
        }

        return false;
    }

    public final void reset() {
        this.isRunning.set(false);
        this.state.setValue(Boolean.FALSE);
    }

    public final Object load(Continuation2 continuation2){
        // Waits until no load of this loader runs (the Kotlin callers' name for it is awaitReady).
        Object result = DelayHelper.runWithDelay(new LoadBlock(this, (byte) 12), continuation2, 7);
        // A suspended marker must be passed up unchanged so the coroutine can resume later; any
        // other result means the wait finished, so Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }

}
