package unnamed;

/**
 * A window's search box listener (the text passed on to the current page's filter). Its text
 * arrives as QueryTextListener.onQueryChanged, which hands it to setQuery; showWindow/hideWindow
 * are told when the search opens and closes.
 */
public interface SearchListener extends QueryTextListener {
    default void setQuery(String query) {
    }

    default void showWindow() {
    }

    default void hideWindow() {
    }

    @Override
    default void onQueryChanged(String query) {
        setQuery(query);
    }
}
