package unnamed;

import android.app.RemoteAction;

public final class RemoteActionCallable implements ClickHandler {
    public final RemoteAction action;

    public RemoteActionCallable(RemoteAction remoteAction) {
        this.action = remoteAction;
    }

    @Override // unnamed.ClickHandler
    public final Object invoke() {
        // Performs the action on every invoke and always returns Unit.
        RemoteActionUtils.performAction(this.action);
        return kotlin.Unit.INSTANCE;
    }
}
