package unnamed;

import com.lorsaza.gphone.playbilling.BillingManager;

/**
 * The setup of a billing manager: posted as its first task, so the connection gets started, and
 * the listener of that connection, which hands the setup result to the manager.
 */
public final class SetupListener implements EventListener {
    public final BillingManager manager;

    public SetupListener(BillingManager manager) {
        this.manager = manager;
    }

    /** Runs once the connection is set up: the setup itself has nothing more to do. */
    @Override
    public void onEvent(ResponseInfo result) {
    }

    /** The connection finished setting up; the first setup of the manager is told as such. */
    public void onSetupFinished(ResponseInfo result) {
        boolean firstSetup = manager.sequence == 0;
        manager.sequence++;
        manager.onConnectionSetupFinished(result, firstSetup);
    }

    /** The link to the service dropped: the next task connects again. */
    public void onDisconnected() {
        manager.ready = false;
        manager.connecting = false;
    }
}
