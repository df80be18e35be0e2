/*
 * Scales the corner size by interpolation, passes 180 and 90 to arcTo, then draws a line to (size,
 * 0), since sin 90° is 1 and sin 0° is 0.
 */
package unnamed;

public final class ArcShapeTreatment extends Hashing {
    @Override
    public final void getEdgePath(EdgePath path, float interpolation, float shadowRadius) {
        float angle = interpolation * shadowRadius;
        path.arcTo(0.0f, angle, 180.0f, 90.0f);
        path.lineTo((float) (Math.sin(Math.toRadians(90.0d)) * angle), (float) (Math.sin(Math.toRadians(0.0d)) * angle));
    }
}
