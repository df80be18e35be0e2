/*
 * Min and max are forwarded to DELEGATE, while getMean returns nothing and ends in a
 * NullPointerException from throw null.
 */
package unnamed;

import java.io.Serializable;

public final class ConstantDoubleStats extends NumberBase
    implements Serializable {

    @Override
    public final double getMin() {
        return DELEGATE.getMin();
    }

    @Override
    public final double getMax() {
        return DELEGATE.getMax();
    }

    @Override
    public final double getMean() {
        throw null;
    }
}
