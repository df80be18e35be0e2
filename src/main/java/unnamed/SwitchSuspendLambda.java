package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchSuspendLambda extends SuspendLambda implements Function2 {
    public Object data;
    // Selects which of the two lambda bodies runs.
    public final int variant;

    public SwitchSuspendLambda(int arity, Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Every call builds a new instance with the same variant, so data is never shared between
        // runs.
        switch (this.variant) {
            case 0:
                SwitchSuspendLambda lambda = new SwitchSuspendLambda(2, completion, 0);
                lambda.data = value;
                return lambda;
            default:
                SwitchSuspendLambda otherLambda = new SwitchSuspendLambda(2, completion, 1);
                otherLambda.data = value;
                return otherLambda;
        }
    }

    /**
     * Variant 0 expects an OperationResult and any other variant expects a String. A value of the
     * wrong type fails the cast.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        Object invoke;
        switch (this.variant) {
            case 0:
                invoke = ((SwitchSuspendLambda) create((OperationResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                break;
            default:
                invoke = ((SwitchSuspendLambda) create((String) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                break;
        }
        return invoke;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.variant) {
            case 0:
                SdkUtils.throwIfError($result);
                // True unless the result is a FailedResult.
                return Boolean.valueOf(!((OperationResult) this.data instanceof FailedResult));
            default:
                SdkUtils.throwIfError($result);
                String str = (String) this.data;
                return Unit.INSTANCE;
        }
    }
}
