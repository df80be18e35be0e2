package unnamed;

/**
 * Told how an ad load goes: started, loaded, failed, or one overall result. A listener overrides
 * the calls it cares about; the others do nothing.
 */
public interface AdLoadListener {
    default void onAdLoadStarted() {
    }

    default void onAdLoaded() {
    }

    default void onAdLoadFailed() {
    }

    default void onResult(boolean succeeded) {
    }
}
