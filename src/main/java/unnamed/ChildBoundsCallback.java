package unnamed;

import android.view.View;

/**
 * The bounds a layout manager's children are checked against along one axis (RecyclerView's
 * bounds check callback): a child by index, the parent's start and usable end, and a child's edges
 * with its decoration and margins.
 */
public interface ChildBoundsCallback {
    View getChildView(int index);

    int getParentStart();

    int getScrollRange();

    int getLeftWithMargin(View view);

    int getRightWithMargin(View view);
}
