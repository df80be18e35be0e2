/*
 * A continuation that stores the resume result and re-enters SyncWorkerState.runSuspending with
 * itself.
 */
package unnamed;

public final class ResumeContinuation2 extends BaseContinuation {
    public int label;
    public Object result;
    public final SyncWorkerState owner;

    public ResumeContinuation2(SyncWorkerState syncWorkerState, BaseContinuation continuation) {
        super(continuation);
        this.owner = syncWorkerState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return SyncWorkerState.runSuspending(this.owner, this);
    }
}
