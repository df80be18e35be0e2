/*
 * Implements the Oklab colour space with L in [0, 1] and a, b in [-0.5, 0.5]. Converting XYZ to
 * Oklab multiplies by rgbToLms, takes a cube root of each value and multiplies by lmsToOklab.
 * Converting back clamps the inputs, applies oklabToLms, cubes each value and multiplies by
 * lmsToRgb. The two inverse matrices are built once, when the class loads, from the forward ones.
 */
package unnamed;

public final class OklabColorSpace extends ColorSpace {


    // XYZ to LMS, composed with a Bradford chromatic adaptation between two white points.
    public static final float[] rgbToLms = LifecycleScope.mul3x3(
            new float[]{
                    +0.8189330101f, +0.0329845436f, +0.0482003018f,
                    +0.3618667424f, +0.9293118715f, +0.2643662691f,
                    -0.1288597137f, +0.0361456387f, +0.6338517070f,
            },
            LifecycleScope.adapt(
                    (float[]) ChromaticAdaptation.BRADFORD.matrix,
                    new float[]{0.964212f, 1.0f, 0.8251883f},
                    new float[]{0.95042855f, 1.0f, 1.0889004f}
            )
    );

    /**
     * Matrices are stored column-major: output i uses elements i, i+3 and i+6, as the conversions
     * below index them.
     */
    public static final float[] lmsToOklab = new float[]{
            +0.2104542553f, +1.9779984951f, +0.0259040371f,
            +0.7936177850f, -2.4285922050f, +0.7827717662f,
            -0.0040720468f, +0.4505937099f, -0.8086757660f,
    };


    /**
     * The inverses are derived from the forward matrices, so each pair of matrices stays
     * consistent.
     */
    public static final float[] oklabToLms = LifecycleScope.invert(lmsToOklab);
    public static final float[] lmsToRgb = LifecycleScope.invert(rgbToLms);


    public OklabColorSpace(int id, long model, String name) {
        super(id, model, name);
    }


    @Override
    public float getMinValue(int component) {
        // Component 0 is L in [0, 1]; components 1 and 2 (a and b) span [-0.5, 0.5].
        return component == 0 ? 0.0f : -0.5f;
    }

    @Override
    public float getMaxValue(int component) {
        return component == 0 ? 1.0f : 0.5f;
    }

    @Override
    public float toZ(float l, float a, float b) {
        // Inputs are clamped to the component ranges first; e.g. a = 0.7 becomes 0.5 and l = -0.1
        // becomes 0.
        if (l < 0.0f) {
            l = 0.0f;
        }
        if (l > 1.0f) {
            l = 1.0f;
        }
        if (a < -0.5f) {
            a = -0.5f;
        }
        if (a > 0.5f) {
            a = 0.5f;
        }
        if (b < -0.5f) {
            b = -0.5f;
        }
        if (b > 0.5f) {
            b = 0.5f;
        }

        // r, g and bb hold the LMS values before cubing.
        float r = oklabToLms[0] * l + oklabToLms[3] * a + oklabToLms[6] * b;
        float g = oklabToLms[1] * l + oklabToLms[4] * a + oklabToLms[7] * b;
        float bb = oklabToLms[2] * l + oklabToLms[5] * a + oklabToLms[8] * b;

        // Only the third output is computed here, from row 2 of lmsToRgb applied to the cubed
        // values.
        return lmsToRgb[2] * (r * r * r) + lmsToRgb[5] * (g * g * g) + lmsToRgb[8] * (bb * bb * bb);
    }


    @Override
    public long xyzaToColor(float x, float y, float z, float alpha, ColorSpace colorSpace) {
        float r = rgbToLms[0] * x + rgbToLms[3] * y + rgbToLms[6] * z;
        float g = rgbToLms[1] * x + rgbToLms[4] * y + rgbToLms[7] * z;
        float b = rgbToLms[2] * x + rgbToLms[5] * y + rgbToLms[8] * z;

        // The cube root sits between the two matrix steps; toXy and toZ undo it by cubing.
        r = MiscUtils.approxCubeRoot(r);
        g = MiscUtils.approxCubeRoot(g);
        b = MiscUtils.approxCubeRoot(b);

        // L, a, b, alpha and the target colorSpace are passed to ColorFactory.convert, and its
        // long result is returned.
        return ColorFactory.convert(
                lmsToOklab[0] * r + lmsToOklab[3] * g + lmsToOklab[6] * b,
                lmsToOklab[1] * r + lmsToOklab[4] * g + lmsToOklab[7] * b,
                lmsToOklab[2] * r + lmsToOklab[5] * g + lmsToOklab[8] * b,
                alpha,
                colorSpace
        );
    }

    @Override
    public long toXy(float l, float a, float b) {
        if (l < 0.0f) {
            l = 0.0f;
        }
        if (l > 1.0f) {
            l = 1.0f;
        }
        if (a < -0.5f) {
            a = -0.5f;
        }
        if (a > 0.5f) {
            a = 0.5f;
        }
        if (b < -0.5f) {
            b = -0.5f;
        }
        if (b > 0.5f) {
            b = 0.5f;
        }

        float r = oklabToLms[0] * l + oklabToLms[3] * a + oklabToLms[6] * b;
        float g = oklabToLms[1] * l + oklabToLms[4] * a + oklabToLms[7] * b;
        float bb = oklabToLms[2] * l + oklabToLms[5] * a + oklabToLms[8] * b;

        r = r * r * r;
        g = g * g * g;
        bb = bb * bb * bb;

        // The first output's raw float bits fill the high 32 bits and the second's the low 32;
        // masking with 0xffffffffL stops sign extension from overwriting the high half.
        return ((long) Float.floatToRawIntBits(lmsToRgb[0] * r + lmsToRgb[3] * g + lmsToRgb[6] * bb) << 32) |
                (Float.floatToRawIntBits(lmsToRgb[1] * r + lmsToRgb[4] * g + lmsToRgb[7] * bb) & 0xffffffffL);
    }
}
