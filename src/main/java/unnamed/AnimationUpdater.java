/*
 * Callback that starts one animation run for a given frame time. It builds an AnimationRequest
 * from the stored target value, the track's current pair and value, the converter and the spec. It
 * runs that request with the threshold and the continuation, then records the request in the
 * holder.
 */
package unnamed;

import kotlin.Unit;

public final class AnimationUpdater implements UnaryFunction {
    public final StateHolder holder;
    public final Object value;
    public final AnimationTrack animationState;
    public final ValueConverter typeConverter;
    public final AnimationSettings spec;
    public final float threshold;
    public final UnaryFunction continuation;

    @Override
    public final Object invoke(Object time) {
        // The argument must be a Long in nanoseconds. It is used both as the request's start time
        // and as the time passed to the runner.
        long startTimeNanos = (Long) time;
        AnimationTrack state = this.animationState;
        CabPair endState = state.getPair();
        Object currentValue = state.getCurrentValue();
        AnimationSettings spec = this.spec;
        SpecWrapper specWrapper = new SpecWrapper(spec, (byte) 2);
        Object value = this.value;
        ValueConverter typeConverter = this.typeConverter;
        AnimationRequest request = new AnimationRequest(value, endState, typeConverter, startTimeNanos, currentValue, startTimeNanos, specWrapper);
        AnimationRunner.run(request, startTimeNanos, this.threshold, state, spec, this.continuation);
        // Set only after run returns, so if run throws, the holder keeps its previous request.
        this.holder.value = request;
        return Unit.INSTANCE;
    }

    public AnimationUpdater(StateHolder holder, Object value, AnimationTrack animationState, ValueConverter typeConverter, AnimationSettings spec, float threshold, UnaryFunction continuation) {
        this.holder = holder;
        this.value = value;
        this.animationState = animationState;
        this.typeConverter = typeConverter;
        this.spec = spec;
        this.threshold = threshold;
        this.continuation = continuation;
    }
}
