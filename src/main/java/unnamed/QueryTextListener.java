package unnamed;

/**
 * Told the text of a window's search box each time it changes (SearchViewMenuController); an
 * empty text when the search is closed.
 */
public interface QueryTextListener {
    void onQueryChanged(String query);
}
