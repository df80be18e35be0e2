/*
 * Event listener that forwards each logEvent call to an EventSink and identifies itself by that
 * sink's identity.
 */
package unnamed;

import android.os.Bundle;

public final class EventListenerStub extends EventListenerBase {

    public EventListenerStub(EventSink delegate) {
        super();
        this.delegate = delegate;
    }

    public final EventSink delegate;

    @Override
    public final void logEvent(String origin, String name, Bundle params, long timestamp) {
        this.delegate.logEvent(origin, name, params, timestamp);
    }

    @Override
    public final int identityHash() {
        // Two stubs wrapping the same sink report the same value, and the sink's own hashCode is
        // not used.
        return System.identityHashCode(this.delegate);
    }

}
