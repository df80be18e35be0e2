/*
 * Holds the widgets, edges, counts and flags for one group built around a source widget; only
 * source, sourceIndex and isFinal are set on construction, and the rest start at their defaults
 * and are public for callers to set.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public final class LayoutParams {
    public ConstraintWidget centerEdge;
    /**
     * Raw list; its element type is not fixed here.
     */
    public ArrayList children;
    public ConstraintWidget end;
    public ConstraintWidget endEdge;
    public boolean enabled;
    public boolean hasEnd;
    public boolean hasMiddle;
    public final boolean isFinal;
    public ConstraintWidget middle;
    public int order;
    public boolean reversed;
    public final int sourceIndex;
    public int spanCount;
    public ConstraintWidget start;
    public ConstraintWidget startEdge;

    public float weight = 0.0F;

    public final ConstraintWidget source;

    public LayoutParams(ConstraintWidget source, int sourceIndex, boolean isFinal) {
        this.source = source;
        this.sourceIndex = sourceIndex;
        this.isFinal = isFinal;
    }

}
