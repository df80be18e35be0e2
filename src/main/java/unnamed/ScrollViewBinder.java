package unnamed;

import androidx.core.widget.NestedScrollView;

/** Binds views to a NestedScrollView (TypedHolder3 type 22: ScrollHelper.attach with its two views). */
public interface ScrollViewBinder {
    void attachScrollView(NestedScrollView scrollView);
}
