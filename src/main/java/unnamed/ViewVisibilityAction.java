/*
 * Sets a target view's visibility when applied, unless it was cancelled first; show ignores that
 * flag.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Action for applying visibility changes to a view.
 */
public final class ViewVisibilityAction extends PendingAction {
    public final TargetView target;
    public final byte visibility;
    public boolean cancelled;

    public ViewVisibilityAction(TargetView target, int visibleFlag) {
        this.target = target;
        // The View visibility constants 0, 4 and 8 fit in a byte, so the cast keeps them intact.
        this.visibility = (byte) visibleFlag;
        this.cancelled = false;
    }

    @Override
    public final void apply() {
        if (!cancelled) {
            target.view.setVisibility(visibility);
        }
    }

    @Override
    public final void show() {
        View view = target.view;
        // Ignores both cancelled and the stored value, and always makes the view visible.
        view.setVisibility(LinearLayout.VISIBLE);
    }

    @Override
    public final void cancel() {
        cancelled = true;
    }
}
