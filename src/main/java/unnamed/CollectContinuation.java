/*
 * Suspension state for collecting a StateFlow. Resuming stores the result and calls collect again
 * with this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class CollectContinuation extends Continuation3 {
    public Object result;
    public int label;
    public FlowCollector collector;
    public final StateFlow flow;

    public CollectContinuation(StateFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
