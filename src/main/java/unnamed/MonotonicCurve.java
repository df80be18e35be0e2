package unnamed;

import androidx.constraintlayout.core.motion.utils.MonotonicCurveFit;

/**
 * A monotone cubic curve through the knots x[i] with value rows y[i] (never overshooting between
 * knots): constraintlayout-core's MonotonicCurveFit under the AppHelpers curve interface.
 */
public final class MonotonicCurve extends AppHelpers {
    public final MonotonicCurveFit fit;

    public MonotonicCurve(double[] x, double[][] y) {
        this.fit = new MonotonicCurveFit(x, y);
    }

    @Override
    public double[] getKnots() {
        return fit.getTimePoints();
    }

    @Override
    public double evaluate(double point) {
        return fit.getPos(point, 0);
    }

    @Override
    public void evaluateInto(double point, double[] output) {
        fit.getPos(point, output);
    }

    @Override
    public void evaluateDerivative(double point, double[] output) {
        fit.getSlope(point, output);
    }

    @Override
    public void evaluateFloats(double point, float[] output) {
        fit.getPos(point, output);
    }
}
