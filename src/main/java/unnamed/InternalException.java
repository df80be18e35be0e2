/*
 * An unchecked exception type with no fields, constructors or messages of its own.
 */
package unnamed;

public final class InternalException extends RuntimeException {
}
