package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs when the consent information update of the start window completed: with no consent form to
 * show, the step ends and the start steps go on (retryHandler).
 */
public final class ConsentListener implements OnCompleteListener<Void> {
    public final IntentExtras2 host;
    public final TypedHolder4 nextWrapper;
    public final ValueHolder2 retryHandler;

    public ConsentListener(IntentExtras2 host, TypedHolder4 nextWrapper, ValueHolder2 retryHandler) {
        this.host = host;
        this.nextWrapper = nextWrapper;
        this.retryHandler = retryHandler;
    }

    @Override
    public void onComplete(Task<Void> task) {
        ((StartupFlowAction) nextWrapper.target).cancelJob();
        retryHandler.refreshSession(task.isSuccessful());
    }
}
