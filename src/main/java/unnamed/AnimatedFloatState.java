/*
 * Holds one animated float: the start and target values, a state cell that getValue reads, and a
 * ValueAnimation built from the spec with the float converter.
 */
package unnamed;

public final class AnimatedFloatState implements ReadableState {
    public boolean running;
    public long startNanos;
    public boolean finished;
    public final AnimationHost scope;
    public Float startValue;
    public Float endValue;
    public final StateCell valueState;
    public ValueAnimation animation;

    public AnimatedFloatState(AnimationHost scope, Float initialValue, Float targetValue,
                              MotionSpec animationSpec) {
        this.scope = scope;
        this.startValue = initialValue;
        this.endValue = targetValue;
        // The cell starts at initialValue, not targetValue, so getValue returns the start value
        // until something writes to the cell.
        this.valueState = androidx.compose.runtime.haz.麜(initialValue);
        Float from = this.startValue;
        Float to = this.endValue;
        CabPair converter = BooleanChecks.floatConverter;
        this.animation = new ValueAnimation(animationSpec, converter, from, to, null);
    }

    @Override
    public final Object getValue() {
        return ((ValueSource) this.valueState).getValue();
    }
}
