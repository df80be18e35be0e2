/*
 * A keyframe animation that holds one fixed value instead of a keyframe list. Its value always
 * goes through the value callback, and progress changes are stored without notifying anyone.
 */
package unnamed;

import java.util.Collections;

public final class ConstantKeyframe extends BaseKeyframeAnimation {
    public final Object value;

    public ConstantKeyframe(CustomTabsLaunchData valueCallback, Object value) {
        // An empty keyframe list, because the value never changes over time.
        super(Collections.emptyList());
        this.setValueCallback(valueCallback);
        this.value = value;
    }

    @Override  // unnamed.BaseKeyframeAnimation
    public final float getEndProgress() {
        // Reporting 1 means the animation is at its end as soon as it starts.
        return 1f;
    }

    @Override  // unnamed.BaseKeyframeAnimation
    public final Object getValue() {
        CustomTabsLaunchData valueCallback = this.propertyListener;
        Object current = this.value;
        // The same value is passed as both arguments, so the callback sees no change between them.
        return valueCallback.computeValue(current, current);
    }

    @Override  // unnamed.BaseKeyframeAnimation
    public final Object getValue(Keyframe keyframe, float f) {
        // The keyframe and fraction are ignored, so every position yields the same value.
        return this.getValue();
    }

    @Override  // unnamed.BaseKeyframeAnimation
    public final void notifyListeners() {
        if(this.propertyListener != null) {
            super.notifyListeners();
        }
    }

    @Override  // unnamed.BaseKeyframeAnimation
    public final void setProgress(float f) {
        // Only stores the progress; unlike the other overrides, it sends no listener notification.
        this.progress = f;
    }
}
