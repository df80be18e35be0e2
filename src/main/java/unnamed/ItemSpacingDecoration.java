package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.R;

/**
 * Leaves a divider-wide gap (R.dimen.divider_width_i) above every row of a list but the first.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position > 0) {
            outRect.top = view.getResources().getDimensionPixelSize(R.dimen.divider_width_i);
        } else {
            outRect.top = 0;
        }
    }
}
