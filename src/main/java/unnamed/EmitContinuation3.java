/*
 * Continuation for a suspending emit on the held FlowCollector: invokeSuspend saves the resumed
 * result, sets label's sign bit and re-enters emit with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation3 extends Continuation3 {
    public Object result;
    public int label;
    public final FlowCollector owner;

    public EmitContinuation3(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
