package unnamed;

import androidx.appcompat.app.ActionBar;

/**
 * A window's listener on its action bar page list (shown in place of the tabs on phone layouts):
 * selectTab is told the page picked from the list.
 */
public interface TabSelectedListener extends ActionBar.OnNavigationListener {
    void selectTab(int position);

    @Override
    default boolean onNavigationItemSelected(int itemPosition, long itemId) {
        selectTab(itemPosition);
        return true;
    }
}
