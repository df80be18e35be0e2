/*
 * Continuation for DataFlow.collect: on resume it stores the result, sets the top bit of label,
 * and calls collect again with 0L, false and itself.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation3 {
    public final DataFlow owner;
    public Object result;
    public int label;

    public SuspendingContinuation(DataFlow dataFlow, Continuation3 continuation) {
        super(continuation);
        this.owner = dataFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(0L, false, this);
    }
}
