/*
 * Interpolates a point along a keyframe's path: for progress f it returns the point at fraction f
 * of the path's length. A keyframe without a path returns its start value, and a set value
 * callback can supply the point instead. The PathMeasure is reused and is re-pointed only when the
 * keyframe changes.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathKeyframeInterpolator extends BaseKeyframeAnimation2 {
    public final PointF tempPoint = new PointF();
    public final float[] pos = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();
    public Keyframe lastKeyframe;

    public PathKeyframeInterpolator(ArrayList list) {
        super(list);
    }

    @Override
    public final Object getValue(BaseKeyframe baseKeyframe, float f) {
        Keyframe keyframe = (Keyframe)baseKeyframe;
        PointF pointF = null;
        Path path = keyframe.path;
        if (path == null) {
            return (PointF)baseKeyframe.startValue;
        } else {
            CustomTabsLaunchData customTabsLaunchData = this.valueCallback;
            // A non-null callback result overrides path interpolation; a null result falls through
            // to the path.
            if (customTabsLaunchData != null) {
                Object startValue = keyframe.startValue;
                Object endValue = keyframe.endValue;
                getLinearCurrentKeyframeProgress();
                PointF value = (PointF)customTabsLaunchData.resolve(startValue, endValue);
                if (value != null) {
                    return value;
                }
            }

            // setPath runs only when the keyframe changes, so consecutive calls on one keyframe
            // reuse the measured path.
            if (this.lastKeyframe != keyframe) {
                this.pathMeasure.setPath(path, false);
                this.lastKeyframe = keyframe;
            }

            PathMeasure pathMeasure = this.pathMeasure;
            // The distance is length times f; e.g. a 200-unit path at f = 0.25 gives the point 50
            // units along it. No tangent is requested.
            pathMeasure.getPosTan(pathMeasure.getLength() * f, this.pos, null);
            // The same PointF instance is returned on every call, so a caller that keeps a value
            // must copy it.
            pointF = this.tempPoint;
            float[] pos = this.pos;
            pointF.set(pos[0], pos[1]);

            return pointF;
        }
    }
}
