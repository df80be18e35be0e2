/*
 * A coroutine body shaped as Kotlin's SuspendLambda. invoke builds a fresh instance through create
 * with the given completion and runs invokeSuspend on it. invokeSuspend only rethrows a failed
 * result and otherwise finishes with Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Launched after a configuration change that CoreApplication marks as a language change. The
 * tree holds nothing of what this task did; it does nothing.
 */
public final class LocaleChangeTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CoreApplication app;
    public final byte kind;

    public LocaleChangeTask(CoreApplication app, Continuation<?> completion, byte kind) {
        // The arity of 2 matches the scope and continuation arguments of Function2.
        super(2, (Continuation<Object>) (Continuation) completion);
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; app and kind are copied, so each run starts from a new
        // instance.
        return (Continuation<Unit>) (Continuation) new LocaleChangeTask(app, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LocaleChangeTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        return Unit.INSTANCE;
    }
}
