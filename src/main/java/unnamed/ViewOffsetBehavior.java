package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A base {@link WindowBehavior} that offsets its child.
 */
public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {
    public OffsetHelper offsetHelper;
    /**
     * A non-zero value is applied at the next layout and then reset. Because 0 means nothing is
     * pending, an offset of 0 cannot be queued.
     */
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {
    }

    /**
     * Gets the current offset.
     */
    public final int getTopOffset() {
        // Returns 0 until the first layout has created the helper.
        if (null != offsetHelper) {
            return offsetHelper.topOffset;
        }
        return 0;
    }

    /**
     * Called when the parent should layout the child, which can be forward
     * to {@link CoordinatorLayout#onLayoutChild(View, int)} if no need to
     * override child layout behavior.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        /*
         * Default simply layouts the view.
         */
        coordinatorLayout.onLayoutChild(child, layoutDirection);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        /*
         * Layouts the child view.
         */
        layoutChild(parent, child, layoutDirection);

        /*
         * Applies the offset.
         */
        if (offsetHelper == null) {
            // The helper is created at the first layout and bound to that child.
            offsetHelper = new OffsetHelper(6, child);
        }
        OffsetHelper helper = offsetHelper;
        View helperView = (View) helper.view;
        // These positions are recorded after layoutChild, so they reflect the new layout before
        // updateOffsets runs.
        helper.layoutTop = helperView.getTop();
        helper.layoutLeft = helperView.getLeft();
        offsetHelper.updateOffsets();
        if (pendingOffset != 0) {
            OffsetHelper current = offsetHelper;
            if (current.topOffset != pendingOffset) {
                current.topOffset = pendingOffset;
                current.updateOffsets();
            }
            pendingOffset = 0;
        }
        // Returning true tells CoordinatorLayout that this behavior has laid out the child.
        return true;
    }

    public ViewOffsetBehavior(int unused) {
    }
}
