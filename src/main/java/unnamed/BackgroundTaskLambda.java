package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * R8-merged suspend lambda (kind, continuation): invoke(scope, continuation) runs the job of its kind.
 * Kind 2 is the task ForegroundTracker starts on a paused activity once enough sessions are counted.
 * The bodies of its kinds are nowhere in the tree: they do nothing.
 */
public final class BackgroundTaskLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object continuation;

    public BackgroundTaskLambda(int kind, Object continuation) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // body of this kind is nowhere in the tree
        return kotlin.Unit.INSTANCE;
    }
}
