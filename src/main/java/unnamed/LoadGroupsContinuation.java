/*
 * Carries the suspended state of AppGroupStore.loadGroups for one store. On resume it stores the
 * delivered value in result, sets the sign bit of label, and calls the static loadGroups again
 * with the owner and this same object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadGroupsContinuation extends ContinuationImpl {
    public Object result;

    public int label;
    public final AppGroupStore owner;

    public LoadGroupsContinuation(AppGroupStore appGroupStore, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = appGroupStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppGroupStore.loadGroups(this.owner, this);
    }
}
