package unnamed;

/**
 * Told what a dialog the window opened reports: a changed query and an event named by its tag
 * (the group import window restarts the app on "import_done").
 */
public interface QueryEventListener {
    void onQueryChanged(String query);

    void onEventReceived(String tag);
}
