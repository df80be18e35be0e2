/*
 * Resumes a suspended text-input session call by storing the resumed value and re-entering
 * establishTextInputSession with this state object.
 */
package unnamed;

public final class ContinuationState extends gku {
    public int label;
    public Object result;

    public ContinuationState(bsz continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label before re-entering, and the caller is then told the work is
        // suspended.
        this.label |= Integer.MIN_VALUE;
        TextInputSessionHelper.establishTextInputSession(null, null, this);
        return blr.COROUTINE_SUSPENDED;
    }
}
