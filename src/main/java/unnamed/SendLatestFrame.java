package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * The saved frame of SendLatestChannelContext.sendLatest: its label and the result it was resumed
 * with; resuming re-enters sendLatest.
 */
public final class SendLatestFrame extends ContinuationFrame {
    public final SendLatestChannelContext owner;
    public Object result;
    public int label;

    public SendLatestFrame(SendLatestChannelContext owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        owner.sendLatest(null, this);
        // sendLatest comes back only while its waiter is suspended
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** The waiter's result, for the Kotlin caller (the call is internal to kotlinx for Kotlin). */
    public static Object resultOf(CancellableContinuationImpl waiter) {
        return waiter.getResult();
    }
}
