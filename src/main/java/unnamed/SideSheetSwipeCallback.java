/*
 * Supplies the position and margin math for a side sheet while it is dragged, settles and lays out
 * its siblings, for one of two edges chosen at construction. Edge 0 works from view lefts and left
 * margins; any other value works from rights and right margins. Each answer is computed from the
 * SideSheetBehavior's current field values, so it follows them when they change.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSwipeCallback extends CoroutineHelpers {
    public final int edge;
    public final SideSheetBehavior sheetBehavior;

    public SideSheetSwipeCallback(SideSheetBehavior sideSheetBehavior, int i) {
        super();
        this.edge = i;
        this.sheetBehavior = sideSheetBehavior;
    }

    /**
     * Edge 0 gives -ス - 觾, so ス 300 and 觾 16 give -316; other edges give 囆.
     */
    @Override
    public final int getHiddenOffset() {
        switch (this.edge) {
            case 0:
                return (-this.sheetBehavior.ス) - this.sheetBehavior.觾;
            default:
                return this.sheetBehavior.囆;
        }

    }

    /**
     * Edge 0 gives 觾; other edges give 囆.
     */
    @Override
    public final int getMaxViewPosition() {
        switch (this.edge) {
            case 0:
                return this.sheetBehavior.觾;
            default:
                return this.sheetBehavior.囆;
        }

    }

    /**
     * Edge 0 starts at -ス; other edges start at the expanded offset.
     */
    @Override
    public final int getMinViewPosition() {
        switch (this.edge) {
            case 0:
                return -this.sheetBehavior.ス;
            default:
                return getExpandedOffset();
        }

    }

    @Override
    public final int getInnerMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }

    }

    /**
     * Both edges apply the same test: the horizontal speed must exceed the vertical one and be
     * above 500 in either direction. Example: (600, 100) is significant, while (400, 50) and (600,
     * 700) are not.
     */
    @Override
    public final boolean isSwipeSignificant(float f, float f2) {
        switch (this.edge) {
            case 0:
                if (Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500.0f) {
                    return true;
                }
                return false;
            default:
                if (Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500.0f) {
                    return true;
                }
                return false;
        }

    }

    /**
     * Edge 0 reports 1; any other edge reports 0.
     */
    @Override
    public final int getSheetEdge() {
        switch (this.edge) {
            case 0:
                return 1;
            default:
                return 0;
        }

    }

    /**
     * Edge 0 gives 觾 past the view's right; other edges give 觾 before its left.
     */
    @Override
    public final int getOuterEdge(View view) {
        switch (this.edge) {
            case 0:
                return this.sheetBehavior.觾 + view.getRight();
            default:
                return view.getLeft() - this.sheetBehavior.觾;
        }

    }

    /**
     * Hides when the view's left for edge 0, or its right for other edges, plus ザ times f exceeds
     * 0.5 in absolute value.
     */
    @Override
    public final boolean shouldHide(View view, float f) {
        switch (this.edge) {
            case 0:
                if (Math.abs(((float) view.getLeft()) + (this.sheetBehavior.ザ * f)) > 0.5f) {
                    return true;
                }
                return false;
            default:
                if (Math.abs(((float) view.getRight()) + (this.sheetBehavior.ザ * f)) > 0.5f) {
                    return true;
                }
                return false;
        }

    }

    /**
     * Edge 0 expands for positive f and other edges for negative f; zero never counts as outward.
     */
    @Override
    public final boolean isExpandingOutwards(float f) {
        switch (this.edge) {
            case 0:
                return f > 0.0f;
            default:
                return f < 0.0f;
        }

    }

    /**
     * Writes the same margin that getAdjacentMargin reads for this edge.
     */
    @Override
    public final void setAdjacentMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        switch (this.edge) {
            case 0:
                marginLayoutParams.leftMargin = i;
                return;
            default:
                marginLayoutParams.rightMargin = i;
                return;
        }

    }

    @Override
    public final int getAdjacentMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }

    }

    /**
     * Edge 0 gives the parent's left; other edges give its right.
     */
    @Override
    public final int getParentInnerEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }

    }

    /**
     * Takes effect only while i does not exceed 囆. Edge 0 copies i2 into the left margin; other
     * edges set the right margin to 囆 - i, so 囆 1080 and i 900 give 180.
     */
    @Override
    public final void updateSiblingMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        switch (this.edge) {
            case 0:
                if (i <= this.sheetBehavior.囆) {
                    marginLayoutParams.leftMargin = i2;
                    return;
                }
                return;
            default:
                if (i <= this.sheetBehavior.囆) {
                    marginLayoutParams.rightMargin = this.sheetBehavior.囆 - i;
                    return;
                }
                return;
        }

    }

    /**
     * Maps a position to a fraction between hidden and expanded. For edge 0 with hidden -316 and
     * expanded 16, i -150 gives 166/332 = 0.5. For other edges with 囆 1080 and expanded 764, i 922
     * gives 158/316 = 0.5.
     */
    @Override
    public final float calculateSlideOffset(int i) {
        switch (this.edge) {
            case 0:
                float hiddenOffset = (float) getHiddenOffset();
                return (i - hiddenOffset) / (getExpandedOffset() - hiddenOffset);
            default:
                float parentWidth = (float) this.sheetBehavior.囆;
                return (parentWidth - i) / (parentWidth - getExpandedOffset());
        }

    }

    /**
     * The halfway points use integer division. With the numbers above, edge 0 needs a right below
     * (16 + 316)/2 = 166, and other edges need a left beyond (764 + 1080)/2 = 922.
     */
    @Override
    public final boolean isReleasedNearInnerEdge(View view) {
        switch (this.edge) {
            case 0:
                if (view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2) {
                    return true;
                }
                return false;
            default:
                if (view.getLeft() > (getExpandedOffset() + this.sheetBehavior.囆) / 2) {
                    return true;
                }
                return false;
        }

    }

    /**
     * Clamped at 0. Edge 0 gives 犩 + 觾; other edges give 囆 - ス - 觾, so 1080 - 300 - 16 = 764.
     */
    @Override
    public final int getExpandedOffset() {
        switch (this.edge) {
            case 0:
                return Math.max(0, this.sheetBehavior.犩 + this.sheetBehavior.觾);
            default:
                return Math.max(0, (this.sheetBehavior.囆 - this.sheetBehavior.ス) - this.sheetBehavior.觾);
        }

    }
}
