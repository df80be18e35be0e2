/*
 * Draws a horizontal progress track whose segments can follow a wave. drawWithBounds sets the
 * per-frame geometry (track width, stroke width, corner radii, wave amplitude, alphaScale) and
 * centers the canvas on the track, so it must run before drawSolid, drawSegment or drawEndCap.
 * Those three all end in drawIndicator, which turns start and end fractions into pixel spans,
 * places the two TrackHandles in segments, and strokes either a straight line or a slice of the
 * cached wave path. drawRoundedEnd paints the rounded ends, clipping one end against the other
 * when a span is shorter than its caps. updateWavePath rebuilds the wave path whenever the width
 * or wave spacing changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

public final class LinearIndicatorDrawable extends BaseIndicatorDrawable {
   /**
    * Start and end handles reused on every drawIndicator call; each holds a position and tangent
    * that the caps are drawn at.
    */
   public Pair segments;
   public float outerCornerRadius;
   public float strokeWidth;
   public boolean inverted;
   public float trackWidth;
   public float innerCornerRadius;
   /**
    * Width of one wave in pixels, set by updateWavePath and used to convert wave phase into a
    * horizontal shift.
    */
   public float waveLength;
   public float amplitude;
   /**
    * Set to 1 except while hiding in one mode, where drawIndicator squeezes all spans toward the
    * track's end.
    */
   public float alphaScale;
   /**
    * Wave spacing the current wave path was built for; drawIndicator compares against it to decide
    * whether to rebuild.
    */
   public int cachedWaveIndex;

   @Override
   public final int getOpacity() {
      return -1;
   }

   @Override
   public final int getIntrinsicHeight() {
      // Track thickness plus the corner radius on each side, e.g. 4 + 2 * 3 = 10; drawWithBounds
      // uses the same radius as wave amplitude, so the extra height leaves room for the wave's
      // swing.
      return ((LinearIndicatorConfig)this.config).trackWidth + ((LinearIndicatorConfig)this.config).cornerRadius * 2;
   }

   @Override
   public final void drawSolid(Canvas canvas, Paint paint, float startFraction, float endFraction, int color, int alpha, int inset) {
      // Clears inverted so spacing and gap checks use the non-inverted config, then draws flat
      // with the same inset at both ends and no wave.
      this.inverted = false;
      this.drawIndicator(canvas, paint, startFraction, endFraction, UiUtils.applyAlpha(color, alpha), inset, inset, 0.0F, 0.0F, false);
   }

   /**
    * Paints a rounded rectangle of the given length, with height capped at the stroke width,
    * centered on handle and rotated to its tangent. When clipHandle is given, the paint is first
    * clipped to the other end's rounded rectangle, so two overlapping caps show only their common
    * area.
    */
   public final void drawRoundedEnd(Canvas canvas, Paint paint, TrackHandle handle, float length, float thickness, float cornerRadius, TrackHandle clipHandle, float clipLength, float clipThickness, float clipCornerRadius, boolean clipStart) {
      float height = Math.min(thickness, this.strokeWidth);
      float left = -length / 2.0F;
      float top = -height / 2.0F;
      float right = length / 2.0F;
      float bottom = height / 2.0F;
      RectF rect = new RectF(left, top, right, bottom);
      paint.setStyle(Paint.Style.FILL);
      canvas.save();
      if (clipHandle != null) {
         float[] clipTangent = clipHandle.tangent;
         float[] clipPosition = clipHandle.position;
         float clipHeight = Math.min(clipThickness, this.strokeWidth);
         // The clip corner shrinks in proportion to its height relative to the stroke and never
         // exceeds half its length.
         float clipRadius = Math.min(clipLength / 2.0F, clipCornerRadius * clipHeight / this.strokeWidth);
         RectF fillRect = new RectF();
         if (clipStart) {
            // If the clip cap's left edge lies right of this cap's left edge, moving its center
            // back by half the overlap and lengthening it by the full overlap brings its left edge
            // level while its right edge stays put; e.g. overlap 4 shifts the center 2 and adds 4.
            float overlap = clipPosition[0] - clipRadius - (handle.position[0] - cornerRadius);
            if (overlap > 0.0F) {
               clipHandle.offset(-overlap / 2.0F);
               clipLength += overlap;
            }

            // With the clip applied, this rectangle squares off the half of this cap that points
            // toward the clip cap.
            fillRect.set(0.0F, top, right, bottom);
         } else {
            // Mirror of the case above for the right edge.
            float overlap = clipPosition[0] + clipRadius - (handle.position[0] + cornerRadius);
            if (overlap < 0.0F) {
               clipHandle.offset(-overlap / 2.0F);
               clipLength -= overlap;
            }

            fillRect.set(left, top, 0.0F, bottom);
         }

         RectF clipRect = new RectF(-clipLength / 2.0F, -clipHeight / 2.0F, clipLength / 2.0F, clipHeight / 2.0F);
         // The clip is built in the clip handle's frame, then that frame is undone; the clip
         // itself stays in force while drawing in this handle's frame.
         canvas.translate(clipPosition[0], clipPosition[1]);
         canvas.rotate(computeAngle(clipTangent));
         Path clipPath = new Path();
         clipPath.addRoundRect(clipRect, clipRadius, clipRadius, Path.Direction.CCW);
         canvas.clipPath(clipPath);
         canvas.rotate(-computeAngle(clipTangent));
         canvas.translate(-clipPosition[0], -clipPosition[1]);
         float[] position = handle.position;
         canvas.translate(position[0], position[1]);
         canvas.rotate(computeAngle(handle.tangent));
         canvas.drawRect(fillRect, paint);
         canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
      } else {
         float[] position = handle.position;
         canvas.translate(position[0], position[1]);
         canvas.rotate(computeAngle(handle.tangent));
         canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
      }

      // Restores the save taken above, dropping both the clip and the transforms.
      canvas.restore();
   }

   @Override
   public final void updateWavePath() {
      Path path = this.wavePath;
      path.rewind();
      LinearIndicatorConfig config = (LinearIndicatorConfig)this.config;
      // A gapped config gets a wave; otherwise the path is a flat line as wide as the track.
      if (config.hasGap(this.inverted)) {
         int waveSpacing;
         if (this.inverted) {
            waveSpacing = config.insetEnd;
         } else {
            waveSpacing = config.insetStart;
         }

         float width = this.trackWidth;
         // E.g. width 200 and spacing 40 give 5 waves of length 40; the loop builds one extra
         // wave, so the path is 12 units long and, scaled by 20, spans 240 pixels, one wave longer
         // than the track.
         int waveCount = (int)(width / (float)waveSpacing);
         this.waveLength = width / (float)waveCount;

         for(int i = 0; i <= waveCount; ++i) {
            path.cubicTo((float)(i * 2) + 0.48F, 0.0F, (float)(i * 2 + 1) - 0.48F, 1.0F, (float)(i * 2 + 1), 1.0F);
            path.cubicTo((float)(i * 2 + 1) + 0.48F, 1.0F, (float)(i * 2 + 2) - 0.48F, 0.0F, (float)(i * 2 + 2), 0.0F);
         }

         Matrix matrix = this.transformMatrix;
         matrix.reset();
         // Scaling y by -2 then shifting by 1 maps the curve's 0 and 1 levels to 1 and -1, so the
         // wave swings between ±1 and can later be scaled by the amplitude.
         matrix.setScale(this.waveLength / 2.0F, -2.0F);
         matrix.postTranslate(0.0F, 1.0F);
         path.transform(matrix);
      } else {
         path.lineTo(this.trackWidth, 0.0F);
      }

      // Rebinding the measure is required; drawIndicator reads lengths and segments through it,
      // not through the path directly.
      this.measure.setPath(path, false);
   }

   public final void drawIndicator(Canvas canvas, Paint paint, float startFraction, float endFraction, int color, int startInset, int endInset, float waveAmplitude, float wavePhase, boolean allowWave) {
      Pair segments = this.segments;
      float start = ToastUtils.clamp(startFraction, 0.0F, 1.0F);
      float end = ToastUtils.clamp(endFraction, 0.0F, 1.0F);
      // Maps each fraction into [1 - alphaScale, 1]; with alphaScale 1 fractions pass unchanged,
      // with 0.25 a start at 0 becomes 0.75.
      float scaledStart = ArrayUtils.lerp(1.0F - this.alphaScale, 1.0F, start);
      float scaledEnd = ArrayUtils.lerp(1.0F - this.alphaScale, 1.0F, end);
      // Inset ramps in near the ends: the start gap grows from 0 to startInset as scaledStart goes
      // from 0 to 0.01 (0.005 with inset 8 gives 4), and the end gap shrinks from endInset to 0 as
      // scaledEnd goes from 0.99 to 1.
      int startGap = (int)(ToastUtils.clamp(scaledStart, 0.0F, 0.01F) * (float)startInset / 0.01F);
      int endGap = (int)((float)endInset * (1.0F - ToastUtils.clamp(scaledEnd, 0.99F, 1.0F)) / 0.01F);
      float width = this.trackWidth;
      int startPx = (int)(width * scaledStart + (float)startGap);
      int endPx = (int)(width * scaledEnd - (float)endGap);
      float startRadius = this.innerCornerRadius;
      float endRadius = this.outerCornerRadius;
      // Corner radius ramps from the inner value at a track edge to the outer value once the span
      // end is maxRadius pixels away, e.g. inner 2, outer 6, width 200: startPx 3 is half the 6
      // pixel ramp and gets radius 4.
      if (startRadius != endRadius) {
         float maxRadius = Math.max(startRadius, endRadius);
         float rampFraction = maxRadius / width;
         startRadius = ArrayUtils.lerp(this.innerCornerRadius, this.outerCornerRadius, ToastUtils.clamp((float)startPx / width, 0.0F, rampFraction) / rampFraction);
         endRadius = ArrayUtils.lerp(this.innerCornerRadius, this.outerCornerRadius, ToastUtils.clamp((this.trackWidth - (float)endPx) / this.trackWidth, 0.0F, rampFraction) / rampFraction);
      } else {
         endRadius = startRadius;
      }

      // drawWithBounds centers the canvas on the track, so pixel positions are shifted by half the
      // width.
      float originX = -this.trackWidth / 2.0F;
      LinearIndicatorConfig config = (LinearIndicatorConfig)this.config;
      boolean wavy;
      if (config.hasGap(this.inverted) && allowWave && waveAmplitude > 0.0F) {
         wavy = true;
      } else {
         wavy = false;
      }

      // An empty span, where start lies past end, draws nothing.
      if (startPx <= endPx) {
         // Cap centers sit one radius inside the span ends.
         float startCenter = (float)startPx + startRadius;
         float endCenter = (float)endPx - endRadius;
         float startLength = startRadius * 2.0F;
         float endLength = endRadius * 2.0F;
         paint.setColor(color);
         paint.setAntiAlias(true);
         paint.setStrokeWidth(this.strokeWidth);
         ((TrackHandle)segments.first).reset();
         ((TrackHandle)segments.second).reset();
         ((TrackHandle)segments.first).offset(startCenter + originX);
         ((TrackHandle)segments.second).offset(endCenter + originX);
         // A span starting at 0 that is shorter than the start cap's diameter draws the start cap
         // clipped by the end cap; the next test catches a span shorter than the end cap's
         // diameter and clips the other way.
         if (startPx == 0 && endCenter + endRadius < startCenter + startRadius) {
            this.drawRoundedEnd(canvas, paint, (TrackHandle)segments.first, startLength, this.strokeWidth, startRadius, (TrackHandle)segments.second, endLength, this.strokeWidth, endRadius, true);
         } else if (startCenter - startRadius > endCenter - endRadius) {
            this.drawRoundedEnd(canvas, paint, (TrackHandle)segments.second, endLength, this.strokeWidth, endRadius, (TrackHandle)segments.first, startLength, this.strokeWidth, startRadius, false);
         } else {
            paint.setStyle(Paint.Style.STROKE);
            Paint.Cap cap;
            // Circular configs rely on round stroke caps; others stroke butt ends and add rounded
            // ends with drawRoundedEnd below.
            if (config.isCircular()) {
               cap = Paint.Cap.ROUND;
            } else {
               cap = Paint.Cap.BUTT;
            }

            paint.setStrokeCap(cap);
            if (!wavy) {
               float[] startPosition = ((TrackHandle)segments.first).position;
               float startX = startPosition[0];
               float startY = startPosition[1];
               float[] endPosition = ((TrackHandle)segments.second).position;
               canvas.drawLine(startX, startY, endPosition[0], endPosition[1], paint);
            } else {
               float startOnPath = startCenter / this.trackWidth;
               float endOnPath = endCenter / this.trackWidth;
               int waveSpacing;
               if (this.inverted) {
                  waveSpacing = config.insetEnd;
               } else {
                  waveSpacing = config.insetStart;
               }

               // Inverted and non-inverted draws can use different spacings, so switching between
               // them rebuilds the wave path.
               if (waveSpacing != this.cachedWaveIndex) {
                  this.cachedWaveIndex = waveSpacing;
                  this.updateWavePath();
               }

               Path path = this.segmentPath;
               path.rewind();
               float offsetX = -this.trackWidth / 2.0F;
               boolean hasGap = config.hasGap(this.inverted);
               if (hasGap) {
                  // The wave path is one wavelength longer than the track, so the phase shifts within it
                  float waveCount = this.trackWidth / this.waveLength;
                  // E.g. 5 waves and wavePhase 0.5: phase 0.1 and scale 5/6 put a start at 0 at
                  // 1/12 of the 240 pixel path, 20 pixels in, and offsetX moves the slice back by
                  // the same 20 so it stays over the track.
                  float phase = wavePhase / waveCount;
                  float pathScale = waveCount / (waveCount + 1.0F);
                  startOnPath = (startOnPath + phase) * pathScale;
                  endOnPath = (endOnPath + phase) * pathScale;
                  offsetX -= this.waveLength * wavePhase;
               }

               PathMeasure measure = this.measure;
               float startDistance = measure.getLength() * startOnPath;
               float endDistance = measure.getLength() * endOnPath;
               // Copies just the needed stretch of the wave into segmentPath, starting with a move
               // so no line joins it to earlier content.
               measure.getSegment(startDistance, endDistance, path, true);
               TrackHandle startHandle = (TrackHandle)segments.first;
               startHandle.reset();
               // Handles are re-read from the path so the end caps sit on the wave and follow its
               // slope.
               measure.getPosTan(startDistance, startHandle.position, startHandle.tangent);
               TrackHandle endHandle = (TrackHandle)segments.second;
               endHandle.reset();
               measure.getPosTan(endDistance, endHandle.position, endHandle.tangent);
               Matrix matrix = this.transformMatrix;
               matrix.reset();
               matrix.setTranslate(offsetX, 0.0F);
               startHandle.offset(offsetX);
               endHandle.offset(offsetX);
               if (hasGap) {
                  float scaleY = this.amplitude * waveAmplitude;
                  // The path swings between ±1, so scaling y by amplitude times waveAmplitude sets
                  // the real wave height; handles are scaled to stay on it.
                  matrix.postScale(1.0F, scaleY);
                  startHandle.scale(scaleY);
                  endHandle.scale(scaleY);
               }

               path.transform(matrix);
               canvas.drawPath(path, paint);
            }

            if (!config.isCircular()) {
               // End caps are added only where the corner radius is positive and the cap center
               // lies inside the track.
               if (startCenter > 0.0F && startRadius > 0.0F) {
                  this.drawRoundedEnd(canvas, paint, (TrackHandle)segments.first, startLength, this.strokeWidth, startRadius, (TrackHandle)null, 0.0F, 0.0F, 0.0F, false);
               }

               if (endCenter < this.trackWidth && endRadius > 0.0F) {
                  this.drawRoundedEnd(canvas, paint, (TrackHandle)segments.second, endLength, this.strokeWidth, endRadius, (TrackHandle)null, 0.0F, 0.0F, 0.0F, false);
               }
            }
         }

      }
   }

   @Override
   public final void drawSegment(Canvas canvas, Paint paint, IndicatorState state, int alpha) {
      // Combines state.alpha with alpha to form the color, takes inverted from the state, and
      // allows a wave using state.scale as amplitude and state.offset as phase.
      int color = UiUtils.applyAlpha(state.alpha, alpha);
      this.inverted = state.inverted;
      this.drawIndicator(canvas, paint, state.startFraction, state.endFraction, color, state.inset, state.inset, state.scale, state.offset, true);
   }

   @Override
   public final void drawEndCap(int color, int alpha, Canvas canvas, Paint paint) {
      color = UiUtils.applyAlpha(color, alpha);
      this.inverted = false;
      LinearIndicatorConfig config = (LinearIndicatorConfig)this.config;
      // The dot is as large as the smaller of the indicator length and track thickness; a size of
      // 0 or a color of 0 skips drawing.
      int size = Math.min(config.indicatorLength, config.trackWidth);
      if (size > 0 && color != 0) {
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(color);
         Integer gapOverride = config.gapOverride;
         float inset;
         if (gapOverride != null) {
            // The dot center sits inset from the right end, by half its length plus gapOverride
            // when set, else by half the stroke; e.g. width 200 and stroke 4 give center x 98.
            inset = config.indicatorLength / 2.0F + gapOverride.floatValue();
         } else {
            inset = this.strokeWidth / 2.0F;
         }

         float centerX = this.trackWidth / 2.0F - inset;
         float[] position = new float[]{centerX, 0.0F};
         TrackHandle handle = new TrackHandle(position, new float[]{1.0F, 0.0F});
         float sizeF = (float)size;
         // Corner radius grows with the dot size relative to the stroke, so the dot keeps the
         // track's corner proportion.
         this.drawRoundedEnd(canvas, paint, handle, sizeF, sizeF, this.innerCornerRadius * sizeF / this.strokeWidth, (TrackHandle)null, 0.0F, 0.0F, 0.0F, false);
      }
   }

   @Override
   public final void drawWithBounds(Canvas canvas, Rect bounds, float fraction, boolean showing, boolean hiding) {
      // Width changes need a new wave path, since wave count and length derive from it.
      if (this.trackWidth != (float)bounds.width()) {
         this.trackWidth = (float)bounds.width();
         this.updateWavePath();
      }

      float height = (float)this.getIntrinsicHeight();
      float centerX = (float)bounds.left + (float)bounds.width() / 2.0F;
      float centerY = (float)bounds.top + (float)bounds.height() / 2.0F;
      // When bounds are taller than the track, the extra half height pushes it down to the bottom
      // edge; e.g. bounds height 30 and track height 10 move the center 10 pixels below the
      // middle.
      float extraOffset = Math.max(0.0F, ((float)bounds.height() - height) / 2.0F);
      canvas.translate(centerX, centerY + extraOffset);
      LinearIndicatorConfig config = (LinearIndicatorConfig)this.config;
      if (config.mirrored) {
         canvas.scale(-1.0F, 1.0F);
      }

      float halfWidth = this.trackWidth / 2.0F;
      float halfHeight = height / 2.0F;
      canvas.clipRect(-halfWidth, -halfHeight, halfWidth, halfHeight);
      // fraction scales stroke, both corner radii and wave amplitude together, so 0.5 draws
      // everything at half thickness.
      this.strokeWidth = (float)config.trackWidth * fraction;
      this.innerCornerRadius = (float)Math.min(config.trackWidth / 2, config.getIndicatorSize()) * fraction;
      this.amplitude = (float)config.cornerRadius * fraction;
      this.outerCornerRadius = (float)Math.min((float)config.trackWidth / 2.0F, (float)config.getMaxCornerRadius()) * fraction;
      if (showing || hiding) {
         // The vertical flip is taken only for startPadding 2 while showing or endPadding 1 while
         // hiding; the shift below then applies on the flipped axis.
         if (showing && config.startPadding == 2 || hiding && config.endPadding == 1) {
            canvas.scale(1.0F, -1.0F);
         }

         if (showing || hiding && config.endPadding != 3) {
            // Moves the thinner stroke by half the lost thickness, e.g. thickness 4 at fraction
            // 0.5 shifts 1 pixel, so it stays against one edge as it grows or shrinks.
            canvas.translate(0.0F, (float)config.trackWidth * (1.0F - fraction) / 2.0F);
         }
      }

      if (hiding && config.endPadding == 3) {
         // Only hiding with endPadding 3 ties alphaScale to fraction; other cases reset it to 1 so
         // spans are not squeezed.
         this.alphaScale = fraction;
      } else {
         this.alphaScale = 1.0F;
      }

   }

   public LinearIndicatorDrawable(BaseIndicatorConfig config) {
      super(config);
   }
}
