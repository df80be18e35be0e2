/*
 * Abstract ValueCodec subtype that adds no members of its own.
 */
package unnamed;

public abstract class DefaultSerializer extends ValueCodec {
}
