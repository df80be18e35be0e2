package unnamed;

/**
 * An easing curve over progress 0..1. The base curve is the identity: getInterpolation returns
 * its input and derivative is 1. source is the text the curve was parsed from.
 */
public class EasingBase {
    public final byte kind;
    public String source = "identity";

    public EasingBase(byte kind) {
        this.kind = kind;
    }

    public double getInterpolation(double x) {
        return x;
    }

    public double derivative(double x) {
        return 1.0d;
    }
}
