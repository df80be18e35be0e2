/*
 * Drawing helpers that share pooled PathMeasure, Path and float-array objects. trimPath cuts a
 * path down to a fractional window between start and end, shifted by offset, and joins two pieces
 * when the window crosses the path's end. getMatrixScale measures how far a matrix stretches a
 * unit-length diagonal, and getDensity reads the system display density once and caches it.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.io.Closeable;

public abstract class PathUtils {
    public static final ThreadLocalPool pathMeasurePool = new ThreadLocalPool((byte) 8);
    public static final ThreadLocalPool trimPathPool = new ThreadLocalPool((byte) 9);
    public static final ThreadLocalPool tempPathPool = new ThreadLocalPool((byte) 10);
    /**
     * This is 1/sqrt(2), so the point (SQRT1_2, SQRT1_2) lies exactly one unit from the origin.
     */
    public static final float SQRT1_2 = 0.70710677f;
    public static final ThreadLocalPool matrixPool = new ThreadLocalPool((byte) 11);
    /**
     * -1 marks the density as not yet read; getDensity replaces it on the first call.
     */
    public static float cachedDensity = -1.0f;

    public static void drawLayer(Canvas canvas, RectF rectF, Paint paint) {
        canvas.saveLayer(rectF, paint);
        PathTrace.noop();
    }

    public static float getDensity() {
        if (cachedDensity == -1.0f) {
            cachedDensity = Resources.getSystem().getDisplayMetrics().density;
        }
        return cachedDensity;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (Exception exception) {
        }
    }

    public static float getMatrixScale(Matrix matrix) {
        // The pooled array is overwritten before use, so leftover contents from earlier calls
        // don't matter.
        float[] data = (float[]) matrixPool.get();
        data[0] = 0.0f;
        data[1] = 0.0f;
        data[2] = SQRT1_2;
        data[3] = SQRT1_2;
        // Mapping both the origin and the diagonal point and then subtracting cancels any
        // translation. A uniform scale of 2 gives length 2, while scales of 2 and 1 give a blend
        // of about 1.58.
        matrix.mapPoints(data);
        float dx = data[2] - data[0];
        float dy = data[3] - data[1];
        return (float) Math.hypot(dx, dy);
    }

    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure pathMeasure = (PathMeasure) pathMeasurePool.get();
        Path pathCopy = (Path) trimPathPool.get();
        Path tempPath = (Path) tempPathPool.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // start 1 with end 0 leaves the path untouched.
        if (start == 1.0f && end == 0.0f) {
            PathTrace.noop();
            return;
        } else if (!(length < 1.0f) && !(Math.abs(end - start - 1.0f) < 0.01)) {
            // Worked case: length 100, start 0.6, end 0.2 and offset 0.1 give positions 60 and 20.
            // These are ordered to 20..60 and shifted to 30..70.
            float startPos = start * length;
            float endPos = end * length;
            float minPos = Math.min(startPos, endPos);
            float maxPos = Math.max(startPos, endPos);
            float offsetValue = offset * length;
            float start2 = minPos + offsetValue;
            float stop = maxPos + offsetValue;
            if (start2 >= length && stop >= length) {
                start2 = PathPositions.wrap(start2, length);
                stop = PathPositions.wrap(stop, length);
            }
            if (start2 < 0.0f) {
                start2 = PathPositions.wrap(start2, length);
            }
            if (stop < 0.0f) {
                stop = PathPositions.wrap(stop, length);
            }
            if (start2 == stop) {
                path.reset();
                PathTrace.noop();
                return;
            }
            // Equal ends were handled above, so a start beyond stop means the window crosses the
            // path's end. start is moved back by one length, e.g. 80..30 on length 100 becomes
            // -20..30.
            if (start2 >= stop) {
                start2 -= length;
            }
            pathCopy.reset();
            // PathMeasure.getSegment clamps a negative start to 0 and a stop past the length to
            // the length. This first piece therefore covers only the part inside the path.
            pathMeasure.getSegment(start2, stop, pathCopy, true);
            // The overflow is taken from the path's beginning and appended, e.g. 70..130 on length
            // 100 yields 70..100 plus 0..30.
            if (stop > length) {
                tempPath.reset();
                pathMeasure.getSegment(0.0f, stop % length, tempPath, true);
                pathCopy.addPath(tempPath);
            } else if (start2 < 0.0f) {
                tempPath.reset();
                pathMeasure.getSegment(start2 + length, length, tempPath, true);
                pathCopy.addPath(tempPath);
            }
            // path.set copies the result into the caller's path, so the pooled Path can be reset
            // by the next call.
            path.set(pathCopy);
            PathTrace.noop();
            return;
        } else {
            PathTrace.noop();
            return;
        }
    }
}
