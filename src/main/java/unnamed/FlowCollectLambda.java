/*
 * Runs a two-argument suspend block as a small resumable step machine. The first entry passes the
 * block the stored continuation and this object, so a later resume delivers the block's result.
 * label records the step reached.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectLambda extends kotlin.coroutines.jvm.internal.RestrictedContinuationImpl {
    public int label;
    public final SuspendFunction $block$inlined;
    public final Continuation $it$inlined;

    public FlowCollectLambda(Continuation completion, Continuation it, SuspendFunction block) {
        super(completion);
        this.$block$inlined = block;
        this.$it$inlined = it;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Example: the first entry at label 0 sets label to 1 before invoking, so a suspended
        // block resuming later lands in case 1, and any further entry lands in default.
        switch (this.label) {
            case 0:
                this.label = 1;
                SdkUtils.throwIfError($result);
                SuspendFunction suspendFunction = this.$block$inlined;
                kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(suspendFunction, 2);
                return suspendFunction.invoke(this.$it$inlined, this);
            case 1:
                this.label = 2;
                SdkUtils.throwIfError($result);
                return $result;
            default:
                ProtoSerializationAdapter.throwIllegalState("This coroutine had already completed");
                return null;
        }
    }
}
