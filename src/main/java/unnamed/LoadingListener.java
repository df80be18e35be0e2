package unnamed;

/**
 * Told when the window's ad banner is shown or hidden, so the window can adjust its layout.
 */
public interface LoadingListener {
    void onAdVisibility(boolean visible);

    /** The window's loading has finished; a listener that cares overrides it. */
    default void onLoadingFinished() {
    }
}
