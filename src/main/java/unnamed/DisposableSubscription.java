package unnamed;

import android.util.Log;

/**
 * An ad loader's cache of preloaded ads for its ad units. The ad service is a stand-in that loads
 * no ad, so the cache never holds one and is never loading; a preload says so in the log.
 */
public final class DisposableSubscription {
    public final AdLoaderBase loader;
    /** Whether a load for the cache is running. */
    public boolean loading;

    public DisposableSubscription(AdLoaderBase loader) {
        this.loader = loader;
    }

    /** Whether an ad for the unit waits in the cache. */
    public static boolean hasCached(String adUnitId) {
        return false;
    }

    /** Takes the cached ad of the unit out of the cache, or null when none waits. */
    public NativeAd take(String adUnitId) {
        return null;
    }

    /** Preloads the loader's next ad into the cache. */
    public void loadNextItem() {
        Log.i("AdCache", "no ad service: no ad preloaded");
    }
}
