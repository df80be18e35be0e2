package unnamed;

/**
 * Told that a tab was picked.
 */
public interface TabSelectListener {
    void onTabSelected(int position);
}
