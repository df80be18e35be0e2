package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The named values a script run keeps (such as its instruction counter); a missing name reads as undefined. */
public final class ScriptEnvironment {
    private final Map<String, ScriptValue> values = new HashMap<>();

    public ScriptValue getValue(String name) {
        ScriptValue value = values.get(name);
        return value == null ? ScriptValue.UNDEFINED : value;
    }

    public void putValue(String name, ScriptValue value) {
        values.put(name, value);
    }
}
