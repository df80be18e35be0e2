package unnamed;

import android.graphics.Path;
import android.transition.ArcMotion;

/**
 * An arc path for a shared element's move (the framework's ArcMotion). The angles are in degrees:
 * pivotX and pivotY are the least arc for mostly horizontal and mostly vertical moves, radius the
 * greatest arc; startAngle, endAngle and interpolator are their tangents of half the angle, as
 * ArcMotion keeps them. A new config holds ArcMotion's defaults (0, 0 and 70 degrees).
 */
public final class CurveConfig extends ArcMotion {
    /** The tangent of half the default greatest arc of 70 degrees. */
    public static final float DEFAULT_INTERPOLATOR = toTangent(70);

    public float pivotX;
    public float pivotY;
    public float radius = 70;
    public float startAngle;
    public float endAngle;
    public float interpolator = DEFAULT_INTERPOLATOR;

    private static float toTangent(float arcInDegrees) {
        return (float) Math.tan(Math.toRadians(arcInDegrees / 2));
    }

    @Override
    public void setMinimumHorizontalAngle(float angleInDegrees) {
        super.setMinimumHorizontalAngle(angleInDegrees);
        pivotX = angleInDegrees;
        startAngle = toTangent(angleInDegrees);
    }

    @Override
    public void setMinimumVerticalAngle(float angleInDegrees) {
        super.setMinimumVerticalAngle(angleInDegrees);
        pivotY = angleInDegrees;
        endAngle = toTangent(angleInDegrees);
    }

    @Override
    public void setMaximumAngle(float angleInDegrees) {
        super.setMaximumAngle(angleInDegrees);
        radius = angleInDegrees;
        interpolator = toTangent(angleInDegrees);
    }

    /** The arc from start to end within the angles as the fields hold them now. */
    @Override
    public Path getPath(float startX, float startY, float endX, float endY) {
        setMinimumHorizontalAngle(pivotX);
        setMinimumVerticalAngle(pivotY);
        setMaximumAngle(radius);
        return super.getPath(startX, startY, endX, endY);
    }
}
