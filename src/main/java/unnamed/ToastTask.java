package unnamed;

import android.content.Context;

import kotlin.Unit;

/**
 * The coroutine steps (R8 lambda kinds) run around the size-calculation start
 * (ConnectivityCheckSuspendLambda: kinds 4 and 5) and by AppSizeSync (kind 0), with the context.
 */
public final class ToastTask implements BinaryFunction {
    public final Context context;
    public final int kind;

    public ToastTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The kinds' bodies are nowhere in the tree: each step does nothing.
        return Unit.INSTANCE;
    }
}
