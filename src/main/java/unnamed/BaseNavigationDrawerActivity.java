/*
 * Turns an activity into a drawer host: each setContentView overload installs one fixed root
 * layout and hands the caller's content to setupContent. setupContent places that content in the
 * content container, asks the subclass for the drawer menu and shows the menu in a RecyclerView
 * under a header. onPostCreate then attaches an ActionBarDrawerToggle when both an action bar and
 * a drawer layout exist, and reports the drawer's starting state through the open and closed
 * hooks. Views come from lazies that resolve on first use, and drawerOffset, savedStatusBarColor
 * and transparentStatusBar together decide the status bar color in updateStatusBarColor.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.base.appdrawer.blBaseDrawerLayout;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.resources.MaterialAttributes;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public abstract class BaseNavigationDrawerActivity extends blBaseGgFrgWnd {

    /**
     * Each lazy runs its DrawerViewProvider, picked by index, on the first getValue and keeps the
     * result; the NONE mode adds no locking, so these must be read from one thread only.
     */
    public final Lazy drawerLayoutLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DrawerViewProvider(this, 0));
    public final Lazy hostLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DrawerViewProvider(this, 1));
    public final Lazy headerViewLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DrawerViewProvider(this, 2));
    public final Lazy navigationViewLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DrawerViewProvider(this, 3));
    public final Lazy contentContainerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DrawerViewProvider(this, 4));
    public final Lazy recyclerViewLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DrawerViewProvider(this, 5));
    public final Lazy extraLazy;
    /**
     * Created in onPostCreate only when an action bar and a drawer layout both exist; it stays
     * null otherwise, so every user checks it first.
     */
    public ActionBarDrawerToggle drawerController;
    /**
     * The drawer menu built in setupContent, or null when the subclass added no items.
     */
    public MenuBuilder drawerMenu;
    public ViewGroup headerContainer;
    /**
     * Starts with no menu and is replaced in setupContent once the drawer menu is known.
     */
    public DrawerMenuItems menuAdapter = new DrawerMenuItems((Menu) null);
    /**
     * Set by applyTransparentNavigation; while it is false, updateStatusBarColor does nothing.
     */
    public boolean transparentStatusBar;
    public final LazyDelegate menuDispatcher;
    /**
     * onPostCreate sets 0 for a closed drawer and 1 for an open one; updateStatusBarColor tests
     * for exactly 0.
     */
    public float drawerOffset;
    /**
     * Captured in onPostCreate when the drawer starts open, and restored by updateStatusBarColor
     * once drawerOffset is back to 0.
     */
    public int savedStatusBarColor;

    public BaseNavigationDrawerActivity() {
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new DrawerViewProvider(this, 6));
        extraLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DrawerViewProvider(this, 7));
        DrawerViewProvider restarterCallback = new DrawerViewProvider(this, 13);
        // menuDispatcher wraps the provider with index 13.
        menuDispatcher = new LazyDelegate(restarterCallback);
    }

    /**
     * Called by onPostCreate with the navigation view when the drawer starts closed; does nothing
     * by default.
     */
    public void OnLeftDrawerClosed(View view) {}

    /**
     * Called by onPostCreate with the navigation view when the drawer starts open; does nothing by
     * default.
     */
    public void OnLeftDrawerOpened(View view) {}

    /**
     * Return true when the item is handled; on false, _OnDrawerMenuItemClick starts the item's
     * intent if it has one.
     */
    public abstract boolean onDrawerMenuItemSelected(MenuItem item);

    /**
     * Called once in setupContent after the adapter is attached; returning true makes the list
     * redraw so changed items show.
     */
    public abstract boolean onPrepareDrawerMenu(Menu menu);

    /**
     * Fill actionMenu with the drawer's items; leaving it empty makes drawerMenu null and the list
     * shows no menu entries.
     */
    public abstract void inflateDrawerMenu(MenuInflater menuInflater, MenuBuilder actionMenu);

    /**
     * From Android 10 on, the header container's height becomes the top inset, plus the action bar
     * height when the container holds a child with id nv_drawer_menu. Example: a top inset of 63
     * and an action bar of 147 give 210; without that child the height is 63. Before setupContent
     * has run, headerContainer is null and nothing changes.
     */
    @Override
    public final void OnApplyWindowInsetsToRootView(View view, WindowInsetsCompat windowInsets) {
        super.OnApplyWindowInsetsToRootView(view, windowInsets);
        if (AppWidgetUtils.isAndroid10OrLater()) {
            View headerContainer = this.headerContainer;
            if (headerContainer != null) {
                int topInset = windowInsets.getInsets(519).top; // 1 | 2 | 4 | 512
                int height = (AppUiUtils.findChild(headerContainer, R.id.nv_drawer_menu) != null
                        ? ActivityLauncher.getActionBarHeight(this) : 0) + topInset;
                ViewGroup.LayoutParams layoutParams = headerContainer.getLayoutParams();
                layoutParams.height = height;
                headerContainer.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Back first closes an open drawer, animated, and stops there; the default back handling runs
     * only when there is no drawer layout or the drawer is closed.
     */
    @Override
    public final void onBackPressed() {
        if (getDrawerLayout() != null) {
            boolean isOpen;
            if (getDrawerLayout() == null) {
                DrawerHost host = (DrawerHost) hostLazy.getValue();
                isOpen = false;
            } else if (getDrawerLayout() != null) {
                isOpen = NavigationDrawerController.isDrawerOpen(getNavigationView());
            } else {
                isOpen = false;
            }
            if (isOpen) {
                blBaseDrawerLayout drawerLayout = getDrawerLayout();
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(getNavigationView(), true);
                }
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Passed on to the toggle as ActionBarDrawerToggle expects; skipped when no toggle was
     * created.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ActionBarDrawerToggle drawerController = this.drawerController;
        if (drawerController != null) {
            drawerController.onConfigurationChanged(newConfig);
        }
    }

    /**
     * The home button toggles the drawer: it closes the drawer when any part of it is visible and
     * opens it otherwise. With both a drawer layout and a toggle present, home is consumed with
     * true even when the layout or the indicator is disabled, so the default up handling never
     * sees it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        DrawerHost host = (DrawerHost) hostLazy.getValue();
        blBaseDrawerLayout drawerLayout = getDrawerLayout();
        if (drawerLayout != null && this.drawerController != null && itemId == android.R.id.home) {
            if (drawerLayout.isEnabled()) {
                ActionBarDrawerToggle drawerController = this.drawerController;
                if (drawerController != null && drawerController.isDrawerIndicatorEnabled()) {
                    if (NavigationDrawerController.isDrawerVisible(getNavigationView())) {
                        drawerLayout.closeDrawer(getNavigationView(), true);
                    } else {
                        drawerLayout.openDrawer(getNavigationView());
                    }
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after the content is set and state restored, so the toggle is built against the final
     * drawer layout and syncState matches its indicator to the drawer's restored state.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        boolean isVisible = false;
        if (supportActionBar != null) {
            DrawerHost host = (DrawerHost) hostLazy.getValue();
            blBaseDrawerLayout drawerLayout = getDrawerLayout();
            if (drawerLayout != null) {
                // The drawer's open/close descriptions (2131886081/2131886082, see DrawerToggleListener)
                // are no resources of this build, so none is set.
                this.drawerController = new ActionBarDrawerToggle(this, drawerLayout, 0, 0);
                // Registered on the drawer layout so that it receives that layout's drawer events.
                drawerLayout.addDrawerListener(new DrawerStateListener(this));
                ActionBarDrawerToggle drawerController = this.drawerController;
                if (drawerController != null) {
                    drawerController.syncState();
                }
            }
            // Home is shown whenever an action bar exists, with or without a drawer.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (getDrawerLayout() == null) {
            DrawerHost host = (DrawerHost) hostLazy.getValue();
        } else {
            if (getDrawerLayout() != null && NavigationDrawerController.isDrawerOpen(getNavigationView())) {
                isVisible = true;
            }
        }
        // A drawer that is already open, for example after restored state, counts as fully open:
        // the offset becomes 1, focus moves to the drawer, and the current status bar color is
        // saved before the scrim color replaces it.
        if (isVisible) {
            this.drawerOffset = 1.0f;
            getNavigationView();
            OnLeftDrawerOpened(getNavigationView());
            View drawerLayout2 = getDrawerLayout();
            if (drawerLayout2 != null) {
                drawerLayout2.requestFocus();
            }
            this.savedStatusBarColor = DefaultStatusBarColor.getStatusBarColor(this);
            updateStatusBarColor();
            return;
        }
        // Otherwise the offset is reset to 0 and the closed hook runs.
        this.drawerOffset = 0.0f;
        OnLeftDrawerClosed(getNavigationView());
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        DrawerHost host = (DrawerHost) hostLazy.getValue();
    }

    /**
     * Each setContentView overload puts the same fixed root in place and hands the caller's view
     * or layout to setupContent, so the subclass's own content never becomes the root.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(R.layout.route_candidate_picker_dialog);
        setupContent(0, view, null);
    }

    /**
     * When the inherited ShowTransparentNavigationBar check passes, the drawer layout stops
     * fitting system windows and an EdgeInsetsApplier for the navigation view is queued in
     * m_oAddExtraSpaces. Only in that case is the status bar flag kept; otherwise it is forced to
     * false. The return value tells whether the check passed.
     */
    public final boolean applyTransparentNavigation(boolean statusBarTransparent, View view, View view2) {
        if (ShowTransparentNavigationBar(view, view2)) {
            View drawerLayout = getDrawerLayout();
            if (drawerLayout != null) {
                drawerLayout.setFitsSystemWindows(false);
            }
            NavigationView navigationView = getNavigationView();
            this.m_oAddExtraSpaces.add(new EdgeInsetsApplier(3, navigationView, true));
            this.transparentStatusBar = statusBarTransparent;
            return true;
        }
        this.transparentStatusBar = false;
        return false;
    }

    /**
     * contentView takes precedence over contentLayoutId; with no view, the layout is inflated
     * straight into the container, so 0 is a usable id only when a view is passed. This must run
     * after the root layout is set, because the container and the RecyclerView come from it.
     */
    public final void setupContent(int contentLayoutId, View contentView, ViewGroup.LayoutParams contentParams) {
        View headerImageView = (View) headerViewLazy.getValue();
        if (headerImageView != null) {
            // The header image gets a ViewSpacer in m_oAddExtraSpaces when the provider found one.
            this.m_oAddExtraSpaces.add(new ViewSpacer(headerImageView));
        }
        ViewGroup container = (ViewGroup) this.contentContainerLazy.getValue();
        if (contentView != null) {
            if (contentParams != null) {
                container.addView(contentView, contentParams);
            } else {
                container.addView(contentView);
            }
        } else {
            getLayoutInflater().inflate(contentLayoutId, container);
        }
        MenuBuilder menu = new MenuBuilder(this);
        inflateDrawerMenu(GetActivityMenuInflater(), menu);
        // An empty menu is stored as null: zero items gives drawerMenu null and a DrawerMenuItems
        // built with no menu.
        this.drawerMenu = menu.size() == 0 ? null : menu;
        this.menuAdapter = new DrawerMenuItems(this.drawerMenu);
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new blLinearLayoutManager(0));

        // Inflated with the RecyclerView as parent only to get fitting layout params; it is not
        // attached here and goes to the adapter as the list header.
        ViewGroup headerContainer = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.addon_detail, getRecyclerView(), false);
        // With a visible status bar the header is emptied and made transparent; on API 28 and
        // below its height is also set to the status bar height.
        if (DefaultStatusBarColor.hasVisibleStatusBar(this)) {
            headerContainer.removeAllViews();
            headerContainer.setBackgroundColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT <= 28) {
                ViewGroup.LayoutParams layoutParams = headerContainer.getLayoutParams();
                layoutParams.height = DefaultStatusBarColor.getStatusBarHeight(this);
                headerContainer.setLayoutParams(layoutParams);
            }
            headerContainer.setVisibility(View.VISIBLE);
            headerContainer.requestLayout();
        }
        this.headerContainer = headerContainer;

        // A click on a menu row goes to _OnDrawerMenuItemClick with its position and item.
        recyclerView.setAdapter(new DrawerMenuAdapter(this, headerContainer, (position, item) -> {
            _OnDrawerMenuItemClick(position, item);
            return Unit.INSTANCE;
        }));

        MenuBuilder drawerMenuLocal = this.drawerMenu;
        if (drawerMenuLocal != null) {
            // This comes after the adapter is attached, so the refresh reaches the list.
            if (onPrepareDrawerMenu(drawerMenuLocal)) {
                RecyclerView.Adapter<?> adapter = getRecyclerView().getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            LifecycleOwner appGroupHolder = (LifecycleOwner) this;
            // A submenu under nv_main_menu gets a BatchCoroutine launched in this activity's
            // lifecycle scope.
            MenuItem findItem = drawerMenuLocal.findItem(R.id.nv_main_menu);
            if (findItem != null) {
                SubMenu subMenu = findItem.getSubMenu();
                if (subMenu != null) {
                    LifecycleScope.launch(appGroupHolder, new BatchCoroutine(subMenu, appGroupHolder, null, 20));
                }
            }
        }
    }

    /**
     * A click on an item of the drawer: the drawer closes and the window handles the item. An item
     * the window does not handle starts its intent, if it has one, as a menu item does.
     */
    public final void _OnDrawerMenuItemClick(int position, MenuItem item) {
        blBaseDrawerLayout drawerLayout = getDrawerLayout();
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(getNavigationView(), true);
        }
        // The drawer is closed before the handler runs, so it closes even when the handler starts
        // another activity.
        if (!onDrawerMenuItemSelected(item) && item.getIntent() != null) {
            startActivity(item.getIntent());
        }
    }

    /**
     * Callers treat a null result as the absence of a drawer layout.
     */
    public final blBaseDrawerLayout getDrawerLayout() {
        return (blBaseDrawerLayout) this.drawerLayoutLazy.getValue();
    }

    public final RecyclerView getRecyclerView() {
        return (RecyclerView) this.recyclerViewLazy.getValue();
    }

    public final NavigationView getNavigationView() {
        return (NavigationView) this.navigationViewLazy.getValue();
    }

    /**
     * Acts only while transparentStatusBar is set. A closed drawer, at offset exactly 0, restores
     * savedStatusBarColor; an opening or open drawer gets 0, fully transparent, on a light theme
     * and the scrim otherwise. The color is written only when it differs from the current one.
     * Example: an offset of 0.4 on a dark theme gives the scrim.
     */
    public final void updateStatusBarColor() {
        if (this.transparentStatusBar) {
            // 20% black scrim while the drawer is open on a dark theme
            int n = 855638016;
            if (this.drawerOffset == 0.0f) {
                n = this.savedStatusBarColor;
            } else {
                if (MaterialAttributes.resolveBoolean(getTheme(), R.attr.md_light_theme, false)) {
                    n = 0;
                }
            }
            if (n != DefaultStatusBarColor.getStatusBarColor(this)) {
                DefaultStatusBarColor.setStatusBarColor(this, n);
            }
        }
    }

    /**
     * Enables or disables the drawer layout and switches the toggle's indicator to match, touching
     * the indicator only when its state differs.
     */
    public final void setDrawerEnabled(boolean b) {
        DrawerHost host = (DrawerHost) hostLazy.getValue();
        blBaseDrawerLayout drawerLayout = getDrawerLayout();
        if (drawerLayout != null) {
            drawerLayout.setEnabled(b);
        }
        ActionBarDrawerToggle drawerController = this.drawerController;
        if (drawerController != null && b != drawerController.isDrawerIndicatorEnabled()) {
            drawerController.setDrawerIndicatorEnabled(b);
        }
    }

    @Override
    public void setContentView(int resId) {
        super.setContentView(R.layout.route_candidate_picker_dialog);
        setupContent(resId, null, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(R.layout.route_candidate_picker_dialog);
        setupContent(0, view, layoutParams);
    }
}
