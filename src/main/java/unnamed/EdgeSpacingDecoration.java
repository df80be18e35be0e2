package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDividerItemDecoration;

/**
 * A list divider inset by the given start and end (the theme's list item padding); with
 * includeEdge the last item gets one too.
 */
public final class EdgeSpacingDecoration extends MaterialDividerItemDecoration {
    public boolean includeEdge;

    public EdgeSpacingDecoration(Context context, int orientation, int insetStart, int insetEnd) {
        super(context, orientation);
        setDividerInsetStart(insetStart);
        setDividerInsetEnd(insetEnd);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        setLastItemDecorated(includeEdge);
        super.onDraw(canvas, parent, state);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        setLastItemDecorated(includeEdge);
        super.getItemOffsets(outRect, view, parent, state);
    }
}
