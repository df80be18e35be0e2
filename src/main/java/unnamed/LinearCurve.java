package unnamed;

/**
 * A piecewise-linear curve through the knots times[i] with value rows values[i]; before the first
 * and after the last knot it holds the end row. slopeBuffer is scratch of one row.
 */
public final class LinearCurve extends AppHelpers {
    public double[] slopeBuffer;
    public double[] times;
    public double[][] values;

    /** The segment holding point: i such that times[i] <= point <= times[i + 1]. */
    private int segmentOf(double point) {
        int last = times.length - 2;
        for (int i = 0; i < last; i++) {
            if (point <= times[i + 1]) {
                return i;
            }
        }
        return Math.max(last, 0);
    }

    @Override
    public double[] getKnots() {
        return times;
    }

    @Override
    public double evaluate(double point) {
        double[] row = new double[values[0].length];
        evaluateInto(point, row);
        return row[0];
    }

    @Override
    public void evaluateInto(double point, double[] output) {
        int n = times.length;
        int dim = values[0].length;
        if (point <= times[0]) {
            System.arraycopy(values[0], 0, output, 0, dim);
            return;
        }
        if (point >= times[n - 1]) {
            System.arraycopy(values[n - 1], 0, output, 0, dim);
            return;
        }
        int i = segmentOf(point);
        double t = (point - times[i]) / (times[i + 1] - times[i]);
        for (int j = 0; j < dim; j++) {
            output[j] = values[i][j] + (values[i + 1][j] - values[i][j]) * t;
        }
    }

    @Override
    public void evaluateDerivative(double point, double[] output) {
        int n = times.length;
        int dim = values[0].length;
        if (n < 2) {
            for (int j = 0; j < dim; j++) {
                output[j] = 0.0d;
            }
            return;
        }
        int i = segmentOf(Math.max(times[0], Math.min(point, times[n - 1])));
        double h = times[i + 1] - times[i];
        for (int j = 0; j < dim; j++) {
            output[j] = (values[i + 1][j] - values[i][j]) / h;
        }
    }

    @Override
    public void evaluateFloats(double point, float[] output) {
        double[] row = slopeBuffer != null && slopeBuffer.length == values[0].length ? slopeBuffer : new double[values[0].length];
        evaluateInto(point, row);
        for (int j = 0; j < row.length; j++) {
            output[j] = (float) row[j];
        }
    }
}
