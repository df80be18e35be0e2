/*
 * Resumes a suspended call: invokeSuspend stores the incoming result, sets the sign bit of label,
 * and re-enters the target's execute with this continuation.
 */
package unnamed;

public final class ResumableCall extends Continuation3 {
    public int label;
    public final SuspendTarget target;
    public Object result;

    public ResumableCall(SuspendTarget target, Continuation3 continuation3) {
        super(continuation3);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.target.execute(false, this);
    }
}
