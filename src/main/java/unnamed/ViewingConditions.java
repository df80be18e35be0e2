/*
 * Holds the precomputed CAM16 viewing-condition factors and builds one default set in the static
 * initializer. The initializer multiplies the white point through the CAM16 matrix, clamps the
 * degree of adaptation, and derives per-channel discount factors, fl, the background ratio terms
 * and white's achromatic response. These are then passed to the constructor in its parameter
 * order.
 */
package unnamed;

// CAM16 viewing conditions; DEFAULT uses the background luminance from CamConstants and an
// average surround.
public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;

    public final float backgroundRatio;
    public final float achromaticResponse;
    public final float nbb;
    public final float ncb;
    public final float surround;
    public final float nc;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    static {
        float[] whitePoint = CamConstants.whitePointD65;
        float adaptingLuminance = (float) (CamConstants.backgroundY() * 63.66197723675813 / 100.0);
        float[][] matrix = CamConstants.xyzToCam16Rgb;

        float[] row0 = matrix[0];
        // rW, gW and bW are the white point multiplied by each matrix row, one value per CAM16
        // channel.
        float rW = row0[0] * whitePoint[0] + row0[1] * whitePoint[1] + row0[2] * whitePoint[2];
        float[] row1 = matrix[1];
        float gW = row1[0] * whitePoint[0] + row1[1] * whitePoint[1] + row1[2] * whitePoint[2];
        float[] row2 = matrix[2];
        float bW = row2[0] * whitePoint[0] + row2[1] * whitePoint[1] + row2[2] * whitePoint[2];

        // degree of adaptation, clamped to [0, 1]
        float degree = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0f;
        } else if (degreeValue < 0.0) {
            degree = 0.0f;
        }

        // With degree 1 each factor is 100 divided by the white channel. With degree 0 each factor
        // is 1, meaning no discounting.
        float[] rgbD = new float[]{
                100.0f / rW * degree + 1.0f - degree,
                100.0f / gW * degree + 1.0f - degree,
                100.0f / bW * degree + 1.0f - degree};

        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        // When the adapting luminance is 0, k is 1 and k4 is 1, so both terms vanish and fl is 0.
        float fl = 0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;

        float n = CamConstants.backgroundY() / whitePoint[1];
        double nValue = n;
        float z = (float) Math.sqrt(nValue) + 1.48f;
        // n is background Y over white Y. z is 1.48 plus the square root of n, and nbb is 0.725
        // divided by n to the power 0.2.
        float nbb = 0.725f / (float) Math.pow(nValue, 0.2);

        float[] rgbAFactors = new float[]{
                (float) Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * fl * gW / 100.0, 0.42),
                (float) Math.pow(rgbD[2] * fl * bW / 100.0, 0.42)};
        float[] rgbA = new float[]{
                rgbAFactors[0] * 400.0f / (rgbAFactors[0] + 27.13f),
                rgbAFactors[1] * 400.0f / (rgbAFactors[1] + 27.13f),
                400.0f * rgbAFactors[2] / (rgbAFactors[2] + 27.13f)};
        // The achromatic response weights the adapted channels 2, 1 and 0.05, then scales by nbb.
        float aw = (rgbA[0] * 2.0f + rgbA[1] + rgbA[2] * 0.05f) * nbb;

        // nbb is passed for both nbb and ncb, surround is fixed at 0.69 and nc at 1.0. flRoot is
        // the fourth root of fl.
        DEFAULT = new ViewingConditions(n, aw, nbb, nbb, 0.69f, 1.0f, rgbD, fl,
                (float) Math.pow(fl, 0.25), z);
    }

    public ViewingConditions(float backgroundRatio, float achromaticResponse, float nbb, float ncb,
                             float surround, float nc, float[] rgbD, float fl, float flRoot, float z) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surround = surround;
        this.nc = nc;
        // The array is stored as passed, so the caller and this instance share it.
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }
}
