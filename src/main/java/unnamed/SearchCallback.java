package unnamed;

/** Follows a list's search box: the query changed, was cleared, or the box closed. */
public interface SearchCallback {
    void clearSearch();

    void onQueryChanged(String query);

    void onSearchCollapsed();
}
