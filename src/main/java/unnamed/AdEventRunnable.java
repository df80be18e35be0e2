/*
 * Applies one ad event to the AppOpenAdManager held by an ActivityUiRunner, with the kind choosing
 * the reaction. Kinds 0 and 1 detach the adapter's event callback and mark the ad as not showing,
 * and kind 1 also reloads when enabled. Any other kind marks the ad as showing.
 */
package unnamed;

public final class AdEventRunnable implements Runnable {

    public final int kind;
    public final ActivityUiRunner ad;

    /**
     * The error argument is not stored; it only selects kind 0.
     */
    public AdEventRunnable(final ActivityUiRunner ad, FullScreenError unused) {
        this.kind = 0;
        this.ad = ad;
    }

    public AdEventRunnable(final ActivityUiRunner ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ActivityUiRunner ad = this.ad;
        switch (kind) {
            default:
                ad.callback.showingState.set(Boolean.TRUE);
                return;
            case 0:
                ad.adapter.setAdEventCallback(null);
                ad.callback.showingState.set(Boolean.FALSE);
                return;
            case 1:
                ad.adapter.setAdEventCallback(null);
                AppOpenAdManager appOpenAdManager = ad.callback;
                appOpenAdManager.showingState.set(Boolean.FALSE);
                // The reload starts only after showingState is cleared, and only while the manager
                // is enabled.
                if (appOpenAdManager.isEnabled) {
                    appOpenAdManager.loadAd(new SettingKey(12));
                }
        }
    }
}
