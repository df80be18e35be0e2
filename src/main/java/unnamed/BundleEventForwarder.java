/*
 * Adapts an event sink to EventHandler2: events pass straight through, and hashing uses the
 * wrapped target's identity.
 */
package unnamed;

import android.os.Bundle;

// Forwards events with a bundle to the wrapped target.
public final class BundleEventForwarder extends EventHandler2 {
    /**
     * The constructor takes an EventSource, but dispatchEvent casts this field to EventSink.
     */
    public final HandleHolder target;

    public BundleEventForwarder(EventSource forwarder) {
        this.target = forwarder;
    }

    @Override
    public final int identityHash() {
        return System.identityHashCode(this.target);
    }

    @Override
    public final void dispatchEvent(String eventName, String key, Bundle bundle, long timestamp) {
        ((EventSink) this.target).onEvent(eventName, key, bundle, timestamp);
    }
}
