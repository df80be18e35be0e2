package unnamed;

/**
 * A target that can be switched on and off, refreshed, and attached to a state snapshot.
 */
public interface StateTarget {
    void setActive(boolean active);

    void refresh();
}
