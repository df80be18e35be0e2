package unnamed;

/**
 * A list adapter that holds resources (ads, loaded views) and releases them when its list pauses.
 */
public interface ReleasableAdapter {
    void release();
}
