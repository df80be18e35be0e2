/*
 * Runnable that applies one of three actions, picked by its byte, to the ServiceConnectionManager
 * reached through its ConnectionHolder. Action 0 unbinds. Action 1 abandons a pending connection.
 * Any other value unbinds, then either retries or gives up.
 */
package unnamed;

import android.util.Log;

public final class ServiceConnectionTask implements Runnable {
    public final byte action;
    public final ConnectionHolder owner;

    public ServiceConnectionTask(ConnectionHolder owner, byte action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        final ServiceConnectionManager manager = this.owner.manager;
        switch (this.action) {
            case 0:
                manager.unbind(true);
                return;
            case 1:
                // Cleanup runs only when a connection is pending: the timeout is cancelled, the
                // field is cleared, and disconnection is reported. connecting is reset either way.
                if (manager.pendingConnection != null) {
                    manager.cancelTimeout();
                    manager.pendingConnection = null;
                    manager.notifyDisconnected();
                }

                manager.connecting = false;
                return;
            default:
                manager.unbind(true);
                // The retry limit is 5: with retryCount 4 reconnect is called, and with 5 or more
                // giveUp is called.
                if (manager.retryCount >= 5) {
                    manager.giveUp();
                } else {
                    Log.isLoggable("ServiceConnMgrImpl", 4);
                    manager.reconnect(null);
                }

        }
    }
}
