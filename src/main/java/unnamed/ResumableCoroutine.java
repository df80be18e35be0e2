/*
 * Continuation state for CamConstants.awaitResult; its fields keep that function's locals across a
 * suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableCoroutine extends ContinuationImpl {
    public Object result;
    public SerializerArgs job;
    public Supplier2 block;
    public long deadline;
    public long savedLong;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells awaitResult that it is being resumed with result rather than
        // called fresh, so it continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return CamConstants.awaitResult(0L, 0L, null, null, this);
    }

    public ResumableCoroutine(Continuation completion) {
        super(completion);
    }
}
