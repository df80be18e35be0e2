/*
 * Evaluates one transfer curve, chosen by an integer type, against a shared CurveParams record.
 * Types 0, 1, 4 and 5 are handed to static evaluators in TransferCurves. Types 2 and 3 compute a
 * power curve above a threshold and a straight line below it. Type 6 and the default branch invert
 * those two, and any type other than 0 to 6 takes the default branch.
 */
package unnamed;

public final class ParametricCurve implements ColorTransferFunction {
   public final int curveType;
   public final CurveParams params;

   public ParametricCurve(CurveParams params, int curveType) {
      this.curveType = curveType;
      this.params = params;
   }

   @Override
   public final double transform(double x) {
      int type = this.curveType;
      CurveParams curve = this.params;
      switch(type) {
         case 0: {
            float[] tables = TransferCurves.tables;
            return TransferCurves.evalType0(curve, x);
         }
         case 1: {
            float[] tables = TransferCurves.tables;
            return TransferCurves.evalType1(curve, x);
         }
         case 2: {
            double gain = curve.gain;
            double offset = curve.offset;
            double slope = curve.slope;
            double threshold = curve.threshold;
            double exponent = curve.exponent;
            // Example: gain 1, offset 0, exponent 2, slope 0.5, threshold 0.2; x 0.1 gives 0.05,
            // and x 0.5 gives 0.25.
            return x >= threshold ? Math.pow(gain * x + offset, exponent) : slope * x;
         }
         case 3: {
            double gain = curve.gain;
            double offset = curve.offset;
            double slope = curve.slope;
            double threshold = curve.threshold;
            double extra = curve.extra;
            double extraOffset = curve.extraOffset;
            double exponent = curve.exponent;
            // Same shape as type 2, but extra is added to the power branch and extraOffset to the
            // linear branch.
            return x >= threshold ? Math.pow(gain * x + offset, exponent) + extra : slope * x + extraOffset;
         }
         case 4: {
            float[] tables = TransferCurves.tables;
            return TransferCurves.evalType4(curve, x);
         }
         case 5: {
            float[] tables = TransferCurves.tables;
            return TransferCurves.evalType5(curve, x);
         }
         case 6: {
            // Inverse of type 2.
            double gain = curve.gain;
            double offset = curve.offset;
            double slope = curve.slope;
            double threshold = curve.threshold;
            double exponent = curve.exponent;
            // The switch point is threshold*slope, which is the linear output at the threshold.
            // With the type 2 example, x 0.25 gives sqrt(0.25) = 0.5 and x 0.05 gives 0.1,
            // recovering the inputs. A zero gain or slope gives infinity or NaN, not an exception.
            return x >= threshold * slope ? (Math.pow(x, 1.0D / exponent) - offset) / gain : x / slope;
         }
         default: {
            // Inverse of type 3.
            double gain = curve.gain;
            double offset = curve.offset;
            double slope = curve.slope;
            double threshold = curve.threshold;
            double extra = curve.extra;
            double extraOffset = curve.extraOffset;
            double exponent = curve.exponent;
            // extra and extraOffset are subtracted before each branch is inverted.
            return x >= threshold * slope ? (Math.pow(x - extra, 1.0D / exponent) - offset) / gain : (x - extraOffset) / slope;
         }
      }
   }
}
