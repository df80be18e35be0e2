package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * AsyncLoader's load coroutines: kind 0 is launched when the loader is made, kind 1 when its
 * screen starts. Their bodies are held nowhere, so they do nothing.
 */
public final class LoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AsyncLoader loader;
    public final byte kind;

    public LoadAction(AsyncLoader loader, Continuation completion, byte kind) {
        super(2, completion);
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadAction(loader, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
