package unnamed;

/**
 * GroupManager's listener on one of the LifecycleHub hubs (kind 0 foreground, 1 screen,
 * 2 connectivity).
 */
public final class GroupEventListener implements Runnable {
    public final GroupManager manager;
    public final int kind;

    public GroupEventListener(GroupManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The bodies of the kinds are nowhere in the tree.
    }
}
