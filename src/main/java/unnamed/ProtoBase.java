package unnamed;

/**
 * Base of the generated message classes; declares no members of its own.
 */
public abstract class ProtoBase {
}
