package unnamed;

/**
 * The state of an app-list adapter: building while its list is loaded, dirty when the list must be
 * loaded again before it is shown.
 */
public abstract class SelectionHolder {
    public volatile boolean building;
    public volatile boolean dirty = true;

    /**
     * Marks the list to be loaded again.
     */
    public void reset() {
        dirty = true;
    }
}
