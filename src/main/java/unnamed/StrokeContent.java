/*
 * Draws a shape's stroke with an animated colour. The constructor maps the shape's cap and join
 * indexes to Paint values and passes width, opacity, miter and dash settings to StrokeContentBase.
 * It also registers a colour animation on the layer, with this content as its update listener.
 * Each draw loads the animation's current colour into the paint, applies an optional colour filter
 * and lets the base class stroke. onPropertyChanged installs value callbacks for the colour or the
 * filter.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public final class StrokeContent extends StrokeContentBase {
    public final String contentName;
    /**
     * When true, draw returns at once and paints nothing.
     */
    public final boolean hidden;
    public final ColorAnimation colorAnimation;
    public final LottieLayer layer;

    /**
     * Null until a colour filter callback arrives through onPropertyChanged. Each new one replaces
     * the previous one, which is first removed from the layer.
     */
    public ConstantKeyframe colorFilter;

    public StrokeContent(LottieDrawable LottieDrawable, LottieLayer layer, StrokeShape shapeStroke) {
        super(LottieDrawable, layer, toCap(CursorHelper.indexOf(shapeStroke.capType)), toJoin(CursorHelper.indexOf(shapeStroke.joinType)), shapeStroke.strokeWidth, shapeStroke.opacity, shapeStroke.miterLimit, shapeStroke.dashOffset, shapeStroke.dashPattern);
        this.layer = layer;
        this.contentName = shapeStroke.name;
        this.hidden = shapeStroke.hidden;

        BaseKeyframeAnimation animation = shapeStroke.color.createAnimation();
        this.colorAnimation = (ColorAnimation) animation;
        // This content listens to the animation, and the layer also keeps the animation among its
        // own.
        animation.addUpdateListener(this);
        layer.addAnimation(animation);
    }

    /**
     * Index 0 gives BUTT and 1 gives ROUND. Any other value, negatives included, falls back to
     * SQUARE.
     */
    private static Paint.Cap toCap(int i) {
        switch (i) {
            case 0:
                return Paint.Cap.BUTT;
            case 1:
                return Paint.Cap.ROUND;
            default:
                return Paint.Cap.SQUARE;
        }
    }

    /**
     * Unlike toCap there is no fallback: an index outside 0 to 2, for example 3, yields null,
     * which is passed to the base as the join.
     */
    private static Paint.Join toJoin(int i) {
        switch (i) {
            case 0:
                return Paint.Join.MITER;
            case 1:
                return Paint.Join.ROUND;
            case 2:
                return Paint.Join.BEVEL;
            default:
                return null;
        }
    }

    @Override
    public final String getName() {
        return this.contentName;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        if (this.hidden) {
            return;
        }
        ColorAnimation animation = this.colorAnimation;
        // The colour is recomputed on every draw from the current keyframe and its progress, so
        // the paint follows the animation.
        int i2 = animation.getColor(animation.getCurrentKeyframe(), animation.getCurrentKeyframeProgress());
        this.paint.setColor(i2);
        ConstantKeyframe filterAnimation = this.colorFilter;
        if (filterAnimation != null) {
            // The filter stays on the paint once set. A null value from the keyframe clears it,
            // since setColorFilter accepts null.
            this.paint.setColorFilter((ColorFilter) filterAnimation.getValue());
        }
        super.draw(canvas, matrix, i);
    }

    @Override
    public final void onPropertyChanged(CustomTabsLaunchData keyPath, Object value) {
        super.onPropertyChanged(keyPath, value);
        PointF point = SizingDefaults.defaultPoint;
        // Property ids are compared by reference, as boxed constants.
        Integer strokeColor = 2;
        // Boxed Integers from -128 to 127 are cached, so a value autoboxed from 2 is this same
        // object. A 2 held in a separately created Integer would not match.
        if (value == strokeColor) {
            this.colorAnimation.setValueCallback(keyPath);
        } else if (value == SizingDefaults.emptyColorFilter) {
            // The previous filter keyframe is taken off the layer before the new one is created.
            ConstantKeyframe filterAnimation = this.colorFilter;
            if (filterAnimation != null) {
                this.layer.removeAnimation(filterAnimation);
            }
            this.colorFilter = new ConstantKeyframe(keyPath, null);
            this.colorFilter.addUpdateListener(this);
            this.layer.addAnimation(this.colorAnimation);
        }
    }
}
