package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The block a message dialog launches on its listener's lifecycle (AutoAccessDialogFragment): it
 * hands the answer to the listener, a fragment or a window, through DismissFragmentTask (accepted
 * for a button, cancelled otherwise). continuation and kind are the launch's own and unused.
 */
public final class FragmentResultTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean accepted;
    public final Object target;
    public final String tag;
    public final Bundle arguments;

    public FragmentResultTask(boolean accepted, Object target, String tag, Bundle arguments,
                              Continuation<?> continuation, int kind) {
        this.accepted = accepted;
        this.target = target;
        this.tag = tag;
        this.arguments = arguments;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new DismissFragmentTask(accepted, target, tag, arguments).dismiss(continuation);
    }
}
