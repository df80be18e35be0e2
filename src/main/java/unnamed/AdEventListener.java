package unnamed;

/**
 * Told how an ad goes: paused and resumed, started and stopped, an error (code and message), a
 * retry, a cancel, the app going to the background. Each call does nothing unless overridden.
 * It is an AdLoadListener too: an ad's controller (AdController2.loadAd) keeps the fragment that
 * waits for the ad (ConsentFragment) among the listeners of the load.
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
    }

    default void onRetry() {
    }

    default void onCancel() {
    }

    default void onBackground() {
    }
}
