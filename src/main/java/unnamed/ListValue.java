package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** A script list; unset places (holes) read as undefined. */
public final class ListValue implements ScriptValue {
    private final ArrayList<ScriptValue> items = new ArrayList<>();

    public int length() {
        return items.size();
    }

    /** Puts value at index; setting at length() appends, beyond it leaves holes. */
    public void set(int index, ScriptValue value) {
        while (items.size() <= index) {
            items.add(null);
        }
        items.set(index, value);
    }

    public ScriptValue elementAt(int index) {
        ScriptValue value = index < items.size() ? items.get(index) : null;
        return value == null ? ScriptValue.UNDEFINED : value;
    }

    /** The elements' texts joined with commas; holes, undefined and null give empty text. */
    @Override
    public String asString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                text.append(',');
            }
            ScriptValue value = items.get(i);
            if (value != null && !(value instanceof UndefinedValue) && !(value instanceof JsNull)) {
                text.append(value.asString());
            }
        }
        return text.toString();
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public Double asDouble() {
        return new StringValue(asString()).asDouble();
    }

    @Override
    public ScriptValue copy() {
        ListValue copy = new ListValue();
        for (int i = 0; i < items.size(); i++) {
            ScriptValue value = items.get(i);
            copy.set(i, value == null ? null : value.copy());
        }
        return copy;
    }

    /** The list's indices, as text. */
    @Override
    public Iterator keyIterator() {
        ArrayList<String> keys = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            keys.add(String.valueOf(i));
        }
        return keys.iterator();
    }

    @Override
    public ScriptValue callMethod(String name, ScriptEnvironment context, ArrayList args) {
        throw new IllegalStateException("list has no function " + name);
    }
}
