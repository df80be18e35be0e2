package unnamed;

import java.util.concurrent.Executor;

/**
 * The remote config client: fetch stores values in fetchedCache, activating copies them to
 * activatedCache, and getString reads the activated values. The instance is kept in
 * RemoteConfigState.client.
 */
public final class RemoteConfigClient {
    public final RemoteConfigCache fetchedCache = new RemoteConfigCache();
    public final RemoteConfigCache activatedCache = new RemoteConfigCache();
    public final Executor executor;

    public RemoteConfigClient(Executor executor) {
        this.executor = executor;
    }

    /** Readies the client before its first fetch; there are no default values in the tree to load. */
    public void setup() {
    }

    /** Starts a fetch. The config server and its request are nowhere in the tree, so nothing is fetched. */
    public void fetch() {
    }

    /** The activated value of key, or "" when it has none. */
    public String getString(String key) {
        String value = activatedCache.get(key);
        return value != null ? value : "";
    }
}
