package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * What the dashboard's pull-to-refresh, its state observers and its refresh action ask of the
 * dashboard window.
 */
public interface DashboardActions extends SwipeRefreshLayout.OnRefreshListener {
    /** Starts the refresh of all figures unless a load or a bulk action is running. */
    void startActionIfAllowed();

    /** True only while neither the dashboard figures nor the apps are loading. */
    boolean canRunBulkAction();

    SwipeRefreshLayout getSwipeRefresh();

    void invalidateOptionsMenu();
}
