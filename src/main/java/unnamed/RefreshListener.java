package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Told when the user pulls a list's swipe-refresh layout (onRefresh).
 */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
