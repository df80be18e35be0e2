/*
 * Margin layout params carrying raw anchor, gravity, minimum and bias settings, plus resolved
 * copies derived from them. resolveLayoutDirection fills the resolved fields for the current
 * direction, swapping sides and flipping bias in right-to-left. resolveSizeFlags derives the
 * exactness flags and the advanced-layout switch. It must run before resolveLayoutDirection for
 * guideline mirroring to apply, since that mirroring reads hasAdvancedLayout. -1 marks an unset id
 * or ratio, and 0x80000000 (Integer.MIN_VALUE) marks an unset minimum.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Guideline;

public class ExtendedMarginParams extends ViewGroup.MarginLayoutParams {
    /**
     * The resolved* fields are outputs rebuilt by resolveLayoutDirection on every call; the raw
     * fields below are its inputs.
     */
    public int resolvedLeftAnchor;
    public float resolvedLeftRatio;
    public int resolvedRightAnchor;
    /**
     * Inputs for the advanced placement: one anchor on each side, or a ratio. A ratio takes
     * precedence when mirrored.
     */
    public int leftAnchor;
    public int rightAnchor;
    public float ratio;
    /**
     * When false, right-to-left resolution leaves the anchors and ratio unmirrored.
     */
    public boolean mirrorInRtl;
    public int startAnchor;
    public int endAnchor;
    public int rightOfAnchor;
    public int rightOfFallback;
    public int topAnchor;
    public int topOfAnchor;
    public int bottomAnchor;
    public int bottomOfAnchor;
    public int bottomOfFallback;
    public int startOfAnchor;
    public int startOfFallback;
    public int baselineAnchor;
    public int alignment;
    public float weight;
    public int gravityStart;
    public int leftGravity;
    public int topGravity;
    public int bottomGravity;
    /**
     * The base minimums are the direction-independent defaults; minLeft and minRight override them
     * per side once set.
     */
    public int baseMinLeft;
    public int minTop;
    public int baseMinRight;
    public int minBottom;
    public int minLeft;
    public int minRight;
    public int maxRight;
    public int biasMode;
    public float horizontalBias;
    public float verticalBias;
    public String dependentTag;
    public float widthPercent;
    public float heightPercent;
    public int widthFlags;
    public int heightFlags;
    public int widthMode;
    public int heightMode;
    public int startInset;
    public int endInset;
    public int rowIndex;
    public int columnIndex;
    public float scaleX;
    public float scaleY;
    public int wrapStartChain;
    public int wrapEndChain;
    public int direction;
    public boolean widthWrapped;
    public boolean heightWrapped;
    public String label;
    public int wrapOrder;
    public boolean widthExact;
    public boolean heightExact;
    public boolean skipResolve;
    public boolean hasAdvancedLayout;
    public boolean wrapBefore;
    public int resolvedStartGravity;
    public int resolvedLeftGravity;
    public int resolvedRightGravity;
    public int resolvedEndGravity;
    public int resolvedMinLeft;
    public int resolvedMinRight;
    public float resolvedBias;
    /**
     * Starts as a plain widget; resolveSizeFlags swaps it for a Guideline when a ratio or anchor
     * is set.
     */
    public ConstraintWidget extraRules;

    public ExtendedMarginParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the default size wraps content in both
        // directions.
        super(-2, -2);
    }

    {
        // The instance initializer runs in every constructor, so params built from attributes or
        // copied from other params also start with these unset defaults.
        this.leftAnchor = -1;
        this.rightAnchor = -1;
        this.ratio = -1f;
        this.mirrorInRtl = true;
        this.startAnchor = -1;
        this.endAnchor = -1;
        this.rightOfAnchor = -1;
        this.rightOfFallback = -1;
        this.topAnchor = -1;
        this.topOfAnchor = -1;
        this.bottomAnchor = -1;
        this.bottomOfAnchor = -1;
        this.bottomOfFallback = -1;
        this.startOfAnchor = -1;
        this.startOfFallback = -1;
        this.baselineAnchor = -1;
        this.alignment = 0;
        this.weight = 0f;
        this.gravityStart = -1;
        this.leftGravity = -1;
        this.topGravity = -1;
        this.bottomGravity = -1;
        // Integer.MIN_VALUE marks "no minimum given", which is what resolveLayoutDirection tests
        // before overriding a resolved minimum.
        this.baseMinLeft = 0x80000000;
        this.minTop = 0x80000000;
        this.baseMinRight = 0x80000000;
        this.minBottom = 0x80000000;
        this.minLeft = 0x80000000;
        this.minRight = 0x80000000;
        this.maxRight = 0x80000000;
        this.biasMode = 0;
        this.horizontalBias = 0.5f;
        this.verticalBias = 0.5f;
        this.dependentTag = null;
        this.widthPercent = -1f;
        this.heightPercent = -1f;
        this.widthFlags = 0;
        this.heightFlags = 0;
        this.widthMode = 0;
        this.heightMode = 0;
        this.startInset = 0;
        this.endInset = 0;
        this.rowIndex = 0;
        this.columnIndex = 0;
        this.scaleX = 1f;
        this.scaleY = 1f;
        this.wrapStartChain = -1;
        this.wrapEndChain = -1;
        this.direction = -1;
        this.widthWrapped = false;
        this.heightWrapped = false;
        this.label = null;
        this.wrapOrder = 0;
        this.widthExact = true;
        this.heightExact = true;
        this.skipResolve = false;
        this.hasAdvancedLayout = false;
        this.wrapBefore = false;
        this.resolvedStartGravity = -1;
        this.resolvedLeftGravity = -1;
        this.resolvedRightGravity = -1;
        this.resolvedEndGravity = -1;
        this.resolvedMinLeft = 0x80000000;
        this.resolvedMinRight = 0x80000000;
        this.resolvedBias = 0.5f;
        this.extraRules = new ConstraintWidget();
    }

    public ExtendedMarginParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtendedMarginParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    @Override
    public final void resolveLayoutDirection(int i) {
        // The margins are saved first because the base call may rewrite leftMargin and rightMargin
        // from start and end margins; the fallback anchors below restore a positive saved margin.
        int oldLeftMargin = this.leftMargin;
        int oldRightMargin = this.rightMargin;
        super.resolveLayoutDirection(i);
        // 1 is View.LAYOUT_DIRECTION_RTL.
        boolean rtl = this.getLayoutDirection() == 1;
        // Every resolved field is reset to its default first, so repeated calls never keep values
        // from an earlier direction.
        this.resolvedStartGravity = -1;
        this.resolvedLeftGravity = -1;
        this.resolvedRightGravity = -1;
        this.resolvedEndGravity = -1;
        this.resolvedMinLeft = this.baseMinLeft;
        this.resolvedMinRight = this.baseMinRight;
        this.resolvedBias = this.horizontalBias;
        this.resolvedLeftAnchor = this.leftAnchor;
        this.resolvedRightAnchor = this.rightAnchor;
        this.resolvedLeftRatio = this.ratio;
        // Becomes true when any gravity is mapped in right-to-left; only then is the bias flipped.
        boolean anchored = false;
        if(rtl) {
            int start = this.gravityStart;
            // leftGravity is used only when gravityStart is unset here, whereas the left-to-right
            // branch applies both independently.
            if(start == -1) {
                int left = this.leftGravity;
                if(left != -1) {
                    this.resolvedEndGravity = left;
                    anchored = true;
                }
            }
            else {
                this.resolvedRightGravity = start;
                anchored = true;
            }

            int top = this.topGravity;
            if(top != -1) {
                this.resolvedLeftGravity = top;
                anchored = true;
            }

            int bottom = this.bottomGravity;
            if(bottom != -1) {
                this.resolvedStartGravity = bottom;
                anchored = true;
            }

            // The minimums swap sides in right-to-left: minLeft bounds the right, and minRight
            // bounds the left.
            int startMin = this.minLeft;
            if(startMin != 0x80000000) {
                this.resolvedMinRight = startMin;
            }

            int endMin = this.minRight;
            if(endMin != 0x80000000) {
                this.resolvedMinLeft = endMin;
            }

            if(anchored) {
                // Mirrors the bias across the centre, for example 0.3 becomes 0.7.
                this.resolvedBias = 1f - this.resolvedBias;
            }

            // Guideline mirroring needs hasAdvancedLayout from resolveSizeFlags, direction 1 and
            // mirrorInRtl all together; ratio beats leftAnchor, which beats rightAnchor.
            if(this.hasAdvancedLayout && this.direction == 1 && this.mirrorInRtl) {
                if(this.ratio != -1f) {
                    // For example, a ratio of 0.25 becomes 0.75 and both anchors are cleared, so
                    // only the ratio positions it.
                    this.resolvedLeftRatio = 1f - this.ratio;
                    this.resolvedLeftAnchor = -1;
                    this.resolvedRightAnchor = -1;
                }
                else if(this.leftAnchor != -1) {
                    this.resolvedRightAnchor = this.leftAnchor;
                    this.resolvedLeftAnchor = -1;
                    this.resolvedLeftRatio = -1f;
                }
                else if(this.rightAnchor != -1) {
                    this.resolvedLeftAnchor = this.rightAnchor;
                    this.resolvedRightAnchor = -1;
                    this.resolvedLeftRatio = -1f;
                }
            }
        }
        else {
            // Left-to-right copies each gravity into its resolved slot without swapping sides or
            // flipping the bias.
            int start = this.gravityStart;
            if(start != -1) {
                this.resolvedLeftGravity = start;
            }

            int left = this.leftGravity;
            if(left != -1) {
                this.resolvedStartGravity = left;
            }

            int top = this.topGravity;
            if(top != -1) {
                this.resolvedRightGravity = top;
            }

            int bottom = this.bottomGravity;
            if(bottom != -1) {
                this.resolvedEndGravity = bottom;
            }

            int startMin = this.minLeft;
            if(startMin != 0x80000000) {
                this.resolvedMinLeft = startMin;
            }

            int endMin = this.minRight;
            if(endMin != 0x80000000) {
                this.resolvedMinRight = endMin;
            }
        }

        // Fallback anchors count only when none of the four gravity fields is set, in either
        // direction; each side takes its primary anchor first, then its fallback.
        if(this.topGravity == -1 && this.bottomGravity == -1 && this.leftGravity == -1 && this.gravityStart == -1) {
            int rightOf = this.rightOfAnchor;
            if(rightOf != -1) {
                this.resolvedRightGravity = rightOf;
                // Restores a positive margin that the base direction resolution reduced to zero or
                // below.
                if(this.rightMargin <= 0 && oldRightMargin > 0) {
                    this.rightMargin = oldRightMargin;
                }
            }
            else {
                int rightFallback = this.rightOfFallback;
                if(rightFallback != -1) {
                    this.resolvedEndGravity = rightFallback;
                    if(this.rightMargin <= 0 && oldRightMargin > 0) {
                        this.rightMargin = oldRightMargin;
                    }
                }
            }

            int startOf = this.startAnchor;
            if(startOf != -1) {
                this.resolvedStartGravity = startOf;
                if(this.leftMargin <= 0 && oldLeftMargin > 0) {
                    this.leftMargin = oldLeftMargin;
                }
            }
            else {
                int endOf = this.endAnchor;
                if(endOf != -1) {
                    this.resolvedLeftGravity = endOf;
                    if(this.leftMargin <= 0 && oldLeftMargin > 0) {
                        this.leftMargin = oldLeftMargin;
                    }
                }
            }
        }
    }

    /**
     * Recomputes the exactness flags and the advanced-layout switch from the current size and
     * anchors; it resets them first, so it can be called repeatedly.
     */
    public final void resolveSizeFlags() {
        this.hasAdvancedLayout = false;
        this.widthExact = true;
        this.heightExact = true;
        int width = this.width;
        // A wrapped WRAP_CONTENT width is not exact; a widthMode of 0 is promoted to 1.
        if(width == -2 && this.widthWrapped) {
            this.widthExact = false;
            if(this.widthMode == 0) {
                this.widthMode = 1;
            }
        }

        int height = this.height;
        if(height == -2 && this.heightWrapped) {
            this.heightExact = false;
            int heightMode = this.heightMode;
            if(heightMode == 0) {
                this.heightMode = 1;
            }
        }

        // 0 and -1 (MATCH_PARENT) are never exact. The checks use the width captured at the start,
        // so the rewrite below does not feed back into the wrap check above.
        if(width == 0 || width == -1) {
            this.widthExact = false;
            if(width == 0) {
                int widthMode = this.widthMode;
                if(widthMode == 1) {
                    // For example, width 0 with widthMode 1 becomes WRAP_CONTENT with widthWrapped
                    // true and widthExact false.
                    this.width = -2;
                    this.widthWrapped = true;
                }
            }
        }

        if(height == 0 || height == -1) {
            this.heightExact = false;
            if(height == 0) {
                int heightMode = this.heightMode;
                if(heightMode == 1) {
                    this.height = -2;
                    this.heightWrapped = true;
                }
            }
        }

        // With no ratio and neither anchor set, the flags computed above stand and
        // hasAdvancedLayout stays false.
        if(this.ratio == -1f && this.leftAnchor == -1 && this.rightAnchor == -1) {
            return;
        }

        this.hasAdvancedLayout = true;
        // Advanced placement overrides the size results above and marks both dimensions exact.
        this.widthExact = true;
        this.heightExact = true;
        // An existing Guideline is reused; otherwise it replaces the plain widget. Its orientation
        // is refreshed from direction on every call.
        if(!(this.extraRules instanceof Guideline)) {
            this.extraRules = new Guideline();
        }

        ((Guideline)this.extraRules).setOrientation(this.direction);
    }
}
