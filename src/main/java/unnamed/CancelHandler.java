package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Run with the cause when a waiter is cancelled (R8 lambda kinds; SendLatestChannelContext's
 * waiter registers kind 3 over its channel).
 */
public final class CancelHandler implements Function1<Throwable, Unit> {
    public final Object target;
    public final int kind;

    public CancelHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // The kinds' bodies are nowhere in the tree: nothing is done on cancellation.
        return Unit.INSTANCE;
    }
}
