package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

/**
 * A coroutine body that waits delayMillis and then runs the task. Kind 2 is the only kind
 * constructed (CommonUtils.runDelayed, RunLogger.enqueue).
 */
public final class DelayedTaskBlock extends SuspendLambdaBase implements BinaryFunction {
    public final long delayMillis;
    public final Task task;
    public final int kind;
    private int label;

    public DelayedTaskBlock(long delayMillis, Task task, Continuation completion, int kind) {
        super(2, completion);
        this.delayMillis = delayMillis;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DelayedTaskBlock(delayMillis, task, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DelayedTaskBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultUtils.throwIfError(outcome);
                label = 1;
                if (DelayKt.delay(delayMillis, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultUtils.throwIfError(outcome);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        task.run();
        return Unit.INSTANCE;
    }
}
