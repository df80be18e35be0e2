/*
 * Draws a Lottie layer as one filled rectangle, width by height of the model, in the model's
 * color. Opacity from the layer transform, the caller's alpha and an optional color filter set
 * through a value callback are combined into the paint before each draw. getBounds reports the
 * same rectangle mapped through boundsMatrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class RectangleLayer extends LottieLayer {

    public final RectF bounds;

    public final LayerPaint paint;

    public final float[] points;

    public final Path path;

    public final RectangleModel model;

    public ConstantKeyframe colorFilterAnimation;

    public RectangleLayer(LottieDrawable lottieDrawable, RectangleModel rectangleModel) {
        super(lottieDrawable, rectangleModel);
        this.bounds = new RectF();
        LayerPaint layerPaint = new LayerPaint();
        this.paint = layerPaint;
        this.points = new float[8];
        this.path = new Path();
        this.model = rectangleModel;
        // Alpha starts at zero; draw sets the real alpha each time.
        layerPaint.setAlpha(0);
        layerPaint.setStyle(Paint.Style.FILL);
        layerPaint.setColor(rectangleModel.color);
    }

    @Override
    public final void addValueCallback(CustomTabsLaunchData customTabsLaunchData, Object obj) {
        super.addValueCallback(customTabsLaunchData, obj);
        // Only the color-filter property installs a constant keyframe, which draw then reads for
        // the paint's filter.
        if (obj == SizingDefaults.emptyColorFilter) {
            this.colorFilterAnimation = new ConstantKeyframe(customTabsLaunchData, null);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        int colorAlpha = Color.alpha(this.model.color);
        // A fully transparent model color skips all drawing work.
        if (colorAlpha != 0) {
            BaseKeyframeAnimation baseKeyframeAnimation = this.transform.opacity;
            // With no opacity animation the layer counts as 100 percent opaque.
            int opacity = baseKeyframeAnimation == null ? 100 : ((Integer) baseKeyframeAnimation.getValue()).intValue();
            LayerPaint layerPaint = this.paint;
            // Multiplies the three alpha sources as fractions. Example: color alpha 255, opacity
            // 50, i 255 gives 1 × 0.5 × 1 × 255 = 127.5, truncated to 127.
            int paintAlpha = (int) (colorAlpha / 255.0f * opacity / 100.0f * (i / 255.0f) * 255.0f);
            layerPaint.setAlpha(paintAlpha);
            ConstantKeyframe constantKeyframe = this.colorFilterAnimation;
            if (constantKeyframe != null) {
                layerPaint.setColorFilter((ColorFilter) constantKeyframe.getValue());
            }
            if (paintAlpha > 0) {
                // Corners are mapped one by one rather than as a rect, so a rotated or skewed
                // matrix still yields the true quadrilateral.
                float[] fArr = this.points;
                fArr[0] = 0.0f;
                fArr[1] = 0.0f;
                float f = this.model.width;
                fArr[2] = f;
                fArr[3] = 0.0f;
                fArr[4] = f;
                float f2 = this.model.height;
                fArr[5] = f2;
                fArr[6] = 0.0f;
                fArr[7] = f2;
                matrix.mapPoints(fArr);
                Path path = this.path;
                path.reset();
                path.moveTo(fArr[0], fArr[1]);
                path.lineTo(fArr[2], fArr[3]);
                path.lineTo(fArr[4], fArr[5]);
                path.lineTo(fArr[6], fArr[7]);
                path.lineTo(fArr[0], fArr[1]);
                path.close();
                canvas.drawPath(path, layerPaint);
            }
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        RectangleModel rectangleModel = this.model;
        float f = rectangleModel.width;
        float f2 = rectangleModel.height;
        RectF rectF2 = this.bounds;
        rectF2.set(0.0f, 0.0f, f, f2);
        // The result replaces whatever super.getBounds wrote into rectF.
        this.boundsMatrix.mapRect(rectF2);
        rectF.set(rectF2);
    }
}
