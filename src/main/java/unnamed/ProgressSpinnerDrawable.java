/*
 * Draws an animated circular progress spinner: a stroked arc, optionally with an arrowhead, with
 * the whole canvas rotated about the centre of the bounds. One repeating ValueAnimator runs from 0
 * to 1 with listeners built around this drawable and its ring. applyAnimatedValues turns a
 * fraction into new trims, sweep and canvas rotation. start chooses a 666 ms restarting pass when
 * an arc is visible and a 1332 ms cycle from zero otherwise, and stop cancels the animator and
 * zeroes the state. All geometry and paints live in the ArcProgressDrawer ring that draw reads on
 * each frame.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class ProgressSpinnerDrawable extends Drawable implements Animatable {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator sweepInterpolator = new FastOutSlowInInterpolator();
    /**
     * A single-entry palette, so colour blending goes from this colour back to itself.
     */
    public static final int[] defaultColors = {-16777216};
    public final Resources resources;
    public final ArcProgressDrawer ring;
    /**
     * Canvas rotation in degrees, applied to the whole drawing in draw. It is separate from
     * ring.rotation, which is a trim measured in fractions of a turn.
     */
    public float rotation;
    /**
     * Added to the animation fraction before scaling by 216, so each unit shifts the canvas
     * rotation by 216 degrees.
     */
    public float rotationOffset;
    /**
     * While true, applyAnimatedValues takes the shrink-back branch instead of the normal cycle;
     * start sets it.
     */
    public boolean restarting;
    public final ValueAnimator animator;

    public ProgressSpinnerDrawable(Context context) {
        context.getClass();
        resources = context.getResources();
        ring = new ArcProgressDrawer();
        ring.colors = defaultColors;
        ring.setColorIndex(0);
        ring.borderWidth = 2.5f;
        ring.strokePaint.setStrokeWidth(2.5f);
        invalidateSelf();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new SpinnerUpdateListener(this, ring));
        // -1 is ValueAnimator.INFINITE and 1 is RESTART, so the fraction loops from 0 to 1
        // indefinitely.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(1);
        animator.setInterpolator(linearInterpolator);
        animator.addListener(new SpinnerAnimatorListener(this, ring));
        this.animator = animator;
    }

    /**
     * Interpolates between colors in a color array.
     */
    public static void interpolateColor(float t, ArcProgressDrawer ring) {
        // Only the last quarter of the fraction blends toward the next palette colour. For
        // example, t = 0.875 gives colorT = 0.5, which is halfway between colors[i] and
        // colors[(i+1) % length]; at 0.75 and below the current colour is used as is.
        if (t > 0.75F) {
            float colorT = (t - 0.75F) / 0.25F;
            int[] colors = ring.colors;
            int colorIndex = ring.colorIndex;
            int startColor = colors[colorIndex];
            int endColor = colors[(colorIndex + 1) % colors.length];
            int startA = startColor >> 24 & 0xFF;
            int startR = startColor >> 16 & 0xFF;
            int startG = startColor >> 8 & 0xFF;
            int startB = startColor & 0xFF;
            int endA = endColor >> 24 & 0xFF;
            int endR = endColor >> 16 & 0xFF;
            int endG = endColor >> 8 & 0xFF;
            int endB = endColor & 0xFF;

            // Each channel is blended on its own and reassembled. Because + binds tighter than <<
            // and << binds tighter than |, each term is the blended channel shifted into its byte.
            ring.color =
                    startA + (int) (colorT * (float) (endA - startA)) << 24 |
                            startR + (int) (colorT * (float) (endR - startR)) << 16 |
                            startG + (int) (colorT * (float) (endG - startG)) << 8 |
                            startB + (int) (colorT * (float) (endB - startB));
        } else {
            ring.color = ring.colors[ring.colorIndex];
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = this.getBounds();
        canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ArcProgressDrawer ring = this.ring;
        Paint strokePaint = ring.strokePaint;
        // Get the bounding RectF to draw the arc on
        RectF originalBounds = ring.arcBounds;
        float ringRadius;
        // A non-positive radius means the ring fits the bounds: half the smaller side, minus the
        // larger of half the arrowhead base and half the stroke. For example, 48×40 bounds with a
        // 2.5 stroke and no arrowhead give 20 - 1.25 = 18.75.
        if (ring.radius <= 0.0F) {
            float arrowWidth = ring.padding * ring.scale / 2.0F;
            float radiusOffset;
            radiusOffset = Math.max(arrowWidth, ring.borderWidth / 2.0F);
            ringRadius = Math.min(bounds.width(), bounds.height()) / 2.0F - radiusOffset;
        } else {
            ringRadius = ring.radius + ring.borderWidth / 2.0F;
        }

        originalBounds.set(bounds.centerX() - ringRadius, bounds.centerY() - ringRadius, bounds.centerX() + ringRadius, bounds.centerY() + ringRadius);
        // Get the start and end angles for the arc
        float startAngle = (ring.rotation + ring.progressAngle) * 360.0F;
        float endAngle = (ring.offset + ring.progressAngle) * 360.0F;
        // Apply the ring's color and alpha to the stroke
        strokePaint.setColor(ring.color);
        strokePaint.setAlpha(ring.alpha);
        // Draw the background
        float borderWidth = ring.borderWidth / 2.0F;
        // Insets by half the stroke to draw the clearPaint circle inside the arc, then undoes the
        // inset so the arc sits on the full ring radius.
        originalBounds.inset(borderWidth, borderWidth);
        canvas.drawCircle(originalBounds.centerX(), originalBounds.centerY(), originalBounds.width() / 2.0F, ring.clearPaint);
        // Draw the arc
        borderWidth = -(ring.borderWidth / 2.0F);
        originalBounds.inset(borderWidth, borderWidth);
        canvas.drawArc(originalBounds, startAngle, endAngle - startAngle, false, strokePaint);
        // Draw the arrowhead if necessary
        Paint fillPaint = ring.fillPaint;
        if (ring.indeterminate) {
            Path arrowhead = ring.path;
            // The path is created once and reset on later frames; reset clears the contours but
            // keeps the even-odd fill type.
            if (arrowhead == null) {
                ring.path = new Path();
                ring.path.setFillType(Path.FillType.EVEN_ODD);
            } else {
                arrowhead.reset();
            }
            // Adjust the position of the triangle so that it is centered in the stroke width
            float arrowWidth = Math.min(originalBounds.width(), originalBounds.height()) / 2.0F;
            float arrowHeight = ring.padding * ring.scale / 2.0F;
            // The triangle has a base of padding×scale along x and an apex maxAlpha×scale below
            // the base's midpoint. It is then moved so the base is centred on the ring's
            // right-hand edge, just below its centre line.
            ring.path.moveTo(0.0F, 0.0F);
            ring.path.lineTo(ring.padding * ring.scale, 0.0F);
            ring.path.lineTo(ring.padding * ring.scale / 2.0F, ring.maxAlpha * ring.scale);
            ring.path.offset(originalBounds.centerX() + arrowWidth - arrowHeight, originalBounds.centerY() + ring.borderWidth / 2.0F);
            ring.path.close();
            // Draw the arrowhead
            fillPaint.setColor(ring.color);
            fillPaint.setAlpha(ring.alpha);
            canvas.save();
            // startAngle plus the sweep equals endAngle, so the arrowhead is rotated to the arc's
            // leading end.
            canvas.rotate(startAngle + (endAngle - startAngle), originalBounds.centerX(), originalBounds.centerY());
            canvas.drawPath(ring.path, fillPaint);
            canvas.restore();
        }

        canvas.restore();
    }

    @Override
    public final int getAlpha() {
        return this.ring.alpha;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.ring.alpha = alpha;
        this.invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.ring.strokePaint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final void start() {
        Animator animator = this.animator;
        animator.cancel();
        ArcProgressDrawer ring = this.ring;
        // The current trims are saved into startAngle, progress and sweepAngle so the animation
        // continues from what is on screen. When the arc has length, the 666 ms restarting pass
        // shrinks it; otherwise everything is zeroed and a full 1332 ms cycle starts.
        float startTrim = ring.rotation;
        ring.startAngle = startTrim;
        float endTrim = ring.offset;
        ring.progress = endTrim;
        ring.sweepAngle = ring.progressAngle;
        if (endTrim != startTrim) {
            this.restarting = true;
            animator.setDuration((long)666);
            animator.start();
        } else {
            ring.setColorIndex(0);
            ring.startAngle = 0.0F;
            ring.progress = 0.0F;
            ring.sweepAngle = 0.0F;
            ring.rotation = 0.0F;
            ring.offset = 0.0F;
            ring.progressAngle = 0.0F;
            animator.setDuration((long)1332);
            animator.start();
        }
    }

    @Override
    public final void stop() {
        this.animator.cancel();
        this.rotation = 0.0F;
        ArcProgressDrawer ring = this.ring;
        // Turning off the arrowhead flag makes the next draw skip it. Every trim, the colour index
        // and the canvas rotation return to zero, and a redraw is requested.
        if (ring.indeterminate) {
            ring.indeterminate = false;
        }

        ring.setColorIndex(0);
        ring.startAngle = 0.0F;
        ring.progress = 0.0F;
        ring.sweepAngle = 0.0F;
        ring.rotation = 0.0F;
        ring.offset = 0.0F;
        ring.progressAngle = 0.0F;
        this.invalidateSelf();
    }

    public final void setSize(int size) {
        // 0 selects the larger set of dp dimensions and any other value selects the smaller;
        // setDimensions scales them by density.
        if (size == 0) {
            this.setDimensions(11.0F, 3.0F, 12.0F, 6.0F);
        } else {
            this.setDimensions(7.5F, 2.5F, 10.0F, 5.0F);
        }

        this.invalidateSelf();
    }

    public final void setDimensions(float width, float height, float padding, float dashRatio) {
        float screenDensity = this.resources.getDisplayMetrics().density;
        // Each argument is scaled by display density; for example, height 3 at density 2 gives a 6
        // px stroke. Padding and dashRatio are truncated to whole pixels and later set the
        // arrowhead's base and height.
        float borderWidth = height * screenDensity;
        ArcProgressDrawer ring = this.ring;
        ring.borderWidth = borderWidth;
        ring.strokePaint.setStrokeWidth(borderWidth);
        ring.radius = width * screenDensity;
        ring.setColorIndex(0);
        ring.padding = (int)(padding * screenDensity);
        ring.maxAlpha = (int)(dashRatio * screenDensity);
    }

    @Override
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    public final void applyAnimatedValues(float progress, ArcProgressDrawer ring, boolean finished) {
        // Restarting branch: the start trim slides from its saved value toward 0.01 short of the
        // saved end while the colour blends. progressAngle is interpolated between sweepAngle and
        // floor(sweepAngle / 0.8) + 1; for example, sweepAngle 0.3 gives a target of 1.0.
        if (this.restarting) {
            interpolateColor(progress, ring);
            float sweepRatio = ring.sweepAngle;
            float sweep = (float) (Math.floor((double)(sweepRatio / 0.8F)) + 1.0);
            float endTrim = ring.startAngle;
            float endOffset = ring.progress;
            ring.rotation = endTrim + (endOffset - 0.01F - endTrim) * progress;
            ring.offset = endOffset;
            sweepRatio = ring.sweepAngle;
            ring.progressAngle = ColorUtils.interpolate(sweepRatio, sweep, 0f, 1f, progress, false);
        } else if (!(progress == 1.0F && !finished)) {
            float sweepRatio = ring.sweepAngle;
            float startTrim = ring.startAngle;
            float newEndTrim;

            FastOutSlowInInterpolator interpolator = sweepInterpolator;
            // In the first half, the end trim eases from 0.01 to 0.80 turns ahead of the start. In
            // the second half, the end holds at start + 0.79 while the start catches up, so
            // progress 1 leaves an arc of 0.01 turn.
            if (progress < 0.5F) {
                newEndTrim = interpolator.getInterpolation(progress / 0.5F) * 0.79F + 0.01F + startTrim;
            } else {
                newEndTrim = startTrim + 0.79F;
                startTrim = newEndTrim - ((1.0F - interpolator.getInterpolation((progress - 0.5F) / 0.5F)) * 0.79F + 0.01F);
            }

            // Across one cycle, progressAngle grows by about 0.21 turns and the canvas rotation by
            // 216°. For example, progress 0.5 with a zero offset gives 108°.
            float newProgressAngle = 0.20999998F * progress + sweepRatio;
            float newRotation = (progress + rotationOffset) * 216.0F;
            ring.rotation = startTrim;
            ring.offset = newEndTrim;
            ring.progressAngle = newProgressAngle;
            this.rotation = newRotation;
        }
    }
}
