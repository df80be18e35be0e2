package unnamed;

/**
 * The kind of a {@link Descriptor}; a kind is known by its identity.
 */
public interface DescriptorKind {
}
