/*
 * An abstract RecyclerView decoration base whose draw hooks do nothing and whose item offsets are
 * always zero.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerDecoration {
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
    }

    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }

    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        // The cast throws ClassCastException if the view's layout params are not
        // RecyclerLayoutParams.
        RecyclerLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        RecyclerHolder holder = layoutParams.holder;
        rect.set(0, 0, 0, 0);
    }
}
