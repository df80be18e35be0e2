/*
 * Script value for undefined: its string is "undefined", it converts to false and to NaN, it has
 * no key iterator, and any method call on it throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements ScriptValue {
    @Override
    public final String asString() {
        return "undefined";
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final ScriptValue copy() {
        // Copying returns the shared UNDEFINED constant instead of building a new object.
        return ScriptValue.UNDEFINED;
    }

    @Override
    public final Iterator keyIterator() {
        // Returns null, not an empty iterator.
        return null;
    }

    @Override
    public final Double asDouble() {
        return Double.NaN;
    }

    @Override
    public final ScriptValue callMethod(String name, ScriptEnvironment context, ArrayList args) {
        throw new IllegalStateException("Undefined has no function ".concat(name));
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality goes by type, so any two UndefinedValue instances are equal.
        return o instanceof UndefinedValue;
    }
}
