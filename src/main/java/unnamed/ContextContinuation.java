/*
 * Holds the suspended state of AppDbUpdateHelper.update between resumptions, with the fields
 * keeping its locals. invokeSuspend stores the resumed result, sets label's sign bit, and then
 * calls update again with placeholder arguments and this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

public final class ContextContinuation extends ContinuationImpl {
    public int retryCount;
    public int phase;
    public int label;
    public String key;
    public String packageName;
    public Object result;
    public Context context;
    public final AppDbUpdateHelper helper;

    public ContextContinuation(AppDbUpdateHelper updaterRef, ContinuationImpl completion) {
        super(completion);
        this.helper = updaterRef;
    }

    @Override  // ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object retVal = this.helper.update(null, 0, 0, null, null, this);
        return retVal;
    }
}
