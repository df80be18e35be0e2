package unnamed;

import android.app.Activity;

/**
 * The event callback a rewarded ad gets while it is shown (AdBaseFragment.showAd).
 */
public final class RewardEventCallback implements CompositeListener {
    public final RewardedVideoManager manager;
    public final Activity activity;

    public RewardEventCallback(RewardedVideoManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }
}
