package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs when the consent information update of the start window completed: with no consent form to
 * show, the step ends and the start steps go on (retryHandler, ValueHolder2 kind 12).
 */
public final class ConsentListener implements OnCompleteListener<Void> {
    public final IntentExtras2 host;
    public final StartupFlowAction step;
    public final ValueHolder2 retryHandler;

    public ConsentListener(IntentExtras2 host, StartupFlowAction step, ValueHolder2 retryHandler) {
        this.host = host;
        this.step = step;
        this.retryHandler = retryHandler;
    }

    @Override
    public void onComplete(Task<Void> task) {
        step.cancelJob();
        retryHandler.refreshSession(task.isSuccessful());
    }
}
