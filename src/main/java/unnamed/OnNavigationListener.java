package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The move window as its action bar page list and pages see it: a page picked from the list (shown
 * in place of the tabs on phone layouts) goes to onPageSelected, onSearchClosed is told when its
 * search is closed, and onSupportAction is asked whether a page is the one shown.
 */
public interface OnNavigationListener extends TabSelectedListener {
    void onPageSelected(int index);

    void onSearchClosed();

    boolean onSupportAction(Fragment page);

    @Override
    default void selectTab(int position) {
        onPageSelected(position);
    }
}
