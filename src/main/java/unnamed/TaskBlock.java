package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * A coroutine body over a target, by kind. Kinds 0 and 1 run the target task (a Runnable; launched
 * on the background and the UI dispatcher by their callers), kind 7 runs the target action (a
 * Function0).
 */
public final class TaskBlock extends SuspendLambdaBase implements BinaryFunction {
    public final Object target;
    public final byte kind;

    public TaskBlock(Object target, Continuation completion, byte kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    /** The same with the kind given as an int (callers write it as a plain literal). */
    public TaskBlock(Object target, Continuation completion, int kind) {
        this(target, completion, (byte) kind);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TaskBlock(target, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TaskBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ResultUtils.throwIfError(outcome);
        switch (kind) {
            case 0:
            case 1:
                ((Runnable) target).run();
                break;
            case 7:
                ((Function0) target).invoke();
                break;
            default:
                // no other kind is constructed
                break;
        }
        return Unit.INSTANCE;
    }
}
