/*
 * Measures a single child, and may grow the layout to a size set under the weight key. This
 * happens when the node is only placing and that size is positive. The layout then becomes at
 * least that many pixels in both directions, and the offsets that center the child are recorded.
 * The offsets live in a lazily created map reused across calls. That map goes to loadResource
 * together with the final size and a placement block.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CenteringMeasurePolicy extends MeasurePolicyBase implements LayoutMarker, MeasureMarker {
    public LinkedHashMap alignmentOffsets;

    @Override
    public final Resource measure(LayoutView metadata, IntrinsicMeasureProvider measached, long constraints) {
        float halfWidthLimit = ((FloatValue) StringMatcher.find(this, MeasureKeys.WEIGHT)).value;
        // Only values strictly below negative zero are clamped to 0; NaN passes through, which
        // later turns the limit off and gives 0 pixels.
        if (halfWidthLimit < -0.0f) {
            halfWidthLimit = 0.0f;
        }
        Position result = measached.measure(constraints);

        boolean limit = this.isPlacingOnly && !Float.isNaN(halfWidthLimit) && FloatValue.compare(halfWidthLimit, 0.0f) > 0;

        int halfWidthLimitPixels;
        if (!Float.isNaN(halfWidthLimit)) {
            halfWidthLimitPixels = metadata.toPixels(halfWidthLimit);
        } else {
            halfWidthLimitPixels = 0;
        }

        int layoutWidth = result.width;
        int layoutHeight = result.height;
        if (limit) {
            layoutWidth = Math.max(layoutWidth, halfWidthLimitPixels);
            layoutHeight = Math.max(layoutHeight, halfWidthLimitPixels);
        }
        if (limit) {
            LinkedHashMap alignmentOffsets = this.alignmentOffsets;
            if (alignmentOffsets == null) {
                alignmentOffsets = new LinkedHashMap(2);
                this.alignmentOffsets = alignmentOffsets;
            }

            // Half of the spare space, rounded: a 48 px limit with a 30x20 child gives a 48x48
            // layout with offsets 9 and 14; a child larger than the limit gets offset 0.
            int horizontalLinePosition = Math.round((halfWidthLimitPixels - result.width) / 2f);
            alignmentOffsets.put(MeasureKeys.HORIZONTAL_OFFSET, horizontalLinePosition < 0 ? 0 : horizontalLinePosition);

            int verticalLinePosition = Math.round((halfWidthLimitPixels - result.height) / 2f);
            alignmentOffsets.put(MeasureKeys.VERTICAL_OFFSET, verticalLinePosition < 0 ? 0 : verticalLinePosition);

        }

        // Read from the field, so offsets stored by an earlier limited pass are still reported
        // when this pass is not limited; with no map yet, an empty map is passed.
        Map alignmentOffsets = this.alignmentOffsets;
        return metadata.loadResource
                (layoutWidth, layoutHeight,
                        alignmentOffsets == null ? MapUtils.EMPTY_MAP : alignmentOffsets, new PlacementBlock(layoutWidth, result, layoutHeight));
    }
}
