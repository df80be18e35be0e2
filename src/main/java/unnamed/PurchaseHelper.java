package unnamed;

import android.content.Context;

/**
 * The widget window's rewarded-ad fragment: its ads load under the "widget_clear_cache" placement,
 * and what it hears goes on to the window (log(level, "widget_clear_cache")), which then refreshes
 * its page.
 */
public final class PurchaseHelper extends AdBaseFragment {
    public static final String TAG = PurchaseHelper.class.getSimpleName();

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

    /** The widget clear-cache reward handler. */
    public static final class Controller extends RewardedVideoManager {
        @Override
        public final boolean isEnabled(Context context) {
            return AppState.INSTANCE.rewardEnabled.get();
        }

        @Override
        public final String getPrefix() {
            return "widget_clear_cache";
        }
    }
}
