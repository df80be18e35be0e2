/*
 * Wraps a UrlRequest.StatusListener and forwards each onStatus value to it unchanged.
 */
package unnamed;

import org.chromium.net.UrlRequest;

public final class StatusListenerDelegate extends UrlRequest.StatusListener {
    public final UrlRequest.StatusListener delegate;

    public StatusListenerDelegate(UrlRequest.StatusListener delegate) {
        this.delegate = delegate;
    }

    @Override // org.chromium.net.UrlRequest.StatusListener
    public final void onStatus(int i) {
        this.delegate.onStatus(i);
    }
}
