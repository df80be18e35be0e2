/*
 * Abstract handle on an asynchronous result. Subclasses report whether the work is complete or
 * canceled and expose its result or exception. Callers register success, failure, cancel and
 * completion listeners, each paired with the Executor it should run on. continueWith and
 * continueWithTask chain a ContinuationCallback the same way. Every registration and chaining
 * method returns a ConfigResult rather than an AsyncResult.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class AsyncResult {

    // ── Completion state ────────────────────────────────────────────────────────
    public abstract boolean isComplete();

    public abstract boolean isCanceled();

    // ── Result access ───────────────────────────────────────────────────────────
    public abstract Object getResult();

    public abstract Exception getException();

    // ── Listeners ───────────────────────────────────────────────────────────────
    public abstract ConfigResult addOnSuccessListener(
            Executor          executor,
            SuccessListener listener
    );

    public abstract ConfigResult addOnFailureListener(
            Executor          executor,
            FailureListener listener
    );

    public abstract ConfigResult addOnCanceledListener(
            Executor         executor,
            CanceledListener listener
    );

    public abstract ConfigResult addOnCompleteListener(
            Executor          executor,
            CompleteListener listener
    );

    // ── Chaining ────────────────────────────────────────────────────────────────
    public abstract ConfigResult continueWith(
            Executor     executor,
            ContinuationCallback continuation
    );

    /**
     * Has the same parameters as continueWith, so the two differ only in how a subclass implements
     * them.
     */
    public abstract ConfigResult continueWithTask(
            Executor         executor,
            ContinuationCallback continuation
    );
}
