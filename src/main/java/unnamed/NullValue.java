/*
 * The script null converts to text, truth and number, has no keys and no callable methods, and
 * every instance compares equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** The script null: text "null", false, and the number 0. */
public final class NullValue implements ScriptValue {
    @Override
    public String asString() {
        return "null";
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public Double asDouble() {
        return 0.0d;
    }

    @Override
    public ScriptValue copy() {
        // Returns the shared NULL_VALUE constant rather than this instance; since equals accepts
        // any NullValue, the two are interchangeable.
        return ScriptValue.NULL_VALUE;
    }

    @Override
    public Iterator keyIterator() {
        return null;
    }

    @Override
    public ScriptValue callMethod(String name, ScriptEnvironment context, ArrayList args) {
        throw new IllegalStateException("null has no function ".concat(name));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NullValue;
    }

    @Override
    public int hashCode() {
        // Every NullValue equals every other, so a constant hash keeps equals and hashCode
        // consistent.
        return 1;
    }
}
