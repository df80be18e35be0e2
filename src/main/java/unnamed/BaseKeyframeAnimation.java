package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines a keyframe animation.
 *
 * @param <K> Keyframe type (usually just wraps type {@code <A>})
 * @param <A> Animatable value type
 */
public abstract class BaseKeyframeAnimation<K, A> {
    public final KeyframeList<K> keyframes;
    /**
     * Initial capacity 1, since most animations have at most one listener.
     */
    public final ArrayList<UpdateListener> listeners = new ArrayList<>(1);

    public boolean isDiscrete = false;

    public float progress = 0f;
    public A cachedValue = null;
    /**
     * -1 means not cached yet; the start and end values are read from the list only once.
     */
    public float cachedStartProgress = -1f;
    public float cachedEndProgress = -1f;
    public CustomTabsLaunchData propertyListener;

    public BaseKeyframeAnimation(List<? extends BaseKeyframe<K>> keyframes) {
        // Picks the list by size: none uses LruCache with 5, one uses SingleKeyframeList, more use
        // MultiKeyframeList.
        this.keyframes = keyframes.isEmpty() ? new LruCache<K>(5) : keyframes.size() == 1 ? new SingleKeyframeList<K>(keyframes) : new MultiKeyframeList<>(keyframes);
    }

    /**
     * Use this if you can't use normal getValue() because you need a fraction
     * that isn't linear.
     */
    public final float getLinearCurrentKeyframeProgress() {
        // Discrete animations report 0 linear progress, whatever the current progress is.
        if (isDiscrete) {
            return 0f;
        }
        final BaseKeyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isNoOp()) {
            return 0f;
        }
        // Example: a keyframe from 0.2 to 0.6 at progress 0.4 gives 0.5.
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    public float getEndProgress() {
        if (cachedEndProgress == -1f) {
            cachedEndProgress = keyframes.getEndProgress();
        }
        return cachedEndProgress;
    }

    public final BaseKeyframe<K> getCurrentKeyframe() {
        BaseKeyframe<K> keyframe = keyframes.getKeyframe();
        FragmentUtil.validate();
        return keyframe;
    }

    /**
     * Takes the value between 0-1 representing the progress of the animation between startProgress
     * and endProgress and returns the progress accounting for the interpolation of the keyframe.
     */
    public final float getCurrentKeyframeProgress() {
        final BaseKeyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isNoOp()) {
            return 0;
        }
        // Maps the linear fraction through the keyframe's own interpolator; no-op keyframes give
        // 0.
        return keyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
    }

    /**
     * Returns the value of this animation at the current {@link #progress}.
     */
    public A getValue() {
        final float linearKeyframeProgress = getLinearCurrentKeyframeProgress();

        // With no property listener, the list can say the cached value still holds for this
        // progress, so it is returned without recomputing.
        if (propertyListener == null && keyframes.containsProgress(linearKeyframeProgress)) {
            return cachedValue;
        }

        final BaseKeyframe<K> keyframe = getCurrentKeyframe();
        final TimeInterpolator interpolator = keyframe.xInterpolator;
        final TimeInterpolator yInterpolator = keyframe.yInterpolator;

        final A value;
        // The split path runs only when both x and y interpolators are set; the base getValueSplit
        // throws, so subclasses with such keyframes must override it.
        if (interpolator != null && yInterpolator != null) {
            value = getValueSplit(keyframe, linearKeyframeProgress, interpolator.getInterpolation(linearKeyframeProgress), yInterpolator.getInterpolation(linearKeyframeProgress));
        } else {
            value = getValue(keyframe, getCurrentKeyframeProgress());
        }
        // Cached so the next call can return it while the list reports the same progress.
        cachedValue = value;
        return value;
    }

    /**
     * Get the value of the animation.
     *
     * @param keyframe The current keyframe
     * @param keyframeProgress The progress into the current keyframe.
     *                         It will be 0 and ignored if the keyframe {@link BaseKeyframe#isNoOp()}
     */
    public abstract A getValue(BaseKeyframe<K> keyframe, float keyframeProgress);

    /**
     * Used when the keyframe has separate x and y interpolators.
     */
    public A getValueSplit(BaseKeyframe<K> keyframe, float linearKeyframeProgress, float xInterpolation, float yInterpolation) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public final void setPropertyListener(CustomTabsLaunchData listener) {
        propertyListener = listener;
    }

    /**
     * Set the progress of the animation.
     */
    public void setProgress(float progress) {
        // With no keyframes, progress is never stored and listeners are never notified.
        if (keyframes.isEmpty()) {
            return;
        }

        if (cachedStartProgress == -1f) {
            cachedStartProgress = keyframes.getStartProgress();
        }

        // Clamps to the keyframe range: with range 0.1 to 0.9, progress 1.2 becomes 0.9.
        if (progress < cachedStartProgress) {
            if (cachedStartProgress == -1f) {
                cachedStartProgress = keyframes.getStartProgress();
            }
            progress = cachedStartProgress;
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }

        // An unchanged progress skips the update and the notification.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        // Listeners hear only when the list reports that the update changed something.
        if (keyframes.updateProgress(progress)) {
            notifyListeners();
        }
    }

    public final void addUpdateListener(UpdateListener listener) {
        listeners.add(listener);
    }

    public void notifyListeners() {
        // size() is re-read on every pass, so listeners added during notification are called in
        // the same pass.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onUpdate();
        }
    }
}
