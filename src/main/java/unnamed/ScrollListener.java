package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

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
                if (i == 1 && popup.getInputMethodMode() != 2 && popup.getContentView() != null) {
                    ((PopupListWindow) this.owner).handler.removeCallbacks(resizeRunnable);
                    resizeRunnable.run();
                    return;
                } else {
                    return;
                }
            default:
                if (i == 0) {
                    if (((ManageAllAppsFrg) this.owner).hintText.getVisibility() != 8 && ((ManageAllAppsFrg) this.owner).appListView.getChildCount() > 0 && -((ManageAllAppsFrg) this.owner).appListView.getChildAt(0).getTop() >= DeviceUtils.dpToPxRounded(8) && ((ManageAllAppsFrg) this.owner).hintText.getVisibility() != 8) {
                        ((ManageAllAppsFrg) this.owner).hintText.setVisibility(8);
                    }
                    if (((ManageAllAppsFrg) this.owner).lifecycleRegistry.currentState.isAtLeast(LifecycleState.RESUMED)) {
                        ((ManageAllAppsFrg) this.owner).statsUpdater.resume();
                        return;
                    }
                    return;
                }
                ((ManageAllAppsFrg) this.owner).statsUpdater.pause();
        }
    }

    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
        switch (this.type) {
            default:
        }
    }
}
