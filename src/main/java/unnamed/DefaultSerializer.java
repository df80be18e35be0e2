/*
 * An empty final subclass that adds nothing to ValueCodec.
 */
package unnamed;

public final class DefaultSerializer extends ValueCodec {
}
