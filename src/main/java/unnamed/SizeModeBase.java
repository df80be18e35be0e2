package unnamed;

/**
 * Base of the size modes; a mode is known by its identity.
 */
public abstract class SizeModeBase implements DescriptorKind {
}
