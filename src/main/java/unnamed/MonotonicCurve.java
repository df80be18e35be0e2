package unnamed;

/**
 * A monotone cubic Hermite curve through the knots x[i] with value rows y[i]: between knots it
 * never overshoots (tangents limited as Fritsch and Carlson give). Outside the knots it goes on
 * straight along the end tangent.
 */
public final class MonotonicCurve extends AppHelpers {
    private final double[] knots;
    private final double[][] values;
    private final double[][] tangents;

    public MonotonicCurve(double[] x, double[][] y) {
        int n = x.length;
        int dim = y[0].length;
        this.knots = x;
        this.values = y;
        this.tangents = new double[n][dim];
        if (n < 2) {
            return;
        }
        double[][] slopes = new double[n - 1][dim];
        for (int i = 0; i < n - 1; i++) {
            double h = x[i + 1] - x[i];
            for (int j = 0; j < dim; j++) {
                slopes[i][j] = (y[i + 1][j] - y[i][j]) / h;
            }
        }
        for (int j = 0; j < dim; j++) {
            tangents[0][j] = slopes[0][j];
            tangents[n - 1][j] = slopes[n - 2][j];
            for (int i = 1; i < n - 1; i++) {
                tangents[i][j] = (slopes[i - 1][j] + slopes[i][j]) * 0.5d;
            }
            for (int i = 0; i < n - 1; i++) {
                double slope = slopes[i][j];
                if (slope == 0.0d) {
                    tangents[i][j] = 0.0d;
                    tangents[i + 1][j] = 0.0d;
                } else {
                    double a = tangents[i][j] / slope;
                    double b = tangents[i + 1][j] / slope;
                    double r = Math.hypot(a, b);
                    if (r > 3.0d) {
                        double t = 3.0d / r;
                        tangents[i][j] = t * a * slope;
                        tangents[i + 1][j] = t * b * slope;
                    }
                }
            }
        }
    }

    private int segmentOf(double point) {
        int last = knots.length - 2;
        for (int i = 0; i < last; i++) {
            if (point <= knots[i + 1]) {
                return i;
            }
        }
        return Math.max(last, 0);
    }

    @Override
    public double[] getKnots() {
        return knots;
    }

    @Override
    public double evaluate(double point) {
        double[] row = new double[values[0].length];
        evaluateInto(point, row);
        return row[0];
    }

    @Override
    public void evaluateInto(double point, double[] output) {
        int n = knots.length;
        int dim = values[0].length;
        if (n == 1 || point <= knots[0] || point >= knots[n - 1]) {
            int end = n == 1 || point <= knots[0] ? 0 : n - 1;
            for (int j = 0; j < dim; j++) {
                output[j] = values[end][j] + (point - knots[end]) * tangents[end][j];
            }
            return;
        }
        int i = segmentOf(point);
        double h = knots[i + 1] - knots[i];
        double t = (point - knots[i]) / h;
        double t2 = t * t;
        double t3 = t2 * t;
        double h00 = 2 * t3 - 3 * t2 + 1;
        double h10 = t3 - 2 * t2 + t;
        double h01 = -2 * t3 + 3 * t2;
        double h11 = t3 - t2;
        for (int j = 0; j < dim; j++) {
            output[j] = h00 * values[i][j] + h10 * h * tangents[i][j] + h01 * values[i + 1][j] + h11 * h * tangents[i + 1][j];
        }
    }

    @Override
    public void evaluateDerivative(double point, double[] output) {
        int n = knots.length;
        int dim = values[0].length;
        if (n == 1 || point <= knots[0] || point >= knots[n - 1]) {
            int end = n == 1 || point <= knots[0] ? 0 : n - 1;
            System.arraycopy(tangents[end], 0, output, 0, dim);
            return;
        }
        int i = segmentOf(point);
        double h = knots[i + 1] - knots[i];
        double t = (point - knots[i]) / h;
        double t2 = t * t;
        double d00 = 6 * t2 - 6 * t;
        double d10 = 3 * t2 - 4 * t + 1;
        double d01 = -6 * t2 + 6 * t;
        double d11 = 3 * t2 - 2 * t;
        for (int j = 0; j < dim; j++) {
            output[j] = (d00 * values[i][j] + d01 * values[i + 1][j]) / h + d10 * tangents[i][j] + d11 * tangents[i + 1][j];
        }
    }

    @Override
    public void evaluateFloats(double point, float[] output) {
        double[] row = new double[values[0].length];
        evaluateInto(point, row);
        for (int j = 0; j < row.length; j++) {
            output[j] = (float) row[j];
        }
    }
}
