/*
 * RecyclerView item decoration with two modes, fixed by the constructor in kind. Kind 0 is built
 * from a themed context and an orientation. It reads the theme's listDivider drawable, draws it
 * after visible children in onDrawOver (a horizontal line for orientation 1, a vertical one for
 * 0), and reserves the same space in getItemOffsets. Kind 1 is built from a DecorationSource. Its
 * onDraw and getItemOffsets act only on children for which shouldSkip returns true, and it uses
 * orientation as the band thickness. The shared fields mean different things per kind: mode is a
 * reusable Rect for kind 0 and the source object for kind 1.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListDividerDecoration extends EmptyItemDecoration {
    /**
     * A single theme attribute, so index 0 of the styled array at construction is the divider
     * drawable.
     */
    public static final int[] ATTRS = {android.R.attr.listDivider};
    public final Object mode;
    public final byte kind;
    public Drawable divider;
    public int orientation;
    public boolean drawLastChild;

    public ListDividerDecoration(androidx.fragment.app.adf activity, int orientation) {
        super();
        kind = (byte) 0;
        // One Rect is kept and refilled for every child in onDrawOver, so none is allocated per
        // child.
        mode = new Rect();
        TypedArray a = activity.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray is recycled as soon as the drawable has been read.
        a.recycle();
        // Only 0 (horizontal) and 1 (vertical) are accepted. Any other value, such as 2, goes to
        // Logger2.illegalArgument, and the following throw means the constructor never completes
        // normally.
        if (orientation == 0 || orientation == 1) {
            this.orientation = orientation;
            return;
        }
        Logger2.illegalArgument("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        throw null;
    }

    public ListDividerDecoration(DecorationSource creator) {
        super();
        kind = (byte) 1;
        this.mode = creator;
        // drawLastChild is read only by the kind 0 loops in onDrawOver.
        this.drawLastChild = true;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent) {
        switch (kind) {
        case 1:
            int viewLeft;
            int viewRight;
            // The second constructor never sets divider, so in kind 1 nothing is drawn until it is
            // assigned through the public field.
            if (divider == null) {
                return;
            }
            int childCount = parent.getChildCount();
            int totalWidth = parent.getWidth();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (shouldSkip(child, parent)) {
                    // The band starts at the child's bottom edge and is orientation pixels tall.
                    // For example, a child at y 100 with height 50 and orientation 4 gets bounds
                    // (0, 150, width, 154).
                    viewLeft = (int) child.getY();
                    viewRight = viewLeft + child.getHeight();
                    divider.setBounds(0,
                        viewRight,
                        totalWidth,
                        viewRight + orientation);
                    divider.draw(canvas);
                }
            }
            break;
        }
    }

    /**
     * Calls parent.鐬 on the view and then returns false for every view.
     */
    public final boolean shouldSkip(View view, RecyclerView parent) {
        parent.鐬(view);
        return false;
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent) {
        switch (kind) {
        case 0:
            Drawable dvdr = divider;
            // Without a layout manager or an adapter there is no position information, so nothing
            // is drawn. The adapter must be a ViewAdapter, or the cast below fails.
            if (parent.getLayoutManager() == null) {
                return;
            }

            ViewAdapter adapter = (ViewAdapter) parent.getAdapter();

            if (adapter == null) {
                return;
            }

            Rect rect = (Rect) mode;

            int bottom;
            int right;
            int left;
            int top;

            // Orientation 1 draws horizontal lines under each child; any other value draws
            // vertical lines at each child's right edge.
            if (orientation == 1) {
                canvas.save();
                int right2;
                // With clipToPadding on, drawing is clipped to the padded area and lines span only
                // between the left and right padding; otherwise they span the full width.
                if (parent.getClipToPadding()) {
                    left = parent.getPaddingLeft();
                    right2 = parent.getWidth() - parent.getPaddingRight();
                    canvas.clipRect(left,
                        parent.getPaddingTop(),
                        right2,
                        parent.getHeight()
                            - parent.getPaddingBottom());
                } else {
                    left = 0;
                    right2 = parent.getWidth();
                }

                // maxIndex is the first position after the leading and content items. For example,
                // 1 leading and 5 content items give 6, so with drawLastChild set, reaching
                // position 6 or beyond stops the loop. count is the total, and the child at count
                // - 1 is the last item.
                int maxIndex = adapter.getLeadingCount() + adapter.getContentCount();
                int count = adapter.getTotalCount();
                int childCount2 = parent.getChildCount();

                for (int i = 0; i < childCount2; i++) {
                    View child = parent.getChildAt(i);
                    ViewHolderBase holder = RecyclerView.鑆(child);
                    // The position stays -1 when the child has no holder or the holder has no
                    // owning RecyclerView.
                    int index2 = -1;
                    if (holder != null) {
                        RecyclerView responsibleRecyclerView = holder.ownerRecyclerView;
                        if (responsibleRecyclerView != null) {
                            index2 = responsibleRecyclerView.灗(holder);
                        }
                    }

                    // This is a break, not a continue: the loop ends at the first child that meets
                    // either condition, and children after it in child order get no divider.
                    if (index2 == count - 1 || (drawLastChild && index2 >= maxIndex)) {
                        break;
                    }
                    // RecyclerView.爣 fills rect for this child. The bottom is shifted by the
                    // child's vertical translation, so the line moves with the child.
                    RecyclerView.爣(rect, child);
                    bottom = rect.bottom + Math.round(child.getTranslationY());
                    // The line is intrinsicHeight pixels tall and ends at bottom; for example,
                    // bottom 200 and height 2 give a line from 198 to 200.
                    dvdr.setBounds(left,
                        bottom - dvdr.getIntrinsicHeight(),
                        right2,
                        bottom);
                    dvdr.draw(canvas);
                }
                // restore matches the save above, so the clip does not carry over to later drawing
                // on the canvas.
                canvas.restore();
            } else {
                canvas.save();

                int bottom2;
                // Mirrors the vertical case on the other axis: the clip limits top and bottom, and
                // lines span between them.
                if (parent.getClipToPadding()) {
                    top = parent.getPaddingTop();
                    bottom2 = parent.getHeight() - parent.getPaddingBottom();
                    canvas.clipRect(parent.getPaddingLeft(),
                        top, parent.getWidth()
                            - parent.getPaddingRight(),
                        bottom2);

                } else {
                    top = 0;
                    bottom2 = parent.getHeight();
                }
                int maxIndex2 = adapter.getLeadingCount() + adapter.getContentCount();
                int count2 = adapter.getTotalCount();
                int childCount3 = parent.getChildCount();

                for (int i = 0; i < childCount3; i++) {
                    View child = parent.getChildAt(i);
                    ViewHolderBase holder = RecyclerView.鑆(child);
                    int index2 = -1;
                    if (holder != null) {
                        RecyclerView responsibleRecyclerView2 = holder.ownerRecyclerView;
                        if (responsibleRecyclerView2 != null) {
                            index2 = responsibleRecyclerView2.灗(holder);
                        }
                    }

                    if (index2 == count2 - 1 || (drawLastChild && index2 >= maxIndex2)) {
                        break;
                    }
                    // The layout manager's 齾 fills rect for the child, and the right edge is
                    // shifted by the child's horizontal translation.
                    parent.getLayoutManager().齾(rect, child);
                    right = rect.right + Math.round(child.getTranslationX());
                    // The line is intrinsicWidth pixels wide and ends at right; for example, right
                    // 300 and width 2 give a line from 298 to 300.
                    dvdr.setBounds(right
                            - dvdr.getIntrinsicWidth(),
                        top,
                        right,
                        bottom2);
                    dvdr.draw(canvas);
                }
                // Matches the save in this branch.
                canvas.restore();
            }

            return;
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect,
                                     View view,
                                     RecyclerView parent,
                                     RecyclerState state) {
        switch (kind) {
        case 0:
            // Kind 0 reserves space below each item (orientation 1) or to its right (0), equal to
            // the divider's intrinsic size, which is where onDrawOver draws it. divider must be
            // non-null here, so a theme without listDivider leads to a NullPointerException.
            if (orientation == 1) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }

            return;
        default:
            // Kind 1 adds orientation pixels below the view only when shouldSkip returns true for
            // it.
            if (shouldSkip(view, parent)) {
                outRect.bottom = orientation;
            }
        }
    }
}
