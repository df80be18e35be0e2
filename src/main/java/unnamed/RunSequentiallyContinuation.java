/*
 * Holds the suspension state of owner.runSequentially, namely its label and last result; on
 * resumption it stores the result and calls runSequentially again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunSequentiallyContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final FractionFallback owner;

    public RunSequentiallyContinuation(FractionFallback owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSequentially(this);
    }
}
