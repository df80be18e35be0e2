/*
 * Continuation frame for the wrapped FlowCollector's emit. It keeps one reference and one int
 * across a suspension; when resumed, it stores the result and calls owner.emit again with this
 * frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation2 extends ContinuationFrame
{
    public final FlowCollector owner;
    
    public EmitContinuation2(final FlowCollector owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    public int resultFlags;
    public Object spilledRef0;
    public int spilledInt0;
    public Object result;
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
