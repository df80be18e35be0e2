package unnamed;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

// Continuation state for a suspending call of the owner: keeps its locals across suspension points and re-enters the owner with the resume flag set.
public final class SuspendState2 extends ContinuationImpl {

    public int resumeState;
    public Object result;
    public Function1 caller;
    public Context appContext;
    public ResultCollector collector;

    public final ContentLoader owner;

    public SuspendState2(ContentLoader owner_, ContinuationImpl completion) {
        super(completion);
        owner = owner_;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        resumeState |= Integer.MIN_VALUE;
        return owner.invoke(/*p1*/null, /*p2*/null, this);
    }
}
