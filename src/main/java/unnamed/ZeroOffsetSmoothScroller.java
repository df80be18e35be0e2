/*
 * A LinearSmoothScroller that asks for no offset: both dx and dy to make a view visible are 0, and
 * it gives no scroll vector for any position.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class ZeroOffsetSmoothScroller extends LinearSmoothScroller {

    public ZeroOffsetSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        return null;
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int i) {
        return 0;
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int i) {
        return 0;
    }
}
