package unnamed;

/**
 * A ConsentFragment for a rewarded offer (AdFreeRewardedVideoWnd.AdFreeAdFactory): the owner of
 * its ad unit is made by createAdManager, and it tells whether the offer's reward was earned while
 * it runs.
 */
public abstract class AdFactory extends ConsentFragment {
    /** When this fragment was made; a reward stamped later was earned through it. */
    public final long startedAt = System.currentTimeMillis();

    public abstract ManagerOwner createAdManager();

    /** ConsentFragment's owner, under the name the offers make it with. */
    @Override
    public final ManagerOwner createConsentManager() {
        return createAdManager();
    }

    /** Whether the offer goes without loading an ad: its unit may not load now. */
    @Override
    public boolean shouldSkipConsent() {
        return !consentManager.canLoad(requireContext());
    }

    /** Whether the ad just loaded may still be shown: while the unit's ad is available. */
    @Override
    public boolean isConsentRequired() {
        return consentManager.isAvailable(requireContext());
    }

    /** Whether the unit's reward was earned since this fragment was made. */
    public final boolean isRewarded() {
        return consentManager.getLastRewardedAt(requireContext()) >= startedAt;
    }
}
