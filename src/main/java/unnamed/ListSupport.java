package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/** Pieces of the checkable app lists (CheckableAppsFrg): the row holder and the row divider. */
public final class ListSupport {
    private ListSupport() {
    }

    /** A row of a ListAdapterBase. */
    public static class ListViewHolder extends RecyclerView.ViewHolder {
        public ListViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The platform list divider between rows, drawn only while showDividers is set. */
    public static class ListDividerDecoration extends DividerItemDecoration {
        public boolean showDividers;

        public ListDividerDecoration(Context context, int orientation) {
            super(context, orientation);
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            if (showDividers) {
                super.onDraw(canvas, parent, state);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (showDividers) {
                super.getItemOffsets(outRect, view, parent, state);
            } else {
                outRect.setEmpty();
            }
        }
    }
}
