/*
 * Holds the lookahead-pass measure result and position for one node wrapper, and passes density,
 * font scale, parent data and layout direction through to that wrapper. applyMeasure records the
 * packed size, copies alignment lines when they change and stores the result; requireMeasureResult
 * throws until a result is stored. placeAt and remeasure go through updatePosition, which notifies
 * the layout owner and invalidates the wrapper when the offset changes, then hands the result to
 * onMeasureResult unless needsLayout is set. Parent and child links, and sumPositions, follow the
 * wrapper's parent and child chain.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.coroutines.Deferred;

public abstract class LookaheadDelegate extends Deferred implements IntrinsicMeasureProvider {
    public final ObserverRegistry registry;
    public final NodeWrapper wrapper;
    /**
     * Packed offset that starts at 0 and changes only through updatePosition.
     */
    public long position;
    public final LookaheadCoordinates coordinates;
    /**
     * Null until applyMeasure runs; while it is null, requireMeasureResult, notifyMeasured and
     * updatePosition throw.
     */
    public Resource measureResult;
    /**
     * Created on first use and then reused: it is cleared and refilled rather than replaced.
     */
    public LinkedHashMap alignmentLines;

    public LookaheadDelegate(NodeWrapper wrapper) {
        this.wrapper = wrapper;
        this.position = 0L;
        this.coordinates = new LookaheadCoordinates(this);
        this.registry = RegistryFactory.create();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.wrapper.node.layoutDirection;
    }

    @Override
    public final boolean isLookingAhead() {
        return true;
    }

    @Override
    public final void remeasure() {
        // Re-places at the current position, so updatePosition sees no offset change and only
        // re-applies the result, unless needsLayout is set.
        placeAt(position, 0.0f, null);
    }

    @Override
    public final boolean hasMeasureResult() {
        return measureResult != null;
    }

    @Override
    public final Object getParentData() {
        return wrapper.getParentData();
    }

    @Override
    public final long getPosition() {
        return position;
    }

    @Override
    public final float getDensity() {
        return wrapper.getDensity();
    }

    @Override
    public final float getFontScale() {
        return wrapper.getFontScale();
    }

    @Override
    public final LayoutCoordinates getLayoutCoordinates() {
        return this.coordinates;
    }

    @Override
    public final Resource requireMeasureResult() {
        Resource measureResult = this.measureResult;
        if (measureResult != null) {
            return measureResult;
        }
        throw ArrayFactory.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }

    @Override
    public final void placeAt(long position, float zIndex, Action layerBlock) {
        updatePosition(position);
        // In placing-only mode children are not placed, because notifyMeasured is skipped.
        if (isPlacingOnly) {
            return;
        }
        notifyMeasured();
    }

    public final void updatePosition(long newPosition) {
        // An unchanged offset skips the owner callback and the invalidation, so repeated
        // placements at the same spot stay cheap.
        if (!Offset2.isSame(this.position, newPosition)) {
            this.position = newPosition;
            NodeWrapper wrapper = this.wrapper;
            LayoutOwner layoutOwner = wrapper.node.owner.layoutOwner;
            if (layoutOwner != null) {
                layoutOwner.onPositionChanged();
            }
            Deferred.invalidateWrapper(wrapper);
        }

        if (needsLayout) {
            return;
        }

        Resource measureResult = requireMeasureResult();
        onMeasureResult(measureResult);
    }

    /**
     * Walks up the parent chain and combines positions with Offset2.plus, excluding the ancestor
     * itself. For the chain this → P → A with ancestor A, the result combines the positions of
     * this and P. When onlyNonShallow is true, shallow delegates add nothing.
     */
    public final long sumPositions(LookaheadDelegate ancestor, boolean onlyNonShallow) {
        long sum = 0L;
        LookaheadDelegate current = this;

        // ancestor must lie on the wrapper.parent chain from here, because the walk has no other
        // stop.
        while (!EventUtils2.areEqual(current, ancestor)) {
            if (!current.isShallow || !onlyNonShallow) {
                sum = Offset2.plus(sum, current.position);
            }
            current = current.wrapper.parent.getDelegate();
        }
        return sum;
    }

    public void notifyMeasured() {
        Resource measureResult = requireMeasureResult();
        measureResult.placeChildren();
    }

    public final long getPackedSize() {
        // Width goes in the high 32 bits and height in the low 32; the mask stops a negative
        // height from sign-extending over the width. Width 2 and height 3 give 0x0000000200000003.
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    @Override
    public final Flag getFlag() {
        return wrapper.node;
    }

    // Measurement and parent/child methods
    @Override
    public final Deferred getLookaheadParent() {
        NodeWrapper parent = wrapper.parent;
        return parent != null ? parent.getDelegate() : null;
    }

    @Override
    public final Deferred getLookaheadChild() {
        NodeWrapper child = wrapper.child;
        return child != null ? child.getDelegate() : null;
    }

    public final void applyMeasure(Resource measureResult) {
        // A null result records a size of 0.
        if (measureResult != null) {
            // Pack width and height into a long
            long size = ((long) measureResult.getWidth() << 32) | (measureResult.getHeight() & 0xFFFFFFFFL);
            setMeasuredSize(size);
        } else {
            setMeasuredSize(0L);
        }

        // Lines are copied only for a new non-null result whose lines differ from the stored ones
        // when either side is non-empty; a null result leaves the old lines in place.
        if (!EventUtils2.areEqual(this.measureResult, measureResult) && measureResult != null) {
            Map alignmentLines = this.alignmentLines;
            if (((alignmentLines != null && !alignmentLines.isEmpty()) ||
                    !measureResult.getAlignmentLines().isEmpty()) &&
                    !EventUtils2.areEqual(measureResult.getAlignmentLines(), this.alignmentLines)) {

                wrapper.node.owner.layoutOwner.sharedState.invalidate();
                LinkedHashMap alignmentLines1 = this.alignmentLines;
                if (alignmentLines1 == null) {
                    alignmentLines1 = new LinkedHashMap();
                    this.alignmentLines = alignmentLines1;
                }
                // Clearing first drops lines that the new result no longer reports.
                alignmentLines1.clear();
                alignmentLines1.putAll(measureResult.getAlignmentLines());
            }
        }

        // The result is stored last so that the equality check above compares against the previous
        // result.
        this.measureResult = measureResult;
    }
}
