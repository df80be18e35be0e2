/*
 * Continuation state for CrashlyticsHelper.readFileWithRetry, carrying a File, the resume label
 * and the last result across suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;

public final class FileContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public File file;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit lets readFileWithRetry recognise that it is resuming with this object.
        this.label |= Integer.MIN_VALUE;
        return CrashlyticsHelper.readFileWithRetry(null, null, this);
    }

    public FileContinuation(Continuation completion) {
        super(completion);
    }
}
