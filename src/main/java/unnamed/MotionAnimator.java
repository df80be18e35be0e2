/*
 * Animates one MotionTarget's progress toward 1, or back to 0 after reverse(), advancing it by
 * elapsed milliseconds times speed on each update() call. Each instance adds itself to the
 * controller's extra list on creation and, on reaching its end point, to the controller's cache
 * list. While the animation is unfinished, or the target reports a change, it invalidates the
 * MotionLayout held in controller.data so another frame is drawn.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.ArrayList;

public final class MotionAnimator {
    public final ComponentHolder keyCache = new ComponentHolder(14);
    public final int duration;
    public final Interpolator interpolator;
    public float progress;
    public final AnimationController controller;
    public float speed;
    public boolean reversing = false;
    public final int endTag;
    public final MotionTarget target;
    public final int startTag;
    public long lastNanos;
    public boolean keepAlive = false;
    public final Rect bounds;

    public MotionAnimator(AnimationController controller, MotionTarget target, int speed, int duration, int transitionType, Interpolator interpolator, int startTag, int endTag) {
        this.bounds = new Rect();
        this.controller = controller;
        this.target = target;
        this.duration = duration;
        lastNanos = System.nanoTime();
        if (controller.extra == null) {
            controller.extra = new ArrayList<MotionAnimator>();
        }
        ((ArrayList<MotionAnimator>) controller.extra).add(this);
        this.interpolator = interpolator;
        this.startTag = startTag;
        this.endTag = endTag;
        keepAlive = transitionType == 3;
        // The speed argument acts as a duration in milliseconds: 500 gives 1/500 = 0.002 per
        // millisecond, reaching 1 after 500 ms, while 0 gives Float.MAX_VALUE so an update jumps
        // straight to the end.
        this.speed = speed == 0 ? Float.MAX_VALUE : 1f / (float) speed;
        // Applies the starting state right away, since almost no time has passed since lastNanos
        // was set.
        update();
    }

    public final void reverse() {
        reversing = true;
        // A duration of -1 keeps the forward rate for the way back.
        if (duration != -1) {
            speed = duration == 0
                    ? Float.MAX_VALUE
                    : 1f / (float) duration;
        }
        ((MotionLayout) controller.data).invalidate();
        // Resetting the timestamp stops time already spent going forward from counting against the
        // reverse run.
        lastNanos = System.nanoTime();
    }

    public final void update() {
        if (reversing) {
            long now = System.nanoTime();
            // Nanoseconds times 1e-6 gives milliseconds, matching the per-millisecond speed.
            double deltaMs = (now - lastNanos) * 1e-6;
            lastNanos = now;
            float t = progress - (float) deltaMs * speed;

            if (t < 0f) t = 0f;
            progress = t;

            float interpolated = interpolator != null ? interpolator.getInterpolation(t) : t;
            boolean updated = target.applyProgress(interpolated, now, keyCache, target.view);

            // Reaching 0 stamps startTag with the current time, clears endTag and queues this
            // animator on controller.cache; the forward branch does the same at 1.
            if (progress <= 0f) {
                if (startTag != -1) {
                    target.view.setTag(startTag, System.nanoTime());
                }
                if (endTag != -1) {
                    target.view.setTag(endTag, null);
                }
                ((ArrayList<MotionAnimator>) controller.cache).add(this);
            }

            if (progress > 0f || updated) {
                ((MotionLayout) controller.data).invalidate();
            }
        } else {
            long now = System.nanoTime();
            double deltaMs = (now - lastNanos) * 1e-6;
            lastNanos = now;
            float t = progress + (float) deltaMs * speed;

            if (t >= 1f) t = 1f;
            progress = t;

            float interpolated = interpolator != null ? interpolator.getInterpolation(t) : t;
            boolean updated = target.applyProgress(interpolated, now, keyCache, target.view);

            if (progress >= 1f) {
                if (startTag != -1) {
                    target.view.setTag(startTag, System.nanoTime());
                }

                if (endTag != -1) {
                    target.view.setTag(endTag, null);
                }

                // With transitionType 3 a finished forward run is not queued on controller.cache.
                if (!keepAlive) {
                    ((ArrayList<MotionAnimator>) controller.cache).add(this);
                }
            }

            if (progress < 1f || updated) {
                ((MotionLayout) controller.data).invalidate();
            }
        }

    }
}
