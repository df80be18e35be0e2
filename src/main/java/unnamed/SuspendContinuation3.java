/*
 * Continuation state for a suspending call on SuspendHost. Its fields keep locals across a
 * suspension, and invokeSuspend stores the resumed result and re-enters the host with this object.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuation3 extends Continuation3 {
    public List args;
    public StateHolder callback;
    public int count;
    public int depth;
    public Object result;
    public int size;
    public final SuspendHost value;

    public SuspendContinuation3(SuspendHost suspendHost, Continuation3 continuation3) {
        super(continuation3);
        this.value = suspendHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed from a suspension
        this.depth |= Integer.MIN_VALUE;
        return this.value.resumeWith(this);
    }
}
