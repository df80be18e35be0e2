/*
 * Carries the suspended state of PackageGroupSync.syncSuspend for one owner, along with two flags
 * and a RandomHolder. On resume it stores the delivered value, sets the sign bit of label, and
 * calls syncSuspend again with both booleans false and this same object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {

    public boolean started;

    public Object result;

    public boolean resumed;

    public int label;
    public RandomHolder context;
    public final PackageGroupSync owner;

    public SyncContinuation(PackageGroupSync packageGroupSync, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = packageGroupSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PackageGroupSync.syncSuspend(this.owner, false, false, this);
    }
}
