package unnamed;

/**
 * A window that shows a selectable list and is told when the selection is cleared.
 */
public interface ListSelectionListener {
    void onSelectionCleared();
}
