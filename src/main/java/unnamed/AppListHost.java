package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * An app list that refreshes on a swipe and tells the app's receivers when its sort changes.
 */
public interface AppListHost extends SwipeRefreshLayout.OnRefreshListener {
    void sendSortChangedBroadcast();
}
