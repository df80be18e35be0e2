package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The job the app-group window runs on pause for the group its intent named (window opened from
 * the group widget).
 */
public final class LockedState extends CoroutineBase implements BinaryFunction {
    public final long groupId;
    public final byte kind;

    public LockedState(long groupId, Continuation continuation, byte kind) {
        super(2, continuation);
        this.groupId = groupId;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new LockedState(groupId, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LockedState) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The body of this job is nowhere in the tree.
        return Unit.INSTANCE;
    }
}
