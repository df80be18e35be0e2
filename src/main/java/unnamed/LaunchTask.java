package unnamed;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The start window's app-open ad step (kind 1). Stand-in: no ad SDK is among the app's libraries,
 * so no ad is shown; that is logged and the start steps go on.
 */
public final class LaunchTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final IntentExtras2 host;
    public final IntentExtras2 activity;
    public final byte kind;

    public LaunchTask(IntentExtras2 host, IntentExtras2 activity, Continuation<?> completion, byte kind) {
        super(2, (Continuation<Object>) (Continuation) completion);
        this.host = host;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LaunchTask(host, activity, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LaunchTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Log.i("LaunchTask", "no app-open ad shown: no ad SDK");
        host.proceed();
        return Unit.INSTANCE;
    }
}
