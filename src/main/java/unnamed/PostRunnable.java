package unnamed;

import com.lorsaza.gphone.playbilling.BillingManager;

/**
 * A billing task posted to run on the main thread; kind 0 runs task for a BillingManager: at once
 * when it is ready, else queued until the connection is set up (which this starts).
 */
public final class PostRunnable implements Runnable {
    public final Object target;
    public final Object task;
    public final byte kind;

    public PostRunnable(Object target, Object task, byte kind) {
        this.target = target;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                BillingManager manager = (BillingManager) target;
                EventListener listener = (EventListener) task;
                if (manager.isReady()) {
                    listener.onEvent(BillingUtils.createResponse(ResponseCode.OK.code, manager.context, ""));
                    return;
                }
                manager.pendingTasks.add(listener);
                if (!manager.connecting) {
                    manager.connecting = true;
                    try {
                        manager.billingClient.startConnection(new SetupListener(manager));
                    } catch (Throwable e) {
                        manager.connecting = false;
                        ResponseInfo error = BillingUtils.createResponse(ResponseCode.ERROR.code, manager.context, e.toString());
                        manager.reportError(error, 1);
                        manager.notifyPendingTasks(error);
                    }
                }
                return;
            }
            default:
                // The bodies of the other kinds are nowhere in the tree.
                return;
        }
    }
}
