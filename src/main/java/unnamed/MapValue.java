/*
 * A script object kept as a HashMap from property name to value; reading an absent name gives
 * ScriptValue.UNDEFINED rather than null. As a string it is "[object Object]", as a boolean true
 * and as a number NaN.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** A script object: named properties; a missing one reads as undefined. */
public final class MapValue implements ScriptValue {
    public final Map<String, ScriptValue> properties = new HashMap<>();

    public void put(String key, ScriptValue value) {
        properties.put(key, value);
    }

    public ScriptValue getProperty(String key) {
        ScriptValue value = properties.get(key);
        // A name that is absent and a name stored with null both read as UNDEFINED.
        return value == null ? ScriptValue.UNDEFINED : value;
    }

    @Override
    public String asString() {
        return "[object Object]";
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public Double asDouble() {
        return Double.NaN;
    }

    @Override
    public ScriptValue copy() {
        MapValue copy = new MapValue();
        for (Map.Entry<String, ScriptValue> entry : properties.entrySet()) {
            // Each value is copied through its own copy, so the new object never shares this map;
            // what a value's copy shares is up to that value.
            copy.put(entry.getKey(), entry.getValue().copy());
        }
        return copy;
    }

    @Override
    public Iterator keyIterator() {
        // Walks the live key set in HashMap order, not insertion order; a put of a new name during
        // the walk makes the iterator fail fast.
        return properties.keySet().iterator();
    }

    @Override
    public ScriptValue callMethod(String name, ScriptEnvironment context, ArrayList args) {
        // No property can be called; every call throws.
        throw new IllegalStateException("object has no function " + name);
    }
}
