package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * GroupManager's load: its awaitUpdateCheck with the two flags (wait for and refresh the app
 * cache first; reload the active group's data).
 */
public final class GroupLoadBlock extends CoroutineBase implements BinaryFunction {
    public final GroupManager manager;
    public final boolean updateUserData;
    public final boolean refreshData;
    public int label;

    public GroupLoadBlock(GroupManager manager, boolean updateUserData, boolean refreshData, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.updateUserData = updateUserData;
        this.refreshData = refreshData;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new GroupLoadBlock(manager, updateUserData, refreshData, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GroupLoadBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            final Object checked = manager.awaitUpdateCheck(updateUserData, refreshData, this);
            if (checked == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return checked;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
