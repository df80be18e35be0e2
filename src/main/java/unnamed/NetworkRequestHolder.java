package unnamed;

import android.net.NetworkRequest;

/**
 * A network request as ProcessUtils.buildNetworkRequest builds it. logTag is the tag its warnings
 * were logged under; the tree holds its value nowhere: 0.
 */
public final class NetworkRequestHolder {
    public static int logTag;

    public final NetworkRequest request;

    public NetworkRequestHolder(NetworkRequest request) {
        this.request = request;
    }
}
