package unnamed;

import android.net.NetworkRequest;

/**
 * The network a piece of work needs, as a platform NetworkRequest; null when the work states none.
 */
public final class NetworkRequestWrapper {
    public final NetworkRequest request;

    public NetworkRequestWrapper(NetworkRequest request) {
        this.request = request;
    }
}
