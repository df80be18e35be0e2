package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.lorsaza.gphone.app2sd.wnd.HideAppsWnd;

/**
 * Follows the hide-apps window's pager: when a page is shown, the action bar's page list (used in
 * place of the tabs on phone layouts) selects the same page.
 */
public final class HideAppsPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final HideAppsWnd wnd;

    public HideAppsPageListener(HideAppsWnd wnd) {
        this.wnd = wnd;
    }

    @Override
    public void onPageSelected(int position) {
        final ActionBar actionBar = wnd.getSupportActionBar();
        if (actionBar != null && actionBar.getNavigationMode() == ActionBar.NAVIGATION_MODE_LIST
                && actionBar.getSelectedNavigationIndex() != position) {
            actionBar.setSelectedNavigationItem(position);
        }
    }
}
