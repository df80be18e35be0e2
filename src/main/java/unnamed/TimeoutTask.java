package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Coroutine block of a start step that waits for something outside (consent, billing): when the
 * step has not handed over within delayMillis, it hands over now. The step cancels it
 * (AdLoader3.cancelJob) when it hands over in time.
 */
public final class TimeoutTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final long delayMillis;
    public final AdLoader3 loader;
    public final byte kind;
    private int label;

    public TimeoutTask(long delayMillis, AdLoader3 loader, Continuation<?> completion, byte kind) {
        super(2, (Continuation<Object>) (Continuation) completion);
        this.delayMillis = delayMillis;
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TimeoutTask(delayMillis, loader, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((TimeoutTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (DelayKt.delay(delayMillis, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // This job is over: cleared first, so the hand-over does not cancel it.
        loader.job = null;
        loader.scheduleRetry();
        return Unit.INSTANCE;
    }
}
