/*
 * Holds the suspended state of a lockFileWithRetry call, namely the output stream, offset, label
 * and last result. It resumes that call by passing itself back to AppTaskHelper.lockFileWithRetry.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

public final class ContinuationImpl3 extends ContinuationBase {
    public FileOutputStream outputStream;

    public int label;

    public long offset;

    public Object result;

    public ContinuationImpl3(ContinuationHandle completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object object) throws IOException {
        this.result = object;
        // Sets the sign bit of label while keeping its low bits, so lockFileWithRetry receives the
        // saved step together with this flag.
        this.label |= Integer.MIN_VALUE;
        return AppTaskHelper.lockFileWithRetry(null, this);
    }
}
