package unnamed;

import android.content.Context;

import com.google.android.material.motion.MotionUtils;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Motion durations read from the theme, and the job hooks of a coroutine context. */
public final class ComposerFactory {
    private ComposerFactory() {
    }

    /** The theme's integer attribute attrId (a motion duration), or defaultValue when the theme has none. */
    public static int getIntAttribute(Context context, int attrId, int defaultValue) {
        return MotionUtils.resolveThemeDuration(context, attrId, defaultValue);
    }

    /** The job of a coroutine context. */
    public static Job getJob(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    /**
     * Hooks node to the job: it is handed the cause when the job completes or, with onCancelling,
     * as soon as it starts cancelling (at once when that has already happened).
     */
    public static DisposableHandle invokeOnCompletion(Job job, boolean onCancelling, JobCompletionNode node) {
        return job.invokeOnCompletion(onCancelling, true, cause -> {
            node.handle(cause);
            return Unit.INSTANCE;
        });
    }
}
