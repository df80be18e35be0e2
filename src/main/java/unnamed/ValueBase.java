package unnamed;

/**
 * Base of the single-value wrappers (ByteValue, FloatValue); each subclass holds one value and
 * defines equality by it.
 */
public abstract class ValueBase {
}
