package unnamed;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Launched on the IO dispatcher when the application holds the permission it checks in onCreate
 * (its name is encoded). The tree holds nothing of what this task did; it does nothing.
 */
public final class PermissionTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    public final byte kind;

    public PermissionTask(Context context, Continuation<?> completion, byte kind) {
        super(2, (Continuation<Object>) (Continuation) completion);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PermissionTask(context, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((PermissionTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        return Unit.INSTANCE;
    }
}
