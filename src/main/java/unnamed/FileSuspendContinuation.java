/*
 * Holds the suspended state of FileRepository.load across resumptions, with fields for the file,
 * target, state, mutex and the resumed result. On resume, invokeSuspend stores the result, sets
 * the top bit of label while keeping its low bits, and calls load again with this continuation.
 */
package unnamed;

import java.io.File;

public final class FileSuspendContinuation extends Continuation3 {
    public FileState state;
    public FileTarget target;
    public File file;
    public Mutex owner;
    public Object result;
    public int label;
    public final FileRepository this$0;

    public FileSuspendContinuation(FileRepository fileRepository, Continuation3 completion) {
        super(completion);
        this.this$0 = fileRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
