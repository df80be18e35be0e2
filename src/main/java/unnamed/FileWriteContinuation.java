/*
 * Continuation state for a suspending lock-with-retry call on the scheduler. The state holds the
 * pending result, resume label, open stream and saved offset across suspensions.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

public final class FileWriteContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public FileOutputStream stream;
    public long savedOffset;

    public final HistoryUpdateScheduler scheduler;

    public FileWriteContinuation(HistoryUpdateScheduler scheduler, ListSink completion) {
        super(completion);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object outcome) throws IOException {
        this.result = outcome;
        // Setting the sign bit follows the Kotlin state-machine convention that marks a resumed
        // call before re-entering lockWithRetry with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.scheduler.lockWithRetry(null, this);
    }
}
