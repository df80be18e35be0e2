/*
 * Measures and places a view that sits below an AppBarLayout inside a CoordinatorLayout.
 * onMeasureChild gives a match-parent or wrap-content view the parent height plus the app bar's
 * total scroll range. layoutChild then positions the view under the app bar's bottom edge by its
 * gravity, lifted by getOverlapOffset. Both Rect fields are reused scratch space on each layout
 * pass, and headerOffset keeps the distance between the placed top and the app bar's bottom from
 * the latest pass.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar$ScrollingViewBehavior;

public abstract class HeaderOffsetBehavior extends ViewBehavior {

    /**
     * Largest upward shift in pixels applied in layoutChild; at zero, getOverlapOffset returns 0
     * at once.
     */
    public int maxOverlap;

    public final Rect anchorBounds = new Rect();

    public final Rect layoutBounds = new Rect();

    public int headerOffset = 0;

    @Override
    public final boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3) {
        int i4 = view.getLayoutParams().height;
        // Height -1 is MATCH_PARENT and -2 is WRAP_CONTENT; a fixed height returns false so
        // CoordinatorLayout measures the view itself.
        if (i4 != -1 && i4 != -2) {
            return false;
        }
        AppBarLayout appBarLayout = AppBarLayout.ScrollingViewBehavior.findFirstDependency(coordinatorLayout.getDependencies(view));
        if (appBarLayout == null) {
            return false;
        }
        // A zero size from the height spec falls back to the coordinator's current height;
        // otherwise, when the app bar fits system windows, the top and bottom insets are added
        // back.
        int size = View.MeasureSpec.getSize(i3);
        if (size <= 0) {
            size = coordinatorLayout.getHeight();
        } else if (appBarLayout.getFitsSystemWindows()) {
            WindowInsets2 lastWindowInsets = coordinatorLayout.getLastWindowInsets();
            if (lastWindowInsets != null) {
                size += lastWindowInsets.getTop() + lastWindowInsets.getBottom();
            }
        }
        // Example: a 1000 px spec and a 200 px scroll range give 1200.
        int totalScrollRange = size + appBarLayout.getTotalScrollRange();
        int measuredHeight = appBarLayout.getMeasuredHeight();
        // A SearchBar behavior keeps the full 1200 and pulls the view up by the app bar height;
        // any other subclass has its translation reset and loses that height, e.g. 1200 - 150 =
        // 1050.
        if (this instanceof SearchBar$ScrollingViewBehavior) {
            view.setTranslationY(-measuredHeight);
        } else {
            view.setTranslationY(0.0f);
            totalScrollRange -= measuredHeight;
        }
        // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST, so match-parent gets
        // exactly this height and wrap-content gets at most this height.
        coordinatorLayout.onMeasureChild(view, i, i2, View.MeasureSpec.makeMeasureSpec(totalScrollRange, i4 == -1 ? 1073741824 : Integer.MIN_VALUE));
        return true;
    }

    @Override
    public final void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        AppBarLayout appBarLayout = AppBarLayout.ScrollingViewBehavior.findFirstDependency(coordinatorLayout.getDependencies(view));
        if (appBarLayout != null) {
            CoordinatorLayoutParams coordinatorLayoutParams = (CoordinatorLayoutParams) view.getLayoutParams();
            int paddingLeft = coordinatorLayout.getPaddingLeft() + coordinatorLayoutParams.leftMargin;
            int bottom = appBarLayout.getBottom() + coordinatorLayoutParams.topMargin;
            int width = (coordinatorLayout.getWidth() - coordinatorLayout.getPaddingRight()) - coordinatorLayoutParams.rightMargin;
            int height = coordinatorLayout.getHeight();
            Rect rect = this.anchorBounds;
            // The available area starts at the app bar's bottom plus the top margin and runs to
            // the parent height shifted by that same bottom, minus bottom padding and margin.
            rect.set(paddingLeft, bottom, width, ((height + appBarLayout.getBottom()) - coordinatorLayout.getPaddingBottom()) - coordinatorLayoutParams.bottomMargin);
            WindowInsets2 lastWindowInsets = coordinatorLayout.getLastWindowInsets();
            // Horizontal insets narrow the area only when the coordinator fits system windows but
            // the child does not.
            if (lastWindowInsets != null && coordinatorLayout.getFitsSystemWindows() && !view.getFitsSystemWindows()) {
                rect.left += lastWindowInsets.getLeft();
                rect.right -= lastWindowInsets.getRight();
            }
            int absoluteGravity = coordinatorLayoutParams.gravity;
            if (absoluteGravity == 0) {
                // 8388659 is Gravity.TOP | Gravity.START, used when the layout params set no
                // gravity.
                absoluteGravity = 8388659;
            }
            // Gravity.apply fits the measured size into anchorBounds and writes the result into
            // layoutBounds, resolving START and END with the layout direction i.
            Gravity.apply(absoluteGravity, view.getMeasuredWidth(), view.getMeasuredHeight(), rect, this.layoutBounds, i);
            int overlapOffset = getOverlapOffset(appBarLayout);
            Rect rect2 = this.layoutBounds;
            view.layout(rect2.left, rect2.top - overlapOffset, rect2.right, rect2.bottom - overlapOffset);
            // Example: a placed top of 220 under an app bar ending at 200 stores 20.
            this.headerOffset = rect2.top - appBarLayout.getBottom();
            return;
        }
        // Without an app bar dependency the default layout is used and the offset is cleared.
        coordinatorLayout.onLayoutChild(view, i);
        this.headerOffset = 0;
    }

    /* How far the view overlaps the header, scaled by the header's current scroll offset. */
    public final int getOverlapOffset(View view) {
        float range;
        if (this.maxOverlap == 0) {
            return 0;
        }
        float f = 0.0f;
        if (view instanceof AppBarLayout) {
            AppBarLayout appBarLayout = (AppBarLayout) view;
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            int downNestedPreScrollRange = appBarLayout.getDownNestedPreScrollRange();
            Behavior behavior = ((CoordinatorLayoutParams) appBarLayout.getLayoutParams()).behavior;
            int offset = 0;
            if (behavior instanceof AppBarLayout.BaseBehavior) {
                offset = ((AppBarLayout.BaseBehavior) behavior).getTopBottomOffsetForScrollingSibling();
            }
            // The fraction f is 1 while the offset is 0 and falls as the offset goes negative:
            // range 300, no down pre-scroll and offset -150 give f = 0.5, so maxOverlap 40 yields
            // 20. When downNestedPreScrollRange is non-zero and totalScrollRange + offset does not
            // exceed it, f stays 0.
            if (downNestedPreScrollRange == 0 || totalScrollRange + offset > downNestedPreScrollRange) {
                range = totalScrollRange - downNestedPreScrollRange;
                if (range != 0.0f) {
                    f = 1.0f + (offset / range);
                }
            }
        }
        int i = this.maxOverlap;
        // Clamping keeps the result within 0 to maxOverlap even when f falls outside 0 to 1.
        return AppHelpers.clampInt((int) (f * i), 0, i);
    }

    public HeaderOffsetBehavior() {
    }

    public HeaderOffsetBehavior(int i) {
        super(0);
    }
}
