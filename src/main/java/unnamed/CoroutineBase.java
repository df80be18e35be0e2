package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The base of the app's coroutine bodies written as classes, under the name most of them use: a
 * SuspendLambdaBase (arity counts the parameters including the continuation; invokeSuspend runs
 * the body). Its subclasses name the continuation first in create, which makes a fresh instance
 * for each run; the coroutine machinery's create(value, completion) is passed on to it.
 */
public abstract class CoroutineBase extends SuspendLambdaBase {

    public CoroutineBase(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
