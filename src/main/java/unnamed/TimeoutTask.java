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
 * (AdLoader3.cancelJob) when it hands over in time. Kind 2 is AppSizeTask's watcher of a size
 * calculation (context and run id).
 */
public final class TimeoutTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final long delayMillis;
    public final AdLoader3 loader;
    public final byte kind;
    public final android.content.Context context;
    public final long id;
    private int label;

    public TimeoutTask(long delayMillis, AdLoader3 loader, Continuation<?> completion, byte kind) {
        super(2, (Continuation<Object>) (Continuation) completion);
        this.delayMillis = delayMillis;
        this.loader = loader;
        this.kind = kind;
        this.context = null;
        this.id = 0L;
    }

    public TimeoutTask(android.content.Context context, long id, Continuation<?> completion, byte kind) {
        super(2, (Continuation<Object>) (Continuation) completion);
        this.delayMillis = 0L;
        this.loader = null;
        this.kind = kind;
        this.context = context;
        this.id = id;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (kind == 2) {
            return (Continuation<Unit>) (Continuation) new TimeoutTask(context, id, completion, kind);
        }
        return (Continuation<Unit>) (Continuation) new TimeoutTask(delayMillis, loader, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((TimeoutTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        if (kind == 2) {
            // The body of kind 2 (the size calculation's watcher) is nowhere in the tree: it does nothing.
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
        }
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
