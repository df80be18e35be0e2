/*
 * Draws a square progress-ring bitmap with up to three coloured arcs, an optional marker arc, a
 * filled background disc, centre text and text curved over the top half. renderProgressBitmap does
 * all of the work. On its first call it builds the paints, canvas, rects and path. Later calls
 * reuse those objects and only reset their colours and widths from settings. The result is drawn
 * into a bitmap held through a weak reference, so a later call of the same size clears and redraws
 * the bitmap an earlier call returned. drawRingArc relies on the shared arcRect and canvas, so it
 * only works during or after that first setup.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class CircleWidgetRingRenderer {

    /**
     * Read on every render for colours and for stroke widths, which are fractions of the scaled
     * width rather than pixels.
     */
    public final WidgetCircleSettings settings;

    /**
     * Created once on the first render; colour and stroke width are overwritten on every call.
     */
    public Paint primaryArcPaint, secondaryArcPaint, tertiaryArcPaint, backgroundPaint;
    public TextPaint textPaint;          // 中心主文字
    public TextPaint condensedTextPaint; // 中心副文字
    public TextPaint pathTextPaint;      // 环绕圆弧文字

    public Rect textBounds;
    public RectF arcRect;
    public Canvas canvas;
    public Path arcPath;

    /**
     * Raw weak reference to the last bitmap produced; it is cast back to Bitmap when read.
     */
    public WeakReference cachedBitmap;

    /**
     * Widest of the three arc strokes; it sets the ring radius and shrinks the space left for
     * text.
     */
    public float maxStrokeWidth;

    /**
     * One dp gap between a ring and its marker arc, and again around the curved text.
     */
    public float arcGap;
    public float markerStrokeWidth;

    public CircleWidgetRingRenderer(WidgetCircleSettings settings) {
        this.settings = settings;
    }

    /**
     * Sets arcRect to a square of half-side centerOffset around (cx, cx), using cx for both axes,
     * so it fits only a centred square bitmap; the stroke straddles that radius.
     */
    public final void drawRingArc(float cx, float centerOffset, float startAngle, float sweepAngle, Paint paint) {
        arcRect.left = arcRect.top = cx - centerOffset;
        arcRect.right = arcRect.bottom = cx + centerOffset;
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);
    }


    /**
     * 渲染圆环进度图像，支持主/次/第三段圆环、中心文字与环绕圆弧文字。
     *
     * @param progress           主进度
     * @param secondaryProgress  次要进度
     * @param tertiaryProgress   第三进度 (<=0为不显示)
     * @param progressMax        最大进度
     * @param arcMode            带标记线的圆弧，0：主圆弧，1：次圆弧，2：第三圆弧
     * @param textCentral        中心主文字
     * @param textArc            环绕圆弧文字
     * @param availableWidth     可用宽度(px)
     * @return 渲染的圆环位图
     */
    public final Bitmap renderProgressBitmap(long progress, long secondaryProgress, long tertiaryProgress, long progressMax,
                                int arcMode, String textCentral, String textArc,
                                int availableWidth) {

        // 记录文字长度
        int textLength = textCentral.length();
        int lastNumberPos = -1; // 数字串最右侧末尾

        // 逆序查找最后一个数字
        for (int i = textLength - 1; i >= 0; i--) {
            // Scans from the end for the last digit: "42km" gives index 1, and text with no digit
            // leaves -1.
            if (Character.isDigit(textCentral.charAt(i))) {
                lastNumberPos = i;
                break;
            }
        }

        String textPrimary; // 中心主文字
        String textSecondary; // 中心副文字

        if (lastNumberPos < 0) { // 不存在数字
            textPrimary = textCentral;
            textSecondary = "";
        } else { // 拆分数字与单位
            // "42km" splits into primary "42" and unit "km"; "3 of 5" keeps everything as primary
            // with an empty unit.
            textPrimary = textCentral.substring(0, lastNumberPos + 1);
            textSecondary = textCentral.substring(lastNumberPos + 1);
        }

        // 归一化后的进度
        float normPrimary = 0;
        float normSecondary = 0;
        float normTertiary = 0;

        // A non-positive maximum draws the primary ring full and hides the other two; negative
        // progress stays 0 and is skipped; values over the maximum give sweeps above 360.
        if (progressMax <= 0) {// 避免除以零，规范输入
            normPrimary = 1;
        } else {
            if (progress >= 0) {
                normPrimary = (float) progress / progressMax;
            }
            if (secondaryProgress >= 0) {
                normSecondary = (float) secondaryProgress / progressMax;
            }
            if (tertiaryProgress >= 0) {
                normTertiary = (float) tertiaryProgress / progressMax;
            }
        }

        // 如果全局变量画笔未实例化，则新建画笔
        if (arcRect == null) {

            primaryArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            primaryArcPaint.setStyle(Paint.Style.STROKE);
            // The copy constructor carries over the anti-alias and dither flags and the STROKE
            // style.
            secondaryArcPaint = new Paint(primaryArcPaint);
            tertiaryArcPaint = new Paint(primaryArcPaint);

            backgroundPaint = new Paint(primaryArcPaint);
            backgroundPaint.setStyle(Paint.Style.FILL);

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            condensedTextPaint = new TextPaint(textPaint);
            condensedTextPaint.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
            pathTextPaint = new TextPaint(condensedTextPaint);

            textBounds = new Rect();
            arcRect = new RectF();
            canvas = new Canvas();

            // 环间距，单位dp
            arcGap = DeviceUtils.dpToPx(1.0f);
            // 标记粗细，单位dp
            markerStrokeWidth = DeviceUtils.dpToPx(2.0f);

            arcPath = new Path();
        }

        // 为所有画笔设置颜色
        primaryArcPaint.setColor(settings.underlineColor);
        secondaryArcPaint.setColor(settings.circleColor);
        tertiaryArcPaint.setColor(settings.fillColor);
        backgroundPaint.setColor(settings.innerBackgroundColor);

        // 中心文字和环绕文字共用一种颜色分类
        textPaint.setColor(settings.innerTextColor);
        condensedTextPaint.setColor(settings.innerTextColor);
        pathTextPaint.setColor(settings.innerTextColor);

        //为所有画笔设置环宽
        float underlineWidth = settings.underlineWidth;
        float circleWidth = settings.circleWidth;
        float fillWidth = settings.fillWidth;

        // Stroke widths scale with 14% of availableWidth, not the clamped bitmap size: width 200
        // with a setting of 0.1 gives 0.1 × 28 = 2.8 px.
        float scaledDensity = availableWidth * 0.14f;

        // A colour with alpha 0 or 1 gets width 0, so it cannot enlarge maxStrokeWidth; any other
        // colour gets at least 1 px.
        primaryArcPaint.setStrokeWidth(Color.alpha(primaryArcPaint.getColor()) <= 1 ? 0f :
                Math.max(1f, underlineWidth * scaledDensity));
        secondaryArcPaint.setStrokeWidth(Color.alpha(secondaryArcPaint.getColor()) <= 1 ? 0f :
                Math.max(1f, circleWidth * scaledDensity));
        tertiaryArcPaint.setStrokeWidth(Color.alpha(tertiaryArcPaint.getColor()) <= 1 ? 0f :
                Math.max(1f, fillWidth * scaledDensity));

        // 找到最大的线宽用于位图绘制
        maxStrokeWidth = Math.max(tertiaryArcPaint.getStrokeWidth(), Math.max(primaryArcPaint.getStrokeWidth(), secondaryArcPaint.getStrokeWidth()));

        // 规范化位图尺寸
        int minSize = DeviceUtils.dpToPxRounded(1);
        int maxSize = DeviceUtils.dpToPxRounded(150);
        // Keeps the side between 1 dp and 150 dp.
        int bitmapSize = Math.max(Math.min(maxSize, availableWidth), minSize);

        Bitmap bitmap = null;
        // 缓存位图
        if (cachedBitmap != null) {
            bitmap = (Bitmap) cachedBitmap.get();
            if (bitmap == null || bitmap.getWidth() != bitmapSize) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                cachedBitmap.clear();
                bitmap = null;
            }
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
            cachedBitmap = new WeakReference<Bitmap>(bitmap);
        }

        float halfWidth = bitmapSize / 2.0f;
        // 预计算半宽
        float maxHalfStroke = maxStrokeWidth / 2.0f;
        // Arc radius chosen so the widest stroke's outer edge touches the border: size 100 with
        // stroke 10 gives radius 45, outer edge 50.
        float centerOffset = halfWidth - maxHalfStroke;

        // 270° is twelve o'clock, since Android angles run clockwise from three o'clock.
        float startAngle = 270f;
        float sweepAngle;

        // 绘制圆环部分
        canvas.setBitmap(bitmap);
        // Wipes pixels left in a reused bitmap before redrawing.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // 绘制背景圆形
        if (backgroundPaint.getAlpha() > 0) {
            // The disc reaches the centreline of the widest stroke, so the outer half of that
            // stroke lies outside it.
            canvas.drawCircle(halfWidth, halfWidth,
                    halfWidth - maxHalfStroke,
                    backgroundPaint);
        }

        // 绘制三个圆弧
        if (tertiaryArcPaint.getAlpha() > 0 && normTertiary > 0) {

            sweepAngle = 360f * normTertiary;

            drawRingArc(halfWidth, centerOffset, startAngle, sweepAngle, tertiaryArcPaint);
            if (arcMode == 2) {
                float originalStrokeWidth2 = tertiaryArcPaint.getStrokeWidth();
                tertiaryArcPaint.setStrokeWidth(markerStrokeWidth);
                // The marker sits inside the tertiary stroke: radius 45, stroke 6, gap 1 and
                // marker 2 give 45 − 3 − 1 − 1 = 40.
                float markerOffset2 = centerOffset - originalStrokeWidth2 / 2 - arcGap - markerStrokeWidth / 2; // 圆环标识的半径
                drawRingArc(halfWidth, markerOffset2, startAngle, sweepAngle, tertiaryArcPaint);
                tertiaryArcPaint.setStrokeWidth(originalStrokeWidth2);
            }

            // The next arcs start where the tertiary one ends, with the modulo keeping the angle
            // below 360.
            startAngle = (startAngle + sweepAngle) % 360;
        }
        // startAngle is not advanced after this arc, so the secondary arc starts at the same angle
        // and is painted over the primary.
        if (primaryArcPaint.getAlpha() > 0 && normPrimary > 0) {

            sweepAngle = 360f * normPrimary;

            drawRingArc(halfWidth, centerOffset, startAngle, sweepAngle, primaryArcPaint);
            if (arcMode == 0) {
                float outerWidth = Math.max(primaryArcPaint.getStrokeWidth(), secondaryArcPaint.getStrokeWidth());
                float originalStrokeWidth = primaryArcPaint.getStrokeWidth();
                primaryArcPaint.setStrokeWidth(markerStrokeWidth);
                // The marker clears the wider of the primary and secondary strokes because those
                // two arcs share the same span.
                float markerOffset = centerOffset - outerWidth / 2 - arcGap - markerStrokeWidth / 2; // 圆环标识的半径
                drawRingArc(halfWidth, markerOffset, startAngle, sweepAngle, primaryArcPaint);
                primaryArcPaint.setStrokeWidth(originalStrokeWidth);
            }
        }
        if (secondaryArcPaint.getAlpha() > 0 && normSecondary > 0) {

            sweepAngle = 360f * normSecondary;

            drawRingArc(halfWidth, centerOffset, startAngle, sweepAngle, secondaryArcPaint);
            if (arcMode == 1) {
                float outerWidth = Math.max(primaryArcPaint.getStrokeWidth(), secondaryArcPaint.getStrokeWidth());
                float originalStrokeWidth = secondaryArcPaint.getStrokeWidth();
                secondaryArcPaint.setStrokeWidth(markerStrokeWidth);
                float markerOffset = centerOffset - outerWidth / 2 - arcGap - markerStrokeWidth / 2;
                drawRingArc(halfWidth, markerOffset, startAngle, sweepAngle, secondaryArcPaint);
                secondaryArcPaint.setStrokeWidth(originalStrokeWidth);
            }
        }

        boolean useDoubleFont = textArc != null && !textArc.isEmpty(); // 是否有环绕文字

        // 计算中心文字绘制区域
        int drawSpaceRadius = (int) ((halfWidth - maxStrokeWidth) - DeviceUtils.dpToPx(3));
        int drawSpaceDiameter = 2 * drawSpaceRadius;
        float minPrimaryTextSize = DeviceUtils.dpToPx(8);

        // 有环绕文字时，初始字号缩小
        float initPrimaryTextSize = useDoubleFont ? drawSpaceRadius * 0.8f : drawSpaceRadius;

        // 根据所需宽度缩放文字大小
        textPaint.setTextSize(initPrimaryTextSize);
        // Shrinks in 0.5 px steps until the text box's diagonal fits the circle's diameter, or
        // stops before going under 8 dp and leaves the text at its current size.
        while (true) {
            textPaint.getTextBounds(textPrimary, 0, textPrimary.length(), textBounds);
            float textWidth = textBounds.width();
            float textHeight = textBounds.height();
            float textDiagonalSquare = textWidth * textWidth + textHeight * textHeight;
            if (textDiagonalSquare < drawSpaceDiameter * drawSpaceDiameter)
                break;
            // 判断是否超出可用区域，否则缩小字号
            float step = 0.5f;
            float newTextSize = textPaint.getTextSize() - step;
            if (newTextSize < minPrimaryTextSize)
                break;
            textPaint.setTextSize(newTextSize);
        }

        // 基于主文字缩放次级文字大小，最大不超过固定百分比
        float secondaryScaleMax = 0.6f;
        float secondaryScaleMaxDiameter = 0.44f;
        // The unit gets 60% of the primary size, capped at 44% of the radius: radius 50 with
        // primary 40 gives min(24, 22) = 22.
        condensedTextPaint.setTextSize(Math.min(textPaint.getTextSize() * secondaryScaleMax, drawSpaceRadius * secondaryScaleMaxDiameter));
        // 基于绘制区域半径缩放环绕文字大小
        pathTextPaint.setTextSize(drawSpaceRadius * 0.35f);

        // 绘制中心文字
        if (textPaint.getAlpha() != 0 && !TextUtils.isEmpty(textPrimary)) {

            // ascent is negative, so half of −(descent + ascent) lowers the baseline enough to
            // centre the glyphs vertically on halfWidth.
            float primaryTextDy = -(textPaint.descent() + textPaint.ascent()); // 使用descent和ascent查值代替高度更加精确
            float primaryTextHalfHeight = primaryTextDy / 2;
            canvas.drawText(textPrimary, halfWidth, halfWidth + primaryTextHalfHeight, textPaint);

            float secondaryTextDy = -(condensedTextPaint.descent() + condensedTextPaint.ascent());
            float secondaryTextOffsetY = DeviceUtils.dpToPx(6.0f); // 间距，单位dp
            // The unit line goes one text height plus 6 dp below the primary baseline.
            canvas.drawText(textSecondary, halfWidth, halfWidth + primaryTextHalfHeight + secondaryTextDy + secondaryTextOffsetY, condensedTextPaint);
        }

        // 绘制圆环文字（路径文字）
        if (pathTextPaint.getAlpha() != 0 && !TextUtils.isEmpty(textArc)) {

            float arcTextOffset = -(pathTextPaint.descent() + pathTextPaint.ascent()); // 环绕文字“高度”
            // Keeps the curved text inside the ring, both gaps and the marker width, then moves it
            // in by its own height so glyph tops do not reach the marker.
            float arcTextRadius = halfWidth - maxStrokeWidth - arcGap - markerStrokeWidth - arcGap - arcTextOffset;

            arcPath.reset();

            arcRect.left = arcRect.top = halfWidth - arcTextRadius;
            arcRect.right = arcRect.bottom = halfWidth + arcTextRadius;
            // 上半圆路径
            arcPath.addArc(arcRect, 180.0f, 180.0f);
            // 绘制圆环文字
            canvas.drawTextOnPath(textArc, arcPath, 0.0f, 0.0f, pathTextPaint);
        }

        // Detaches the bitmap so the shared canvas does not keep drawing into the returned image.
        canvas.setBitmap(null);

        return bitmap;
    }
}
