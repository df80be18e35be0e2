/*
 * Every conversion goes through asDouble, so the text, the truth value, equality and the hash all
 * agree on the same double. The wrapped value never changes, so copy returns the instance itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** A script number; a missing number stays null inside it and reads as NaN. */
public final class NumberValue implements ScriptValue {
    private final Double value;

    public NumberValue(Double value) {
        this.value = value;
    }

    @Override
    public String asString() {
        double d = asDouble();
        if (Double.isNaN(d)) {
            return "NaN";
        }
        if (Double.isInfinite(d)) {
            return d > 0 ? "Infinity" : "-Infinity";
        }
        // Whole numbers below 1e21 print without a fraction: 3.0 gives "3", while 2.5 falls
        // through to Double.toString and gives "2.5".
        if (d == Math.rint(d) && Math.abs(d) < 1e21) {
            return Long.toString((long) d);
        }
        return Double.toString(d);
    }

    @Override
    public Boolean asBoolean() {
        double d = asDouble();
        // NaN and zero of either sign are false, since -0.0 != 0.0 is false; anything else is
        // true.
        return !Double.isNaN(d) && d != 0.0d;
    }

    @Override
    public Double asDouble() {
        return value == null ? Double.NaN : value;
    }

    @Override
    public ScriptValue copy() {
        return this;
    }

    @Override
    public Iterator keyIterator() {
        return null;
    }

    @Override
    public ScriptValue callMethod(String name, ScriptEnvironment context, ArrayList args) {
        throw new IllegalStateException(asString() + " has no function " + name);
    }

    @Override
    public boolean equals(Object o) {
        // Double.equals compares bits, so two NaN values are equal here while 0.0 and -0.0 are
        // not; hashCode uses the same Double, which keeps the two methods in step.
        return o == this || (o instanceof NumberValue && asDouble().equals(((NumberValue) o).asDouble()));
    }

    @Override
    public int hashCode() {
        return asDouble().hashCode();
    }
}
