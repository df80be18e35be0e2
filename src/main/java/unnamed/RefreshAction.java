package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * AsyncLoader's refresh coroutine (kind 2), launched on the main dispatcher in the view model's
 * scope. Its body is held nowhere, so it does nothing.
 */
public final class RefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AsyncLoader loader;
    public final byte kind;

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
        return Unit.INSTANCE;
    }
}
