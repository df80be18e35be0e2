package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/**
 * The state of a running value animation: its converter, current value (an observable state),
 * velocity vector, the frame time last seen and the time it finished (Long.MIN_VALUE when not
 * known), and whether it is running.
 */
public final class AnimState {
    public final AnimVector.Converter converter;
    public final Object valueState;
    public AnimVector velocity;
    public long lastFrameTime;
    public long finishedTime;
    public boolean running;

    public AnimState(AnimVector.Converter converter, Object value, AnimVector velocity, long lastFrameTime,
            long finishedTime, boolean running) {
        this.converter = converter;
        this.valueState = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
        this.velocity = velocity;
        this.lastFrameTime = lastFrameTime;
        this.finishedTime = finishedTime;
        this.running = running;
    }

    /** The current value. */
    public Object getValue() {
        return ((androidx.compose.runtime.State) valueState).getValue();
    }
}
