package unnamed;

import java.util.ArrayList;

/**
 * Mutable per-item layout state. Only source, sourceIndex and isFinal are fixed at construction;
 * weight starts at 0 and the rest take Java defaults.
 */
public final class LayoutParams {
    public Edge centerEdge;
    public ArrayList children;
    public Edge end;
    public Edge endEdge;
    public boolean enabled;
    public boolean hasEnd;
    public boolean hasMiddle;
    public final boolean isFinal;
    public Edge middle;
    public int order;
    public boolean reversed;
    public final int sourceIndex;
    public int spanCount;
    public Edge start;
    public Edge startEdge;

    public float weight = 0.0F;

    public final Edge source;

    public LayoutParams(Edge source, int sourceIndex, boolean isFinal) {
        this.source = source;
        this.sourceIndex = sourceIndex;
        this.isFinal = isFinal;
    }

}
