package unnamed;

/**
 * The all-apps window as its list and drawer see it: told the list's app count
 * (AppsHostActivity), when its view is detached, and about a menu action (true when handled).
 */
public interface ActionMenuListener extends AppsHostActivity {
    void onViewDetached();

    boolean onMenuAction(ActionCallback callback);
}
