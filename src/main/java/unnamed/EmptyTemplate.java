package unnamed;

/**
 * Adds nothing to AdLoader3; all behaviour is inherited.
 */
public final class EmptyTemplate extends AdLoader3 {
}
