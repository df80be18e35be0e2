/*
 * Keeps an action-bar arrow drawable and up indicator in step with a navigation drawer. Drawer
 * callbacks and syncState all funnel into setProgress, which writes the arrow's progress and its
 * flipped flag. Open and close also invalidate the options menu and switch the action bar
 * description between two string ids.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import com.lorsaza.gphone.base.appdrawer.blBaseDrawerLayout;

public final class DrawerToggleListener implements DrawerEventListener {
    public final DrawerActivity activity;
    public final DrawerToggleDelegate toggleDelegate;
    public final blBaseDrawerLayout drawerLayout;
    public final ArrowDrawable arrowDrawable;
    public Drawable homeIcon;
    public boolean indicatorEnabled;
    public boolean arrowFlipped;

    public DrawerToggleListener(DrawerActivity activity, blBaseDrawerLayout drawerLayout) {
        this.activity = activity;
        indicatorEnabled = true;
        arrowFlipped = false;
        toggleDelegate = activity.getDrawerToggleDelegate();
        this.drawerLayout = drawerLayout;
        arrowDrawable = new ArrowDrawable(toggleDelegate.getActionBarThemedContext());
        homeIcon = toggleDelegate.getThemeUpIndicator();
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        setProgress(1);
        // The description is touched only when the indicator is enabled; the menu is invalidated
        // either way.
        if (indicatorEnabled) {
            toggleDelegate.setActionBarDescription(2131886082);
        }
        DrawerActivity activity = this.activity;
        activity.invalidateOptionsMenu();
        NavItem navN = activity.currentNavItem;
        // When the current nav item is a list item, its list adapter, if present, is asked to
        // refresh its items.
        if ((navN != null) && activity.isListNavItem(navN)) {
            RecyclerAdapterBase adapter = activity.getListView().getAdapter();
            if (adapter != null) adapter.refreshItems();
        }
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        setProgress(0);
        if (indicatorEnabled) {
            toggleDelegate.setActionBarDescription(2131886081);
        }
        activity.invalidateOptionsMenu();
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        // Clamps the raw offset to 0..1, so -0.2 becomes 0 and 1.3 becomes 1, which lets the exact
        // endpoint checks in setProgress match.
        setProgress(Math.min(1, Math.max(0, slideOffset)));
    }

    public final void setProgress(float progress) {
        ArrowDrawable arrowDrawable = this.arrowDrawable;
        // flipped changes only at the exact ends: 1 sets it and 0 clears it, while values in
        // between leave it as it was, so sliding from 1 down to 0.4 keeps it set.
        if (progress == 1) {
            if (!arrowDrawable.flipped) {
                arrowDrawable.flipped = true;
                arrowDrawable.invalidateSelf();
            }
        }
        else if (progress == 0) {
            if (arrowDrawable.flipped) {
                arrowDrawable.flipped = false;
                arrowDrawable.invalidateSelf();
            }
        }

        // Skipping an equal value avoids a needless redraw.
        if (arrowDrawable.progress != progress) {
            arrowDrawable.progress = progress;
            arrowDrawable.invalidateSelf();
        }
    }

    public final void setIndicator(int subtitleRes, Drawable icon) {
        // arrowFlipped latches true the first time navigation is not visible and is never cleared
        // in this class.
        if (!arrowFlipped &&
                !toggleDelegate.isNavigationVisible()) {
            arrowFlipped = true;
        }
        toggleDelegate.setActionBarUpIndicator(subtitleRes, icon);
    }

    public final void syncState() {
        blBaseDrawerLayout drawerLayout = this.drawerLayout;
        View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        // Only the start-gravity drawer is checked; if none is found, the arrow resets to 0.
        if ((drawer != null) && DrawerLayoutBase.isDrawerOpen(drawer)) {
            setProgress(1);
        }
        else {
            setProgress(0);
        }

        if (indicatorEnabled) {
            View drawer1 = drawerLayout.findDrawerWithGravity(Gravity.START);
            setIndicator(((drawer1 != null) && DrawerLayoutBase.isDrawerOpen(drawer1)) ? 2131886082 : 2131886081, arrowDrawable);
        }
    }
}
