/*
 * Continuation for a suspending call on SuspendOwner, with fields that hold the result, a label
 * and seven long values between resumptions.
 */
package unnamed;

public final class SuspendContinuation10 extends BaseContinuation {
    public final SuspendOwner owner;

    public SuspendContinuation10(SuspendOwner suspendOwner, BaseContinuation continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result and sets the sign bit of label before calling owner.resume again with
        // zero arguments and this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.resume(0L, 0L, 0L, 0L, 0L, 0L, this);
    }

    public Object result;

    public int label;

    public long value0;

    public long value1;

    public long value2;

    public long value3;

    public long value4;

    public long value5;

    public long value6;
}
