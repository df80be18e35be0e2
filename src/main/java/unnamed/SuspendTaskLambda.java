package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged suspend lambda: invoke(scope, continuation) runs the job of its kind.
 * Kind 21: AppStatusFragment's status reload (loadStatusSuspend into the fragment's view).
 * Other kinds' bodies are nowhere in the tree: they do nothing.
 */
public final class SuspendTaskLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public SuspendTaskLambda(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 21: {
                AppStatusFragment fragment = (AppStatusFragment) first;
                Context ctx = fragment.requireContext();
                return AppStatusFragment.Companion.loadStatusSuspend(fragment, ctx, (View) second,
                        (Continuation) continuation);
            }
            default:
                // body of this kind is nowhere in the tree
                return kotlin.Unit.INSTANCE;
        }
    }
}
