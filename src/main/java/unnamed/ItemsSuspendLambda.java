package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ItemsSuspendLambda extends SuspendLambda implements Function2 {

    public final int label;

    public final List items;

    public ItemsSuspendLambda(List items, Continuation completion, int label) {
        super(2, completion);

        this.label = label;

        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (label) {
            case 0:
                return new ItemsSuspendLambda(items, completion, 0);

            default:
                return new ItemsSuspendLambda(items, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        switch (label) {
            case 0:
                return ((ItemsSuspendLambda) create(((CoroutineScope2) value1), ((Continuation) value2))).invokeSuspend(Unit.INSTANCE);

            default:
                return ((ItemsSuspendLambda) create(((CoroutineScope2) value1), ((Continuation) value2))).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (label) {
            case 0:
                SdkUtils.throwIfError($result);

                return new TimeRange(items);

            default:
                SdkUtils.throwIfError($result);

                return new KeyframeIndex(items);
        }
    }
}
