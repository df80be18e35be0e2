/*
 * Holds the saved label and result for a suspended queryWorkInfoSuspend call, and on resume passes
 * itself back to the owner's method.
 */
package unnamed;

public final class WorkInfoQueryContinuation extends ContinuationFrame {

    public int label;
    public Object result;
    public final WorkManagerHelper owner;

    public WorkInfoQueryContinuation(WorkManagerHelper owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, so label turns negative.
        this.label |= Integer.MIN_VALUE;
        return owner.queryWorkInfoSuspend(null, null, this);
    }
}
