package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Where R8 parked the context key of SendLatestChannelContext.
 */
public final class WindowMetricsLegacy {
    public static final CoroutineContext.Key key = new CoroutineContext.Key() {
    };

    private WindowMetricsLegacy() {
    }
}
