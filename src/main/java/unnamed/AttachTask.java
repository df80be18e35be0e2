/*
 * A coroutine body that, when it runs, calls loadSessionStats on the application and returns Unit.
 * create makes a fresh copy carrying app, context and kind with the given completion, and invoke
 * builds that copy and runs it at once. The body reads only app. context and kind are just carried
 * across copies.
 */
package unnamed;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs on the main thread once the main process has its base context: loads the session
 * counters.
 */
public final class AttachTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CoreApplication app;
    public final Context context;
    public final byte kind;

    public AttachTask(CoreApplication app, Context context, Continuation<?> completion, byte kind) {
        super(2, (Continuation<Object>) (Continuation) completion);
        this.app = app;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AttachTask(app, context, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((AttachTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // Rethrows a failure passed in on resumption, before any stats are loaded.
        ResultKt.throwOnFailure(result);
        app.loadSessionStats();
        return Unit.INSTANCE;
    }
}
