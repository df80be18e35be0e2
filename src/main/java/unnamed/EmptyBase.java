package unnamed;

/**
 * Base of the stateless shared instances such as SharedEmpty.INSTANCE.
 */
public abstract class EmptyBase {
}
