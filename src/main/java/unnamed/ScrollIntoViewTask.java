package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The coroutine body a selected step row launches: kind 8 asks its ScrollRequester to bring the
 * row into view.
 */
public final class ScrollIntoViewTask extends SuspendLambdaBase implements BinaryFunction {
    public final ScrollRequester requester;
    public final byte kind;

    public ScrollIntoViewTask(ScrollRequester requester, Continuation completion, byte kind) {
        super(2, completion);
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScrollIntoViewTask(requester, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScrollIntoViewTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ResultUtils.throwIfError(outcome);
        switch (kind) {
            case 8:
                requester.bringIntoView();
                break;
            default:
                // no other kind is constructed
                break;
        }
        return Unit.INSTANCE;
    }
}
