package unnamed;

/**
 * A value in a tree of JSON-like values: a string, number, boolean, list or object node, or one of
 * the markers MISSING (no value given at all), NULL (an explicit null) and UNSET_STRING (a string
 * entity that holds no text).
 */
public class ValueNode {
    public static final ValueNode MISSING = new ValueNode(null);
    public static final ValueNode NULL = new ValueNode(null);
    public static final ValueNode UNSET_STRING = new StringNode(null);

    /** The plain value held (String, Double, Boolean, List or Map), or null. */
    public final Object value;

    public ValueNode(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this == MISSING ? "<missing>" : String.valueOf(value);
    }
}
