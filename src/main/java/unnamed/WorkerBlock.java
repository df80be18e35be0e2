package unnamed;

import androidx.work.ListenableWorker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block blBaseWorker launches when a work starts (state 0) and when it ends (state 1): it
 * writes the event to the app's log.
 */
public final class WorkerBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final String tag;
    private final ListenableWorker worker;
    private final byte state;

    public WorkerBlock(String tag, ListenableWorker worker, Continuation<? super Unit> continuation, byte state) {
        this.tag = tag;
        this.worker = worker;
        this.state = state;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        AlertBuilder.logInfo(worker.getApplicationContext(), "worker " + tag + "(#" + worker.getId() + ") "
                + (state == 0 ? "started" : "ended"));
        return Unit.INSTANCE;
    }
}
