package unnamed;

/**
 * The host of a selectable app list: told when the list's selection is cleared and when the list
 * switches to another filter mode (0: no filter).
 */
public interface AdVisibilityListener extends ListSelectionListener {
    void onFilterChanged(int mode);
}
