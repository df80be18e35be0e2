package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItem;

/**
 * The toolbar's navigation button (ToolbarHelper): a tap selects the home item through the window
 * callback, once the menu is prepared.
 */
public final class NavClickListener implements View.OnClickListener {
    public final ToolbarHelper helper;
    public final ActionMenuItem navItem;

    public NavClickListener(ToolbarHelper helper) {
        this.helper = helper;
        this.navItem = new ActionMenuItem(helper.mToolbar.getContext(), 0, android.R.id.home, 0, 0, helper.mTitleText);
    }

    @Override
    public void onClick(View view) {
        if (helper.mDefaultWindowCallback != null && helper.mPrepared) {
            helper.mDefaultWindowCallback.onMenuItemSelected(0, navItem);
        }
    }
}
