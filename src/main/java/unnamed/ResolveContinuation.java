/*
 * Resume state for RandomHolder.resolveMemberType: on resume it stores the result, sets bit 31 of
 * label, and calls resolveMemberType again with itself.
 */
package unnamed;

public final class ResolveContinuation extends Continuation1 {
    public int label;

    public Object result;
    public final RandomHolder owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.owner.resolveMemberType(this);
    }

    public ResolveContinuation(RandomHolder owner, Continuation1 completion) {
        super(completion);
        this.owner = owner;
    }
}
