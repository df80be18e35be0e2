package unnamed;

import kotlin.Unit;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncLoader extends BaseViewModel {
    public final AtomicBoolean isRunning = new AtomicBoolean();
    public final ObservableValue state = new ObservableValue();
    public final TablesObserver kind;

    public AsyncLoader(String name, String... tables) {
        this.kind = new TablesObserver(this, name, Arrays.copyOf(tables, tables.length));
        // Construction launches a load on the IO dispatcher in AppScope, not in the view model
        // scope.
        CoroutineLauncher.launch(AppScope.scope, CoroutineDispatchers.ioDispatcher, 0, new LoadAction(this, null, (byte) 0), 2);
    }

    @Override
    public void onStart() {
        CoroutineLauncher.launch(AppScope.scope, CoroutineDispatchers.ioDispatcher, 0, new LoadAction(this, null, (byte) 1), 2);
    }

    public void refresh() {
        CoroutineLauncher.launch(ArrayUtils.getViewModelScope(this), CoroutineDispatchers.mainDispatcher, 0, new RefreshAction(this, null, (byte) 2), 2);
    }

    public final boolean tryStart() {
        // compareAndSet lets only one caller claim the run, and state turns true just for that
        // caller.
        if (this.isRunning.compareAndSet(false, true)) {
            this.state.setValue(Boolean.TRUE);
            return true;
        }

        return false;
    }

    public final void reset() {
        // The flag is cleared before false is published, so a new tryStart can succeed.
        this.isRunning.set(false);
        this.state.setValue(Boolean.FALSE);
    }

    /** The Kotlin callers' name for load: its waiting block is held nowhere, so it returns at once, as load does. */
    public final void awaitReady() {
        load(null);
    }

    public final Object load(Continuation2 continuation2){
        // The load block (LoadBlock kind 12) and its runner (DelayHelper.runWithDelay) are held nowhere.
//        Object result = DelayHelper.runWithDelay(new LoadBlock(this, (byte) 12), continuation2, 7);
//        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
//            return result;
//        }

        return Unit.INSTANCE;
    }

}
