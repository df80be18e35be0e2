/*
 * Eases a progress value along a cubic Bézier curve from (0,0) to (1,1), with the two inner
 * control points parsed from a string holding "(x1, y1, x2, y2)". getInterpolation and derivative
 * both invert x(t) by bisection on t with sampleX, then read y with sampleY, so they assume x
 * grows with t.
 */
package unnamed;

public final class CubicBezierEasing extends EasingBase {
    public final double controlPoint1X;
    public final double controlPoint1Y;
    public final double controlPoint2X;
    public final double controlPoint2Y;

    /**
     * Reads four comma-separated numbers between the first '(' and the following ')', trimming
     * spaces; a missing comma or closing bracket makes substring throw, and a non-number throws
     * NumberFormatException.
     */
    public CubicBezierEasing(String str) {
        super((byte) 1);
        this.source = str;
        int iIndexOf = str.indexOf(40);
        int iIndexOf2 = str.indexOf(44, iIndexOf);
        this.controlPoint1X = Double.parseDouble(str.substring(iIndexOf + 1, iIndexOf2).trim());
        int i = iIndexOf2 + 1;
        int iIndexOf3 = str.indexOf(44, i);
        this.controlPoint1Y = Double.parseDouble(str.substring(i, iIndexOf3).trim());
        int i2 = iIndexOf3 + 1;
        int iIndexOf4 = str.indexOf(44, i2);
        this.controlPoint2X = Double.parseDouble(str.substring(i2, iIndexOf4).trim());
        int i3 = iIndexOf4 + 1;
        this.controlPoint2Y = Double.parseDouble(str.substring(i3, str.indexOf(41, i3)).trim());
    }

    public final double sampleY(double d) {
        double d2 = 1.0d - d;
        double d3 = d2 * 3.0d;
        // Bernstein form with fixed endpoints, 3(1-t)²t·y1 + 3(1-t)t²·y2 + t³; for example, t =
        // 0.5 gives 0.375(y1 + y2) + 0.125.
        return (this.controlPoint2Y * (d3 * d * d)) + (this.controlPoint1Y * (d3 * d2 * d)) + (d * d * d);
    }

    @Override // unnamed.EasingBase
    public final double derivative(double d) {
        double d2 = 0.5d;
        double d3 = 0.5d;
        // Halves the step until it is at most 1e-4, then returns the slope of y against x across t
        // minus and plus that step as a finite difference.
        while (d2 > 1.0E-4d) {
            double dSampleX2 = sampleX(d3);
            d2 *= 0.5d;
            if (dSampleX2 < d) {
                d3 += d2;
            } else {
                d3 -= d2;
            }
        }
        double d4 = d3 - d2;
        double dSampleX3 = sampleX(d4);
        double d5 = d3 + d2;
        double dSampleX4 = sampleX(d5);
        double dSampleY2 = sampleY(d4);
        double dSampleY3 = sampleY(d5);
        return (dSampleY3 - dSampleY2) / (dSampleX4 - dSampleX3);
    }

    public final double sampleX(double d) {
        double d2 = 1.0d - d;
        double d3 = d2 * 3.0d;
        return (this.controlPoint2X * (d3 * d * d)) + (this.controlPoint1X * (d3 * d2 * d)) + (d * d * d);
    }

    @Override // unnamed.EasingBase
    public final double getInterpolation(double d) {
        // Inputs at or beyond the ends clamp to 0 and 1.
        if (d <= 0.0d) {
            return 0.0d;
        }
        if (d >= 1.0d) {
            return 1.0d;
        }
        double d2 = 0.5d;
        double d3 = 0.5d;
        // Coarser bisection: six halvings leave a step of 0.0078125, and y is then linearly
        // interpolated between the samples at t minus and plus that step.
        while (d2 > 0.01d) {
            double dSampleX2 = sampleX(d3);
            d2 *= 0.5d;
            if (dSampleX2 < d) {
                d3 += d2;
            } else {
                d3 -= d2;
            }
        }
        double d4 = d3 - d2;
        double dSampleX3 = sampleX(d4);
        double d5 = d3 + d2;
        double dSampleX4 = sampleX(d5);
        double dSampleY2 = sampleY(d4);
        return ((sampleY(d5) - dSampleY2) * (d - dSampleX3)) / (dSampleX4 - dSampleX3) + dSampleY2;
    }
}
