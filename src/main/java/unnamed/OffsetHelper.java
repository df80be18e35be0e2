package unnamed;

import android.view.View;

/**
 * Moves a view by an offset from where its last layout put it: layoutTop and layoutLeft are the
 * laid-out position, topOffset and leftOffset the wanted offsets.
 */
public final class OffsetHelper {
    public final int kind;
    public final Object view;
    public int layoutTop;
    public int layoutLeft;
    public int topOffset;
    public int leftOffset;

    public OffsetHelper(int kind, Object view) {
        this.kind = kind;
        this.view = view;
    }

    /**
     * Shifts the view so that it sits at its laid-out position plus the offsets.
     */
    public final void updateOffsets() {
        View v = (View) this.view;
        v.offsetTopAndBottom(this.topOffset - (v.getTop() - this.layoutTop));
        v.offsetLeftAndRight(this.leftOffset - (v.getLeft() - this.layoutLeft));
    }
}
