package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A cancellable continuation under the name most of its users give it: Continuation2 (kotlinx's
 * CancellableContinuationImpl over the intercepted delegate, resume mode first).
 */
public class Completer extends Continuation2 {
    public Completer(int resumeMode, Continuation delegate) {
        super(resumeMode, delegate);
    }
}
