/*
 * Continuation state for a suspended call to ThreadPool.execute: invokeSuspend saves the resumed
 * result, sets the top bit of label, and calls execute again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine2 extends ContinuationImpl {
    public FileLoadTask collector;
    public ScopeState context;
    public int label;
    public Object result;

    public SuspendStateMachine2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ThreadPool.execute(null, this);
    }
}
