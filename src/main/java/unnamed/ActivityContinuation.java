/*
 * Resumption object for the suspending computeAccentColor on IconLoader2: each resume stores the
 * result, flags label and calls computeAccentColor again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.app.Activity;

public final class ActivityContinuation extends ContinuationImpl {
    public Activity activity;
    public boolean flag;
    public int label;
    public final IconLoader2 owner;
    public Object result;
    public String name;

    public ActivityContinuation(IconLoader2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label lets computeAccentColor tell this resumed call from a
        // fresh one.
        label |= Integer.MIN_VALUE;
        return owner.computeAccentColor(null, null, null, this);
    }
}
