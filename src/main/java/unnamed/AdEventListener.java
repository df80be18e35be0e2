package unnamed;

/**
 * Told how an ad goes: paused and resumed, started and stopped, an error (code and message), a
 * retry, a cancel, the app going to the background. Each call does nothing unless overridden.
 * It is an AdLoadListener too: an ad's controller (AdController2.loadAd) keeps the fragment that
 * waits for the ad (ConsentFragment) among the listeners of the load, and the fragment hands the
 * events on to its window (RewardedAdWnd), which names them as AdLoadListener's calls: a load
 * that can't start (onRetry) is a failed load, an error's code and message an ad event.
 */
public interface AdEventListener extends AdLoadListener {
    default void onAdPause() {
    }

    default void onAdResume() {
    }

    default void onAdStart() {
    }

    default void onAdStop() {
    }

    default void onError(int code, String message) {
        onAdEvent(code, message);
    }

    default void onRetry() {
        onAdLoadFailed();
    }

    default void onCancel() {
    }

    default void onBackground() {
    }
}
