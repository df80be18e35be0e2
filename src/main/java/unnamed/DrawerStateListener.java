package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Follows the drawer of a BaseNavigationDrawerActivity: the toggle's indicator moves with it, the
 * window's drawerOffset and status bar colour follow the slide (the colour in use is kept when the
 * drawer starts to open, and put back when it is closed), and the window hears OnLeftDrawerOpened /
 * OnLeftDrawerClosed, as onPostCreate does for the drawer's state at start.
 */
public final class DrawerStateListener implements DrawerLayout.DrawerListener {
    public final BaseNavigationDrawerActivity activity;

    public DrawerStateListener(BaseNavigationDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        ActionBarDrawerToggle toggle = activity.drawerController;
        if (toggle != null) {
            toggle.onDrawerSlide(drawerView, slideOffset);
        }
        if (activity.drawerOffset == 0.0f && slideOffset > 0.0f) {
            activity.savedStatusBarColor = DefaultStatusBarColor.getStatusBarColor(activity);
        }
        activity.drawerOffset = slideOffset;
        activity.updateStatusBarColor();
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        ActionBarDrawerToggle toggle = activity.drawerController;
        if (toggle != null) {
            toggle.onDrawerOpened(drawerView);
        }
        activity.drawerOffset = 1.0f;
        activity.OnLeftDrawerOpened(drawerView);
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        ActionBarDrawerToggle toggle = activity.drawerController;
        if (toggle != null) {
            toggle.onDrawerClosed(drawerView);
        }
        activity.drawerOffset = 0.0f;
        activity.updateStatusBarColor();
        activity.OnLeftDrawerClosed(drawerView);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        ActionBarDrawerToggle toggle = activity.drawerController;
        if (toggle != null) {
            toggle.onDrawerStateChanged(newState);
        }
    }
}
