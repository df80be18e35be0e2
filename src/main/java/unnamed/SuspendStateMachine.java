/*
 * Continuation frame for WrappedTask.withTransaction. It holds a suspend lambda, an index and a
 * SpilledState in fields while the call is suspended; invokeSuspend stores the result, sets the
 * sign bit of resultFlags and calls withTransaction again with this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendStateMachine extends ContinuationFrame
{
    public final WrappedTask owner;
    public SuspendLambda spilledRef;
    public int spilledIndex;
    public Object result;
    public int resultFlags;
    public SpilledState spilledState;
    
    public SuspendStateMachine(final WrappedTask owner, final ContinuationCallback continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.withTransaction(null, this);
    }
}
