package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.coroutines.Continuation;

/**
 * Resumes the in-app review launch (InAppReviewHelper.launchReviewFlow) with whether the review
 * flow's task succeeded.
 */
public final class ReviewFlowListener implements OnCompleteListener<Void> {
    public final Continuation continuation;

    public ReviewFlowListener(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        continuation.resumeWith(Boolean.valueOf(task.isSuccessful()));
    }
}
