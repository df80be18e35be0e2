package unnamed;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A batch window's coroutine body, run in the window's scope (UiTasks.post). It is built with kind 27
 * only, the step after a run that ended with no failure (BatchMoveAppsWnd.onAppsChanged; ClearCacheWnd's
 * size load once some cache was cleaned, as KindedBlock): it launches the in-app review whose
 * ReviewInfo the window's start prefetched (InAppReviewHelper.maybePromptReview). With nothing
 * prefetched the review does not open.
 */
public class MoveTask extends CoroutineBase implements BinaryFunction {
    public final Activity wnd;
    public final byte kind;
    private int label;

    public MoveTask(Activity wnd, Continuation continuation, byte kind) {
        super(2, continuation);
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new MoveTask(this.wnd, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MoveTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (InAppReviewHelper.launchReviewFlow(this.wnd, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
