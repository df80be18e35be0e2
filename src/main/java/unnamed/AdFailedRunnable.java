package unnamed;

/**
 * Posted to the main thread when an interstitial failed to load (InterstitialAdManager, kind 6).
 */
public final class AdFailedRunnable implements Runnable {
    public final InterstitialAdManager manager;
    public final AdError error;
    public final int kind;

    public AdFailedRunnable(InterstitialAdManager manager, AdError error, int kind) {
        this.manager = manager;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The body of this kind is nowhere in the tree: nothing to do.
    }
}
