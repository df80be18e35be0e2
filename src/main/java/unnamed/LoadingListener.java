package unnamed;

/**
 * Told when the window's ad banner is shown or hidden, so the window can adjust its layout.
 */
public interface LoadingListener {
    void onAdVisibility(boolean visible);
}
