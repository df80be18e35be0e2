/*
 * Represents the script null value. It converts to 0.0, to false and to the text "null", and every
 * JsNull equals every other with hash code 1. copy returns the shared NULL_VALUE, and calling any
 * method on it throws IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsNull implements ScriptValue {
    @Override // unnamed.JsValue
    public final Double asDouble() {
        return Double.valueOf(0.0d);
    }

    @Override // unnamed.JsValue
    public final Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override // unnamed.JsValue
    public final String asString() {
        return "null";
    }

    @Override // unnamed.JsValue
    public final ScriptValue copy() {
        return ScriptValue.NULL_VALUE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof JsNull) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override // unnamed.JsValue
    public final Iterator keyIterator() {
        // Returns null rather than an empty iterator, so callers must check before iterating.
        return null;
    }

    @Override // unnamed.JsValue
    public final ScriptValue callMethod(String str, ScriptEnvironment scope, ArrayList arrayList) {
        throw new IllegalStateException("null has no function ".concat(str));
    }
}
