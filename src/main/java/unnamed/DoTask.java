package unnamed;

import android.app.Activity;

import kotlin.coroutines.Continuation;

/**
 * The clear-cache window's step after a clear once the app has been used ten times (kind 4,
 * ClearCacheWnd.afterClear, run by ColorFactory.create in the window's scope): the batch windows'
 * MoveTask under this name, launching the in-app review whose ReviewInfo the window's start
 * prefetched (InAppReviewHelper.maybePromptReview).
 */
public final class DoTask extends MoveTask {
    public DoTask(Activity wnd, Continuation continuation, byte kind) {
        super(wnd, continuation, kind);
    }
}
