/*
 * Wraps one call to the DurationCalculator held by a ComputeState. invoke passes the two stored
 * long endpoints, the TimeSpan key and the state's layout direction to computeDuration, then
 * writes the result into the shared LongBox.
 */
package unnamed;

public final class ComputeLongTask implements acp {
    public final LongBox holder;
    public final ComputeState source;
    public final TimeSpan key;
    public final long startValue;
    public final long endValue;

    public ComputeLongTask(LongBox longBox, ComputeState composeState, TimeSpan timeSpan, long startValue, long endValue) {
        this.holder = longBox;
        this.source = composeState;
        this.key = timeSpan;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final Object invoke() {
        ComputeState state = this.source;
        DurationCalculator calculator = state.calculator;
        LayoutDirection direction = state.direction;
        long duration = calculator.computeDuration(this.startValue, this.endValue, this.key, direction);
        this.holder.value = duration;
        // The caller reads the computed value from holder, not from the return value, which is
        // always the fixed gof.鱭 object.
        return gof.鱭;
    }
}
