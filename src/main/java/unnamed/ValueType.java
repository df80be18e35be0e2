package unnamed;

/** The type of a TypedValue2's value. */
public class ValueType {
}
