package unnamed;

/**
 * Fades between a start and an end view at a point of the transition's progress.
 */
public interface ColorEvaluator {
    ColorValue onColorChanged(float percent, float startFraction, float endFraction);
}
