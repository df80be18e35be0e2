/*
 * Resumption frame for WidgetUtils.forEachSuspend that keeps the loop's iterator, index, label and
 * last result across suspensions.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLoopContinuation extends ContinuationImpl {
    public int label;
    public Iterator iterator;
    public Object result;
    public int index;

    public SuspendLoopContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label to flag that this frame is being resumed, following the usual
        // Kotlin coroutine convention, then re-enters forEachSuspend with null as its first
        // argument.
        this.label |= Integer.MIN_VALUE;
        return WidgetUtils.forEachSuspend(null, this);
    }
}
