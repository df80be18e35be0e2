/*
 * A coroutine body that has the running application report its stats when started, and does
 * nothing when no application instance is set.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs after a session ended (CoreApplication.recordSessionEnd): writes the session counters
 * of the application to its store.
 */
public final class SessionEndTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final byte kind;

    public SessionEndTask(int arity, Continuation<?> completion, byte kind) {
        // The arity argument is ignored, and the lambda always declares two parameters.
        super(2, (Continuation<Object>) (Continuation) completion);
        this.kind = kind;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh task carrying the same kind, so one instance can be launched
        // more than once.
        return (Continuation<Unit>) (Continuation) new SessionEndTask(2, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Runs the copy's body at once with Unit as input, on the calling thread, until it
        // returns.
        return ((SessionEndTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoreApplication app = CoreApplication.instance;
        if (app != null) {
            app.reportStats();
        }
        return Unit.INSTANCE;
    }
}
