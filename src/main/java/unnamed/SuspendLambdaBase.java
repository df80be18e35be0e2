package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of the coroutine bodies written as classes: arity counts the parameters including the
 * continuation; create makes a fresh instance for each run and invokeSuspend runs the body.
 */
public abstract class SuspendLambdaBase extends SuspendLambda {

    public SuspendLambdaBase(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
