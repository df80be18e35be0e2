package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageAdjustListener implements ViewGroup.OnHierarchyChangeListener {
    /** No-op implementation. */
    @Override
    public void onChildViewRemoved(View parent, View child) {
    }

    /**
     * Turns on view-bounds adjustment for each added ImageView child.
     *
     * @param parent The parent view.
     * @param child  The child view that has been added.
     */
    @Override
    public void onChildViewAdded(View parent, View child) {
        if (!(child instanceof ImageView)) {
            return;
        }

        final ImageView imageView = (ImageView) child;
        if (!imageView.getAdjustViewBounds()) {
            imageView.setAdjustViewBounds(true);
        }
    }
}
