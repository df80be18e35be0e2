package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.lorsaza.gphone.app2sd.frg.AppListFragment;

/**
 * Scrolling of AppListFragment's grid, as the all-apps list's ScrollListener does it: while the
 * grid scrolls the list's updater (helper) stops, and when the grid rests it starts again if the
 * fragment is resumed. Kind 1 (the hint is still offered) also hides the hint once the grid has
 * been scrolled 8 dp down; kind 0 (the hint is already hidden) does not.
 */
public final class GridScrollListener implements AbsListView.OnScrollListener {
    public final AppListFragment owner;
    public final byte kind;

    public GridScrollListener(AppListFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE) {
            owner.helper.stop();
            return;
        }
        TextView hint = owner.hintView;
        if (kind == 1 && hint != null && hint.getVisibility() != View.GONE && owner.appGrid.getChildCount() > 0
                && -owner.appGrid.getChildAt(0).getTop() >= DeviceUtils.dpToPxRounded(8)) {
            hint.setVisibility(View.GONE);
        }
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            owner.helper.start();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
