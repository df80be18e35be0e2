package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

/**
 * No scroll vector for any position, and both offsets fixed at zero.
 */
public final class ZeroOffsetSmoothScroller extends LinearSmoothScroller {

    public ZeroOffsetSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        return null;
    }

    @Override
    public final int getHorizontalOffset(View view, int i) {
        return 0;
    }

    @Override
    public final int getVerticalOffset(View view, int i) {
        return 0;
    }
}
