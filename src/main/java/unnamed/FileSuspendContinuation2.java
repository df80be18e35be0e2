/*
 * Continuation state for the suspending ColorFactory.handleFile, which is re-entered with this
 * object after each resume.
 */
package unnamed;

import java.io.File;

public final class FileSuspendContinuation2 extends Continuation3 {
    public File file;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, so the stored step counter survives
        // next to the flag.
        this.label |= Integer.MIN_VALUE;
        return ColorFactory.handleFile(null, null, this);
    }

    public FileSuspendContinuation2(ContinuationHandle continuation) {
        super(continuation);
    }
}
