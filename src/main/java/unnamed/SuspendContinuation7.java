/*
 * Continuation for SuspendTarget.resume: invokeSuspend stores the incoming result, sets the top
 * bit of label, and re-enters delegate.resume with this object, returning its value.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation7 extends ContinuationImpl {
    public Object result;
    public int label;
    public SuspendContinuation7(SuspendTarget delegate, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    public final SuspendTarget delegate;

    public SuspendTarget scope;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x8000_0000;
        return delegate.resume(this);
    }

}
