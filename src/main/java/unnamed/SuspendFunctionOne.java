/*
 * Runs as a coroutine body in one of three variants chosen by kind. Every variant first passes the
 * incoming result to SdkUtils.throwIfError. Kinds 0 and 1 then return Unit, while any other kind
 * also calls protoUtils.clearState. create copies the task for a new continuation with the same
 * protoUtils, and invoke runs that copy's invokeSuspend at once.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendFunctionOne extends SuspendLambdaBase implements SuspendFunction {
    public final int kind;
    public final ProtoUtils protoUtils;

    public SuspendFunctionOne(ProtoUtils protoUtils, Continuation continuation, int kind) {
        // The 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.protoUtils = protoUtils;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int kind = this.kind;
        ProtoUtils protoUtils = this.protoUtils;
        if (kind == 0) {
            return new SuspendFunctionOne(protoUtils, continuation, 0);
        }
        // Kinds other than 0 and 1 become 2, so they all reach the clearState branch.
        if (kind != 1) {
            return new SuspendFunctionOne(protoUtils, continuation, 2);
        }
        return new SuspendFunctionOne(protoUtils, continuation, 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Each branch is the same: invokeSuspend's result is dropped and Unit is returned.
        switch (kind) {
            case 1: {
                ((SuspendFunctionOne) this.create(scope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 0: {
                ((SuspendFunctionOne) this.create(scope, continuation)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((SuspendFunctionOne) this.create(scope, continuation)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 1: {
                SdkUtils.throwIfError(obj);
                return unit;
            }
            case 0: {
                SdkUtils.throwIfError(obj);
                return unit;
            }
            default: {
                SdkUtils.throwIfError(obj);
                // Runs only after throwIfError returns.
                this.protoUtils.clearState();
                return unit;
            }
        }
    }
}
