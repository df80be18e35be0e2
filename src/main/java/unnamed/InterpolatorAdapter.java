package unnamed;

import android.view.animation.Interpolator;

public final class InterpolatorAdapter implements Interpolator {
    public final byte kind;
    public final Object delegate;

    public InterpolatorAdapter(Object obj, byte b) {
        this.kind = b;
        this.delegate = obj;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        // Kinds 0 to 2 share one path that casts EasingFunction's result to float; any other kind
        // expects an InterpolatorHolder, and a delegate of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return (float) ((EasingFunction) this.delegate).interpolate(f);
            case 1:
                return (float) ((EasingFunction) this.delegate).interpolate(f);
            case 2:
                return (float) ((EasingFunction) this.delegate).interpolate(f);
            default:
                return ((InterpolatorHolder) this.delegate).interpolator.getInterpolation(f);
        }
    }
}
