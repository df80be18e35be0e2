package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The reload of a window's app list that a pull on its swipe-refresh layout starts, in the list
 * fragment's lifecycle scope.
 */
public final class RefreshTask extends CoroutineBase implements BinaryFunction {
    public final Object fragment;
    public final byte kind;

    public RefreshTask(Object fragment, Continuation continuation, byte kind) {
        super(2, continuation);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new RefreshTask(fragment, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Kind 27, the dashboard move card's count refresh (MoveAppsFragment.refreshAppCounts):
        // the movable apps are listed again. Kind 0, the group windows' list: its groups and apps
        // are loaded again. The other kinds' bodies are nowhere in the tree.
        if (kind == 27) {
            ((MoveAppsFragment) fragment).getMoveAppsViewModel().refresh();
        } else if (kind == 0) {
            ((AppListFragment) fragment).refresh();
        }
        return Unit.INSTANCE;
    }
}
