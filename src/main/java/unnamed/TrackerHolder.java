package unnamed;

/**
 * What the app object keeps for tracking the main windows: BaseMainActivity reads payload when a
 * window resumes and pauses. Nothing in the tree sets it.
 */
public final class TrackerHolder {
    public Object payload;
}
