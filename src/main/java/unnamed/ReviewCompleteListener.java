/*
 * Task completion listener that reports the outcome to a Continuation2, with kind choosing between
 * two behaviours. Kind 0 passes on the task's exception, a cancellation or its result; any other
 * kind finishes a request tracked in static ReviewManager fields and resumes with true or false.
 */
package unnamed;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewCompleteListener implements OnCompleteListener {
    public final byte kind;
    public final Continuation2 continuation;

    public ReviewCompleteListener(Continuation2 continuation, byte kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case (byte) 0:
                Exception exception = task.getException();
                // An exception takes precedence; otherwise the task is cast to ReviewResult, so
                // for kind 0 it must be one, and a cancelled task resumes with null.
                if (exception != null) {
                    this.continuation.resumeWith(new FailureResult(exception));
                } else if (((ReviewResult) task).cancelled) {
                    this.continuation.resume(null);
                } else {
                    this.continuation.resumeWith(task.getResult());
                }
                return;
            default:
                Continuation2 continuation2 = this.continuation;
                // Every branch clears ReviewManager.pending before resuming, so the flag never
                // stays set after this callback; an inactive context yields false even when the
                // task succeeded.
                if (!ActivityChecker.isActive(continuation2.context)) {
                    ReviewManager.pending = false;
                    continuation2.resumeWith(Boolean.valueOf(false));
                } else if (task.isSuccessful()) {
                    ReviewManager manager = ReviewManager.instance;
                    ReviewManager.reviewInfo = (ReviewInfo) task.getResult();
                    ReviewManager.pending = false;
                    continuation2.resumeWith(Boolean.valueOf(true));
                } else {
                    ReviewManager.pending = false;
                    continuation2.resumeWith(Boolean.valueOf(false));
                }
                return;
        }
    }
}
