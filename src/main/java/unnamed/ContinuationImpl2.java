/*
 * Continuation for the owner's runSuspending. On resume it stores the result, sets the sign bit of
 * state, and calls runSuspending again, passing itself in place of the first argument.
 */
package unnamed;

public final class ContinuationImpl2 extends SuspendContinuation {
    public int state;
    public Object result;
    public SavedValue saved;
    public final TypedHolder2 owner;

    public ContinuationImpl2(TypedHolder2 typedHolder, SuspendContinuation continuation) {
        super(continuation);
        this.owner = typedHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.runSuspending(null, this);
    }
}
