package unnamed;

/**
 * The time range a Keyframe's start and end frames are measured against.
 */
public class KeyframeSequence {
    public final float startTime;
    public final float endTime;

    public KeyframeSequence(float startTime, float endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
