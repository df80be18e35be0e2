/*
 * Base item decoration whose draw hooks do nothing and which gives every item zero offsets;
 * subclasses override only the hooks they need.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyItemDecoration {
    public void onDraw(Canvas canvas, RecyclerView parent) {
    }

    public void onDrawOver(Canvas canvas, RecyclerView parent) {
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // RecyclerView passes the same outRect object for each item, so it is zeroed here so that
        // no earlier values carry over.
        outRect.set(0, 0, 0, 0);
    }
}
