/*
 * Holds the resumption state for a suspending call to WidgetRefresher.isAlwaysPendingScheduled,
 * which it re-enters with a null first argument on resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlwaysPendingCheckContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final WidgetRefresher refresher;

    public AlwaysPendingCheckContinuation(WidgetRefresher widgetRefresher, ContinuationImpl continuation) {
        super(continuation);
        this.refresher = widgetRefresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label is how Kotlin-compiled suspend functions tell a resume
        // apart from a first call.
        this.label |= 0x80000000;
        return this.refresher.isAlwaysPendingScheduled(null, this);
    }
}
