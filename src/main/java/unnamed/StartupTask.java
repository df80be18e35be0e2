/*
 * A Kotlin coroutine body: invoke makes a fresh task through create, bound to the caller's
 * continuation, then runs invokeSuspend, which calls startUpdateLoop once and finishes with Unit
 * without suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs once the application process is up: starts the application's update loop.
 */
public final class StartupTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CoreApplication app;

    public StartupTask(CoreApplication app, Continuation<?> completion) {
        // Arity 2 matches Function2, which takes a scope and a continuation.
        super(2, (Continuation<Object>) (Continuation) completion);
        this.app = app;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new StartupTask(app, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Each invoke builds a new task, so no run reuses another's state; the scope argument is
        // not kept.
        return ((StartupTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any work is done.
        ResultKt.throwOnFailure(result);
        app.startUpdateLoop();
        return Unit.INSTANCE;
    }
}
