/*
 * Holds one animation segment: start and end values, a start frame, an optional end frame, and
 * either one interpolator, separate x and y interpolators, or none. getStartProgress and
 * getEndProgress map the frames onto 0..1 progress within the owning KeyframeSequence's time range
 * and cache the results. A keyframe built from a single value has no sequence, so its progress
 * spans 0 to 1 at a constant value.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {
    /**
     * Null means the segment runs to the end of the sequence, which gives an end progress of 1.
     */
    public Float endFrame;
    public final float startFrame;
    /**
     * Float.MIN_VALUE marks a progress that is not yet computed; a real progress equal to it would
     * be recomputed on every call.
     */
    public float cachedStartProgress = Float.MIN_VALUE;
    public float cachedEndProgress = Float.MIN_VALUE;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public PointF startPoint = null;
    public PointF endPoint = null;
    /**
     * Sentinel defaults marking the float and int forms of the start and end values as not yet
     * set.
     */
    public float unsetStart = -3987645.8f;
    public float unsetEnd = -3987645.8f;
    public int unsetIntStart = 784923401;
    public int unsetIntEnd = 784923401;
    public final KeyframeSequence sequence;
    public final Object startValue;
    public Object endValue;
    public final Interpolator interpolator;

    public Keyframe(KeyframeSequence keyframeSequence, Object obj, Object obj2, Interpolator interpolator, Interpolator interpolator2, Interpolator interpolator3, float f, Float f2) {
        this.sequence = keyframeSequence;
        this.startValue = obj;
        this.endValue = obj2;
        this.interpolator = interpolator;
        this.xInterpolator = interpolator2;
        this.yInterpolator = interpolator3;
        this.startFrame = f;
        this.endFrame = f2;
    }

    /**
     * Path form with separate x and y interpolators, no main interpolator and no end frame.
     */
    public Keyframe(KeyframeSequence keyframeSequence, Object obj, Object obj2, Interpolator interpolator, Interpolator interpolator2, float f) {
        this.sequence = keyframeSequence;
        this.startValue = obj;
        this.endValue = obj2;
        this.interpolator = null;
        this.xInterpolator = interpolator;
        this.yInterpolator = interpolator2;
        this.startFrame = f;
        this.endFrame = null;
    }

    public Keyframe(KeyframeSequence keyframeSequence, Object obj, Object obj2, Interpolator interpolator, float f, Float f2) {
        this.sequence = keyframeSequence;
        this.startValue = obj;
        this.endValue = obj2;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = f;
        this.endFrame = f2;
    }

    /**
     * Static keyframe: the start and end values are the same object, and the frames span from
     * Float.MIN_VALUE to Float.MAX_VALUE.
     */
    public Keyframe(Object obj) {
        this.sequence = null;
        this.startValue = obj;
        this.endValue = obj;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }

    /**
     * True only when no interpolator of any kind is set, as in the single-value constructor.
     */
    public final boolean isHold() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    public final float getStartProgress() {
        if (this.sequence == null) {
            return 0.0f;
        }
        if (this.cachedStartProgress == Float.MIN_VALUE) {
            float f = this.sequence.startTime;
            // Example: a sequence running from 0 to 100 with startFrame 25 gives 0.25. If the
            // start and end times are equal, the float division yields an infinite or NaN
            // progress.
            this.cachedStartProgress = (this.startFrame - f) / (this.sequence.endTime - f);
        }
        return this.cachedStartProgress;
    }

    public final float getEndProgress() {
        if (this.sequence == null) {
            return 1.0f;
        }
        if (this.cachedEndProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.cachedEndProgress = 1.0f;
            } else {
                // Adds the segment's frame length as a fraction of the sequence length; continuing
                // the example, endFrame 50 gives 0.25 + 25/100 = 0.5.
                this.cachedEndProgress = getStartProgress() + ((this.endFrame.floatValue() - this.startFrame) / (this.sequence.endTime - this.sequence.startTime));
            }
        }
        return this.cachedEndProgress;
    }
}
