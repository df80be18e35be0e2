/*
 * Continuation for a suspending StateKey.process call, storing the resumed result and a label,
 * then re-entering process with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation2 extends ContinuationImpl {

    public Object result;
    public int label;
    public final StateKey host;

    public SuspendingContinuation2(StateKey host, ContinuationImpl completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, so label is negative when process
        // runs again with this object.
        this.label |= Integer.MIN_VALUE;
        return host.process(this);
    }
}
