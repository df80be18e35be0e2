/*
 * Continuation that records the resumed value and resumes Preconditions.awaitResult with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends Continuation3 {
    public Object result;
    public int label;
    public CallState continuation;

    public FetchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return Preconditions.awaitResult(null, null, this);
    }
}
