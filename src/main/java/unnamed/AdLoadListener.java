package unnamed;

/**
 * Told how an ad load goes: started, loaded, failed, or one overall result; and how the ad goes
 * once shown (failed to show, reward earned, closed). A listener overrides the calls it cares
 * about; the others do nothing.
 */
public interface AdLoadListener {
    default void onAdLoadStarted() {
    }

    default void onAdLoaded() {
    }

    /** An interstitial load finished with its ad (InterstitialAdManager). */
    default void onAdLoaded(Object ad) {
    }

    /** An interstitial load failed with error (InterstitialAdManager). */
    default void onAdFailedToLoad(AdError error) {
    }

    default void onAdLoadFailed() {
    }

    default void onResult(boolean succeeded) {
    }

    /** An ad event with its code and message. */
    default void onAdEvent(int code, String message) {
    }

    /** A loaded ad could not be shown. */
    default void onAdFailedToShow() {
    }

    /** The ad failed. */
    default void onAdError() {
    }

    /** The user earned the ad's reward. */
    default void onRewardEarned() {
    }

    /** The ad on screen was closed. */
    default void onAdDismissed() {
    }
}
