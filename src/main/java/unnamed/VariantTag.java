package unnamed;

/**
 * Names the variant a helper is built for.
 */
public final class VariantTag {
}
