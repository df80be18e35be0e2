package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * A cancellable continuation: kotlinx's CancellableContinuationImpl over the intercepted delegate,
 * with the resume mode first.
 */
public class Continuation2 extends CancellableContinuationImpl {
    public Continuation2(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }
}
