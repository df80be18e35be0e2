package unnamed;

/**
 * The groups window as its app list sees it: told which tab the list shows, when a reload of the
 * list is asked for, and when the list's action menu is closed.
 */
public interface ItemSelectListener {
    void setCurrentTab(int tab);

    void onReloadRequested(boolean reload);

    void onActionMenuClosed();
}
