package unnamed;

import android.content.Context;

/**
 * The reward handler of the ad-free offer (AdFreeRewardFragment, kind 0): its rewarded ads load
 * under the "ad_free" placement, and it tells when the offer's reward was last earned and whether
 * a new offer may be made now (RewardFragmentBase's limits).
 */
public final class AdFreeRewardTracker extends RewardedVideoManager {
    public final int kind;

    public AdFreeRewardTracker(int kind) {
        this.kind = kind;
    }

    /** Rewarded ads are loaded only while rewards are switched on. */
    @Override
    public final boolean isEnabled(Context context) {
        return AppState.INSTANCE.rewardEnabled.get();
    }

    @Override
    public final String getPrefix() {
        return "ad_free";
    }

    /** When the reward was last earned; 0 when never. */
    public final long getRewardTime(Context context) {
        return getLastRewardTime(context);
    }

    /**
     * A new offer may be made once rewards are on, the app has had sessionCount sessions, and
     * noRewardAfterRewardedMs have passed since the last reward.
     */
    public final boolean isRewardAvailable(Context context) {
        if (!isEnabled(context)) {
            return false;
        }
        SessionCounter sessions = SessionCounter.INSTANCE;
        sessions.refresh();
        if (sessions.count < RewardFragmentBase.sessionCount) {
            return false;
        }
        synchronized (RewardFragmentBase.class) {
            long last = getRewardTime(context);
            return last == 0L || last + RewardFragmentBase.noRewardAfterRewardedMs <= System.currentTimeMillis();
        }
    }
}
