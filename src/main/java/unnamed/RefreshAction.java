package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * AsyncLoader's refresh coroutine (kind 2), launched on the main dispatcher in the view model's
 * scope when one of the loader's tables changes: it waits until no load of the loader runs (a
 * change during a load is not dropped), then starts the loader's load again (its onStart).
 */
public final class RefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AsyncLoader loader;
    public final byte kind;
    public int label;

    public RefreshAction(AsyncLoader loader, Continuation completion, byte kind) {
        super(2, completion);
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshAction(loader, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            final Continuation2 waiter = new Continuation2(1, IntrinsicsKt.intercepted(this));
            waiter.initCancellability();
            if (loader.load(waiter) == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                    && SendLatestFrame.resultOf(waiter) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        loader.onStart();
        return Unit.INSTANCE;
    }
}
