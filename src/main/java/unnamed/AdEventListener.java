package unnamed;

/** Told when ads should pause and resume; each call does nothing unless overridden. */
public interface AdEventListener {
    default void onAdPause() {
    }

    default void onAdResume() {
    }
}
