/*
 * One scroll listener class serving two kinds of owner, chosen by type. Type 0 belongs to a popup
 * list window: when touch scrolling starts, it cancels the pending resize and runs it at once. Any
 * other type belongs to the all-apps fragment. When scrolling goes idle, it hides the size hint
 * once the first grid row has scrolled past 8 dp, and restarts the app-list task if the fragment
 * is resumed. Any other scroll state stops that task.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.PopupWindow;

import androidx.lifecycle.Lifecycle;

import com.lorsaza.gphone.app2sd.frg.ManageAllAppsFrg;

public final class ScrollListener implements AbsListView.OnScrollListener {
    public final Object owner;
    public final int type;

    private final void onScrollIdle(AbsListView absListView, int i, int i2, int i3) {
    }

    private final void onScrollActive(AbsListView absListView, int i, int i2, int i3) {
    }

    public ScrollListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    public final void onScrollStateChanged(AbsListView absListView, int i) {
        switch (this.type) {
            case 0:
                PopupResizeRunnable resizeRunnable = ((PopupListWindow) this.owner).resizePopupRunnable;
                PopupWindow popup = ((PopupListWindow) this.owner).popup;
                // State 1 is touch scroll; nothing is done when the popup's input mode is 2,
                // INPUT_METHOD_NOT_NEEDED, or when it has no content view.
                if (i == 1 && popup.getInputMethodMode() != 2 && popup.getContentView() != null) {
                    ((PopupListWindow) this.owner).handler.removeCallbacks(resizeRunnable);
                    resizeRunnable.run();
                    return;
                } else {
                    return;
                }
            default:
                if (i == 0) {
                    // Negating the first child's top gives how far the grid has scrolled; for
                    // example, top -12 px against a rounded 8 dp of 16 px leaves the hint showing.
                    if (((ManageAllAppsFrg) this.owner).sizeHintText.getVisibility() != 8 && ((ManageAllAppsFrg) this.owner).gridView.getChildCount() > 0 && -((ManageAllAppsFrg) this.owner).gridView.getChildAt(0).getTop() >= DeviceUtils.dpToPxRounded(8) && ((ManageAllAppsFrg) this.owner).sizeHintText.getVisibility() != 8) {
                        ((ManageAllAppsFrg) this.owner).sizeHintText.setVisibility(View.GONE);
                    }
                    // The task restarts only while the fragment is resumed, so going idle in the
                    // background starts nothing.
                    if (((ManageAllAppsFrg) this.owner).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        ((ManageAllAppsFrg) this.owner).appListTask.start();
                        return;
                    }
                    return;
                }
                ((ManageAllAppsFrg) this.owner).appListTask.stop();
        }
    }

    /**
     * Both listener types ignore scroll position updates.
     */
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
        switch (this.type) {
            default:
        }
    }
}
