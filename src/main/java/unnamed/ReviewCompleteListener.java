/*
 * Turns a Play Services Task completion into a resume of a Kotlin continuation, with the kind byte
 * choosing one of two behaviours. Kind 0 is generic: the continuation gets the task's exception as
 * a failure, null when the task was cancelled, or else the result. Any other kind handles a
 * review-info request: a successful result is stored in InAppReviewHelper.reviewInfo, and the
 * continuation resumes with true only in that case and false otherwise.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.JobKt;

public final class ReviewCompleteListener<T> implements OnCompleteListener<T> {
    public final byte kind;
    public final Continuation continuation;

    public ReviewCompleteListener(Continuation continuation, byte kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task<T> task) {
        switch (this.kind) {
            case (byte) 0:
                Exception exception = task.getException();
                if (exception != null) {
                    this.continuation.resumeWith(ResultKt.createFailure(exception));
                } else if (task.isCanceled()) {
                    // Cancellation without an exception resumes with a plain null value, not a
                    // failure.
                    this.continuation.resumeWith(null);
                } else {
                    this.continuation.resumeWith(task.getResult());
                }
                return;
            default:
                Continuation continuation2 = this.continuation;
                // If the coroutine's job is no longer active, the task's result is ignored and
                // false is returned. InAppReviewHelper.reviewInProgress is cleared on all three
                // branches before resuming.
                if (!JobKt.isActive(continuation2.getContext())) {
                    InAppReviewHelper.reviewInProgress = false;
                    continuation2.resumeWith(Boolean.valueOf(false));
                } else if (task.isSuccessful()) {
                    InAppReviewHelper manager = InAppReviewHelper.INSTANCE;
                    InAppReviewHelper.reviewInfo = (ReviewInfo) task.getResult();
                    InAppReviewHelper.reviewInProgress = false;
                    continuation2.resumeWith(Boolean.valueOf(true));
                } else {
                    InAppReviewHelper.reviewInProgress = false;
                    continuation2.resumeWith(Boolean.valueOf(false));
                }
                return;
        }
    }
}
