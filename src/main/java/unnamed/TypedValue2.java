/*
 * Pairs a value with its ValueType tag; both fields stay null until set.
 */
package unnamed;

public final class TypedValue2
{
	public ValueType type;
	public Object value;
}
