/*
 * Wraps a string as a script value, storing a null input as the empty string so each conversion
 * can read the field directly. Truth means non-empty, the number comes from parsing the trimmed
 * text, and equality and hash follow the text alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** A script string: true unless empty; as a number, its numeric text or NaN. */
public final class StringValue implements ScriptValue {
    private final String value;

    public StringValue(String value) {
        this.value = value == null ? "" : value;
    }

    @Override
    public String asString() {
        return value;
    }

    @Override
    public Boolean asBoolean() {
        return !value.isEmpty();
    }

    @Override
    public Double asDouble() {
        String text = value.trim();
        // Blank or all-whitespace text counts as 0, not NaN: "  " gives 0.0, while "abc" fails the
        // parse and gives NaN.
        if (text.isEmpty()) {
            return 0.0d;
        }
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public ScriptValue copy() {
        // The text field is final, so the same instance can stand as its own copy.
        return this;
    }

    /** The string's indices. */
    @Override
    public Iterator keyIterator() {
        // One key per character, as decimal text: "abc" yields "0", "1", "2".
        ArrayList<String> keys = new ArrayList<>();
        for (int i = 0; i < value.length(); i++) {
            keys.add(String.valueOf(i));
        }
        return keys.iterator();
    }

    @Override
    public ScriptValue callMethod(String name, ScriptEnvironment context, ArrayList args) {
        throw new IllegalStateException("string has no function " + name);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof StringValue && value.equals(((StringValue) o).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
