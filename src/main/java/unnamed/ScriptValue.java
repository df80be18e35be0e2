package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A value of the tree's script runtime: undefined, null, a number, a string, a boolean, an object
 * (MapValue) or a list (ListValue), read as text, truth value and number the way script reads them.
 */
public interface ScriptValue {
    ScriptValue UNDEFINED = new UndefinedValue();
    ScriptValue NULL_VALUE = new JsNull();
    ScriptValue EMPTY_STRING = new StringValue("");

    String asString();

    Boolean asBoolean();

    Double asDouble();

    ScriptValue copy();

    /** The value's keys (a list's indices, an object's property names); null when it has none. */
    Iterator keyIterator();

    ScriptValue callMethod(String name, ScriptEnvironment context, ArrayList args);
}
