package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block of a start step that hands over (AdLoader3.scheduleRetry): records the count of
 * hand-overs on the step and lets its host run the next step. Launched, not called, so the steps
 * do not nest on the stack.
 */
public final class RetryTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Holder host;
    public final AdLoader3 loader;
    public final int count;
    public final byte kind;

    public RetryTask(Holder host, AdLoader3 loader, int count, Continuation<?> completion, byte kind) {
        super(2, (Continuation<Object>) (Continuation) completion);
        this.host = host;
        this.loader = loader;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RetryTask(host, loader, count, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((RetryTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        loader.retryCount = count;
        host.onStepDone(loader);
        return Unit.INSTANCE;
    }
}
