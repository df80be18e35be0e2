/*
 * Extends EventBus so unregistering skips subscribers that are not registered and logs any failure
 * instead of propagating it.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public abstract class SafeEventBus extends EventBus {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override // de.greenrobot.event.EventBus
    public void unregister(Object subscriber) {
        if (isRegistered(subscriber)) {
            // Any Throwable, errors included, is logged with the context and never rethrown.
            try {
                super.unregister(subscriber);
            } catch (Throwable error) {
                BaseApplication app = BaseApplication.instance;
                AppLogHelper.logError(ContextUtils.getContext(), "blEventBus.unregister", error, false);
            }
        }
    }
}
