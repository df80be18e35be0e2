/*
 * Continuation object for the suspending GroupViewModel.loadGroups call. It keeps the resumed
 * value in result, the step counter in label, and the view model in owner.
 */
package com.lorsaza.gphone.app2sd.widget.FreezeApps;

import unnamed.Continuation3;

/**
 * Continuation of the suspending GroupViewModel.loadGroups call.
 */
public final class FreezeAppsConfContinuation extends Continuation3 {
    public Object result;

    public int label;

    public final WidgetFreezeAppsConfWnd.GroupViewModel owner;

    public FreezeAppsConfContinuation(WidgetFreezeAppsConfWnd.GroupViewModel owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * invokeSuspend.
     * @param $result $result
     * @return result of invocation
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The resumed value is stored and the sign bit of label is set before this same object
        // goes back into loadGroups, so that call can read both from its own continuation.
        label  |= Integer.MIN_VALUE;
        return owner.loadGroups(this);
    }
}
