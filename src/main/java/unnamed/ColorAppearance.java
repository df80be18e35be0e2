/*
 * Converts ARGB colours to CAM16 appearance values and back. fromColor pushes the colour through
 * cone responses, opponent signals and the default viewing setup to get hue, chroma and J, then
 * hands them to fromJch, which adds the uniform J*, a* and b*. toColor runs these steps in reverse
 * under the given setup. Only hue, chroma and j feed toColor, so the starred fields serve only for
 * comparing colours. A colour survives a round trip only when toColor gets ViewingSetup.DEFAULT,
 * because fromColor always uses that setup.
 */
package unnamed;

import com.google.android.material.color.utilities.ColorUtils;

/**
 * A colour in the CAM16 colour-appearance model: hue, chroma and lightness J, and its coordinates
 * J*, a*, b* in the uniform CAM16-UCS space, whose distances tell how different two colours look.
 * Colours are seen under {@link ViewingSetup#DEFAULT}.
 */
public final class ColorAppearance {
    public final float hue;
    public final float chroma;
    public final float j;
    public final float jStar;
    public final float aStar;
    public final float bStar;

    private ColorAppearance(float hue, float chroma, float j, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    /** The appearance of an ARGB colour (alpha ignored). */
    public static ColorAppearance fromColor(int argb) {
        ViewingSetup vc = ViewingSetup.DEFAULT;
        double[] xyz = ColorUtils.xyzFromArgb(argb);
        float[] cone = new float[3];
        for (int i = 0; i < 3; i++) {
            float c = 0f;
            for (int k = 0; k < 3; k++) {
                // A row of the cone matrix times XYZ gives one cone response.
                c += FontFileCache.coneMatrix[i][k] * (float) xyz[k];
            }
            float d = vc.whitePoint[i] * c;
            // The response is compressed on its magnitude; the sign is put back on the next line,
            // so negative inputs mirror positive ones.
            float af = (float) Math.pow(vc.luminanceFactor * Math.abs(d) / 100.0, 0.42);
            cone[i] = Math.signum(d) * 400.0f * af / (af + 27.13f);
        }
        // a and b are the red-green and yellow-blue opponent signals; u and p2 weight the three
        // cones for the chroma denominator and the achromatic signal.
        float a = (11.0f * cone[0] - 12.0f * cone[1] + cone[2]) / 11.0f;
        float b = (cone[0] + cone[1] - 2.0f * cone[2]) / 9.0f;
        float u = (20.0f * cone[0] + 20.0f * cone[1] + 21.0f * cone[2]) / 20.0f;
        float p2 = (40.0f * cone[0] + 20.0f * cone[1] + cone[2]) / 20.0f;
        float hue = (float) Math.toDegrees(Math.atan2(b, a));
        // atan2 yields -180 to 180 degrees, so this wraps the hue into [0, 360).
        hue = hue < 0 ? hue + 360.0f : hue >= 360.0f ? hue - 360.0f : hue;
        float ac = p2 * vc.chromaticInduction;
        float j = 100.0f * (float) Math.pow(ac / vc.brightness, vc.hueCompression * vc.achromaticResponseA);
        // Hues under 20.14 are moved up by 360 before the eccentricity term is taken.
        float huePrime = hue < 20.14f ? hue + 360.0f : hue;
        float eHue = 0.25f * (float) (Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8);
        float p1 = 50000.0f / 13.0f * eHue * vc.surroundFactor * vc.nonlinearChromaInduction;
        float t = p1 * (float) Math.hypot(a, b) / (u + 0.305f);
        float alpha = (float) (Math.pow(1.64 - Math.pow(0.29, vc.adaptingLuminance), 0.73) * Math.pow(t, 0.9));
        // Chroma is alpha scaled by sqrt(J/100): at J = 25 it is half of alpha.
        return fromJch(j, alpha * (float) Math.sqrt(j / 100.0), hue);
    }

    /** The appearance with lightness j, chroma c and hue h (degrees). */
    public static ColorAppearance fromJch(float j, float c, float h) {
        float m = c * ViewingSetup.DEFAULT.nonlinearity;
        // J* compresses lightness: J = 50 gives 85 / 1.35, about 62.96.
        float jStar = 1.7f * j / (1.0f + 0.007f * j);
        // Colourfulness M is log-compressed into M*, then split by hue into a* and b*.
        float mStar = (float) (Math.log1p(0.0228 * m) / 0.0228);
        double hueRad = Math.toRadians(h);
        return new ColorAppearance(h, c, j, jStar, (float) (mStar * Math.cos(hueRad)), (float) (mStar * Math.sin(hueRad)));
    }

    /** The ARGB colour that shows this appearance under vc (opaque; channels clipped to sRGB). */
    public int toColor(ViewingSetup vc) {
        // Zero chroma or zero J would divide by zero, so alpha is set to 0 for those cases.
        float alpha = (chroma == 0.0f || j == 0.0f) ? 0.0f : chroma / (float) Math.sqrt(j / 100.0);
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, vc.adaptingLuminance), 0.73), 1.0 / 0.9);
        double hRad = Math.toRadians(hue);
        float eHue = 0.25f * (float) (Math.cos(hRad + 2.0) + 3.8);
        float ac = vc.brightness * (float) Math.pow(j / 100.0, 1.0 / vc.hueCompression / vc.achromaticResponseA);
        float p1 = eHue * (50000.0f / 13.0f) * vc.surroundFactor * vc.nonlinearChromaInduction;
        float p2 = ac / vc.chromaticInduction;
        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);
        // gamma is the size of the opponent vector, solved from t, the hue angle and the
        // achromatic signal p2; a and b come from it on the next two lines.
        float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        float[] responses = {(460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f,
                (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f,
                (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f};
        float[] f = new float[3];
        for (int i = 0; i < 3; i++) {
            // The clamp to zero applies once a response's magnitude passes 400, so pow never gets
            // a negative base.
            float base = Math.max(0.0f, 27.13f * Math.abs(responses[i]) / (400.0f - Math.abs(responses[i])));
            f[i] = Math.signum(responses[i]) * (100.0f / vc.luminanceFactor) * (float) Math.pow(base, 1.0 / 0.42)
                    / vc.whitePoint[i];
        }
        // The inverse of FontFileCache.coneMatrix: cone responses back to XYZ.
        double x = 1.86206786 * f[0] - 1.01125463 * f[1] + 0.14918677 * f[2];
        double y = 0.38752654 * f[0] + 0.62144744 * f[1] - 0.00897398 * f[2];
        double z = -0.01584150 * f[0] - 0.03412294 * f[1] + 1.04996444 * f[2];
        return ColorUtils.argbFromXyz(x, y, z);
    }
}
