package unnamed;

import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A pick in the groups window's group spinner (kind 3), run in the window's lifecycle scope: the
 * group at the picked position (position holds it) becomes the manager's active group; a negative
 * position picks nothing. Kind 21 is a pick in its sort spinner.
 */
public final class AppsOfGroupsCoroutine extends CoroutineBase implements BinaryFunction {
    public final int position;
    public final int kind;
    public final ShowAppsOfGroupsWnd wnd;

    public AppsOfGroupsCoroutine(int position, int kind, Continuation continuation, ShowAppsOfGroupsWnd wnd) {
        super(2, continuation);
        this.position = position;
        this.kind = kind;
        this.wnd = wnd;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new AppsOfGroupsCoroutine(position, kind, completion, wnd);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AppsOfGroupsCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind == 21) {
            // A pick in the sort spinner (AppsOfGroupSelectionListener variant 1, the merged
            // lambda's kind 21): the picked position becomes the sort mode, which the window and
            // its list observe; a negative position picks nothing.
            if (position >= 0) {
                GroupSettings.setSortMode(position);
            }
            return Unit.INSTANCE;
        }
        final List groups = wnd.getGroupManager().getActiveGroups(true);
        if (position >= 0 && position < groups.size()) {
            wnd.getGroupManager().setActiveGroupId(((SelectableItem) groups.get(position)).id);
        }
        return Unit.INSTANCE;
    }
}
