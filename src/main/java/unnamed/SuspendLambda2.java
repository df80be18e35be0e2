/*
 * A two-argument Kotlin suspend lambda whose behaviour is chosen by variant. create builds a fresh
 * copy that keeps the first argument in result. invoke calls create and then invokeSuspend on the
 * copy. invokeSuspend rethrows a failed resume value and then calls block: variants 0 and 1 pass
 * the current value of the ProduceStateScope held in result and return what block returns, while
 * variant 2 passes the scope itself and returns Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendLambda2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the first argument handed to create, not the resume value that invokeSuspend receives.
     */
    public Object result;
    public final int variant;
    public final Function1 block;

    public SuspendLambda2(Continuation continuation, Function1 function1, int i) {
        // Arity 2 matches the two arguments of Function2.invoke.
        super(2, continuation);
        this.variant = i;
        this.block = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        int i = this.variant;
        Function1 function1 = this.block;
        switch (i) {
            case 0: {
                SuspendLambda2 lambda = new SuspendLambda2(completion, function1, 0);
                lambda.result = obj;
                return lambda;
            }
            case 1: {
                SuspendLambda2 lambda = new SuspendLambda2(completion, function1, 1);
                lambda.result = obj;
                return lambda;
            }
            default: {
                // Any variant other than 0 or 1 is rebuilt through the two-argument constructor,
                // which fixes variant at 2.
                SuspendLambda2 lambda = new SuspendLambda2(function1, completion);
                lambda.result = obj;
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return ((SuspendLambda2) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(unit);
            case 1:
                return ((SuspendLambda2) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(unit);
            default: {
                ((SuspendLambda2) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.variant;
        Function1 function1 = this.block;
        switch (i) {
            case 0:
                // A failed resume value is rethrown here, before block runs.
                ResultKt.throwOnFailure(result);
                // result must be a ProduceStateScope here; its value, not the scope itself, is
                // handed to block.
                return function1.invoke(((androidx.compose.runtime.ProduceStateScope) (CoroutineScope) this.result).getValue());
            case 1:
                ResultKt.throwOnFailure(result);
                return function1.invoke(((androidx.compose.runtime.ProduceStateScope) (CoroutineScope) this.result).getValue());
            default: {
                ResultKt.throwOnFailure(result);
                // block receives the stored scope itself, and its return value is dropped.
                function1.invoke((CoroutineScope) this.result);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always produces variant 2; create uses this constructor for every variant that is not 0 or
     * 1.
     */
    public SuspendLambda2(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.variant = 2;
        this.block = function1;
    }
}
