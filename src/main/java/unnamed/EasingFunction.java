package unnamed;

/**
 * An easing curve: interpolate maps an animation fraction from 0 to 1 onto the eased value.
 */
public interface EasingFunction {
    double interpolate(float fraction);
}
