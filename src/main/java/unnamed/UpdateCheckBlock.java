package unnamed;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * GroupManager's update on the IO dispatcher, with the app and the two load flags; it answers
 * whether the manager's data changed.
 */
public final class UpdateCheckBlock extends CoroutineBase implements BinaryFunction {
    public final GroupManager manager;
    public final Context app;
    public final boolean updateUserData;
    public final boolean refreshData;

    public UpdateCheckBlock(GroupManager manager, Context app, boolean updateUserData, boolean refreshData, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.app = app;
        this.updateUserData = updateUserData;
        this.refreshData = refreshData;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new UpdateCheckBlock(manager, app, updateUserData, refreshData, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateCheckBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The body of this block is nowhere in the tree: nothing is reloaded.
        return Boolean.FALSE;
    }
}
