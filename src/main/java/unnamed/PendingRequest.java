package unnamed;

import java.lang.ref.WeakReference;

/**
 * A package-installer request waiting in RequestRegistry.pendingRequests: the window or fragment
 * that asked (held weakly, so a closed one is let go) and the request code its result comes back
 * under.
 */
public final class PendingRequest {
    public final WeakReference<Object> hostRef;
    public final short requestCode;

    public PendingRequest(Object host, short requestCode) {
        this.hostRef = new WeakReference<>(host);
        this.requestCode = requestCode;
    }
}
