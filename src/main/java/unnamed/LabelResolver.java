package unnamed;

/**
 * Fades between a start and an end view over a part of the transition's progress.
 */
public interface LabelResolver {
    ColorValue computeColor(float fraction, float startFraction, float endFraction);
}
