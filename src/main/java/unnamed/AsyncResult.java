/*
 * Declares the contract for an asynchronous result. Callers can poll whether it has finished or
 * been canceled and read its result or exception. They can attach success, failure, cancel or
 * completion listeners that run on a given executor, and chain further work through continuations.
 * Every listener and chaining method returns a ConfigResult rather than this type.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;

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
            OnSuccessListener listener
    );

    public abstract ConfigResult addOnFailureListener(
            Executor          executor,
            FailureListener listener
    );

    public abstract ConfigResult addOnCanceledListener(
            Executor         executor,
            OnCanceledListener listener
    );

    public abstract ConfigResult addOnCompleteListener(
            Executor          executor,
            OnCompleteListener listener
    );

    // ── Chaining ────────────────────────────────────────────────────────────────
    public abstract ConfigResult continueWith(
            Executor     executor,
            Continuation continuation
    );

    /**
     * Unlike continueWith, this follows the Google Play services Tasks convention for a
     * continuation that itself yields further asynchronous work.
     */
    public abstract ConfigResult continueWithTask(
            Executor         executor,
            Continuation continuation
    );
}
