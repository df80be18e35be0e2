package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for the consent SDK's component store (user-messaging-platform, which no registry
 * serves): only the background executor that consent info updates run on.
 */
public final class ConfigStore {
    public final Executor executor = android.os.AsyncTask.THREAD_POOL_EXECUTOR;
}
