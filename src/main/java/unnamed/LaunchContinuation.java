/*
 * Continuation frame for SuspendFunction2.execute that keeps the factory, holder, time and result
 * across suspension; resuming re-enters execute with placeholder arguments and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchContinuation extends ContinuationImpl {
    public Object result;
    public ComposeNodeFactory factory;
    public MutableHolder holder;
    public int label;
    public long time;
    public final SuspendFunction2 this$0;

    public LaunchContinuation(SuspendFunction2 suspendFunction2, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = suspendFunction2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(0L, null, this);
    }
}
