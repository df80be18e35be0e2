package unnamed;

import android.view.animation.Interpolator;

/**
 * Holds an android Interpolator, which InterpolatorAdapter asks for each fraction.
 */
public final class InterpolatorHolder {
    public final Interpolator interpolator;

    public InterpolatorHolder(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
