package unnamed;

/** A curve through one knot: it is value everywhere and its slope is 0. */
public final class ConstantCurve extends AppHelpers {
    public double time;
    public double[] value;

    @Override
    public double[] getKnots() {
        return new double[]{time};
    }

    @Override
    public double evaluate(double point) {
        return value[0];
    }

    @Override
    public void evaluateInto(double point, double[] output) {
        System.arraycopy(value, 0, output, 0, value.length);
    }

    @Override
    public void evaluateDerivative(double point, double[] output) {
        for (int i = 0; i < value.length; i++) {
            output[i] = 0.0d;
        }
    }

    @Override
    public void evaluateFloats(double point, float[] output) {
        for (int i = 0; i < value.length; i++) {
            output[i] = (float) value[i];
        }
    }
}
