package unnamed;

import android.content.Context;

/**
 * The size history window's rewarded-ad fragment: its ads load under the "size_history" placement,
 * and what it hears goes on to the window (log(level, "size_history")), which then refreshes its
 * view model.
 */
public final class HistoryManager extends AdBaseFragment {
    @Override
    public final RewardedVideoManager createController() {
        return new Controller();
    }

    /** A loaded ad may still be offered while rewards are on. */
    @Override
    public final boolean canRetry() {
        return adController.isEnabled(requireContext());
    }

    @Override
    public final boolean canShowAd() {
        return adController.canShow;
    }

    /** The size history's reward handler. */
    public static final class Controller extends RewardedVideoManager {
        @Override
        public final boolean isEnabled(Context context) {
            return AppState.INSTANCE.rewardEnabled.get();
        }

        @Override
        public final String getPrefix() {
            return "size_history";
        }
    }
}
