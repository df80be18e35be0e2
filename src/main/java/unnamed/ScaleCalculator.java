package unnamed;

/**
 * Fits a start view into an end view at a point of the transition's progress.
 */
public interface ScaleCalculator {
    ScaledBounds computeScaledSize(float viewWidth, float viewHeight, float originalWidth, float originalHeight,
                                   float scalePercent, float paddingH, float paddingV);
}
