/*
 * Reads one animation keyframe from a JSON token reader into a BaseKeyframe and builds its easing
 * curves. parseKeyframe walks the object's named fields, collecting start and end values through
 * the supplied ValueParser along with easing and path control points. From these it chooses a
 * hold, a single curve, separate x and y curves, or linear easing. createInterpolator clamps the
 * control points and turns them into a PathInterpolator. It keeps each result in a class-wide map
 * of weak references keyed by an int hash, guarded by the class monitor.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class InterpolatorParser
{
    // Interpolators cached by a hash of their control points.
    public static IntKeyMap cache;
    // Default easing when a keyframe holds its value or has no control points.
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    // Field names of a keyframe object.
    public static final NameOptions keyframeKeys = NameOptions.of("t", "s", "e", "o", "i", "h", "to", "ti");
    // Field names of control points given as separate x and y values.
    public static final NameOptions pointKeys = NameOptions.of("x", "y");

    /**
     * When both iterator and length are true, the object may hold separate x and y easing points.
     * When only iterator is true, it holds single easing points. Otherwise no object is read and
     * the next value becomes a static keyframe, so length alone also takes that last path.
     */
    public static BaseKeyframe parseKeyframe(JsonTokenReader r, AnimationComposition composition, float scale, ValueParser valueParser, boolean iterator, boolean length) {
        if (iterator && length) {
            r.beginObject();
            PointF yCp2 = null;
            PointF pathCp1 = null;
            PointF pathCp2 = null;
            boolean hold = false;
            PointF cp1 = null;
            PointF cp2 = null;
            PointF xCp1 = null;
            Object startValue = null;
            PointF yCp1 = null;
            PointF xCp2 = null;
            float startFrame = 0.0f;
            Object endValue = null;
            while (r.hasNext()) {
                switch (r.selectName(keyframeKeys)) {
                    case 0:
                        // startFrame stays 0 when "t" is absent.
                        startFrame = (float) r.nextDouble();
                        break;
                    case 1:
                        startValue = valueParser.parse(r, scale);
                        break;
                    case 2:
                        endValue = valueParser.parse(r, scale);
                        break;
                    case 3:
                        // Object form: x and y values per channel.
                        if (r.peek() == 3) {
                            r.beginObject();
                            // Each of x and y may be one number or an array. A lone number fills
                            // both first and second, and a one-element array copies its first
                            // entry into second. For example, x [0.2, 0.7] with y 0.5 gives xFirst
                            // 0.2, xSecond 0.7, and yFirst and ySecond both 0.5.
                            float xFirst = 0.0f;
                            float yFirst = 0.0f;
                            float xSecond = 0.0f;
                            float ySecond = 0.0f;
                            while (r.hasNext()) {
                                int pointIndex = r.selectName(pointKeys);
                                if (pointIndex != 0) {
                                    if (pointIndex != 1) {
                                        // Keys other than x and y are skipped so the reader stays
                                        // aligned for the next name.
                                        r.skipValue();
                                    } else if (r.peek() == 7) {
                                        ySecond = (float) r.nextDouble();
                                        yFirst = ySecond;
                                    } else {
                                        r.beginArray();
                                        yFirst = (float) r.nextDouble();
                                        if (r.peek() == 7) {
                                            ySecond = (float) r.nextDouble();
                                        } else {
                                            ySecond = yFirst;
                                        }
                                        r.endArray();
                                    }
                                } else if (r.peek() == 7) {
                                    xSecond = (float) r.nextDouble();
                                    xFirst = xSecond;
                                } else {
                                    r.beginArray();
                                    xFirst = (float) r.nextDouble();
                                    if (r.peek() == 7) {
                                        xSecond = (float) r.nextDouble();
                                    } else {
                                        xSecond = xFirst;
                                    }
                                    r.endArray();
                                }
                            }
                            // The first entries form the x-channel point and the second entries
                            // the y-channel point, so the example above gives xCp1 (0.2, 0.5) and
                            // yCp1 (0.7, 0.5).
                            xCp1 = new PointF(xFirst, yFirst);
                            yCp1 = new PointF(xSecond, ySecond);
                            r.endObject();
                        } else {
                            // A non-object value is read as one point, scaled by scale, to be
                            // shared by both channels.
                            cp1 = PathJsonParser.parsePoint(r, scale);
                        }
                        break;
                    case 4:
                        // Object form: x and y values per channel.
                        if (r.peek() == 3) {
                            // Same parsing as the "o" branch, filling the second points xCp2 and
                            // yCp2 from the "i" field.
                            r.beginObject();
                            float xFirst = 0.0f;
                            float yFirst = 0.0f;
                            float xSecond = 0.0f;
                            float ySecond = 0.0f;
                            while (r.hasNext()) {
                                int pointIndex = r.selectName(pointKeys);
                                if (pointIndex != 0) {
                                    if (pointIndex != 1) {
                                        r.skipValue();
                                    } else if (r.peek() == 7) {
                                        ySecond = (float) r.nextDouble();
                                        yFirst = ySecond;
                                    } else {
                                        r.beginArray();
                                        yFirst = (float) r.nextDouble();
                                        if (r.peek() == 7) {
                                            ySecond = (float) r.nextDouble();
                                        } else {
                                            ySecond = yFirst;
                                        }
                                        r.endArray();
                                    }
                                } else if (r.peek() == 7) {
                                    xSecond = (float) r.nextDouble();
                                    xFirst = xSecond;
                                } else {
                                    r.beginArray();
                                    xFirst = (float) r.nextDouble();
                                    if (r.peek() == 7) {
                                        xSecond = (float) r.nextDouble();
                                    } else {
                                        xSecond = xFirst;
                                    }
                                    r.endArray();
                                }
                            }
                            xCp2 = new PointF(xFirst, yFirst);
                            yCp2 = new PointF(xSecond, ySecond);
                            r.endObject();
                        } else {
                            cp2 = PathJsonParser.parsePoint(r, scale);
                        }
                        break;
                    case 5:
                        // Only the integer 1 marks a hold; any other value leaves easing active.
                        hold = r.nextInt() == 1;
                        break;
                    case 6:
                        // The "to" and "ti" points are scaled like values and end up as the
                        // keyframe's out and in tangents.
                        pathCp1 = PathJsonParser.parsePoint(r, scale);
                        break;
                    case 7:
                        pathCp2 = PathJsonParser.parsePoint(r, scale);
                        break;
                    default:
                        r.skipValue();
                        break;
                }
            }
            // Linear easing is the fallback kept by the hold case and by the final else, since
            // neither replaces it.
            Interpolator interpolator = linearInterpolator;
            r.endObject();
            Interpolator xInterpolator;
            Interpolator yInterpolator;
            // A hold wins over any control points: endValue copies startValue, so the keyframe has
            // no change to ease.
            if (hold) {
                endValue = startValue;
                xInterpolator = null;
                yInterpolator = null;
            } else if (cp1 != null && cp2 != null) {
                interpolator = createInterpolator(cp1, cp2);
                xInterpolator = null;
                yInterpolator = null;
            } else if (xCp1 != null && yCp1 != null && xCp2 != null && yCp2 != null) {
                xInterpolator = createInterpolator(xCp1, xCp2);
                yInterpolator = createInterpolator(yCp1, yCp2);
                interpolator = null;
            } else {
                xInterpolator = null;
                yInterpolator = null;
            }

            BaseKeyframe keyframe;
            // The two-interpolator constructor is used only when split curves were built;
            // otherwise the linear or shared interpolator goes to the single-interpolator
            // constructor.
            if (xInterpolator != null && yInterpolator != null) {
                keyframe = new BaseKeyframe(composition, startValue, endValue, xInterpolator, yInterpolator, startFrame);
            } else {
                keyframe = new BaseKeyframe(composition, startValue, endValue, interpolator, startFrame, null);
            }
            keyframe.spatialOutTangent = pathCp1;
            keyframe.spatialInTangent = pathCp2;
            return keyframe;
        }
        if (iterator) {
            // Same fields as above, except "o" and "i" are always single points read at scale 1.0,
            // while values and tangents still use scale.
            r.beginObject();

            PointF cp2 = null;
            PointF pathCp1 = null;
            PointF pathCp2 = null;
            PointF cp1 = null;
            boolean hold = false;
            Object startValue = null;
            float startFrame = 0.0f;
            Object endValue = null;
            while (r.hasNext()) {
                switch (r.selectName(keyframeKeys)) {
                    case 0:
                        startFrame = (float) r.nextDouble();
                        break;
                    case 1:
                        startValue = valueParser.parse(r, scale);
                        break;
                    case 2:
                        endValue = valueParser.parse(r, scale);
                        break;
                    case 3:
                        cp1 = PathJsonParser.parsePoint(r, 1.0f);
                        break;
                    case 4:
                        cp2 = PathJsonParser.parsePoint(r, 1.0f);
                        break;
                    case 5:
                        hold = r.nextInt() == 1;
                        break;
                    case 6:
                        pathCp1 = PathJsonParser.parsePoint(r, scale);
                        break;
                    case 7:
                        pathCp2 = PathJsonParser.parsePoint(r, scale);
                        break;
                    default:
                        r.skipValue();
                        break;
                }
            }
            r.endObject();

            Interpolator interpolator;
            if (hold) {
                endValue = startValue;
                interpolator = linearInterpolator;
            } else if (cp1 != null && cp2 != null) {
                interpolator = createInterpolator(cp1, cp2);
            } else {
                interpolator = linearInterpolator;
            }

            BaseKeyframe keyframe = new BaseKeyframe(composition, startValue, endValue, interpolator, startFrame, null);
            keyframe.spatialOutTangent = pathCp1;
            keyframe.spatialInTangent = pathCp2;
            return keyframe;
        }
        // With no surrounding object there are no frame, end value or easing fields; the parsed
        // value alone forms the keyframe.
        Object obj = valueParser.parse(r, scale);
        return new BaseKeyframe(obj);
    }

    public static Interpolator createInterpolator(
            PointF points,
            PointF points2
    ) {
        // The clamps write back into the caller's PointF objects, limiting x to [-1, 1] and y to
        // [-100, 100].
        points.x = MathHelpers.clamp(
                points.x,
                -1.0f,
                1.0f
        );
        points.y = MathHelpers.clamp(
                points.y,
                -100.0f,
                100.0f
        );
        points2.x = MathHelpers.clamp(
                points2.x,
                -1.0f,
                1.0f
        );
        float y2 = MathHelpers.clamp(
                points2.y,
                -100.0f,
                100.0f
        );
        points2.y = y2;
        float x1 = points.x;
        float y1 = points.y;
        float x2 = points2.x;
        KeyframeUtilsState state = KeyframeUtils.state;
        int hash;
        // The hash starts at 527 (17 times 31) times x1, or at 17 when x1 is zero. Each non-zero
        // y1, x2 and y2 then multiplies it by 31 and by itself, truncating to int at every step,
        // and zero coordinates are skipped. For example, x1 0.5, y1 0, x2 1, y2 1 gives 263, then
        // 8153, then 252743.
        if (x1 != 0.0f) {
            hash = (int) (527.0f * x1);
        } else {
            hash = 17;
        }
        if (y1 != 0.0f) {
            hash = (int) (hash * 31 * y1);
        }
        if (x2 != 0.0f) {
            hash = (int) (hash * 31 * x2);
        }
        if (y2 != 0.0f) {
            hash = (int) (hash * 31 * y2);
        }

        Reference reference;
        // The map is created lazily and read under the class monitor; the weak reference is
        // dereferenced outside it.
        synchronized (InterpolatorParser.class) {
            if (cache == null) {
                cache = new IntKeyMap();
            }
            reference = (WeakReference) cache.get(hash);
        }
        Interpolator cached;
        if (reference != null) {
            cached = (Interpolator) reference.get();
        } else {
            cached = null;
        }
        // A cleared weak reference counts as a miss, so a collected interpolator is rebuilt and
        // stored again under the same hash.
        if (reference != null && cached != null) {
            return cached;
        }

        BaseInterpolator baseInterpolator;
        try {
            baseInterpolator =
                    new PathInterpolator(
                            points.x,
                            points.y,
                            points2.x,
                            points2.y
                    );
        } catch (IllegalArgumentException e) {
            // Only the loop-back error is retried, with x1 capped at 1 and x2 raised to at least
            // 0. Any other IllegalArgumentException yields linear easing, and an exception from
            // the retry itself propagates.
            if ("The Path cannot loop back on itself.".equals(
                    e.getMessage()
            )) {
                baseInterpolator =
                        new PathInterpolator(
                                Math.min(
                                        points.x,
                                        1.0f
                                ),
                                points.y,
                                Math.max(
                                        points2.x,
                                        0.0f
                                ),
                                points2.y
                        );
            } else {
                baseInterpolator =
                        new LinearInterpolator();
            }
        }
        try {
            WeakReference reference2 = new WeakReference<>(baseInterpolator);
            synchronized (InterpolatorParser.class) {
                cache.put(hash, reference2);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
            // The interpolator is still returned when it cannot be cached.
        }
        return baseInterpolator;
    }
}
