package unnamed;

import android.app.Activity;

/**
 * The interstitial load that InterstitialAdManager.loadAdFor hands to LifecycleLaunch (kind 0).
 */
public final class LoadAdTask extends Gate {
    public final InterstitialAdManager manager;
    public final Activity activity;
    public final int kind;

    public LoadAdTask(InterstitialAdManager manager, Activity activity, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean isOpen() {
        // The body of this kind is nowhere in the tree: no load is started.
        return false;
    }
}
