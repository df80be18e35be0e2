/*
 * Continuation frame for the status loader in AppStatusFragment. Its fields hold locals across
 * suspension points, and each resume passes this same frame back to loadStatusSuspend so it
 * continues from the saved label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;
import android.view.View;

public final class CoroutineState extends ContinuationImpl {
    // Values kept across suspension points.
    public StatusItem item;
    public String[] names;
    public int index;
    public View view;
    public Object result;
    public int label;
    public int count;
    public String text;
    public StatusItem nextItem;
    public int position;
    public Context context;
    public int size;
    public final AppStatusFragment this$0;

    public CoroutineState(AppStatusFragment appStatusFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appStatusFragment;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label is the usual Kotlin marker that this frame is being
        // resumed, so the callee reuses it instead of building a new continuation.
        this.label |= Integer.MIN_VALUE;
        return AppStatusFragment.loadStatusSuspend(this.this$0, null, null, this);
    }
}
