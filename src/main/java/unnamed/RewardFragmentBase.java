package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A headless fragment of the main windows that offers a rewarded ad (AdFreeRewardFragment: an
 * ad-free period for watching one). It attaches the fragment that loads and shows the ad
 * (getRewardFragment, a BaseRewardDialog) and keeps it as adFragment; the subclass shows the offer
 * in the options menu and hears when the reward state changes. The limits below are shared by
 * every instance; the remote config may change them (AdFreeRewardFragment.computeAdFreeState),
 * and they start at that config's defaults.
 */
public abstract class RewardFragmentBase extends Fragment {
    /** The app sessions needed before the offer is made (the config's "session"). */
    public static int sessionCount = 40;
    /** How long after a reward no new offer is made (the config's "no_reward_after_rewarded_hour"). */
    public static long noRewardAfterRewardedMs = 4 * 3600000L;
    /** The ad-free period a reward gives, in hours and in ms (the config's "ad_free_period"). */
    public static long adFreePeriodHours = 1;
    public static long adFreePeriodMs = 3600000L;

    /** The fragment that loads and shows the rewarded ad, once attached (finishCreate). */
    public AdBaseFragment adFragment;
    /** How far this fragment's lifecycle is, as androidx counts it: 7 while resumed, 5 once paused. */
    public int mState;

    /** The reward state changed: hasReward while an earned ad-free period runs. */
    public abstract void onRewardStateChanged(boolean hasReward);

    /** The ad fragment of the offer, attached to the host window if it is not there yet. */
    public abstract BaseRewardDialog getRewardFragment();

    /** The offer's availability may have changed: the options menu is brought up to date. */
    public abstract void refreshMenu();

    /** Ends onCreate: the offer goes into the options menu, and the ad fragment is attached. */
    public final void finishCreate() {
        setHasOptionsMenu(true);
        adFragment = getRewardFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        mState = 7;
    }

    @Override
    public void onPause() {
        mState = 5;
        super.onPause();
    }

    /**
     * The fragment that loads and shows the offer's rewarded ad (AdFreeRewardFragment.Factory):
     * its controller is the offer's reward handler, and it names the offer's title and buttons.
     */
    public abstract static class BaseRewardDialog extends AdBaseFragment {
        public abstract RewardedVideoManager createRewardHandler();

        public abstract String getTitle(int localizeId);

        public abstract String getPositiveLabel();

        public abstract String getNegativeLabel();

        /** AdBaseFragment's controller, under the name the offers make it with. */
        @Override
        public final RewardedVideoManager createController() {
            return createRewardHandler();
        }

        /** Whether a loaded ad may still be offered: while the reward handler is enabled. */
        @Override
        public boolean canRetry() {
            return adController.isEnabled(requireContext());
        }

        /** Whether the ad may be shown once loaded (the handler's canShow flag). */
        @Override
        public boolean canShowAd() {
            return adController.canShow;
        }
    }
}
