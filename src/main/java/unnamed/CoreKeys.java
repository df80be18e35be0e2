package unnamed;

/** Defaults of shared-element transitions. */
public final class CoreKeys {
    /** The default bounds transform: a critically damped spring of medium-low stiffness. */
    public static final BoundsTransform DEFAULT_BOUNDS_TRANSFORM = new BoundsTransform(1.0f, 400.0f);

    private CoreKeys() {
    }

    public static BoundsTransform defaultBoundsTransform() {
        return DEFAULT_BOUNDS_TRANSFORM;
    }

    /** How a shared element's bounds move from the old place to the new: a spring. */
    public static final class BoundsTransform {
        public final float dampingRatio;
        public final float stiffness;

        public BoundsTransform(float dampingRatio, float stiffness) {
            this.dampingRatio = dampingRatio;
            this.stiffness = stiffness;
        }
    }
}
