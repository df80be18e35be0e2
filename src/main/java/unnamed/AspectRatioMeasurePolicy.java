/*
 * Layout measure step that fixes each bounded axis to its own maximum times aspectRatio before
 * measuring the child. It then reports the child's measured size together with a placement
 * callback.
 */
package unnamed;

public final class AspectRatioMeasurePolicy extends MeasureModifierBase implements MeasuringNode, AspectRatioProvider {
    public float aspectRatio;
    /**
     * 1 leaves width out of the ratio and 2 leaves height out; any other value applies the ratio
     * to both axes.
     */
    public int fixedAxis;

    @Override
    public final Resource measure(ResourceFactory scope, IntrinsicMeasureProvider measurable, long lastConstraints) {
        int maxWidth;
        int minWidth;
        if (ConstraintValues.hasBoundedWidth(lastConstraints) && this.fixedAxis != 1) {
            // Example: maxWidth 200 with ratio 0.5 gives 100, so min and max width both become
            // 100. A minWidth of 150 lifts it to 150, and ratio 2 gives 400, which is cut to 200.
            int width = Math.round(ConstraintValues.maxWidth(lastConstraints) * this.aspectRatio);
            minWidth = ConstraintValues.minWidth(lastConstraints);
            maxWidth = ConstraintValues.maxWidth(lastConstraints);
            if (width < minWidth) {
                width = minWidth;
            }

            minWidth = Math.min(maxWidth, width);
            maxWidth = minWidth;
        } else {
            minWidth = ConstraintValues.minWidth(lastConstraints);
            maxWidth = ConstraintValues.maxWidth(lastConstraints);
        }

        int maxHeight;
        int minHeight;
        if (ConstraintValues.hasBoundedHeight(lastConstraints) && this.fixedAxis != 2) {
            // Height uses maxHeight times the same ratio, not the width computed above.
            int height = Math.round(ConstraintValues.maxHeight(lastConstraints) * this.aspectRatio);
            minHeight = ConstraintValues.minHeight(lastConstraints);
            maxHeight = ConstraintValues.maxHeight(lastConstraints);
            if (height < minHeight) {
                height = minHeight;
            }

            minHeight = Math.min(maxHeight, height);
            maxHeight = minHeight;
        } else {
            minHeight = ConstraintValues.minHeight(lastConstraints);
            maxHeight = ConstraintValues.maxHeight(lastConstraints);
        }

        Position placeable = measurable.measure(ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight));
        int width = placeable.width;
        int height = placeable.height;
        CallbackHolder placement = new CallbackHolder(placeable, (byte) 3);
        return scope.loadResource(width, height, MapHolder.EMPTY, placement);
    }

    @Override
    public final Object createState(StateScope stateScope, Object previous) {
        // Reuses a previous AspectRatioState, creates a new one only when there is no previous
        // object, and returns any other previous object unchanged.
        return previous instanceof AspectRatioState ? (AspectRatioState) previous : (previous == null ? new AspectRatioState() : previous);
    }
}
